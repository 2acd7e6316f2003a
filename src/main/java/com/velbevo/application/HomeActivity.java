/*
 * Hosts a WebView that loads a home URL kept in SPUtils, requests storage permission, posts an
 * upgrade check with the stored token, and can wipe cookies, web storage and cache folders when
 * started with canCLean set to "1". A long press on an image offers to download it into a sampleco
 * folder on external storage. File uploads share state through filePathCallbacks, filePathCallback
 * and galleryRequested. showPickerMenu sets the flag before openGallery starts the picker, and the
 * menu's dismiss listener answers the callbacks with null unless the flag is set. onActivityResult
 * clears the flag, answers each pending callback and nulls it, so each callback is called once.
 */
package com.velbevo.application;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velbevo.project.R;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.OnDownloadListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebIconDatabase;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewDatabase;

import androidx.appcompat.app.AppCompatActivity;

import app.util.SPUtils;
import app.web.AppChromeClient;
import app.web.AppUpdateHandler;
import app.web.AppWebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import top.zibin.luban.CompressTask;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.InputStreamProvider;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.PathStreamProvider;

public class HomeActivity extends AppCompatActivity {
    /**
     * Assigned from the layout in onCreate; onDestroy and onKeyDown check it for null before use.
     */
    public WebView webView;

    /**
     * Reads the versionName of this app's own package, and throws NameNotFoundException if the
     * package manager cannot find it.
     */
    public static String getVersionName(HomeActivity context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        return packageInfo.versionName;
    }

    /**
     * Multi-URI upload callback; onActivityResult answers it with a one-element array or null and
     * then clears it.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Single-URI callback; only png or jpg picks are passed back, and anything else is answered
     * with null.
     */
    public ValueCallback<Uri> filePathCallback;//上传文件的回调
    /**
     * True while the gallery picker is open, so that dismissing the menu does not answer the
     * callbacks early.
     */
    public boolean galleryRequested = false;

    /**
     * Request code that links the picker started by openGallery to the result handled in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared first so that a later menu dismissal answers callbacks again.
        galleryRequested = false;
        if (filePathCallbacks != null) {
            Uri[] results = null;
            // results stays null unless the request code matches, the result is OK and a data
            // string exists; for example, a cancelled picker gives onReceiveValue(null).
            if (requestCode == REQUEST_CODE_CHOOSE) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
            }
            filePathCallbacks.onReceiveValue(results);
            filePathCallbacks = null;
        }
        // With no single-URI callback pending the method returns here, before the super call
        // below.
        if (null == filePathCallback) {
            return;
        }
        Uri result = null;
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                String path = data.getData().getPath();
                String type = getContentResolver().getType(data.getData());
                // An image passes on either its path suffix or the resolver's MIME type. For
                // example, a content URI with path /document/image:42 and type image/jpeg is
                // accepted, while a .webp path with no matching type shows the toast.
                if (path != null && (path.endsWith(".png") || path.endsWith(".PNG") || path.endsWith(".jpg") || path.endsWith(".JPG")
                        || "image/png".equals(type) || "image/jpeg".equals(type))) {
                    result = data.getData();
                } else {
                    Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
                }
            }
            if (result != null) {
                // 压缩图片
                Luban.Builder builder = Luban.with(this);
                String sourcePath = result.getPath();
                if (ContentResolver.SCHEME_CONTENT.equals(result.getScheme())) {
                    // 内容uri的路径不是文件路径：先复制到缓存，复制失败时路径为空，不压缩
                    sourcePath = new File(getCacheDir(), generateFileName()).getPath();
                    // try-with-resources closes both streams, even when the copy fails partway.
                    try (InputStream in = getContentResolver().openInputStream(result); OutputStream out = new FileOutputStream(sourcePath)) {
                        byte[] buffer = new byte[8192];
                        // Copies in 8192-byte chunks until read returns -1 at the end of the
                        // stream.
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    } catch (IOException e) {
                        sourcePath = null;
                    }
                }
                // The source path is the only stream provider added, so one compression task is
                // queued.
                builder.streamProviders.add(new PathStreamProvider(sourcePath));
                builder.leastCompressSize = 100;
                // The compressed output goes to the sampleco folder on external storage, under a
                // fresh generated name with a .jpg suffix.
                builder.targetPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sampleco/" + generateFileName() + ".jpg";
                // Skips empty names and names ending in .gif in any case; for example, "A.GIF"
                // lowercases to "a.gif", so apply returns false.
                builder.compressionPredicate = new CompressionPredicate() {
                    public boolean apply(String fileName) {
                        return !TextUtils.isEmpty(fileName) && !fileName.toLowerCase().endsWith(".gif");
                    }
                };
                // Compression errors go to this empty onError, so they have no visible effect.
                builder.compressListener = new OnCompressListener() {
                    public void onError(Throwable e) {

                    }
                };
                Luban compressor = new Luban(builder);
                Context context = builder.context;
                List<InputStreamProvider> providers = compressor.streamProviders;
                // Because one provider was always added above, this error branch is not reached in
                // this flow.
                if (providers == null || providers.size() == 0 && compressor.compressListener != null) {
                    compressor.compressListener.onError(new NullPointerException("image file cannot be null"));
                }
                // 逐个提交压缩任务
                Iterator<InputStreamProvider> iterator = compressor.streamProviders.iterator();
                while (iterator.hasNext()) {
                    InputStreamProvider provider = iterator.next();
                    // SERIAL_EXECUTOR runs the queued tasks one at a time off the main thread, and
                    // each provider is removed after it is submitted, so the list ends empty.
                    AsyncTask.SERIAL_EXECUTOR.execute(new CompressTask(compressor, context, provider));
                    iterator.remove();
                }
            }
        }
        // The page gets the URI that was originally picked; the compressed file is written
        // asynchronously and is not passed back.
        filePathCallback.onReceiveValue(result);
        filePathCallback = null;
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sets up the screen, optionally clears web data, installs the long-press save menu, requests
     * permissions, starts the upgrade check, then configures the WebView and loads the home URL.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            // A missing canCLean extra leaves clean null, so equals throws and the empty catch
            // swallows it; web data is cleared only when the extra is exactly "1".
            String clean = getIntent().getStringExtra("canCLean");
            if (clean.equals("1")) {
                clearWebData();
            }
        } catch (Exception e) {

        }
        webView = findViewById(R.id.forum_context);
        // Every branch returns false, so the WebView's default long-press handling still runs;
        // only image hits also open the save menu.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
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
                    BottomMenu.show(HomeActivity.this, new String[]{"保存图片"}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // Downloads the long-pressed image URL into the sampleco folder as
                            // generateFileName() plus ".jpg".
                            HttpRequest.DOWNLOAD(HomeActivity.this, ImgUrl, new File(new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "sampleco"), generateFileName() + ".jpg"), new OnDownloadListener() {
                                @Override
                                public void onDownloading(int progress) {
                                    // The wait dialog is shown again on every progress callback.
                                    WaitDialog.show(HomeActivity.this, "请稍候...");
                                }

                                @Override
                                public void onDownloadSuccess(final File file) {
                                    // Runs on the UI thread, then asks the media scanner to index
                                    // the saved file so it shows up as media.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            TipDialog.show(HomeActivity.this, "下载成功,文件保存到" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/sampleco", TipDialog.TYPE.SUCCESS);
                                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            intent.setData(Uri.fromFile(file));
                                            sendBroadcast(intent);
                                        }
                                    });

                                }

                                @Override
                                public void onDownloadFailed(Exception e) {

                                    TipDialog.show(HomeActivity.this, "下载失败，请重试！", TipDialog.TYPE.WARNING);
                                }
                            });
                        }
                    });

                    return false;
                }
                return false;
            }
        });

    /**申请权限**/
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {

                    // Both permission callbacks are empty, so onCreate carries on whether or not
                    // storage access is granted.
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {

                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
        /**
         * 升级操作
         * */
        Parameter params = new Parameter();
        // The stored token, or "0" if none, is sent as both a body parameter and a header.
        params.put("access_token", (String) SPUtils.get(this, "token", "0"));
        Parameter headerParams = new Parameter();
        headerParams.put("access_token", (String) SPUtils.get(this, "token", "0"));
        // AppUpdateHandler receives the response of this upgrade request.
        HttpRequest.POST(this, "https://api.samplesite.example/api/app/upgrade", headerParams, params, new AppUpdateHandler(this));

        webView.setWebViewClient(new AppWebViewClient(this));

        final WebSettings webSettings = webView.getSettings();

        /**
         * 设置UA
         * */
        String userAgent = webSettings.getUserAgentString();
        // Appends samplecoapp directly to the default user agent, with no separator.
        userAgent = userAgent.concat("samplecoapp");
        webSettings.setUserAgentString(userAgent);

        //允许加载本地文件html  file协议
        webSettings.setAllowFileAccess(true);
        //设置样式使内容适应屏幕大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //缩放这些
        webSettings.setSupportZoom(true);
        // 设置了加载进来的页面自适应手机屏幕
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        //设置不允许多窗体
        webSettings.setSupportMultipleWindows(false);
        //启用应用缓存
        webSettings.setAppCacheEnabled(true);
        //开启DOM storage 的API
        webSettings.setDomStorageEnabled(true);
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //允许网页获取用户地理位置
        webSettings.setGeolocationEnabled(true);
        //设置可存储应用缓存文件的最大值。
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置应用缓存存储路径
        webSettings.setAppCachePath(this.getDir("appcache", MODE_PRIVATE).getPath());
        //设置数据库路径
        webSettings.setDatabasePath(this.getDir("databases", MODE_PRIVATE).getPath());
        //设置地理位置数据库路径
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", MODE_PRIVATE).getPath());
        //插件按需加载
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // The page starts loading before the cookie sync and the chrome client are set up below.
        webView.loadUrl(getHomeUrl());

        // createInstance must run before getInstance, which the next line relies on.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        webView.setWebChromeClient(new AppChromeClient(this));


    }


    /**
     * Deletes depth-first: a directory's children are removed before the directory itself, because
     * File.delete does not remove a non-empty directory.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isFile()) {
                fileOrDirectory.delete();
            } else if (fileOrDirectory.isDirectory()) {
                File[] childs = fileOrDirectory.listFiles();
                for (int i = 0; i < childs.length; i++) {
                    deleteRecursive(childs[i]);
                }
            }
            fileOrDirectory.delete();
        }

    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before the activity's own teardown.
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键让webview后退，不能后退时交给默认处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != webView && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 打开图库
     */
    public final void openGallery() {
        final Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        imageIntent.setType("image/*");
        final Intent intent = Intent.createChooser(imageIntent, null);
        startActivityForResult(intent, REQUEST_CODE_CHOOSE);
    }


    /**
     * Clears cookies, web storage, saved credentials, form data and icons, then deletes the
     * appcache and databases directories that onCreate gives the WebView.
     */
    public final void clearWebData() {
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        WebViewDatabase.getInstance(this).clearUsernamePassword();
        WebViewDatabase.getInstance(this).clearHttpAuthUsernamePassword();
        WebViewDatabase.getInstance(this).clearFormData();
        WebIconDatabase.getInstance().removeAllIcons();
        File mCacheFile = new File(this.getDir("appcache", MODE_PRIVATE).getPath());
        File mDatabasesFile = new File(this.getDir("databases", MODE_PRIVATE).getPath());
        if (mDatabasesFile.exists()) {
            deleteRecursive(mDatabasesFile);
        }
        if (mCacheFile.exists()) {
            deleteRecursive(mCacheFile);
        }
    }

    /**
     * Builds a name of the form year_month_day_random, with MONTH shifted from 0-based to 1-based
     * and nothing zero-padded; for example, the 5th day of month index 2 gives a middle part of
     * _3_5_.
     */
    public String generateFileName() {
        int randomKey = new Random().nextInt();
        if (randomKey < 0) {
            // Flips a negative random value to make it positive, so the name usually carries no
            // minus sign.
            randomKey *= -1;
        }
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH) + 1;
        String year = String.valueOf(c.get(Calendar.YEAR));
        final String timeKey = year + "_" + month + "_" + day + "_";
        return timeKey + randomKey;
    }


    public final String getHomeUrl() {
        // Falls back to the default host when no url has been stored.
        return (String) SPUtils.get(this, "url", "http://api.samplesite.example");
    }


    /**
     * 选择图片
     */
    public final void showPickerMenu() {
        // Shows a one-item menu that opens the gallery; closing it without choosing answers any
        // pending upload callback with null.
        BottomMenu bottomMenu = BottomMenu.build(this);
        bottomMenu.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.e("pusselece", "zoule");
                // If the gallery was requested, the callbacks stay pending for onActivityResult;
                // otherwise each is answered with null so the page's chooser gets a result.
                if (galleryRequested) return;
                if (null != filePathCallbacks) {
                    filePathCallbacks.onReceiveValue(null);
                    filePathCallbacks = null;
                }
                if (null != filePathCallback) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        });
        bottomMenu.setMenuTextList(new String[]{"打开图库"});
        bottomMenu.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // Set before openGallery so that, if the menu's dismissal runs after the tap, the
                // listener leaves the callbacks pending.
                galleryRequested = true;
                openGallery();
            }
        });
        bottomMenu.show();
    }


}
