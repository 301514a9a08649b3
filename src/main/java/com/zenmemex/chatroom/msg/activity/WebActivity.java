/*
 * Shows one web page in a WebView, taking the URL and an optional title from the launching
 * intent's "url" and "title" extras. onCreate inflates the layout and then runs
 * initWebviewSetting, which finds the views, configures caching and JavaScript and starts the
 * load. Only after that does initListener attach the clients, because both steps use the views
 * found first. Page loads drive a progress bar and, when no title was passed, the title text. A
 * page file input opens a system image picker, and onActivityResult hands its result to the
 * pending callback named by the request code, then clears that callback.
 */
package com.zenmemex.chatroom.msg.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.msg.share.ChatUtils;

import java.io.File;

/**
 * 加载网页
 *
 */
public class WebActivity extends BaseActivity {
    /**
     * Null after onDestroy; the lifecycle methods and back() check for that.
     */
    WebView viewTaskDetailWv;
    ProgressBar viewWebviewProgressBar;
    private TextView mTitleTv;
    private TextView mErrorTv;
    private String mTitle;
    /**
     * Pending callback from the pre-5.0 file-chooser path, set when the picker opens and cleared
     * once a result is delivered.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Same for onShowFileChooser, which expects an array of Uris instead of one Uri.
     */
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Request codes passed to startActivityForResult; onResult uses them to decide which pending
     * callback gets the result.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_web);
        initWebviewSetting();
        initListener();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebviewSetting() {
        // Any failure here, such as an intent with no extras, is caught, and every step after the
        // failing one is skipped, including the back button listener.
        try {
            viewTaskDetailWv = (WebView) findViewById(R.id.web_view_task_detail_wv);
            mTitleTv = (TextView) findViewById(R.id.tv_title);
            viewWebviewProgressBar = (ProgressBar) findViewById(R.id.web_view_webview_progress_bar);
            mErrorTv = (TextView) findViewById(R.id.web_error_tv);
            WebSettings webSettings = viewTaskDetailWv.getSettings();

            // The web cache lives in the app cache directory under wowo_webcache; the folder is
            // created if missing before its path goes to the settings.
            File dir = viewTaskDetailWv.getContext().getApplicationContext().getCacheDir();
            File cacheDirFile = new File(dir, "wowo_webcache");
            if(!cacheDirFile.exists()) {
                cacheDirFile.mkdirs();
            }
            String cacheDirPath = cacheDirFile.getAbsolutePath();

            // 缓存
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCachePath(cacheDirPath);
            // 8 * 1024 * 1024 = 8,388,608 bytes of app cache.
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
            webSettings.setAppCacheEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);            //将图片调整到适合webview的大小
            webSettings.setLoadWithOverviewMode(true);        // 缩放至屏幕的大小
            // Runs only on API levels above KITKAT, where setMixedContentMode exists;
            // compatibility mode lets HTTPS pages load some HTTP content.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // getExtras() returns null when the intent carries no extras; the next line then
            // throws and the catch below ends setup.
            Bundle bundleExtra = getIntent().getExtras();
            String url = bundleExtra.getString("url");
            mTitle = bundleExtra.getString("title");
            // An empty or missing title keeps the layout text and lets onReceivedTitle fill it
            // from the page later.
            if(!TextUtils.isEmpty(mTitle)) {
                mTitleTv.setText(mTitle);
            }
            // Nothing is loaded when no url is given.
            if(!TextUtils.isEmpty(url)) {
                viewTaskDetailWv.loadUrl(url);
            }

            ImageView mBackIv = (ImageView) findViewById(R.id.iv_back_btn);
            mBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    back();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        if (viewTaskDetailWv != null) {
            viewTaskDetailWv.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (viewTaskDetailWv != null) {
            viewTaskDetailWv.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView and clears the field so back() and the lifecycle methods stop using
        // it.
        if (viewTaskDetailWv != null) {
            viewTaskDetailWv.destroy();
            viewTaskDetailWv = null;
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
        try {
            viewTaskDetailWv.setDownloadListener(new MyWebViewDownLoadListener());
            viewTaskDetailWv.setWebChromeClient(new MyWebViewWebChromeClient());
            viewTaskDetailWv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                    // http and https links load in this same WebView.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return false;
                    }
                    // Any other scheme goes to the system as an ACTION_VIEW intent, and an
                    // exception when nothing handles it is dropped. Returning true stops the
                    // WebView from loading the URL itself.
                    try {
                        // Otherwise allow the OS to handle it
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Skips view work once the activity is finishing.
                    if (!isFinishing()) {
                        viewWebviewProgressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancels on every certificate error, so such a page does not load.
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (!isFinishing() && viewWebviewProgressBar != null) {
                        viewWebviewProgressBar.setVisibility(View.INVISIBLE);
                    }
                }

            });
            // Replaces the chrome client set just above, so only this one receives events. It
            // keeps the base progress handling through super and then also writes newProgress to
            // the bar.
            viewTaskDetailWv.setWebChromeClient(new MyWebViewWebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (!isFinishing() && viewWebviewProgressBar != null) {
                        viewWebviewProgressBar.setProgress(newProgress);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // The page title is used only when no title came in the intent and
                    // ChatUtils.isChinese accepts it; otherwise the text is kept.
                    if(TextUtils.isEmpty(mTitle) && !isFinishing()) {
                        if (ChatUtils.isChinese(title)) {
                            mTitleTv.setText(title);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives the progress bar and routes page file-input requests to the two chooser helpers.
     */
    private class MyWebViewWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (viewWebviewProgressBar == null || isFinishing()) return;
            // The bar hides at 90 or 100 and reappears for any other value. For example, 40 shows
            // it and sets 40, then 90 hides it.
            if (newProgress == 100
                    || newProgress == 90) {
                viewWebviewProgressBar.setVisibility(View.GONE);
            } else {
                if (viewWebviewProgressBar.getVisibility() == View.GONE) {
                    viewWebviewProgressBar.setVisibility(View.VISIBLE);
                }
                viewWebviewProgressBar.setProgress(newProgress);
            }
        }

        /**
         * These three overloads are not overrides. They match the file-chooser callbacks that
         * WebView versions before Android 5.0 call by signature, and they ignore the type and
         * capture arguments.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            openFileChooserImpl(valueCallback);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooserImpl(valueCallback);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsgs, String AcceptType, String capture) {
            openFileChooserImpl(uploadMsgs);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            openFileChooserImplForAndroid5(filePathCallback);
            // Returning true tells the WebView this client has taken the callback and will answer
            // it in onResult.
            return true;
        }
    }

    /**
     * 兼容Android5.0以下的系统
     */
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        try {
            // Stored before launching so onResult can answer it; a new request replaces any
            // earlier unanswered one.
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Only images are offered, whatever the page asks for.
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 兼容Android5.0和5.0以上的系统
     */
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        try {
            mUploadMessageForAndroid5 = uploadMsg;
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            // The content intent is wrapped in an explicit ACTION_CHOOSER, so the user picks the
            // app each time.
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        onResult(intent, requestCode, resultCode);
    }

    /**
     * Each branch answers its callback once and then clears it, so a repeated or unrelated result
     * returns early. A cancel or missing data gives null on the old path and an empty array on the
     * 5.0 path. A picked image gives a one-element array.
     */
    public void onResult(Intent intent, int requestCode, int resultCode) {
        try {

            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == mUploadMessage) {
                    return;
                }
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
                if (null == mUploadMessageForAndroid5) {
                    return;
                }
                Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
                if (result != null) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
                } else {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
                }
                mUploadMessageForAndroid5 = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Base hooks left empty; this screen does its setup from onCreate.
     */
    @Override
    public void initNetCallback() {

    }

    @Override
    public void initParam() {

    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and passed to back(), so it walks web history before closing
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void back() {
        // Goes back one page while the WebView has history, and otherwise finishes the activity.
        if (viewTaskDetailWv != null && viewTaskDetailWv.canGoBack()) {
            viewTaskDetailWv.goBack();
        } else {
            finish();
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // The download URL is handed to any app that can view it; when none resolves,
                // nothing happens.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
