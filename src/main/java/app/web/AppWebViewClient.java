/*
 * A web view client that lets the web view load every URL itself and adds nothing when a page
 * finishes. It does not keep the activity passed to its constructor.
 */
package app.web;

import com.velbevo.application.HomeActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class AppWebViewClient extends WebViewClient {

    public AppWebViewClient(HomeActivity activity){

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false lets the web view load the URL rather than the app.
        return false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView,url);
    }
}
