/*
 * Base class for dialogs that send HTTP requests tagged with the dialog and hand the results to a
 * subclass-supplied NetAndParseCallback. startHttp builds a GET, a form POST or a JSON POST. On a
 * form POST the whole map is AES-encrypted into one "data" field. Each response body goes to
 * onParseCallback, and its result then reaches onSuccessCallback; failures go to
 * onFailureCallback. mCallback starts null and is filled lazily through initNetCallback when a
 * response arrives. Dismissing the dialog cancels its pending requests.
 */
package com.zenmemex.chatroom.base;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.umeng.commonsdk.UMConfigure;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.utils.Base64Utils;
import com.zenmemex.chatroom.utils.DesUtils;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.security.Key;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class BaseDialog extends Dialog {

    /**
     * Owning activity, also passed as the Context for every device lookup in getBaseParams.
     */
    protected BaseActivity mContext;

    /**
     * startHttp compares requestMethod against these constants; any other value, including null,
     * is sent as a GET.
     */
    public static final String HTTP_GET = "GET";
    public static final String HTTP_POST = "POST";
    public static final String HTTP_POST_JSON = "POST_JSON";

    /**
     * Device fields are cached after the first getBaseParams call; only "timer" is rewritten on
     * later calls.
     */
    private HashMap<String, String> baseParams = null;

    protected NetAndParseCallback mCallback;

    /**
     * Transformation string shared by AES_Encrypt and AES_Decrypt, so the two stay compatible.
     */
    private static final String AESTYPE = "AES/ECB/PKCS5Padding";
    protected DesUtils mDesUtils;

    /**
     * Subclasses assign mCallback here. It is called from convertSuccess and onSuccess only while
     * mCallback is still null.
     */
    public abstract void initNetCallback();


    protected BaseDialog(@NonNull BaseActivity context) {
        super(context, R.style.dialog_style);
        mContext = context;
        mDesUtils = new DesUtils();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Requests are tagged with this dialog, so cancelling the tag stops callbacks from
        // reaching a dismissed dialog.
        OkGo.getInstance().cancelTag(this);
    }

    protected void startHttp(String requestMethod, String url,
                             HashMap<String, String> paramsMap, int
                                     requestCode) {
        startHttp(requestMethod, url, paramsMap, requestCode, false);
    }

    protected void startHttp(String requestMethod, String url,
                             HashMap<String, String>
                                     paramsMap, final int requestCode,
                             boolean needEncrypted) {
        // A non-null map is needed because the POST branch clears and refills it and the log line
        // calls toString on it.
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }
        BaseRequest request;
        // The caller's map is changed in place. For example {a=1} first gains appKey during
        // encryption, then is cleared and ends as {data=<Base64 ciphertext>}.
        if (HTTP_POST.equals(requestMethod)) {
            String params = encryptParams(paramsMap);
            paramsMap.clear();
            paramsMap.put("data",params);
            request = OkGo.<String>post(url).tag(this);
            request.params(paramsMap);
        } else if (HTTP_POST_JSON.equals(requestMethod)) {
            // JSON bodies are sent in plain form, with no encryption and no "data" wrapper.
            request = OkGo.<String>post(url).tag(this).upJson(new JSONObject
                    (paramsMap).toString());
        } else {
            request = OkGo.<String>get(url).tag(this);
            request.params(paramsMap);
        }
        LogUtils.d("http============= url", url + " ======== type : " +
                requestMethod);
        LogUtils.d("http============= param", paramsMap.toString());

        // OkGo calls convertSuccess first, then passes its return value to onSuccess as o.
        request.execute(new AbsCallback<Object>() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                if (mCallback == null) {
                    initNetCallback();
                }
                if (null != mCallback)
                    mCallback.onSuccessCallback(requestCode, o);
            }

            @Override
            public Object convertSuccess(Response response) throws Exception {
                if (mCallback == null) {
                    initNetCallback();
                }
                if (null != mCallback) {
                    // The body stream can be read only once, so it is read here and nowhere else.
                    String result = response.body().string();
                    LogUtils.d("http============= result", result);
                    return mCallback.onParseCallback(requestCode, result);
                }
                return null;
            }

            @Override
            public void onError(Call call, Response response,
                                Exception msg) {
                super.onError(call, response, msg);
                LogUtils.d("result", "onError  message : " + msg
                        .getMessage());

                // A null response means no HTTP reply arrived, so 999 is reported instead of a
                // status code. Unlike the success path, this path does not call initNetCallback.
                if (null != mCallback)
                    mCallback.onFailureCallback(requestCode,
                            response == null ? 999 : response.code(), msg);
            }
        });
    }

    protected void showToast(String msg){
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)){
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Returns a shallow clone, so keys a caller adds never enter the cached map. Each clone
     * carries a fresh timer value.
     */
    public HashMap getBaseParams() {
        if (baseParams == null) {
            baseParams = new HashMap<String, String>();
            baseParams.put("is_root", UtilsHelper.isRooted() ? "1" : "0");
            baseParams.put("imei", UtilsHelper.getImei(mContext));
            baseParams.put("mac", UtilsHelper.getMacAddress(mContext));
            baseParams.put("wifi_mac", UtilsHelper.getWifiMac(mContext));
            baseParams.put("is_emulator", UtilsHelper.isEmulator(mContext)
                    ? "1" : "0");
            baseParams.put("channel", UtilsHelper.getChannel(mContext));
            baseParams.put("carrier", UtilsHelper.getOperatorName
                    (mContext));
            baseParams.put("net", UtilsHelper.getNetWorkType(mContext));
            baseParams.put("android_ver", UtilsHelper.getSystemVersion());
            baseParams.put("brand", UtilsHelper.getDeviceBrand());
            baseParams.put("version_code", String.valueOf(UtilsHelper
                    .getVersionCode(mContext)));
            baseParams.put("version_name", UtilsHelper.getVersionName
                    (mContext));
            baseParams.put("package_name", AppUtils.getAppPackageName());
            baseParams.put("os", "android");
            baseParams.put("android_id", UtilsHelper.getAndroidid
                    (mContext));
            baseParams.put("umidstring", UMConfigure.getUMIDString
                    (mContext));
        }
        // nanoTime counts from an arbitrary origin, so this value is not a wall-clock time.
        baseParams.put("timer", System.nanoTime() + "");
        return (HashMap) baseParams.clone();
    }

    /**
     * Body entries are copied last, so they win on a key clash. For example, a body "channel"
     * replaces the device channel.
     */
    protected HashMap addToBaseParams(HashMap<String, String> bodyHashMap) {
        HashMap baseParams = getBaseParams();
        if (bodyHashMap != null) {
            for (String key : bodyHashMap.keySet()) {
                baseParams.put(key, bodyHashMap.get(key));
            }
        }
        return baseParams;
    }

    protected String encryptParams(HashMap<String,String> params){
        // appKey is written into the caller's own map, and only when it is absent.
        if (!params.containsKey("appKey")) {
            params.put("appKey", "YOUR_APP_KEY");
        }
        // Build "key=value&key=value" and encrypt it without the trailing '&'
        StringBuffer sb = new StringBuffer();
        // Values are not URL-encoded, and HashMap gives no fixed key order. {a=1,b=2} may come out
        // as "a=1&b=2" or "b=2&a=1". The builder is never empty, because appKey is always present,
        // so trimming the last character is safe.
        for (String key : params.keySet()) {
            sb.append(key);
            sb.append("=");
            sb.append(params.get(key));
            sb.append("&");
        }
        // Returns null if encryption throws.
        String data = AES_Encrypt("YOUR_AES_KEY_16B", sb.substring(0, sb.length() - 1));
        LogUtils.d("encryptParams",data);
        return data;
    }

    /**
     * @param str
     *            要加密的内容
     * @param key
     *            秘钥
     */
    public static String AES_Encrypt(String key, String str) {
        byte[] bt = null;
        String strs = null;
        try {
            Key seckey = generateKey(key);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.ENCRYPT_MODE, seckey);
            // getBytes uses the platform default charset, so AES_Decrypt must run with the same
            // charset.
            bt = cipher.doFinal(str.getBytes());
            strs = Base64Utils.encode(bt);
        } catch (Exception e) {
            // Any failure, such as a key of the wrong length, is swallowed and makes the method
            // return null.
            e.printStackTrace();
        }

        return strs;
    }

    /**
     * @param src
     *            要解密的内容
     */
    public static String AES_Decrypt(String key, String src) {
        byte[] bt = null;
        try {
            Key seckey = generateKey(key);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.DECRYPT_MODE, seckey);
            bt = cipher.doFinal(Base64Utils.decode(src));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // trim removes any leading or trailing characters at or below a space from the decrypted
        // text. null means decryption failed.
        return bt == null ? null : new String(bt).trim();
    }

    private static Key generateKey(String key) throws Exception {
        try {
            // The key string's bytes are used directly as the AES key, with no derivation. A 16,
            // 24 or 32 byte key selects AES-128, AES-192 or AES-256. Other lengths fail later in
            // cipher.init.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            return keySpec;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
