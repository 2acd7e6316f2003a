package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for the support library's base activity, which this Maven build can't compile
 * against: the platform's Activity, with {@link #getSupportActionBar()} for its action bar.
 */
public class AppCompatActivity extends Activity {

    /** The action bar, or null when the theme has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
