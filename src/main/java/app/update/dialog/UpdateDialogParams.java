package app.update.dialog;

import android.os.Bundle;

/**
 * What the update dialog shows and fetches: "title", "content" and "download_url".
 */
public class UpdateDialogParams {
    /**
     * The caller fills this before show. A key that was never set reads as null.
     */
    public final Bundle bundle = new Bundle();
}
