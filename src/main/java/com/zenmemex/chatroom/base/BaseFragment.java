/*
 * Base class for the app's fragments. It binds to a host BaseActivity, runs a fixed setup
 * sequence, and offers shared helpers for HTTP requests, loading dialogs, activity launches and
 * Glide image loading. onCreateView calls initView, which must assign mRootView, and only then
 * calls initAdapter, initListener, initNetCallback and initValue, in that order. Every request
 * sends its outcome to the single mCallback, labelled with the caller's whatCode. The body goes to
 * onParseCallback, the parsed object goes to onSuccessCallback, and failures go to
 * onFailureCallback. User and config models are read from and written to the host activity.
 */
package com.zenmemex.chatroom.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.OkLogger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.config.ConfigModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.utils.Base64Utils;
import com.zenmemex.chatroom.utils.DesUtils;
import com.zenmemex.chatroom.utils.UtilsHelper;
import com.zenmemex.chatroom.utils.glide.GlideCircleTransform;
import com.zenmemex.chatroom.utils.glide.GlideRoundTransform;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.Key;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Resolved at runtime, so each subclass gets its own simple class name rather than
     * "BaseFragment".
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Host activity. It is set in onAttach when the host is a BaseActivity, or else cast from
     * getActivity() in onCreate, so every host must be a BaseActivity.
     */
    protected BaseActivity mContext;

    /**
     * Two prebuilt dialogs. This one can be dismissed by back or by an outside touch; the next one
     * cannot.
     */
    private LoadingDailog mLoadingDialog;
    private LoadingDailog mNoCancelledLoadingDialog;
    protected View mRootView;

    /**
     * Single sink for every request started here, with each response routed by its whatCode.
     * Response handlers call initNetCallback again if this is still null when a response arrives.
     */
    protected NetAndParseCallback mCallback;
    protected int mPage = 1;
    protected int mPageSize = 50;
    protected int mTotal = 999;

    /**
     * Messages sent here reach handlePageMessage, which does nothing unless a subclass overrides
     * it.
     */
    protected Handler mHandler;

    protected UserModel mUser;
    /**
     * Public, and never null after onCreate, because a blank ConfigModel replaces a missing one.
     */
    public ConfigModel config;

    /**
     * Request type selectors for startHttp and startEarnHttp. Any other string, including null, is
     * sent as GET.
     */
    protected static final String HTTP_GET = "GET";
    protected static final String HTTP_POST = "POST";
    protected static final String HTTP_POST_JSON = "POST_JSON";
    /**
     * ECB mode uses no IV, so the same key and plaintext always give the same ciphertext.
     */
    private static final String AESTYPE = "AES/ECB/PKCS5Padding";

    /**
     * One DesUtils instance shared by all fragments; earnEncryptParams encrypts through it.
     */
    public static final DesUtils DEFAULT_DES_UTILS = new DesUtils();

    protected ChatRoomApplication mApplication;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Either overload may be the one invoked. Each keeps the host only when it is a
        // BaseActivity.
        if (context instanceof BaseActivity) {
            this.mContext = (BaseActivity) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof BaseActivity) {
            this.mContext = (BaseActivity) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fallback when neither onAttach stored a host. The cast throws ClassCastException if the
        // host is not a BaseActivity.
        if (mContext == null) {
            mContext = (BaseActivity) getActivity();
        }

        // Created in onCreate, which runs on the main thread, so its messages are handled there.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);

                handlePageMessage(message);
            }
        };
        // Needs mContext set above. An application object that is not a ChatRoomApplication fails
        // this cast.
        mApplication = (ChatRoomApplication) mContext.getApplication();

        // Blank models replace nulls so subclasses can read mUser and config without null checks.
        mUser = getUser();
        config = getConfig();
        if (mUser == null) {
            mUser = new UserModel();
        }

        if (config == null) {
            config = new ConfigModel();
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onEvent(this.mContext, "ON_FRAGMENT_RESUME");

        // The user is re-read on every resume so a login or logout made elsewhere shows up here.
        // Config is not re-read, only defaulted if null.
        mUser = getUser();
        if (mUser == null) {
            mUser = new UserModel();
        }

        if (config == null) {
            config = new ConfigModel();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The container argument is dropped and null is passed, so subclasses inflate without a
        // parent. If initView leaves mRootView null, the other init hooks are skipped and null is
        // returned.
        initView(inflater, null, savedInstanceState);
        if (mRootView != null) {
            // Order matters: initNetCallback sets mCallback before initValue runs, so requests
            // started from initValue already have a callback.
            initAdapter();
            initListener();
            initNetCallback();
            initValue();
        }

        return mRootView;
    }


    @Override
    public void onDestroy() {

        // Closes any visible dialog before teardown. The dismissal itself runs later through
        // handler.
        closeLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mContext == null) {
            mContext = (BaseActivity) getActivity();
        }

        // Both dialogs are built here once a host is available. showLoadingDialog rebuilds either
        // one lazily if it is called before this.
        mLoadingDialog = new LoadingDailog.Builder(mContext)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();

        mNoCancelledLoadingDialog = new LoadingDailog.Builder(mContext)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
    }

    protected void showLoadingDialog() {
        // Uses the cancellable dialog by default.
        this.showLoadingDialog(true);
    }

    public void showLoadingDialog(boolean isCancelled) {
        if (isCancelled) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDailog.Builder(mContext)
                        .setMessage("加载中...")
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .create();
            }
            // Skips a dialog that is already on screen and skips an activity that is finishing.
            if (!mLoadingDialog.isShowing() && !mContext.isFinishing()) {
                mLoadingDialog.show();
            }
        } else {
            if (mNoCancelledLoadingDialog == null) {
                mNoCancelledLoadingDialog = new LoadingDailog.Builder(mContext)
                        .setMessage("加载中...")
                        .setCancelable(false)
                        .setCancelOutside(false)
                        .create();
            }
            if (!mNoCancelledLoadingDialog.isShowing() && !mContext.isFinishing()) {
                mNoCancelledLoadingDialog.show();
            }
        }
    }

    /**
     * Initialized with the fragment, so it uses the looper of the thread that constructs it. Any
     * message, whatever its what value, dismisses both dialogs on that thread, and exceptions from
     * dismiss are caught and printed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                if (mNoCancelledLoadingDialog != null && mNoCancelledLoadingDialog.isShowing()) {
                    mNoCancelledLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    protected void closeLoadingDialog() {
        try {
            if (handler != null) {
                // Only queues a message, so the dialogs are dismissed after this call returns, on
                // the handler's thread.
                handler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 启动网络请求
     *
     * @param type     请求方式
     * @param url      请求地址
     * @param param    请求参数
     * @param whatCode 请求标示
     */
    protected void startHttp(String type, String url, HashMap<String, String> param,
                             final int whatCode) {
        // Same as the five-argument overload, without showing a loading dialog.
        startHttp(type, url, param, whatCode, false);
    }

    private String generatePostUrl(String url, HashMap hashMap) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            if (url.indexOf('&') > 0 || url.indexOf('?') > 0)
                sb.append("&");
            else
                sb.append("?");
            Iterator it = hashMap.keySet().iterator();
            String key, value;
            while (it.hasNext()) {
                key = (String) it.next();
                value = (String) hashMap.get(key);
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                value = URLEncoder.encode(value, "UTF-8");
                sb.append(key).append("=").append(value).append("&");
            }
            // Drops the trailing '&' after the last pair. With an empty map it drops the lone
            // separator instead, returning url unchanged.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            OkLogger.e(e);
        }
        // Reached only if UTF-8 encoding throws; the URL is then returned without parameters.
        return url;
    }

    protected void startHttp(String type, final String url,
                             HashMap<String, String> param,
                             final int whatCode,
                             boolean isShowLoading) {
        // A null map becomes a new empty one. A map passed in is mutated, because POST clears and
        // refills it.
        if (param == null) {
            param = new HashMap<String, String>();
        }

        BaseRequest request;
        // POST encrypts all fields plus appKey into one string and rewrites the map to hold only
        // "data". Example: {uid: "7"} becomes {data: Base64 of the AES-encrypted "uid=7&appKey=…"
        // joined in HashMap order}.
        if (HTTP_POST.equals(type)) {
            String params = encryptParams(param);
            param.clear();
            param.put("data", params);
            // Tagged with this fragment, so OkGo can match the request by that tag.
            request = (PostRequest) OkGo.post(url).tag(this);

        } else if (HTTP_POST_JSON.equals(type)) {

            // POST_JSON sends the map as a JSON object body and attaches no form params. This
            // branch sets no tag.
            JSONObject jsonObject = new JSONObject(param);
            String jsonStr = jsonObject.toString();
            request = OkGo.post(url).upJson(jsonStr);
        } else {
            request = OkGo.get(url).tag(this);

        }

        LogUtils.d("http=============" + " url", url + " ======== type : " + type);
        LogUtils.d("http=============" + " param", param.toString());
        // POST and GET attach the map as form or query params. For POST the map now holds only
        // "data".
        if (!HTTP_POST_JSON.equals(type)) {
            request.params(param);
        }
        // convertSuccess turns the body into an object first, and that object is what onSuccess
        // receives.
        request.execute(new AbsCallback<Object>() {
            @Override
            public void onSuccess(Object s, Call call, okhttp3.Response response) {
                if (mCallback == null) {
                    initNetCallback();
                }

                if (mCallback != null) {
                    mCallback.onSuccessCallback(whatCode, s);
                }
            }

            @Override
            public Object convertSuccess(Response response) throws Exception {
                // The body is read once into a string. The object returned by onParseCallback, or
                // null when there is no callback, becomes the success value.
                String result = response.body().string();

                LogUtils.d("http============= result", "comeurl==" + url + "    result=" + result);
                if (mCallback == null) {
                    initNetCallback();
                }

                if (mCallback != null) {
                    return mCallback.onParseCallback(whatCode, result);
                }

                return null;
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                if (response != null) {
                    LogUtils.d("http=============" + " result", "comeurl==" + url + "    onError " + " message : " + response.code());
                }
                if (mCallback != null) {
                    // -1 marks a failure that came with no HTTP response.
                    mCallback.onFailureCallback(whatCode, response != null ? response.code() : -1, e);
                }
                // The loading dialog is closed on every failure, whether or not one was shown.
                closeLoadingDialog();
            }
        });
        // Shown after execute returns, using the cancellable dialog.
        if (isShowLoading) {
            showLoadingDialog();
        }
    }

    /**
     * Multipart upload: the file goes under the field name "file", next to plain params that are
     * not encrypted. Responses use the same whatCode routing as startHttp, but no loading dialog
     * is shown or closed.
     */
    protected void startUploadPic(String url,
                                  HashMap<String, String> param,
                                  File file,
                                  final int whatCode) {
        // When no params are given, the device fields from getBaseParams are sent instead.
        if (param == null)
            param = getBaseParams();
        OkGo.post(url)
                .tag(this)
                .params(param)
                .params("file", file)
                .execute(new AbsCallback<Object>() {
                    @Override
                    public Object convertSuccess(Response response) throws Exception {
                        String result = response.body().string();

                        LogUtils.d("result", result);
                        if (mCallback == null) {
                            initNetCallback();
                        }

                        if (mCallback != null) {
                            return mCallback.onParseCallback(whatCode, result);
                        }

                        return null;
                    }

                    @Override
                    public void onSuccess(Object s, Call call, Response response) {
                        if (mCallback == null) {
                            initNetCallback();
                        }

                        if (mCallback != null) {
                            mCallback.onSuccessCallback(whatCode, s);
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        if (response != null) {
                            LogUtils.d("result", "onError" + " code : " + response.code());
                        }
                        if (mCallback != null) {
                            mCallback.onFailureCallback(whatCode, response != null ? response.code() : -1, e);
                        }
                    }
                });
    }

    /**
     * 启动网络请求
     *
     * @param type     请求方式
     * @param url      请求地址
     * @param param    请求参数
     * @param whatCode 请求标示
     */
    protected void startEarnHttp(String type, final String url, HashMap<String, String> param, final int whatCode) {
        // Mirrors startHttp, except that POST fields are encrypted by earnEncryptParams through
        // DesUtils, logs carry an "earn" prefix, and no loading dialog is shown or closed.
        if (param == null) {
            param = new HashMap<>();
        }

        BaseRequest request;
        // As in startHttp, the caller's map is cleared and reduced to the single "data" field.
        if (HTTP_POST.equals(type)) {
            String params = earnEncryptParams(param);
            param.clear();
            param.put("data", params);
            request = OkGo.post(url).tag(this);

        } else if (HTTP_POST_JSON.equals(type)) {
            JSONObject jsonObject = new JSONObject(param);
            String jsonStr = jsonObject.toString();
            request = OkGo.post(url).upJson(jsonStr);
        } else {

            request = OkGo.get(url).tag(this);

        }

        LogUtils.d("earn http=============" + " url", url + " ======== type : " + type);
        LogUtils.d("earn http=============" + " param", param.toString());
        if (!HTTP_POST_JSON.equals(type)) {
            request.params(param);
        }
        request.execute(new AbsCallback<Object>() {
            @Override
            public void onSuccess(Object s, Call call, okhttp3.Response response) {
                if (mCallback == null) {
                    initNetCallback();
                }

                if (mCallback != null) {
                    mCallback.onSuccessCallback(whatCode, s);
                }
            }

            @Override
            public Object convertSuccess(Response response) throws Exception {
                String result = response.body().string();
                LogUtils.d("earn result", "url==" + url + "  result=" + result);
                if (mCallback == null) {
                    initNetCallback();
                }

                if (mCallback != null) {
                    return mCallback.onParseCallback(whatCode, result);
                }

                return null;
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                if (response != null) {
                    LogUtils.d("earn result", "url==" + url + "    onError " + " message : " + response.code());
                }
                if (mCallback != null) {
                    // -1 again means no HTTP response was received.
                    mCallback.onFailureCallback(whatCode, response != null ? response.code() : -1, e);
                }
            }
        });
    }

    /**
     * Adds appKey when it is missing, joins every entry as key=value with '&' in HashMap iteration
     * order, and encrypts the result through the shared DesUtils. A null value is appended as the
     * text "null", and values are not URL-encoded before encryption.
     */
    protected String earnEncryptParams(HashMap<String, String> map) {
        if (!map.containsKey("appKey")) {
            map.put("appKey", "YOUR_APP_KEY");
        }
        LogUtils.d("sourceParams", map.toString());
        StringBuffer sb = new StringBuffer();
        for (String key : map.keySet()) {
            sb.append(key);
            sb.append("=");
            sb.append(map.get(key));
            sb.append("&");
        }
        // The map always holds at least appKey, so there is always a trailing '&' to drop. For
        // example, {appKey: k} alone gives "appKey=k".
        String sourceStr = sb.substring(0, sb.length() - 1);


        String encryptParams = DEFAULT_DES_UTILS.encrypt(sourceStr);

        LogUtils.d("encryptParams", encryptParams);
        return encryptParams;
    }

    /**
     * 启动一个Activity
     *
     * @param targetClass Activity类
     */
    public void launchActivity(Class<?> targetClass) {
        // Starts the activity with no extras.
        launchActivity(targetClass, null);
    }

    /**
     * 启动一个Activity，可携带Bundle数据
     *
     * @param targetClass Activity类
     * @param bundle      Bundle数据
     */
    public void launchActivity(Class<?> targetClass, Bundle bundle) {
        Intent intent = new Intent(mContext, targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        launchActivity(intent);
    }

    /**
     * 启动一个意图，用于启动Activity，不能设置requestCode
     */
    protected void launchActivity(Intent intent) {
        // Started from the host activity, so no result comes back to this fragment.
        mContext.startActivity(intent);
    }

    /**
     * 启动一个Activity，自定义requestCode
     *
     * @param targetClass Activity类
     * @param requestCode 请求码
     */
    public void launchActivityForResult(Class<?> targetClass, int requestCode) {
        launchActivityForResult(targetClass, null, requestCode);
    }

    /**
     * 启动一个Activity，自定义requestCode、Bundle数据
     *
     * @param targetClass Activity类
     * @param bundle      Bundle数据
     * @param requestCode 请求码
     */
    public void launchActivityForResult(Class<?> targetClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, targetClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Uses the fragment's own startActivityForResult, so the result is delivered to this
        // fragment's onActivityResult with requestCode.
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String message) {
        // Null and empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * Must inflate the layout and assign mRootView. container is always null when this is called
     * from onCreateView.
     */
    public abstract void initView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState);

    public abstract void initAdapter();

    public abstract void initListener();

    /**
     * Must set mCallback. Response handlers call it again if mCallback is still null when a
     * response arrives.
     */
    public abstract void initNetCallback();

    public abstract void initValue();

    /**
     * Hook for messages sent through mHandler; the default ignores them.
     */
    protected void handlePageMessage(Message message) {

    }

    /**
     * Cache of the device fields, built once per fragment instance on first use.
     */
    private HashMap<String, String> baseParams = null;

    public HashMap getBaseParams() {


        // Device fields are read only once, so later changes such as network type or carrier are
        // not picked up by this fragment.
        if (baseParams == null) {
            baseParams = new HashMap<>();

            baseParams.put("is_root", UtilsHelper.isRooted() ? "1" : "0"); //root
            baseParams.put("imei", UtilsHelper.getImei(mContext)); // imei
            baseParams.put("mac", UtilsHelper.getMacAddress(mContext)); // mac地址
            baseParams.put("wifi_mac", UtilsHelper.getWifiMac(mContext)); // wifi mac地址
            baseParams.put("is_emulator", UtilsHelper.isEmulator(mContext) ? "1" : "0"); // 模拟器
            baseParams.put("channel", UtilsHelper.getChannel(mContext)); // 渠道
            baseParams.put("carrier", UtilsHelper.getOperatorName(mContext)); // 运营商
            baseParams.put("net", UtilsHelper.getNetWorkType(mContext)); // 网络类型
            baseParams.put("android_ver", UtilsHelper.getSystemVersion()); // 安卓系统版本
            baseParams.put("brand", UtilsHelper.getDeviceBrand()); // 手机品牌
            baseParams.put("version_code", String.valueOf(UtilsHelper.getVersionCode(mContext))); // 版本号
            baseParams.put("version_name", UtilsHelper.getVersionName(mContext)); // 版本名
            baseParams.put("package_name", AppUtils.getAppPackageName()); // 包名
            baseParams.put("os", "android"); // 操作系统
            baseParams.put("android_id", UtilsHelper.getAndroidid(mContext)); // androidid
            baseParams.put("umidstring", UMConfigure.getUMIDString(mContext)); //友盟device_token


        }
        // Only the timestamp is refreshed on every call, and it is written into the cache before
        // cloning.
        baseParams.put("timer", System.nanoTime() + "");
        // A shallow clone, so callers can add or remove keys without touching the cache.
        return (HashMap) baseParams.clone();
    }

    /**
     * 加密请求参数
     */
    protected String encryptParams(HashMap<String, String> map) {
        // appKey is added to the caller's own map, so it stays there after the call.
        if (!map.containsKey("appKey")) {
            map.put("appKey", "YOUR_APP_KEY");
        }

        StringBuffer sb = new StringBuffer();
        for (String key : map.keySet()) {
            sb.append(key);
            sb.append("=");
            sb.append(map.get(key));
            sb.append("&");
        }
        // At least appKey is present, so a trailing '&' always exists. For example, {a: "1"}
        // becomes "a=1&appKey=…" or the reverse order, depending on HashMap iteration.
        String sourceStr = sb.substring(0, sb.length() - 1);
        String desKey = "YOUR_AES_KEY_16B";
        // If encryption throws, AES_Encrypt returns null, and that null is logged and returned.
        String encryptParams = AES_Encrypt(desKey, sourceStr);


        LogUtils.d("encryptParams", encryptParams);
        return encryptParams;
    }

    /**
     * Encrypts the default-charset bytes of plainText and Base64-encodes them. Any failure, such
     * as a key whose byte length is not 16, 24 or 32, is printed and null is returned.
     */
    public static String AES_Encrypt(String keyStr, String plainText) {
        byte[] encrypt = null;
        String b64 = null;
        try {
            Key key = generateKey(keyStr);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encrypt = cipher.doFinal(plainText.getBytes());

            b64 = Base64Utils.encode(encrypt);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return b64;
    }

    /**
     * Reverse of AES_Encrypt: Base64-decode, decrypt, build a string in the default charset and
     * trim it. Any failure yields "" instead of null, so callers cannot tell an error from an
     * empty plaintext.
     */
    public static String AES_Decrypt(String key, String encryptData) {
        byte[] decryptStr = null;
        try {
            Key deskey = generateKey(key);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.DECRYPT_MODE, deskey);

            byte[] temp = Base64Utils.decode(encryptData);

            decryptStr = cipher.doFinal(temp);


        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = decryptStr == null ? "" : new String(decryptStr).trim();
        return result;
    }


    /**
     * 根据字符串生成密钥
     *
     * @param keyStr 密钥字符串
     */
    private static Key generateKey(String keyStr) throws Exception {
        try {
            // The raw string bytes are the key, so their length sets the AES key size; 16 bytes
            // gives AES-128. An empty string throws here, and other wrong lengths fail later in
            // cipher.init.
            byte[] bs = keyStr.getBytes();
            SecretKeySpec securekey = new SecretKeySpec(bs, "AES");

            return securekey;
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown so the caller's catch block handles it.
            throw e;
        }
    }

    /**
     * 加载图片
     *
     * @param path      图片地址
     * @param imageView 图片控件
     */
    public void loadImage(String path, ImageView imageView, int res) {
        if (imageView != null) {
            // GIFs are recognized only by a path ending in lowercase "gif" and decoded with asGif;
            // null, empty and other paths take the plain branch. Glide.with(this) ties each load
            // to this fragment's lifecycle.
            if (!TextUtils.isEmpty(path) && path.endsWith("gif")) {
                Glide.with(this).load(path).asGif().placeholder(res).diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(imageView);
            } else {
                Glide.with(this).load(path).placeholder(res).diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(imageView);
            }
        }
    }

    /**
     * 加载图片
     *
     * @param path      图片地址
     * @param imageView 图片控件
     */
    public void loadImage(String path, ImageView imageView) {
        // Uses the default icon as the placeholder.
        loadImage(path, imageView, R.mipmap.ic_default_icon);
    }

    /**
     * 加载图片
     *
     * @param path      图片地址
     * @param imageView 图片控件
     */
    public void loadImage(final int path, ImageView imageView) {
        if (imageView != null) {
            // Loads a resource id, with no placeholder set.
            Glide.with(this).load(path).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    /**
     * 加载图片
     *
     * @param path      图片地址
     * @param imageView 图片控件
     */
    public void loadCircleImage(String path, ImageView imageView, int res) {
        if (imageView != null) {
            // Applies GlideCircleTransform and shows res until the image arrives.
            Glide.with(this).load(path)
                    .transform(new GlideCircleTransform(mContext))
                    .crossFade()
                    .placeholder(res)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     *
     * @param path      图片地址
     * @param imageView 图片控件
     */
    public void loadCircleImage(String path, ImageView imageView) {
        // Defaults to the user placeholder image.
        loadCircleImage(path, imageView, R.mipmap.ic_default_user);
    }

    /**
     * 加载图片
     *
     * @param path      图片地址
     * @param imageView 图片控件
     */
    public void loadCircleImage(int path, ImageView imageView) {
        if (imageView != null) {
            Glide.with(this).load(path)
                    .transform(new GlideCircleTransform(mContext))
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }
    }

    /**
     * 加载圆角图片
     *
     * @param path      图片地址
     * @param imageView 图片控件
     * @param px        圆角大小
     */
    public void loadRoundImage(String path, ImageView imageView, int px) {
        if (imageView != null) {

            // px is handed to GlideRoundTransform; no placeholder is set.
            Glide.with(this).load(path)
                    .transform(new GlideRoundTransform(mContext, px))
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }
    }

    /**
     * 加载圆角图片
     *
     * @param path      图片地址
     * @param imageView 图片控件
     * @param px        圆角大小
     */
    public void loadRoundImage(int path, ImageView imageView, int px) {
        if (imageView != null) {

            Glide.with(this).load(path)
                    .transform(new GlideRoundTransform(mContext, px))
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }
    }


    public UserModel getUser() {
        // User state lives in the host activity and is read through getUser_2.
        return mContext.getUser_2();
    }

    public ConfigModel getConfig() {
        return mContext.getConfig();
    }

    public void setUser(UserModel userModel) {
        // Stored only in the host. mUser here is refreshed on the next onResume.
        mContext.setUser(userModel);
    }

    public void setConfig(ConfigModel configModel) {
        // Stored only in the host. This fragment's config field is not updated by this call.
        mContext.setConfig(configModel);
    }

    protected boolean checkIsLogin() {
        // The login check is delegated to the host activity.
        return mContext.checkIsLogin();

    }

    protected void showLoginDialog() {
        mContext.showLoginDialog();
    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
