package app.net.callback;

import g.e.a.f.c_2;

/**
 * A response handler that the HTTP library can be handed: the body, or the failure, goes to onResult.
 */
public abstract class ResultCallback implements c_2 {

    @Override
    public void a(String response, Exception e) {
        onResult(response, e);
    }

    public abstract void onResult(String jsonStr, Exception e);
}
