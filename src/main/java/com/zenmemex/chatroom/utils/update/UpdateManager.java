/*
 * Checks a server-supplied update model against the installed version code and, if it is newer,
 * shows an update dialog whose button downloads the APK with FileDownloader. The listener built in
 * the constructor drives the dialog's progress bar, shows the dialog again on failure, and on
 * completion checks the file against the model's MD5 before opening it. The model, dialog, button
 * and progress bar are shared fields, so update or updateNeedToast must store the model before the
 * dialog is built. The dialog must also exist before any download callback runs, which holds
 * because downloads start only from its button.
 */
package com.zenmemex.chatroom.utils.update;

import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.utils.FileUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.File;
import java.util.concurrent.Callable;

public class UpdateManager
{
    /**
     * Set by update or updateNeedToast and read later by the dialog and by the download callbacks.
     */
    private UpdateModel mData;
    private BaseActivity mContext;
    private Dialog mDialog;
    private TextView mDownloadBtn;
    private FileDownloadListener mDownloadListener;
    private ImageView iv_close;
    /**
     * This is replaced each time the dialog is rebuilt, and the callbacks write to whichever bar
     * is current.
     */
    private NumberProgressBar mProgress;

    public UpdateManager(BaseActivity context)
    {
        mContext = context;

        mDownloadListener = new FileDownloadSampleListener()
        {
            @Override
            protected void progress(BaseDownloadTask task, final int soFarBytes, final int totalBytes)
            {
                super.progress(task, soFarBytes, totalBytes);
                mProgress.setMax(100);
                // The fraction is computed in float before scaling, so 512 of 2048 bytes gives
                // 0.25 × 100 = 25 rather than the 0 that integer division would give.
                final int percent = (int) ((float) soFarBytes / totalBytes * 100);
                mProgress.setProgress(percent);
                mProgress.setVisibility(View.VISIBLE);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e)
            {
                super.error(task, e);
                if (NetworkUtils.isConnected())
                    ToastUtils.showLong("文件下载失败，请尝试重新下载");
                else
                    ToastUtils.showLong("没有检测到网络连接，请您连接网络之后再试");

                showUpdateDialog();
            }

            @Override
            protected void completed(final BaseDownloadTask task)
            {
                super.completed(task);

                final File file = new File(task.getPath());
                LogUtil.e("xxx", "file的真实路径为：" + file.getAbsolutePath());
                // Verification runs only when the MD5 is non-empty and passes the format check;
                // otherwise the file is trusted as downloaded.
                boolean hasMd5 = !TextUtils.isEmpty(mData.getMd5()) && UtilsHelper.isMd5Format(mData.getMd5().toLowerCase());
                if (hasMd5)
                {
                    // Hashing runs on a background thread, and the continuation runs on the UI
                    // thread because it shows toasts and touches views.
                    Task.callInBackground(new Callable<String>()
                    {
                        @Override
                        public String call() throws Exception
                        {
                            return EncryptUtils.encryptMD5File2String(file);
                        }
                    }).continueWith(new Continuation<String, Void>()
                    {
                        @Override
                        public Void then(Task<String> task) throws Exception
                        {
                            if (StringUtils.equalsIgnoreCase(mData.getMd5(), task.getResult()))
                            {
                                // The 200 ms delay is posted through the progress bar's handler
                                // before the downloaded file is opened.
                                mProgress.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        UtilsHelper.openFile(mContext, file);
                                    }
                                }, 200);
                            } else
                            {
                                // A mismatched file is deleted so the retry offered by the dialog
                                // starts from an empty path.
                                FileUtils.delete(file);
                                ToastUtils.showLong("文件下载不完整，请重新下载");
                                showUpdateDialog();
                            }
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                } else
                {
                    // Without an MD5 to check, the file is opened and the app exits straight away.
                    UtilsHelper.openFile(mContext, file);
                    UtilsHelper.Exit(mContext);
                }
            }
        };
    }

    /**
     * 外界调用这个方法
     *
     * @return true:发现新版本；false:没有发现新版本
     */
    public boolean update(UpdateModel data)
    {
        // A null model returns false and leaves any earlier model in place.
        if (data == null)
        {
            return false;
        }

        mData = data;

        boolean havaNewVersion = false;
        // An empty APK URL means no update is reported, whatever the version codes say.
        if (!TextUtils.isEmpty(mData.getApk_url()))
        {
            int net_v = mData.getVersionCode();

            int app_v = UtilsHelper.getVersionCode(mContext);
            Log.e("ddd", "当前版本：" + app_v);
            Log.e("ddd", "最新版本：" + net_v);
            // Only a strictly higher server code counts: 12 against an installed 11 shows the
            // dialog, while 11 against 11 does not.
            if (net_v > app_v)
            {
                showUpdateDialog();
                havaNewVersion = true;
            }
        }

        return havaNewVersion;
    }

    /**
     * 外界调用这个方法
     */
    public void updateNeedToast(UpdateModel data)
    {
        if (data == null)
        {
            return;
        }

        mData = data;

        if (!TextUtils.isEmpty(mData.getApk_url()))
        {
            int net_v = mData.getVersionCode();

            int app_v = UtilsHelper.getVersionCode(mContext);
            Log.e("ddd", "当前版本：" + app_v);
            Log.e("ddd", "最新版本：" + net_v);
            if (net_v > app_v)
            {
                showUpdateDialog();
            } else
            {
                mContext.showToast("已经是最新版本");
            }
        } else
        {
            // An empty APK URL is reported to the user as a bad server response.
            mContext.showToast("检查更新失败，服务端返回异常");
        }
    }

    /**
     * 显示对话框
     */
    private void showUpdateDialog()
    {
        // Any previous dialog is dismissed so that only one is showing.
        if (mDialog != null)
        {
            mDialog.dismiss();
        }
        mDialog = null;
        mDialog = new Dialog(mContext, R.style.dialog_base_cms);
        View v = View.inflate(mContext, R.layout.dialog_update, null);
        mDialog.setContentView(v);

        iv_close = (ImageView) v.findViewById(R.id.iv_close);
        TextView tvMessage = (TextView) v.findViewById(R.id.update_dialog_text_message);
        mDownloadBtn = (TextView) v.findViewById(R.id.update_dialog_text_button);
        mDownloadBtn.setEnabled(true);
        mDownloadBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // On API 26 and later, the install-unknown-apps permission is needed first.
                // Without it the user is sent to settings and must tap again after granting it.
                if (Build.VERSION.SDK_INT >= 26)
                {
                    if (mContext.getApplicationInfo().targetSdkVersion >= 26)
                    { //安卓8.0需做权限兼容处理
                        boolean hasInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
                        if (!hasInstallPermission)
                        {
                            String appName = mContext.getResources().getString(R.string.app_name);
                            try
                            {
                                // The name is cut at the first hyphen for the tip, so "Chat-dev"
                                // becomes "Chat".
                                if (appName.indexOf("-") != -1)
                                {
                                    appName = appName.substring(0, appName.indexOf("-"));
                                }
                            } catch (Exception e)
                            {
                            }
                            ToastUtils.showLong(String.format(mContext.getResources().getString(R.string.android_8_0_tip), appName));
                            UtilsHelper.startInstallPermissionSettingActivity(mContext);
                        } else
                        {
                            toDownload();
                        }
                    }
                } else
                {
                    toDownload();
                }
            }
        });

        mProgress = (NumberProgressBar) v.findViewById(R.id.view_update_progress_bar);
        mProgress.setVisibility(View.INVISIBLE);
        tvMessage.setText(mData.getMsg());
        // A forced value of 1 hides the close icon and makes the dialog non-cancelable. Any other
        // value lets the user dismiss it.
        if (mData.getForced() == 1)
        {
            iv_close.setVisibility(View.GONE);
        } else
        {
            iv_close.setVisibility(View.VISIBLE);
            iv_close.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mDialog.dismiss();
                }
            });
        }

        mDialog.setCancelable(mData.getForced() == 1 ? false : true);
        mDialog.show();
    }

    private void toDownload()
    {
        ToastUtils.showShort("开始下载");
        // The bar is reset because the same dialog may be reused after a failed attempt.
        mProgress.setProgress(0);
        mProgress.setMax(100);
        mProgress.setVisibility(View.VISIBLE);
        // The button stays disabled for this dialog; only a rebuilt dialog re-enables it.
        mDownloadBtn.setEnabled(false);
        LogUtil.e("xxx", "filename===" + mData.getUploadApkName());
        String filename = UtilsHelper.getApkDownloadPath(mContext);
        // The download directory is cleared first, so older APKs there are removed before the new
        // file is written.
        FileUtil.delectDirs(filename);
        // The file is saved as the download directory plus the model's APK name with ".apk" added,
        // and progress callbacks come at least 20 ms apart.
        BaseDownloadTask task = FileDownloader.getImpl()
                .create(mData.getApk_url())
                .setPath(filename + File.separator + mData.getUploadApkName() + ".apk")
                .setCallbackProgressMinInterval(20)
                .setListener(mDownloadListener);

        // Any task with the same id is paused before starting, so a repeated start does not run
        // two transfers of one file.
        FileDownloader.getImpl().pause(task.getId());
        task.start();
    }

}
