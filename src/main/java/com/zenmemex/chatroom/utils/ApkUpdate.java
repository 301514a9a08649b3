/*
 * Decides whether to update by comparing the server's version code with the installed one; if the
 * server's is newer, it shows an update dialog whose button starts a background APK download,
 * after an install-unknown-apps check on Android 8 and later. UpdateSoft must run first, because
 * it sets networkType and builds the dialog, progressBar and button that DownLoad and handler2
 * use. The download thread retries short or non-200 responses, goes through the system proxy on
 * WAP access points, and sends progress to handler2 through the shared signal counter. A finished
 * file is accepted only if its length matches and its package name and signing set match the
 * installed app; then the installer opens. Download failures end in downloadFailed, which only
 * dismisses the dialog.
 */
package com.zenmemex.chatroom.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.utils.android7.FileProvider7;
import com.zenmemex.chatroom.utils.update.UpdateModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * App更新(UpdateSoft)
 */
public class ApkUpdate {
    /**
     * A response whose declared length is at or below 1048576 bytes counts as a bad download and
     * is retried. An unknown length, which is reported as -1, also falls below the threshold.
     */
    private static final int APK_SIZE_MIN_THRESHOLD = 1048576; // 1M

    /**
     * 类型：动态变更progressBar的值(从: 0 - 100值)
     */
    private static final int MSG_CHANGE = 101;

    /**
     * 类型：下载完成
     */
    private static final int MSG_FINISH = 102;

    /**
     * Access point names matched case-insensitively against NetworkInfo extra info in
     * initNetWorkType. Only the four wap values make excuteDownLoad send the request through the
     * system proxy.
     */
    public static final String NETWOTK_TYPE_CMNET = "cmnet";
    public static final String NETWOTK_TYPE_CMWAP = "cmwap";
    public static final String NETWOTK_TYPE_CTNET = "ctnet";
    public static final String NETWOTK_TYPE_CTWAP = "ctwap";
    public static final String NETWOTK_TYPE_GNET_3 = "3gnet";
    public static final String NETWOTK_TYPE_GWAP_3 = "3gwap";
    public static final String NETWOTK_TYPE_UNINET = "uninet";
    public static final String NETWOTK_TYPE_UNIWAP = "uniwap";

    /**
     * The Activity is used for the install-permission check, the toast text and opening settings,
     * while m_context serves package queries, inflation, file paths and starting the installer.
     */
    private Activity mContext;
    private Context m_context;
    private UpdateModel model;
    private Dialog dialog;
    private LayoutInflater inflater;
    private NumberProgressBar progressBar;
    /**
     * Percent-like progress counter that the download thread increments and handler2 reads on the
     * UI thread. It is never reset, so a second download in the same instance continues from the
     * old value.
     */
    private int signal = 0;
    private Button update_dialog_text_button;
    /**
     * Stays null until initNetWorkType recognises a connected mobile APN or Wi-Fi, and null means
     * a direct connection.
     */
    private String networkType;
    private String str_update = "";
    private String str_apk = "";


    /**
     * Only stores references and prepares the inflater; nothing is shown until UpdateSoft is
     * called.
     */
    public ApkUpdate(BaseActivity mContext, Context m_context, UpdateModel model) {

        this.mContext = mContext;

        this.m_context = m_context;

        this.model = model;

        this.inflater = LayoutInflater.from(m_context);

        str_update = "更新";
        str_apk = "正在下载安装包";

    }

    /**
     * UpdateSoft 是否更新
     */
    public boolean UpdateSoft(){
        // Returns true only when the model has a non-empty APK URL and a strictly greater version
        // code; server 12 against installed 11 gives true and shows the dialog, while 11 against
        // 11 gives false and shows nothing.
        boolean isCanUpdata=false;
        String apk_url=model.getApk_url();
        int new_code=model.getVersionCode();
        if(!TextUtils.isEmpty(apk_url))
        {
            int now_code =getVersionCode(m_context);
            if(new_code>now_code)
            {
                isCanUpdata=true;
                initNetWorkType(m_context);//检测网络环境
                UpdateRightNow();
            }

        }
        return isCanUpdata;
    }
    /***
     * 调用程序getVersionCode
     */
    public int getVersionCode(Context context) {
        // Falls back to 0 when the package lookup throws, so any positive server version code then
        // counts as newer.
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * 下载APK文件
     */
    void downFile(final String url) {

        // All network and file work runs on this thread; UI changes are posted to handler2 because
        // views must be touched on their own thread.
        new Thread() {
            @Override
            public void run() {
                HttpGet httpGet = null;
                URL httpUrl = null;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                DefaultHttpClient httpClient = null;
                try {
                    httpUrl = new URL(url);
                    httpGet = new HttpGet(httpUrl.toURI());
                    httpGet.addHeader("X-Online-Host", httpUrl.getHost());
                    BasicHttpParams params = new BasicHttpParams();
                    // Waits up to 30 s between reads and up to 10 s to connect.
                    HttpConnectionParams.setSoTimeout(params, 30 * 1000);
                    HttpConnectionParams.setConnectionTimeout(params, 10 * 1000);
                    httpClient = new DefaultHttpClient(params);
                    HttpResponse resp = null;
                    // Trace of the retry count: the first attempt raises repeatCount to 2, and
                    // isReconnect permits a retry while it is at most 6, so at most six requests
                    // are sent. Exceptions thrown by a request skip the loop and go to the catch
                    // blocks without retrying.
                    int repeatCount = 1;
                    do {
                        resp = excuteDownLoad(httpClient, httpGet, httpUrl);
                        repeatCount++;
                    } while (isReconnect(resp, repeatCount));

                    if (resp == null) {
                        // 网络有问题
                        downloadFailed();
                        return;
                    }
                    // Retries may be exhausted with a response that is still non-200 or too short,
                    // so status and size are checked again here, and such a response goes to the
                    // else branch.
                    long entityLenth = resp.getEntity().getContentLength();
                    if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK && entityLenth > APK_SIZE_MIN_THRESHOLD) {
                        byte[] buf = new byte[1024];
                        int ch = -1;
                        long count = 0, count2 = 0;
                        HttpEntity entity = resp.getEntity();
                        long test = entity.getContentLength();
                        inputStream = entity.getContent();
                        if (inputStream != null) {
                            // Both the download path and the file name are rebuilt in updateApk
                            // and here for the signature check, so all three must stay in step.
                            String savePath = UtilsHelper.getApkDownloadPath(m_context);
                            FileUtil.delectDirs(savePath);
                            File file = new File(savePath, model.getUploadApkName() + ".apk");
                            fileOutputStream = new FileOutputStream(file);
                            // One percent of the declared length, which is non-zero because the
                            // length exceeds 1 MiB. For 5,000,000 bytes it is 50,000: each time
                            // the running remainder passes 50,000, signal rises by one and the
                            // leftover bytes carry over, so signal tracks whole percents.
                            long compare = test / 100;
                            while ((ch = inputStream.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, ch);
                                count = count + ch;
                                count2 = count2 + ch;
                                if (count2 > compare) {
                                    count2 = count2 % compare;
                                    signal++;
                                    handler2.sendEmptyMessage(MSG_CHANGE);
                                }
                            }
                        }
                        fileOutputStream.flush();
                        // A body shorter or longer than its declared length is treated as a failed
                        // download.
                        if (count != entityLenth) {
                            downloadFailed();
                            return;
                        }
                        File apkFile = new File(UtilsHelper.getApkDownloadPath(m_context), model.getUploadApkName() + ".apk");
                        // A file that does not parse as the same package signed by the same
                        // certificates is deleted, so it is never handed to the installer.
                        if (!hasSameSignatureAsInstalled(apkFile)) {
                            apkFile.delete();
                            downloadFailed();
                            return;
                        }
                        // MSG_FINISH makes handler2 close the dialog and launch the installer on
                        // the UI thread.
                        handler2.sendEmptyMessage(MSG_FINISH);
                    } else {
                        downloadFailed();
                        return;
                    }

                } catch (ClientProtocolException e) {
                    // Every error path closes the dialog, so the user can tap through again only
                    // by reopening the update flow.
                    downloadFailed();
                    e.printStackTrace();
                } catch (IOException e) {
                    downloadFailed();
                    e.printStackTrace();
                } catch (URISyntaxException e) {
                    downloadFailed();
                    e.printStackTrace();
                } catch (Exception e) {
                    downloadFailed();
                    e.printStackTrace();
                } finally {
                    // Closing the streams and aborting the request come before the connection
                    // manager is shut down, which frees the sockets on success and failure alike.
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
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean hasSameSignatureAsInstalled(File apkFile) {
        // Any parse or lookup exception counts as a mismatch.
        try {
            PackageManager pm = m_context.getPackageManager();
            // getPackageArchiveInfo reads the downloaded file, and its package name must equal
            // this app's before signatures are compared.
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !m_context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(m_context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            // An empty signature list on either side is rejected, so two missing lists can never
            // compare as equal.
            if (archiveSigs == null || archiveSigs.length == 0 || installedSigs == null || installedSigs.length == 0) {
                return false;
            }
            // The lists are compared as sets, so order and repeats are ignored, but an extra or
            // missing certificate fails: installed {A} against archive {A, B} returns false.
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断是否重新下载
     */
    private boolean isReconnect(HttpResponse resp, int repeatCount)
            throws IllegalStateException, IOException {
        boolean reConnect = false;
        // A retry is wanted only for a real response that is not 200 or is at most 1 MiB long; a
        // null response stops the loop.
        if (resp != null && ((resp.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
                || resp.getEntity().getContentLength() <= APK_SIZE_MIN_THRESHOLD)) {
            // 关闭重连需要的信息
            if (repeatCount <= 6) {// 最多重连5次
                // The body of the rejected response is closed so the same client can send the next
                // attempt. An interrupt during the 50 ms pause stops retrying and keeps the last
                // response.
                reConnect = true;
                resp.getEntity().getContent().close();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    reConnect = false;
                }
            }
        }
        return reConnect;
    }

    /**
     * 执行下载服务地址
     */
    private HttpResponse excuteDownLoad(HttpClient httpClient, HttpGet httpGet, URL httpUrl)
            throws ClientProtocolException, IOException {
        HttpResponse resp;
        // Only the wap access points go through a proxy, and only when the system reports both a
        // default proxy host and a port.
        if (networkType != null && (networkType.equals(NETWOTK_TYPE_CMWAP)
                || networkType.equals(NETWOTK_TYPE_UNIWAP)
                || networkType.equals(NETWOTK_TYPE_CTWAP)
                || networkType.equals(NETWOTK_TYPE_GWAP_3))) {
            String host = Proxy.getDefaultHost();
            int port = Proxy.getDefaultPort();
            if (!TextUtils.isEmpty(host) && port != -1) {
                HttpHost targetHost = new HttpHost(Proxy.getDefaultHost(),
                        Proxy.getDefaultPort(), "http");
                // Through the proxy, the request targets the URL's own host, port and scheme.
                HttpHost httpTarget = new HttpHost(httpUrl.getHost(), httpUrl.getPort(),
                        httpUrl.getProtocol());
                // The proxy is stored in the client's parameters, so it also applies to every
                // later retry that uses the same client.
                httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
                        new HttpHost(targetHost.getHostName(),
                                targetHost.getPort()));
                resp = httpClient.execute(httpTarget, httpGet);
            } else {
                // With no usable system proxy, the request goes out directly even on a wap access
                // point.
                resp = httpClient.execute(httpGet);
            }
        } else {
            resp = httpClient.execute(httpGet);
        }
        return resp;
    }

    /**
     * 下载失败时关闭对话框
     */
    private void downloadFailed() {
        // Can be called when the dialog was never created or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // 启动安装新版本的Activity
    void updateApk() {
        // Expects the file that downFile wrote and checked. FileProvider7 fills in the intent's
        // data and the APK MIME type, passing true as its last flag.
        String fileDir = UtilsHelper.getApkDownloadPath(m_context); // 获取路径
        File file = new File(fileDir, model.getUploadApkName() + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);

        FileProvider7.setIntentDataAndType(m_context, intent,
                "application/vnd.android.package-archive", file, true);

        m_context.startActivity(intent);
    }


    /**
     * 开始下载
     */
    protected void DownLoad() {
        // Must run after UpdateRightNow has created progressBar. The first MSG_CHANGE also
        // disables the button at once, so a second tap cannot start a parallel download.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        handler2.sendEmptyMessage(MSG_CHANGE);// 第一次
        downFile(model.getApk_url());
    }

    /**
     * 立即更新
     */
    private void UpdateRightNow() {
        // Builds a new dialog on every call and replaces the fields that downFile and handler2
        // use.
        dialog = new Dialog(m_context, R.style.dialog_style);

        View layoutView = inflater.from(m_context).inflate(R.layout.dialog_update, null);

        dialog.setContentView(layoutView);

        TextView update_dialog_text_title = layoutView.findViewById(R.id.update_dialog_text_title);

        TextView update_dialog_text_message = layoutView.findViewById(R.id.update_dialog_text_message);

        update_dialog_text_button = layoutView.findViewById(R.id.update_dialog_text_button);
        update_dialog_text_button.setEnabled(true);

        progressBar = layoutView.findViewById(R.id.view_update_progress_bar);
        // The progress bar stays hidden until DownLoad starts.
        progressBar.setVisibility(View.GONE);
        update_dialog_text_button.setText("立即下载");
        update_dialog_text_title.setText("新版本更新");
        update_dialog_text_message.setText(model.getMsg());
        update_dialog_text_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //根据是否有安装未知apk应用的授权来进行不同的操作
                if (Build.VERSION.SDK_INT >= 26) {
                    // On Android 8+ with target SDK 26+, installing needs the user's permission,
                    // so without it the button only explains and opens settings. The user must tap
                    // again after granting it, because no download starts from this path.
                    if (mContext.getApplicationInfo().targetSdkVersion >= 26) {
                        //判断是否有权限安装
                        boolean installAllowed = mContext.getPackageManager().canRequestPackageInstalls(); //有权限
                        if (!installAllowed) {
                            //跳转设置开启允许安装
                            String appName  = mContext.getResources().getString(R.string.app_name);
                            try {
                                // Keeps only the part of the app name before the first hyphen, so
                                // an app name such as "Chat-dev" is shown as "Chat".
                                if (appName.indexOf("-")!=-1){
                                    appName = appName.substring(0,appName.indexOf("-"));
                                }
                            }catch (Exception e){

                            }
                            ToastUtils.showLong("您的手机是8.0以上系统，为了正常使用本软件的功能，请先在“安装未知应用”页面中，允许" + appName + "安装应用");
                            UtilsHelper.startInstallPermissionSettingActivity( mContext);
                        }else {
                            DownLoad();
                        }
                    } else {
                        DownLoad();
                    }
                }else {
                    DownLoad();
                }


            }
        });

        // With forced equal to 1, back and outside taps cannot close the dialog, so the only way
        // on is the download button.
        if (model.getForced() == 1) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    /***********
     * 下载进程
     **********/
    private Handler handler2 = new Handler() {
        // Created in a field initializer with no looper argument, so it binds to the thread that
        // builds ApkUpdate, which must be the UI thread for the view updates below.
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_CHANGE:

                    // Each MSG_CHANGE writes the current signal into the bar and keeps the button
                    // disabled during the download.
                    progressBar.setProgress(signal);
                    update_dialog_text_button.setEnabled(false);
                    break;
                case MSG_FINISH:
                    dialog.dismiss();
                    updateApk();
                    break;

            }
            super.handleMessage(msg);
        }

    };

    /**
     * Only changes networkType for a connected network: a mobile network with a known APN name
     * gets that name, Wi-Fi gets "wifi", and anything else keeps the previous value. Exceptions
     * are swallowed, leaving the connection direct.
     */
    public void initNetWorkType(Context mCnotext) {
        try {
            ConnectivityManager cm = (ConnectivityManager) mCnotext.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if ((info != null) && info.isConnected()) {
                String type = info.getTypeName().toUpperCase();
                if (type != null) {
                    if (type.equals("MOBILE")) {
                        // On mobile networks the extra info holds the access point name, which is
                        // compared with the constants above.
                        String netType = info.getExtraInfo();
                        if (!TextUtils.isEmpty(netType)) {
                            netType = netType.toLowerCase();
                            if (netType.equalsIgnoreCase(NETWOTK_TYPE_CMNET)) {
                                // 中国移动cmnet接入点，联网时不需要代理
                                networkType = NETWOTK_TYPE_CMNET;
                            } else if (netType.equalsIgnoreCase(NETWOTK_TYPE_CMWAP)) {
                                // 中国移动cmwap接入点，联网时需要使用代理
                                networkType = NETWOTK_TYPE_CMWAP;
                            } else if (netType.equalsIgnoreCase(NETWOTK_TYPE_CTNET)) {
                                // 中国电信ctnet接入点，联网时不需要代理
                                networkType = NETWOTK_TYPE_CTNET;
                            } else if (netType.equalsIgnoreCase(NETWOTK_TYPE_CTWAP)) {
                                // 中国电信ctwap接入点，联网时需要代理
                                networkType = NETWOTK_TYPE_CTWAP;
                            } else if (netType.equalsIgnoreCase(NETWOTK_TYPE_GNET_3)) {
                                // 3gnet接入点，联网时不需要代理
                                networkType = NETWOTK_TYPE_GNET_3;
                            } else if (netType.equalsIgnoreCase(NETWOTK_TYPE_GWAP_3)) {
                                // 3gwap接入点，联网时需要使用代理
                                networkType = NETWOTK_TYPE_GWAP_3;
                            } else if (netType.equalsIgnoreCase(NETWOTK_TYPE_UNINET)) {
                                // 中国联通uninet接入点，联网时不需要代理
                                networkType = NETWOTK_TYPE_UNINET;
                            } else if (netType.equalsIgnoreCase(NETWOTK_TYPE_UNIWAP)) {
                                // 中国联通uniwap接入点，联网时需要使用代理
                                networkType = NETWOTK_TYPE_UNIWAP;
                            }
                        }

                    } else if (type.equals("WIFI")) {
                        networkType = "wifi";
                    }

                }
            }
        } catch (Exception e) {
        }
    }


}
