/*
 * Hosts a WebView wrapped by AgentWeb that loads a URL kept in SPUtils and gets an extended user
 * agent. The same long-press menu as the other activity saves images, here into a BaseOkHttpV3
 * folder. An upgrade request carries the stored token, and its response goes to WebUpdateHandler
 * together with the stored web version. Resume, pause, destroy and the back key are forwarded to
 * AgentWeb. clearCache removes the contents of AgentWeb's external and internal cache directories
 * through deletePath.
 */
package com.velbevo.application;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velbevo.project.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.OnDownloadListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;

import androidx.appcompat.app.AppCompatActivity;

import app.util.SPUtils;
import app.web.WebUpdateHandler;

import java.io.File;

public class MainActivity extends AppCompatActivity {

    /**
     * Log tag used by deletePath and its recursive calls.
     */
    private static final String TAG = "MainActivity";

    /**
     * Created in onCreate; the lifecycle and key methods use it without a null check, so they
     * assume onCreate has run.
     */
    public AgentWeb agentWeb;

    /**
     * Reads this app's own versionName, and throws NameNotFoundException if the package is not
     * found.
     */
    public static String getVersionName(MainActivity context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        return packageInfo.versionName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        LinearLayout ll_container = findViewById(R.id.ll_container);

        // LayoutParams(-1, -1) means MATCH_PARENT in both directions, so the web view fills
        // ll_container.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go((String) SPUtils.get(this, "url", "http://app.samplesite.example"));


        /**
         * 设置
         * **/
        WebSettings webSettings = agentWeb.getAgentWebSettings().getWebSettings();
        String userAgent = webSettings.getUserAgentString();
        // Appends samplecoapp directly to the existing user agent, with no separator.
        userAgent = userAgent.concat("samplecoapp");
        webSettings.setUserAgentString(userAgent);
        WebView webView = agentWeb.getWebCreator().getWebView();
        WebSettings webSettings1= webView.getSettings();

        webSettings1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webSettings1.setLoadWithOverviewMode(true);
        webSettings1.setDomStorageEnabled(true);
        // Replaces the LOAD_CACHE_ELSE_NETWORK mode set above, so the last mode written is
        // LOAD_NO_CACHE.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Turns off haptic feedback on the web view.
        webView.setHapticFeedbackEnabled(false);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Every branch returns false, so default long-press handling continues; only image
                // hits also offer to save.
                WebView.HitTestResult result = webView.getHitTestResult();
                int type = result.getType();
                if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }
                if (type == WebView.HitTestResult.EDIT_TEXT_TYPE ||
                        type == WebView.HitTestResult.PHONE_TYPE ||
                        type == WebView.HitTestResult.EMAIL_TYPE ||
                        type == WebView.HitTestResult.GEO_TYPE) {
                    return false;
                }
                if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    return false;
                } else if (type == WebView.HitTestResult.IMAGE_TYPE ||
                        type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    //获取图片的路径
                    final String ImgUrl = result.getExtra();
                    BottomMenu.show(MainActivity.this, new String[]{"保存图片"}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // The file name is the current time in milliseconds plus ".jpg",
                            // inside BaseOkHttpV3 on external storage.
                            HttpRequest.DOWNLOAD(MainActivity.this, ImgUrl, new File(new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "BaseOkHttpV3"), System.currentTimeMillis() + ".jpg"), new OnDownloadListener() {
                                @Override
                                public void onDownloading(int progress) {

                                }

                                @Override
                                public void onDownloadSuccess(final File file) {

                                    Toast.makeText(MainActivity.this, "图片保存成功" + file.getAbsolutePath(),
                                            Toast.LENGTH_LONG).show();
                                    // Asks the media scanner to index the saved file.
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(file));
                                    sendBroadcast(intent);
                                }

                                @Override
                                public void onDownloadFailed(Exception e) {
                                    Toast.makeText(MainActivity.this, "图片保存失败",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });

                    return false;
                }
                return false;
            }
        });
        /**
         * 升级检测好更新
         * **/
        String webVersion = (String) SPUtils.get(this,"webversion","0");
        Parameter params = new Parameter();
        params.put("access_token", (String) SPUtils.get(this, "token", "0"));
        Parameter headerParams = new Parameter();
        headerParams.put("access_token", (String) SPUtils.get(this, "token", "0"));
        HttpRequest.POST(this, "https://api.demohost.example/api/app/upgrade", headerParams, params,new WebUpdateHandler(this,webVersion));

    }


    /**
     * Static entry point that runs clearCache on the given activity.
     */
    public static void clearActivityCache(MainActivity activity){
        activity.clearCache();
    }

    /**
     * Returns false if the path does not exist or if a directory lists as null or empty, and true
     * for a file. For a directory, its contents are removed recursively but the directory itself
     * is kept, and true is returned even when a child delete fails; a folder holding one file ends
     * empty and returns true.
     */
    public final boolean deletePath(String path){
        boolean isSuccess = false;
        File file = new File(path);
        if (!file.exists()) {
            return isSuccess;
        }
        if(file.isFile()){  // 判断该路径是否为文件
            file.delete();
            return true;
        }else{
            File[] files = file.listFiles();  // 返回该路径下所有文件
            Log.d(TAG,"fileList：" + (files==null?"files = null":files.length));
            if (files==null || files.length==0){
                return false;
            }else{

                for(File loopFile : files){
                    if(loopFile.isDirectory()){
                        Log.d(TAG, "isDirectory");
                        deletePath(loopFile.getAbsolutePath());
                    }else{
                        Log.d(TAG,"deleteFile：" + loopFile.getAbsolutePath());
                        loopFile.delete();
                    }
                }
                isSuccess = true;
            }
        }
        return isSuccess;
    }


    public final void clearCache(){
        // Both cache paths come from AgentWebConfig and are cleared in turn.
        String cacheExternalPath = AgentWebConfig.getExternalCachePath(this);
        String cacheInternalPath = AgentWebConfig.getCachePath(this);
        deletePath(cacheExternalPath);
        deletePath(cacheInternalPath);
    }


    @Override
    public void onResume() {
        // AgentWeb's lifecycle hook runs before the activity's own onResume.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Here super.onDestroy runs first and AgentWeb is torn down afterwards.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the result; no upload or chooser callback is handled here.
        Log.i("Info", "onResult:" + requestCode+" " + "onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb consumes the key when it handles it, for example by going back in history;
        // otherwise the default handling runs.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
