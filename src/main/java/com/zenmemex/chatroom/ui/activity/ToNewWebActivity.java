/*
 * Shows a web page whose address, title and title-bar visibility arrive as intent extras, and
 * exposes one JSCallBack object to the page's script under six names. A custom WebViewClient
 * downloads .apk links, keeps same-host links inside the view and sends other links to an external
 * app. Loading is watched by a 5000 ms timer: each page start reschedules it, a finished page
 * cancels it, and if it fires first the handler swaps the WebView for an error panel whose reload
 * button restores it. Event-bus requests to open a user's page are handled between initView's
 * register and onDestroy's unregister.
 */
package com.zenmemex.chatroom.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.event.ShowNewUserInfoDialogEvnet;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.utils.DownApkUtil;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.webview.JSCallBack;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 跳转新页面公共展示页面
 */
public class ToNewWebActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.rl_toprl)
    RelativeLayout rlToprl;
    @Bind(R.id.ll_top_banner)
    LinearLayout llTopBanner;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.ll_bottom_banner)
    LinearLayout llBottomBanner;
    @Bind(R.id.tv_reload)
    TextView tvReload;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Set by initParam from the "url" extra; its host is also the reference for deciding which
     * links stay in the view.
     */
    String url = "";

    DownApkUtil downApkUtil;
    String title = "";
    /**
     * Defaults to true when the extra is absent; false hides the whole top bar.
     */
    boolean need_title = true;


    private JSCallBack jscallback;

    private Timer timer;

    /**
     * Created on the activity's thread, so a message sent from the Timer thread is handled there
     * and may touch views. handleMessage ignores msg.what: any message means the timeout expired,
     * and a page still below 100 progress is treated as failed; the timer is cancelled afterwards
     * either way.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (webview != null) {
                    int webProgress = webview.getProgress();
                    if (webProgress < 100) {
                        showErrorPage();
                    }
                }
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Milliseconds a page may take between onPageStarted and onPageFinished before the error page
     * appears.
     */
    private long timeout = 5000;

    @Override
    public void initParam() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        need_title = getIntent().getBooleanExtra("need_title", true);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_toweb);
        ButterKnife.bind(this);
        EventUtil.register(this);

        hideErrorPage();
        if (!need_title) {
            rlTop.setVisibility(View.GONE);
        }
        // mUser must already be set, since its wowo_id is read here, and the bridge object must
        // exist before initWebviewSetting registers it.
        jscallback = new JSCallBack(mContext, mUser.getWowo_id());
        initWebviewSetting();
        showLoadingDialog();
        webview.setWebViewClient(new WebViewClient() {
            //**********  android低版本 ***********/
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LogUtil.e("url=====" + url);
                // An http or https address ending in .apk is handed to DownApkUtil instead of
                // being loaded, and returning true stops the WebView from navigating.
                if ((url.startsWith("http:") || url.startsWith("https:")) && url.endsWith(".apk")) {
                    /**下载*/
                    downApkUtil = new DownApkUtil(mContext, "下载", "下载应用", "", url, "none");
                    downApkUtil.GoDownload();
                    return true;
                }
                // Only the opened page's own site stays in the view with the JS bridge; other
                // sites go to the browser below.
                if ((url.startsWith("http:") || url.startsWith("https:"))
                        && Uri.parse(ToNewWebActivity.this.url).getHost().equals(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                    return false;
                }

                // Any other scheme or foreign host is opened through ACTION_VIEW; if no app can
                // take it, the exception is dropped and the view stays on the current page.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of proceeding; this callback
                // shows nothing itself.
                handler.cancel();
            }


            // The older signature is called on low API levels and the WebResourceRequest one from
            // API 23; both show the error page, and the newer one is also called for failing
            // subresources.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                showErrorPage();
            }

            // Cancelling the previous timer first keeps only one timeout alive, so each new
            // navigation gets a fresh 5000 ms window; a cancelled Timer cannot be reused, hence
            // the new instance.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }
                timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 0x0101;
                        mHandler.sendEmptyMessage(message.what);
                    }
                };
                timer.schedule(timerTask, timeout);
                super.onPageStarted(view, url, favicon);
            }

            // Cancelling here means a page that finished in time never triggers the error page;
            // the loading dialog opened in initView closes too.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                closeLoadingDialog();
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }
            }
        });
        webview.loadUrl(url);
    }

    /**
     * Wrapped in try because it can run from the timer path as well as from load errors; on an
     * exception the dialog is still closed.
     */
    private void showErrorPage() {
        try {
            showToast("页面加载错误，请手动重新尝试");
            closeLoadingDialog();
            llNoData.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            closeLoadingDialog();
        }
    }

    private void hideErrorPage() {
        llNoData.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
    }


    /**
     * LOAD_NO_CACHE loads from the network instead of the HTTP cache, while the app cache is
     * capped at 1024 * 1024 * 8 = 8,388,608 bytes in the app's cache directory.
     */
    private void initWebviewSetting() {
        webview.getSettings().setLoadWithOverviewMode(true);
        WebSettings settings = webview.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持js
        settings.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //开启 database storage API 功能
        settings.setDatabaseEnabled(true);
        //设置 Application Caches 缓存目录
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = webview.getContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCacheDir);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);

        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkImage(false);
        // Mixed content mode exists from API 21; compatibility mode lets a secure page load some
        // insecure content.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The same JSCallBack object is bound under six global names, so page script can call its
        // exposed methods through any of them; registering before loadUrl makes them visible to
        // the first page.
        webview.addJavascriptInterface(jscallback, "GetWowoID");
        webview.addJavascriptInterface(jscallback, "ShowUserInfoDialog");
        webview.addJavascriptInterface(jscallback, "Finish");
        webview.addJavascriptInterface(jscallback, "JsCallGetBaseParam");
        webview.addJavascriptInterface(jscallback, "UpdateApp");
        webview.addJavascriptInterface(jscallback, "InvitationUser");
    }


    @Override
    public void initListener() {
        // Reload shows the WebView again, since showErrorPage hid it, then reloads the page, which
        // restarts the timeout through onPageStarted.
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideErrorPage();
                webview.reload();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initValue() {
        tvTitle.setText(title);
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The timer is stopped and pending handler messages are removed before the WebView is
     * destroyed, so a late timeout cannot run against a destroyed view.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        mHandler.removeCallbacksAndMessages(null);
        if (webview != null) {
            webview.stopLoading();
            webview.destroy();
        }
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * Back walks the page history first and closes the screen only when there is none; returning
     * true consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * Delivered on the main thread; opens the user page with the event's id under the "wowoid"
     * extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowUserInfoDialogEvnet(ShowNewUserInfoDialogEvnet message) {
        Intent intent = new Intent(mContext, UserNewPageActivity.class);
        intent.putExtra("wowoid", message.getWowoid());
        launchActivity(intent);
    }
}
