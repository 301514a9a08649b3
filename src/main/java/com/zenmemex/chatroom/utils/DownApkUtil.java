/*
 * Shows a non-cancelable update dialog, downloads an APK over HTTP on a background thread while a
 * progress bar advances, and then opens the downloaded file with an install intent. GoDownload is
 * the entry point: it first records the active network type, which later decides whether requests
 * go through the system proxy, and then builds the dialog. The dialog button starts DownLoad,
 * except on API 26+ with target 26+ where missing install permission sends the user to settings
 * instead. The worker thread shares the signal counter with handler2 and posts MSG_CHANGE and
 * MSG_FINISH so progress and the install intent run on the handler's thread.
 */
package com.zenmemex.chatroom.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.utils.android7.FileProvider7;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class DownApkUtil {

    /**
     * @param context
     * @param title    对话框title
     * @param msg      对话框内容
     * @param name     安装包名称
     * @param apk_url  服务器地址
     * @param packages
     */

    public DownApkUtil(BaseActivity context, String title, String msg, String name, String apk_url, String packages) {
        this.mContext = context;
        this.str_update = "下载";
        str_apk = "正在下载安装包";
        this.title = title;
        this.msg = msg;
        this.name = name;
        this.apk_url = apk_url;
        this.packages = packages;
        try {
            // With an empty URL or no slash, the method returns early and apkname stays null; any
            // exception while cutting the name falls back to "book".
            if (TextUtils.isEmpty(apk_url) || !apk_url.contains("/")) {
                return;
            }
            String str = apk_url.substring(apk_url.lastIndexOf("/") + 1);
            if (str.contains(".")) {
                str = str.substring(0, str.lastIndexOf("."));
            }
            this.apkname = str;
        } catch (Exception e) {
            apkname = "book";
        }

    }

    /**
     * Builds the dialog from the layout, keeping the button and progress bar in fields so handler2
     * and DownLoad can update them later; the bar stays hidden until a download starts.
     */
    private void UpdateRightNow() {
        dialog = new Dialog(mContext, R.style.dialog_style);
        View inflate = View.inflate(mContext, R.layout.dialog_update, null);
        Dialog dialog = this.dialog;
        dialog.setContentView(inflate);
        TextView update_dialog_text_title = (TextView) inflate.findViewById(R.id.update_dialog_text_title);
        TextView update_dialog_text_message = (TextView) inflate.findViewById(R.id.update_dialog_text_message);
        update_dialog_text_button = (Button) inflate.findViewById(R.id.update_dialog_text_button);
        // The button starts enabled; the first MSG_CHANGE disables it, so one dialog starts only
        // one download.
        update_dialog_text_button.setEnabled(true);
        progressBar = (NumberProgressBar) inflate.findViewById(R.id.view_update_progress_bar);
        this.progressBar.setVisibility(View.GONE);
        this.update_dialog_text_button.setText("立即下载");
        update_dialog_text_title.setText(title);
        update_dialog_text_message.setText(msg);
        update_dialog_text_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission check only applies when both the device and the app's target are
                // API 26 or higher; every other case downloads at once.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (mContext.getApplicationInfo().targetSdkVersion >= 26) {
                        // 先判断是否有安装未知来源应用的权限
                        boolean haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
                        if (!haveInstallPermission) {
                            // 没有权限
                            // 此方法需要API>=26才能使用
                            String appName = mContext.getResources().getString(R.string.app_name);
                            try {
                                // Trims the app name at its first "-" for the toast, so "Chat-dev"
                                // becomes "Chat"; on an exception the name is used unchanged.
                                if (appName.indexOf("-") != -1) {
                                    appName = appName.substring(0, appName.indexOf("-"));
                                }
                            } catch (Exception e) {
                            }

                            ToastUtils
                                    .showLong("您的手机是8.0以上系统，为了正常使用本软件的功能，请先在“安装未知应用”页面中，允许"
                                            + appName + "安装应用");
                            // No download starts on this path; the user has to press the button
                            // again after granting the permission.
                            UtilsHelper.startInstallPermissionSettingActivity(mContext);
                        } else {
                            DownLoad();
                        }
                    } else {
                        DownLoad();
                    }
                } else {
                    DownLoad();
                }
            }

        });
        // Because the dialog can't be cancelled, it closes only through downloadFailed or the
        // MSG_FINISH handling.
        this.dialog.setCancelable(false);
        this.dialog.show();
    }

    private Activity mContext;

    /**
     * Returns the versionCode of the package that owns the given context, or 0 if the lookup
     * throws.
     */
    public int getVersionCode(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private String title;
    private String msg;
    private String name;
    private String apk_url;
    private String apkname;
    private String packages;
    private NumberProgressBar progressBar;
    private String str_update = "";
    private String str_apk = "";
    /**
     * Counts completed percent steps; downFile increments it on the worker thread and handler2
     * reads it to set the progress bar.
     */
    private int signal = 0;// 共有信号量
    // 消息常量

    private static final int MSG_CHANGE = 101;
    private static final int MSG_FINISH = 102;

    /**
     * Created without an explicit Looper, so it binds to the looper of the thread that builds this
     * object, which therefore must have one.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler2 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHANGE:
                    // Copies the shared counter into the bar and keeps the button disabled for the
                    // rest of the download.
                    progressBar.setProgress(signal);
                    update_dialog_text_button.setEnabled(false);
                    break;
                case MSG_FINISH:
                    // Dismisses the dialog before the installer opens, since the download is
                    // complete.
                    dialog.dismiss();
                    // 提示开始安装
                    updateApk();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    void downFile(final String url) {
        // Runs the whole download off the calling thread, reporting back only through handler2 or
        // downloadFailed.
        new Thread() {
            @Override
            public void run() {
                HttpGet httpGet = null;
                FileOutputStream fileOutputStream = null;
                InputStream inputStream = null;
                DefaultHttpClient httpClient = null;
                try {
                    URL target = new URL(url);
                    httpGet = new HttpGet(target.toURI());
                    // 设置请求的Header
                    httpGet.addHeader("X-Online-Host", target.getHost());

                    // 设置请求的参数
                    HttpParams params = new BasicHttpParams();
                    // Allows 30 seconds between reads and 10 seconds to connect.
                    HttpConnectionParams.setSoTimeout(params, 30000);
                    HttpConnectionParams.setConnectionTimeout(params, 10000);

                    // 连接HTTPclient
                    httpClient = new DefaultHttpClient(params);
                    HttpResponse response = null;
                    // Retries while isReconnect says so: the count is 2 after the first request
                    // and 7 after the sixth, where isReconnect stops, so at most six requests are
                    // sent. An exception from a request skips retrying and goes to the catch
                    // blocks.
                    int reconnCount = 1;
                    do {
                        response = excuteDownLoad(httpClient, httpGet, target);
                        reconnCount++;
                    } while (isReconnect(response, reconnCount));
                    if (response == null) {
                        downloadFailed();
                        return;
                    }
                    long length = response.getEntity().getContentLength();
                    // Only a 200 response declaring more than 1 MiB is saved; an unknown length of
                    // -1 fails as well.
                    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK && length > APK_SIZE_MIN_THRESHOLD) {
                        HttpEntity entity = response.getEntity();
                        long length1 = entity.getContentLength();
                        inputStream = entity.getContent();
                        long downLoadFileLen = 0;

                        if (inputStream != null) {

                            // 文件保存位置
                            String path = UtilsHelper.getApkDownloadPath(mContext);
                            // Creates the download folder path and the target file under the same
                            // name that updateApk later opens.
                            FileUtil.delectDirs(path);
                            File file = new File(path, apkname + ".apk");
                            fileOutputStream = new FileOutputStream(file);
                            byte[] buf = new byte[1024];
                            int ch = 0;
                            long p = 0;
                            // Bytes are grouped into hundredths of the declared size. With
                            // 2,000,000 bytes, divider is 20,000; after 20 reads of 1024, p is
                            // 20,480, so signal rises by one and p wraps to 480. Since the size
                            // exceeds 1 MiB, divider is at least 10,485, never zero, and larger
                            // than one read.
                            long divider = length1 / 100;
                            while ((ch = inputStream.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, ch);
                                p += ch;
                                downLoadFileLen += ch;
                                if (p > divider) {
                                    p = p % divider;
                                    signal++;
                                    handler2.sendEmptyMessage(MSG_CHANGE);
                                }
                            }
                        }

                        fileOutputStream.flush();
                        // 判断长度
                        if (downLoadFileLen != length) {
                            downloadFailed();
                            return;
                        }
                        // Lets the handler thread dismiss the dialog and start the install.
                        handler2.sendEmptyMessage(MSG_FINISH);
                    } else {
                        downloadFailed();
                        return;
                    }

                } catch (ClientProtocolException e) {
                    // Each failure path only dismisses the dialog; no further retry happens.
                    downloadFailed();
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    downloadFailed();
                    e.printStackTrace();
                    return;
                } catch (URISyntaxException e) {
                    downloadFailed();
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    downloadFailed();
                    e.printStackTrace();
                    return;
                } finally {
                    // Runs on every exit, including the early returns: closes both streams, aborts
                    // the request and shuts down the client's connection manager.
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (httpGet != null) {
                            httpGet.abort();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (httpClient != null) {
                        httpClient.getConnectionManager().shutdown();
                    }
                }
            }

        }.start();
    }

    /**
     * 1 MiB; a body of this size or smaller is not accepted as the APK and causes a retry or
     * failure.
     */
    private static final int APK_SIZE_MIN_THRESHOLD = 1024 * 1024;

    /**
     * Retries only when a response exists and is non-200 or too small. The body is closed first,
     * then a 50 ms pause follows; an interrupt or reaching a count above 6 ends retrying, and a
     * null or acceptable response returns false.
     */
    private boolean isReconnect(HttpResponse response, int reconnCount) throws IllegalStateException, IOException {
        if (null != response && (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK
                || response.getEntity().getContentLength() <= APK_SIZE_MIN_THRESHOLD)) {
            if (reconnCount > 6) {
                return false;
            }

            response.getEntity().getContent().close();
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    private HttpResponse excuteDownLoad(HttpClient httpClient, HttpGet httpGet, URL target)
            throws ClientProtocolException, IOException {
        HttpResponse response;
        // For the four wap types, a system default proxy with a non-empty host and a port other
        // than -1 is set on the client, and the request is sent to the explicit target host. The
        // parameter stays on the client for later retries; a null networkType goes direct.
        if (NETWOTK_TYPE_CMWAP.equals(networkType) || NETWOTK_TYPE_UNIWAP.equals(networkType)
                || NETWOTK_TYPE_CTWAP.equals(networkType) || NETWOTK_TYPE_GWAP_3.equals(networkType)) {
            String host = Proxy.getDefaultHost();
            int port = Proxy.getDefaultPort();
            if (!TextUtils.isEmpty(host) && port != -1) {
                HttpHost proxy = new HttpHost(Proxy.getDefaultHost(), Proxy.getDefaultPort(), "http");
                HttpHost targetHost = new HttpHost(target.getHost(), target.getPort(), target.getProtocol());
                httpClient.getParams().setParameter("http.route.default-proxy", proxy);
                response = httpClient.execute(targetHost, httpGet);
            } else {
                response = httpClient.execute(httpGet);
            }
        } else {
            response = httpClient.execute(httpGet);
        }
        return response;
    }

    /**
     * Closes the dialog only if it exists and is still showing, so repeated calls do no harm.
     */
    private void downloadFailed() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    void updateApk() {
        // Rebuilds the same path and name as downFile, so both must stay in step or the intent
        // points at a missing file.
        String path = UtilsHelper.getApkDownloadPath(mContext);
        File file = new File(path, apkname + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Marks the data with the Android package archive MIME type so the system offers the
        // installer.
        FileProvider7.setIntentDataAndType(mContext, intent, "application/vnd.android.package-archive", file, true);
        mContext.startActivity(intent);
    }

    protected void DownLoad() {
        // Resets the bar and then posts MSG_CHANGE, which disables the button before the worker
        // thread starts.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        handler2.sendEmptyMessage(MSG_CHANGE);
        downFile(apk_url);
    }

    public void GoDownload() {
        // The network type has to be read before any download, because excuteDownLoad chooses
        // between proxy and direct from it.
        initNetWorkType(mContext);
        UpdateRightNow();
    }

    /**
     * Stays null until initNetWorkType matches a known APN name or Wi-Fi; it is also left
     * unchanged with no connection.
     */
    private String networkType;
    public static final String NETWOTK_TYPE_CMNET = "cmnet";
    public static final String NETWOTK_TYPE_CMWAP = "cmwap";
    public static final String NETWOTK_TYPE_CTNET = "ctnet";
    public static final String NETWOTK_TYPE_CTWAP = "ctwap";
    public static final String NETWOTK_TYPE_GNET_3 = "3gnet";
    public static final String NETWOTK_TYPE_GWAP_3 = "3gwap";
    public static final String NETWOTK_TYPE_UNINET = "uninet";
    public static final String NETWOTK_TYPE_UNIWAP = "uniwap";
    private Dialog dialog;

    private Button update_dialog_text_button;

    public void initNetWorkType(Context context) {
        if (context == null) {
            return;
        }
        try {
            // 获得网络状态管理器
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return;
            }
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo == null || !activeNetInfo.isConnected()) {
                return;
            }
            // For a mobile connection, the APN name from the network's extra info is matched
            // case-insensitively against the constants. An empty or unknown name leaves
            // networkType as it was, and Wi-Fi sets "wifi".
            String type = activeNetInfo.getTypeName().toUpperCase();
            if (type == null) {
                return;
            }
            // 判断网络类型
            if (type.equals("MOBILE")) {
                String extraInfo = activeNetInfo.getExtraInfo();
                if (TextUtils.isEmpty(extraInfo)) {
                    return;
                }
                extraInfo = extraInfo.toLowerCase();
                // 通过APN名称
                if (extraInfo.equalsIgnoreCase(NETWOTK_TYPE_CMNET)) {
                    networkType = NETWOTK_TYPE_CMNET;
                } else if (extraInfo.equalsIgnoreCase(NETWOTK_TYPE_CMWAP)) {
                    networkType = NETWOTK_TYPE_CMWAP;
                } else if (extraInfo.equalsIgnoreCase(NETWOTK_TYPE_CTNET)) {
                    networkType = NETWOTK_TYPE_CTNET;
                } else if (extraInfo.equalsIgnoreCase(NETWOTK_TYPE_CTWAP)) {
                    networkType = NETWOTK_TYPE_CTWAP;
                } else if (extraInfo.equalsIgnoreCase(NETWOTK_TYPE_GNET_3)) {
                    networkType = NETWOTK_TYPE_GNET_3;
                } else if (extraInfo.equalsIgnoreCase(NETWOTK_TYPE_GWAP_3)) {
                    networkType = NETWOTK_TYPE_GWAP_3;
                } else if (extraInfo.equalsIgnoreCase(NETWOTK_TYPE_UNINET)) {
                    networkType = NETWOTK_TYPE_UNINET;
                } else if (extraInfo.equalsIgnoreCase(NETWOTK_TYPE_UNIWAP)) {
                    networkType = NETWOTK_TYPE_UNIWAP;
                }
            } else if (type.equals("WIFI")) {
                networkType = "wifi";
            }
        } catch (Exception e) {

        }
    }

}
