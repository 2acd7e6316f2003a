package d.b.k;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar: the platform's one, of which the screens only hide it.
 */
public class a {
    public final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    /** Hides the bar. */
    public void d() {
        bar.hide();
    }
}
