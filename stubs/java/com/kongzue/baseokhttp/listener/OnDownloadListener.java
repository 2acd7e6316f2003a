package com.kongzue.baseokhttp.listener;

import java.io.File;

/**
 * Stand-in for the HTTP library's download listener; every call comes on the main thread.
 */
public interface OnDownloadListener {
    /** Percent received so far, or -1 when the size is not known. */
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFailed(Exception e);
}
