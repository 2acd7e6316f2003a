package d.b.k;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Stand-in for the support library's base activity, which this Maven build can't compile
 * against: the platform's Activity, with {@link #k()} for its action bar.
 */
public class l_2 extends Activity {

    /** The action bar, or null when the theme has none. */
    public a k() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a(bar);
    }
}
