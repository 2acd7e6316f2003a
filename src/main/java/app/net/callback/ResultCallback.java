package app.net.callback;

import com.kongzue.baseokhttp.listener.ResponseListener;

/**
 * A response handler that the HTTP library can be handed: the body, or the failure, goes to onResult.
 */
public abstract class ResultCallback implements ResponseListener {

    @Override
    public void onResponse(String response, Exception e) {
        onResult(response, e);
    }

    /**
     * Called with the body as jsonStr; a non-null e means the request failed, and the body may not
     * be usable.
     */
    public abstract void onResult(String jsonStr, Exception e);
}
