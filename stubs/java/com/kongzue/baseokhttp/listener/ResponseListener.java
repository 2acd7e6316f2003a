package com.kongzue.baseokhttp.listener;

/**
 * Stand-in for the HTTP library's response listener: the body, or the failure, on the main thread.
 */
public interface ResponseListener {
    void onResponse(String response, Exception e);
}
