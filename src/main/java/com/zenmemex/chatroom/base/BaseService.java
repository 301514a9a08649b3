/*
 * Base Android Service that sends HTTP requests with OkGo and routes each result to a
 * NetAndParseCallback, keyed by an integer requestCode. startHttp builds one of three requests: a
 * GET, a form POST whose parameters are AES-encrypted into one "data" field, or a JSON POST. OkGo
 * then calls convertSuccess, which parses the body through onParseCallback, and hands the parsed
 * object to onSuccessCallback; failures go to onFailureCallback. Subclasses set mCallback in
 * initNetCallback, which every response callback calls while mCallback is still null.
 * getBaseParams and addToBaseParams build a map of device and app values that callers can merge
 * into request parameters.
 */
package com.zenmemex.chatroom.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.umeng.commonsdk.UMConfigure;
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

public abstract class BaseService extends Service {

  /**
   * Used for both encryption and decryption: ECB mode takes no IV, and PKCS5 padding lets
   * plaintext of any length be encrypted.
   */
  private static final String AESTYPE = "AES/ECB/PKCS5Padding";

  /**
   * Values for startHttp's type argument; any other value, null included, is sent as a GET.
   */
  public static final String HTTP_GET = "GET";
  public static final String HTTP_POST = "POST";
  public static final String HTTP_POST_JSON = "POST_JSON";


  protected Context mContext;
  protected DesUtils mDesUtils;
  /**
   * Receives the parse, success and failure calls for every request this service sends;
   * startHttp's callbacks call initNetCallback while it is null.
   */
  protected NetAndParseCallback mCallback;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The application context is what getBaseParams passes to UtilsHelper.
    mContext = getApplicationContext();
    mDesUtils = new DesUtils();
  }


  /**
   * Must assign mCallback; if it does not, responses are parsed into null and no success or
   * failure reaches the subclass.
   */
  public abstract void initNetCallback();

  protected void startHttp(final String type, final String url, HashMap<String, String> params, final int requestCode) {
    startHttp(type, url, params, requestCode, false);
  }


  /**
   * A null params map is replaced by an empty one. A POST changes the caller's map in place:
   * encryptParams may add "appKey", and then the map is cleared to hold only "data", so a caller
   * must not reuse it. GET sends the map as query parameters. POST_JSON sends it unencrypted as a
   * JSON body. GET and POST are tagged with this service, which OkGo can use to cancel them;
   * POST_JSON is not tagged.
   */
  protected void startHttp(final String type, final String url, HashMap<String, String> params, final int requestCode, boolean encryption) {
    if (params == null) {
      params = new HashMap<>();
    }
    BaseRequest request;
    if (HTTP_POST.equals(type)) {
      String data = encryptParams(params);
      // Clearing after encryption means only the ciphertext is posted; otherwise the plain values
      // would be sent alongside it.
      params.clear();
      params.put("data", data);
      request = OkGo.post(url).tag(this);
      request.params(params);
    } else if (HTTP_POST_JSON.equals(type)) {
      request = OkGo.post(url).upJson(new JSONObject(params).toString());
    } else {
      request = OkGo.get(url).tag(this);
      request.params(params);
    }
    LogUtils.d("http=============" + " url", url + " ======== type : " + type);
    // For a POST this logs only the encrypted "data" field.
    LogUtils.d("http=============" + " param", params.toString());
    request.execute(new AbsCallback() {

      @Override
      public void onSuccess(Object o, Call call, Response response) {
        if (mCallback == null) {
          initNetCallback();
        }
        if (mCallback != null) {
          mCallback.onSuccessCallback(requestCode, o);

        }
      }

      @Override
      public Object convertSuccess(Response response) throws Exception {
        // If mCallback is still null, the body is not read and null is returned. Otherwise the
        // body string goes to onParseCallback, and its return value becomes the object that
        // onSuccess receives.
        if (mCallback == null) {
          initNetCallback();
        }
        Object result = null;
        if (mCallback != null) {
          String json = response.body().string();
          LogUtils.d("http============= result", json);
          result = mCallback.onParseCallback(requestCode, json);
        }
        return result;
      }

      @Override
      public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        LogUtils.d("result", "onError" + "  message : " + e.getMessage());
        if (mCallback == null) {
          initNetCallback();
        }
        if (mCallback != null) {
          // With no response, for example a connection failure, code 999 is reported in place of
          // an HTTP status.
          mCallback.onFailureCallback(requestCode, (response == null ? 999 : response.code()), e);
        }
      }
    });
  }


  protected void showToast(String msg) {
    if (!TextUtils.isEmpty(msg)) {
      ToastUtils.showShort(msg);
    }
  }

  /**
   * Built once by getBaseParams and kept for the lifetime of this service instance.
   */
  private HashMap<String, String> baseParams = null;

  /**
   * Every call sets "timer" to System.nanoTime(), which is a monotonic counter and not wall-clock
   * time. It then returns a shallow clone, so callers can add keys without touching the cache. The
   * cached map keeps the latest timer.
   */
  public HashMap getBaseParams() {
    if (baseParams == null) {
      baseParams = new HashMap<String, String>();
      baseParams.put("is_root", UtilsHelper.isRooted() ? "1" : "0");//是否root
      baseParams.put("imei", UtilsHelper.getImei(mContext));
      baseParams.put("mac", UtilsHelper.getMacAddress(mContext));
      baseParams.put("wifi_mac", UtilsHelper.getWifiMac(mContext));
      baseParams.put("is_emulator", UtilsHelper.isEmulator(mContext) ? "1" : "0");//0: 非模拟器 1: 模拟器
      baseParams.put("channel", UtilsHelper.getChannel(mContext));//渠道
      baseParams.put("carrier", UtilsHelper.getOperatorName(mContext));//运营商
      baseParams.put("net", UtilsHelper.getNetWorkType(mContext));//网络
      baseParams.put("android_ver", UtilsHelper.getSystemVersion());//系统版本号
      baseParams.put("brand", UtilsHelper.getDeviceBrand());//手机品牌
      baseParams.put("version_code", String.valueOf(UtilsHelper.getVersionCode(mContext)));//APP版本号
      baseParams.put("version_name", UtilsHelper.getVersionName(mContext));//APP版本名称
      baseParams.put("package_name", AppUtils.getAppPackageName());//APK包名
      baseParams.put("os", "android");
      baseParams.put("android_id", UtilsHelper.getAndroidid(mContext));
      baseParams.put("umidstring", UMConfigure.getUMIDString(mContext));

    }
    baseParams.put("timer", System.nanoTime() + "");
    return (HashMap) baseParams.clone();
  }

  /**
   * Caller values overwrite base keys of the same name; a caller's "timer", for example, replaces
   * the fresh nanoTime value. A null params map returns only the base map.
   */
  protected HashMap addToBaseParams(HashMap<String, String> params) {
    HashMap map = getBaseParams();
    if (params != null) {
      for (String key : params.keySet()) {
        map.put(key, params.get(key));
      }
    }
    return map;
  }

  /**
   * Adds "appKey" only when the caller has not set one. Then it joins the entries as key=value
   * pairs with "&" between them, in HashMap iteration order, which is unspecified; a null value is
   * written as "null". Because appKey is always present the buffer is never empty, so cutting the
   * last character removes only the trailing "&". The result is AES-encrypted and Base64-encoded,
   * and an encryption failure yields null.
   */
  protected String encryptParams(HashMap<String, String> params) {
    if (!params.containsKey("appKey")) {
      params.put("appKey", "YOUR_APP_KEY");
    }
    StringBuffer buffer = new StringBuffer();
    for (String key : params.keySet()) {
      buffer.append(key);
      buffer.append("=");
      buffer.append(params.get(key));
      buffer.append("&");
    }
    String result = buffer.substring(0, (buffer.length() - 1));
    result = AES_Encrypt("YOUR_AES_KEY_16B", result);
    LogUtils.d("encryptParams", result);
    return result;
  }

  /**
   * 用AES算法加密
   *
   * @return String 密文
   */
  public static String AES_Encrypt(String keyStr, String plainText) {
    // Returns null rather than throwing when key or cipher setup fails. AES accepts only keys of
    // 16, 24 or 32 bytes in the platform default charset, which plainText.getBytes() also uses.
    String encryString = null;
    byte[] encrypt = null;
    try {
      Key key = generateKey(keyStr);
      Cipher cipher = Cipher.getInstance(AESTYPE);
      cipher.init(Cipher.ENCRYPT_MODE, key);
      encrypt = cipher.doFinal(plainText.getBytes());
      encryString = Base64Utils.encode(encrypt);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return encryString;
  }

  /**
   * AES算法解密
   *
   * @param encryptStr AES加密字符串，Base64编码
   * @return String 解密后可读的字符串
   */
  public static String AES_Decrypt(String keyStr, String encryptStr) {
    // Invalid Base64, a wrong key or bad padding all end in null. The result is trimmed, so
    // leading or trailing whitespace in the plaintext is lost.
    byte[] decryptBytes = null;
    try {
      Key key = generateKey(keyStr);
      Cipher cipher = Cipher.getInstance(AESTYPE);
      cipher.init(Cipher.DECRYPT_MODE, key);
      decryptBytes = cipher.doFinal(Base64Utils.decode(encryptStr));
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (decryptBytes == null) {
      return null;
    }
    return (new String(decryptBytes)).trim();
  }

  /**
   * 生成key
   */
  private static Key generateKey(String key) throws Exception {
    // The key's raw bytes are used as they are, with no hashing or stretching. Any exception is
    // rethrown after logging so the caller's catch block sees it.
    try {
      SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
      return keySpec;
    } catch (Exception e) {
      e.printStackTrace();
      throw e;
    }
  }

}
