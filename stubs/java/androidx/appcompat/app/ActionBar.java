package androidx.appcompat.app;

/**
 * Stand-in for the support library's action bar: the platform's one, of which the screens only hide it.
 */
public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Hides the bar. */
    public void hide() {
        bar.hide();
    }
}
