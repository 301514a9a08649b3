/*
 * Abstract base activity that gives every screen one shared startup sequence, plus helpers for
 * HTTP requests, image loading, toasts, loading dialogs, navigation and parameter encryption.
 * onCreate registers the activity on the event bus and loads the user and config from the
 * application. It then builds a main-thread handler and two loading dialogs, and calls the
 * subclass hooks in a fixed order. Requests go through OkGo: the raw body is handed to
 * mCallback.onParseCallback with the caller's int tag, and the parsed object comes back through
 * onSuccessCallback or onFailureCallback with the same tag. User and config live in
 * ChatRoomApplication and are mirrored into mUser and config, so every activity sees the same
 * login state.
 */
package com.zenmemex.chatroom.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.app.ChatRoomApplication;
import com.zenmemex.chatroom.event.ChatOnPauseEvent;
import com.zenmemex.chatroom.event.Chat_SELECT_CAMRA_OnActivityResultEvent;
import com.zenmemex.chatroom.event.Chat_SELECT_PHOTO_OnActivityResultEvent;
import com.zenmemex.chatroom.event.ExitNewAppEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.config.ConfigModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.utils.Base64Utils;
import com.zenmemex.chatroom.utils.DesUtils;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.UtilsHelper;
import com.zenmemex.chatroom.utils.glide.GlideCircleTransform;
import com.zenmemex.chatroom.utils.glide.GlideRoundTopTransform;
import com.zenmemex.chatroom.utils.glide.GlideRoundTransform;

import java.io.File;
import java.lang.reflect.Method;
import java.security.Key;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Subclasses implement the six abstract init hooks and are expected to assign mCallback in
 * initNetCallback. The HTTP callbacks call initNetCallback again if mCallback is still null when a
 * response arrives.
 */
public abstract class BaseActivity extends FragmentActivity {
	
	/**
	 * Request type selectors for startHttp and startEarnHttp. Any other string, including null,
	 * falls through to a GET request.
	 */
	protected static final String HTTP_GET = "GET";
	protected static final String HTTP_POST = "POST";
	protected static final String HTTP_POST_JSON = "POST_JSON";
	/**
	 * Bound to the main looper and created before any init hook runs. Messages go to
	 * handlePageMessage, and delayedFinish and the timed toast use it to get back onto the UI
	 * thread from timer threads.
	 */
	protected Handler mHandler;
	/**
	 * Receives the parse, success and failure results of every request started here, told apart by
	 * the int tag given to the start method.
	 */
	protected NetAndParseCallback mCallback;
	protected String TAG = getClass().getSimpleName();
	public ImmersionBar mImmersionBar;
	/**
	 * The first dialog can be dismissed with back or an outside touch, the second cannot. Both are
	 * built in onCreate and rebuilt lazily in showLoadingDialog if null.
	 */
	private LoadingDailog mLoadingDialog, mNoCancelledLoadingDialog;
	public boolean isInitOK=false;
	
	/**
	 * Assigned to this in onCreate and null before then, so helpers that read it (the circle and
	 * round image transforms, getBaseParams, getStatusBarHeight) only work after onCreate.
	 */
	protected BaseActivity mContext;

	/**
	 * After onCreate and onResume this is never null, because an empty UserModel replaces a null
	 * user; deleteUser sets it back to null until the next onResume.
	 */
	protected UserModel mUser;
	protected ConfigModel config;
	/**
	 * Flag passed to the reflective isFeatureSupport call in hasNotchInScreenAtVoio.
	 */
	public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;//是否有凹槽
	public static final int ROUNDED_IN_SCREEN_VOIO = 0x00000008;//是否有圆角
	protected int mPage = 1;
	protected boolean isEnd;
	/**
	 * Placeholder until onCreate stores the concrete subclass's simple name; used as the page name
	 * for analytics page start and end.
	 */
	String classname="unknow";
	boolean isLHScreen = false;

	// 是否有刘海屏oppo手机
	public static boolean hasNotchInOppo(Context context) {
		// Asks the package manager whether the device declares this manufacturer-specific feature
		// name; devices that do not declare it return false.
		return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
	}

	/**
	 * Loads a device class by reflection and calls its static isFeatureSupport(int) with the notch
	 * flag; the receiver argument is ignored for a static method. Each failure is logged and
	 * leaves ret false. The return inside finally also discards any throwable not caught above, so
	 * callers always get a boolean.
	 */
	public static boolean hasNotchInScreenAtVoio(Context context) {
		boolean ret = false;
		try {
			ClassLoader cl = context.getClassLoader();
			Class ftFeature = cl.loadClass("com.util.FtFeature");

			Method get = ftFeature.getMethod("isFeatureSupport", int.class);

			ret = (Boolean) (get.invoke(ftFeature, NOTCH_IN_SCREEN_VOIO));
		} catch (ClassNotFoundException e) {
			Log.e("test", "hasNotchInScreen ClassNotFoundException");
		} catch (NoSuchMethodException e) {
			Log.e("test", "hasNotchInScreen NoSuchMethodException");
		} catch (Exception e) {
			Log.e("test", "hasNotchInScreen Exception");
		} finally {
			return ret;
		}
	}
	/**
	 * Static, so one MainActivity reference is shared by all BaseActivity instances until
	 * setMainContext replaces it.
	 */
	private static MainActivity mMainContext;
    public void setMainContext(MainActivity mainContext) {
        mMainContext = mainContext;
    }

    public MainActivity getMainActivityContext() {
        return mMainContext;
    }
	/**
	 * Read only when initStatusBar runs inside onCreate. A change through setImmersionBar must
	 * happen before that point, for example in initParam, to have any effect.
	 */
	boolean isImmersionBar = true; // 默认为true

	/**
	 * Also fills the layout's custom title view when one exists. Before the content view is set,
	 * findViewById returns null and only the window title changes.
	 */
	protected void setTitle(String title){
		super.setTitle(title);
		if( findViewById(R.id.view_title_tv) != null ) {
			((TextView) findViewById(R.id.view_title_tv)).setText(title);
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the button's layout space, so neighbouring title views do
	 * not shift.
	 */
	protected void hideBackButton(){
		if( findViewById(R.id.view_title_back) != null )
			findViewById(R.id.view_title_back).setVisibility(View.INVISIBLE);
	}

	/**
	 * Colour resource ids read by initStatusBar; as with isImmersionBar, the setters must run
	 * before initStatusBar is reached in onCreate.
	 */
	int ImmersionBarColor = R.color.white;
	int ImmersionBarTextColor = R.color.black;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered first so the ExitNewAppEvent subscriber is live even if a later init step
		// throws.
		EventUtil.register(this);
		isLHScreen = hasNotchInOppo(this);
		LogUtil.e("isLHScreen1=" + isLHScreen);
		// Must run before any view is inflated, because a theme set after inflation does not
		// restyle existing views.
		onPreCreate();
		mContext = this;
		try {
			classname = mContext.getClass().getSimpleName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.e("当前类名为：" + classname);
		// Both getters also assign the fields, and the two null checks below then guarantee
		// non-null models for the init hooks.
		mUser = getUser_2();
		config = getConfig();
		if(mUser == null) mUser = new UserModel();
		if(config == null) config = new ConfigModel();
		initHandler();
		// requestWindowFeature must be called before content is added, which is why it precedes
		// initView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mLoadingDialog = new LoadingDailog.Builder(this)
				.setMessage("加载中...")
				.setCancelable(true)
				.setCancelOutside(true).create();
		mNoCancelledLoadingDialog = new LoadingDailog.Builder(this)
				.setMessage("加载中...")
				.setCancelable(false)
				.setCancelOutside(false).create();

		// Order matters: initParam runs before initStatusBar so flags and colours set there apply,
		// and initNetCallback runs before initValue so requests started in initValue already have
		// a callback.
		initParam();
		initStatusBar();
		initView();
		initAdapter();
		initListener();
		initNetCallback();
		initValue();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Wired after initView so the back view from the inflated layout can be found; a tap calls
		// the overridden finish with its slide animation.
		if( findViewById(R.id.view_title_back) != null )
			findViewById(R.id.view_title_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
	}
	
	/**
	 * Wrapper that logs and swallows any exception from the ad setup.
	 */
	public void initADSdk(){
		try {
			initAdSdk();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void showLoadingDialog() {
		showLoadingDialog(true);
	}
	/**
	 * true picks the cancellable dialog, false the non-cancellable one. Each is skipped if already
	 * showing or if the activity is finishing, since showing a dialog on a finishing activity can
	 * fail with a bad window token.
	 */
	public void showLoadingDialog(boolean isDissmiss) {
		if (isDissmiss) {
			if (mLoadingDialog == null) {
				mLoadingDialog = new LoadingDailog.Builder(this)
				.setMessage("加载中...")
				.setCancelable(true)
				.setCancelOutside(true).create();
			}
			if (!mLoadingDialog.isShowing() && !isFinishing()) {
				mLoadingDialog.show();
			}
		} else {
            if( mNoCancelledLoadingDialog == null )
                mNoCancelledLoadingDialog = new LoadingDailog.Builder(this)
                        .setMessage("加载中...")
                        .setCancelable(false)
                        .setCancelOutside(false).create();
            if( !mNoCancelledLoadingDialog.isShowing() && !isFinishing() )
                mNoCancelledLoadingDialog.show();
		}
	}
	
	/**
	 * Dismisses whichever dialogs are visible; exceptions are swallowed because dismiss can throw
	 * once the window is gone.
	 */
	public void closeLoadingDialog() {
		try {
			if( mLoadingDialog != null && mLoadingDialog.isShowing() ){
				mLoadingDialog.dismiss();
			}
			if( mNoCancelledLoadingDialog != null && mNoCancelledLoadingDialog.isShowing() ) {
				mNoCancelledLoadingDialog.dismiss();
			}
		} catch (Exception e) { 
			e.printStackTrace();
		}
	}
	@Override
	protected void onResume() {
		// Re-reads the user from the application so a login or logout made in another activity
		// shows up here. Config is only null-guarded, not re-read.
		super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(classname);
		MobclickAgent.onEvent(mContext,"ON_ACTIVITY_RESUME");
		mUser = getUser_2();
		if(mUser == null) mUser = new UserModel();
		if(config == null) config = new ConfigModel();
	}
	@Override
	protected void onDestroy() {
		// Undoes onCreate's registrations: event bus, dialogs, ButterKnife bindings and the
		// immersion bar.
		super.onDestroy();
		EventUtil.unregister(this);
		closeLoadingDialog();
		ButterKnife.unbind(this);
		if(mImmersionBar != null){
			mImmersionBar.destroy();
		}
	}

	/**
	 * Each registered BaseActivity receives this on the main thread and finishes, so a single
	 * posted event closes all of them.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void ExitAppEvent(ExitNewAppEvent event) {
		finish();
	}

	// 如果需要初始化状态栏 则重写 否则不需要
	protected void initStatusBar() {
		// Builds the bar from the colour fields as they are at this moment.
		if( isImmersionBarEnabled() ){
			mImmersionBar = ImmersionBar
					.with(this)
					.statusBarColor(ImmersionBarColor)     //状态栏颜色，不写默认透明色
					.statusBarAlpha(0.3f)    //状态栏透明度，不写默认0.0f
					.statusBarDarkFont(true, 0.2f)   //可以修改状态栏字体颜色为黑
					.flymeOSStatusBarFontColor(ImmersionBarTextColor)  //修改flyme OS状态栏字体颜色
					.supportActionBar(false) //支持ActionBar使用
					.addTag(this.getClass().getSimpleName())
			;
			mImmersionBar.init();
		}
	}

	public void setImmersionBarColor(int colorRes) {
		ImmersionBarColor = colorRes;
	}

	public void setImmersionBarTextColor(int colorRes) {
		ImmersionBarTextColor = colorRes;
	}

	public boolean isImmersionBar() {
		return isImmersionBar;
	}

	public void setImmersionBar(boolean immersionBar) {
		isImmersionBar = immersionBar;
	}

	/**
	 * 是否可以实现沉浸式，当为true的时候才能执行initStatusBar方法 <p>
	 * Immersion bar enabled boolean.
	 *
	 * @return the boolean
	 */
	protected boolean isImmersionBarEnabled() {
		return isImmersionBar;
	}

	@Override
	protected void onPause() {
		super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(classname);

        // Lets subscribers react whenever any BaseActivity pauses.
        EventUtil.post(new ChatOnPauseEvent());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			// Drops the saved fragment state so FragmentActivity does not restore fragments on
			// recreation; subclasses rebuild their fragments in their own init hooks.
			outState.remove("android:support:fragments");
		}
	}

	private void initHandler() {
		mHandler = new Handler(Looper.getMainLooper()) {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				handlePageMessage(msg);
			};
		};
	}

	private void onPreCreate() {
		// isDisableImmersionBarDeiceManufacturer returns false here, so the alternate theme
		// applies only when a subclass overrides it.
		if ( isDisableImmersionBarDeiceManufacturer() ) {
			setTheme(R.style.XiaoMiAppTheme);
		}
	}

	public abstract void initParam();
	public abstract void initView();
	public abstract void initAdapter();
	public abstract void initListener();
	public abstract void initValue();
	public abstract void initNetCallback();

	/**
	 * Override to handle messages sent to mHandler; the default ignores them.
	 */
	protected void handlePageMessage(Message msg) {
	}
	
	protected void notifyUserDataChanged() {
	}


	/**
	 * Defaults to no loading dialog and 30000 ms read and connect timeouts.
	 */
	protected void startHttp(String type, String url, HashMap params,
	                         int tag) {
		startHttp(type, url, params, tag, false);
	}

	protected void startHttp(String type, String url, HashMap<String, String> params,
	                         int tag, boolean isShowDialog) {
		startHttp(type, url, params, tag, isShowDialog, 30000, 30000);
	}

	/**
	 * Builds one request by type, attaches params, and routes results to mCallback. Note that for
	 * POST the caller's map is changed in place: it ends up holding only the encrypted "data"
	 * entry.
	 */
	protected void startHttp(String type, String url, HashMap<String, String> params,
	                         final int tag, boolean isShowDialog, long readTimeOut, long connTimeOut) {
		if (null == params) {
			params = new HashMap<>();
		}
		StringBuffer sb = new StringBuffer();
		for (String key : params.keySet()) {
			sb.append(key).append("=").append(params.get(key)).append("&");
		}
		if (sb.length() > 0) {
			sb.substring(0, sb.length() - 1);
		}
		BaseRequest baseRequest;
		// Example: {uid=5} gains appKey, is joined as key=value pairs with &, AES-encrypted and
		// Base64-encoded, and the map becomes {data=<ciphertext>}.
		if (HTTP_POST.equals(type)) {
			String encryptParams = encryptParams(params);
			params.clear();
			params.put("data", encryptParams);
			baseRequest = OkGo.<String>post(url)
					.tag(this);
		} else if (HTTP_POST_JSON.equals(type)) {
			// The params are sent as a JSON body, for example {"uid":"5"}.
			baseRequest = OkGo.<String>post(url)
					.upJson( (new JSONObject(params)).toString() );
		} else {
			baseRequest = OkGo.<String>get(url)
					.tag(this);
			baseRequest.params(params);
		}
		baseRequest.params(params);
		// Both values are in milliseconds.
		baseRequest.connTimeOut(connTimeOut)
				.readTimeOut(readTimeOut);
		LogUtils.d("url", url + " ======== type : " + type );
		// Logs the params as finally sent, which for POST is the encrypted data entry.
		StringBuffer sb1 = new StringBuffer();
		for (String key : params.keySet()) {
			sb1.append(key).append("=").append(params.get(key)).append("&");
		}
		LogUtils.d("param", sb1.length() > 0 ? sb1.substring(0, sb1.length() - 1) : "");
		// OkGo calls convertSuccess with the raw response, and its return value is what onSuccess
		// receives as o.
		baseRequest.execute(new AbsCallback() {

            @Override
            public void onSuccess(Object o, Call call, Response response) {
				if (mCallback == null) {
					initNetCallback();
				}
				if (mCallback != null) {
					// Results that arrive after the activity started finishing are dropped.
					if(isFinishing()) return;
					mCallback.onSuccessCallback(tag, o);
				}

            }

            @Override
            public Object convertSuccess(Response response) throws Exception {
				if (mCallback == null) {
					initNetCallback();
				}
				if (mCallback != null) {
					String result = response.body().string();
					LogUtils.d("result", result);
					return mCallback.onParseCallback(tag,
							result);
				}
				return null;
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
				LogUtils.d("result", "onError  message : " + e.getMessage());
				if ( mCallback != null ) {
					if(isFinishing()) return;
					// 999 marks a failure with no HTTP response, such as a timeout or no network;
					// otherwise the HTTP status code is passed.
					mCallback.onFailureCallback(tag, response == null ? 999 : response.code(), e);
				}
				// Only the error path closes the dialog here; on success, closing it is left to
				// the subclass callback.
				closeLoadingDialog();
            }
        });
		// The dialog is shown after execute has been called, which is a non-blocking request.
		if (isShowDialog) {
			showLoadingDialog();
		}
	}

    /**
     * Sends a multipart POST with the common params and the file under the key "file". A null map
     * is replaced by getBaseParams, so the device fields travel with the upload. The cancellable
     * dialog is shown for every upload, and results are delivered even if the activity is
     * finishing.
     */
    protected void startUploadPic(String url,HashMap comparams, File file, final int tag){
        if ( comparams == null )
            comparams = getBaseParams();
        PostRequest postRequest = OkGo.post(url)
				.tag(this)
				.params(comparams)
                .params("file", file);
		postRequest.execute(new AbsCallback() {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                String result = response.body().string();
                LogUtils.d("upload result", result);
                if ( mCallback == null ) {
                    initNetCallback();
                }
                if ( mCallback != null ) {
                    return mCallback.onParseCallback(tag, result);
                }
                return null;
            }
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                if ( mCallback == null ) {
                    initNetCallback();
                }
                if ( mCallback != null ){
                    mCallback.onSuccessCallback(tag, o);
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (response != null)
                    LogUtils.d("upload result", "upload onError code : " + response.code());
                if ( mCallback != null ) {
                	if (response != null) {
						mCallback.onFailureCallback(tag, response.code(), e);
					} else {
						// -1 marks a failure with no HTTP response.
						mCallback.onFailureCallback(tag, -1, e);
					}
                }
            }
        });
        showLoadingDialog();
    }


	// 判断机型是否禁用沉浸式，目前总是返回false
	protected boolean isDisableImmersionBarDeiceManufacturer() {
		DeviceUtils.getManufacturer();
		return false;
	}

    /**
     * 将app移到前台
     */

    public void moveAppToFront() {
        ActivityManager activtyManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningTaskInfo> runningTaskInfos = activtyManager.getRunningTasks(30);
        for (RunningTaskInfo runningTaskInfo : runningTaskInfos) {
			LogUtil.e("aaa", "getClassName==" + runningTaskInfo.topActivity.getClassName());
			LogUtil.e("aaa", "id==" + runningTaskInfo.id);
			LogUtil.e("aaa", "getPackageName==" + runningTaskInfo.topActivity.getPackageName());
			if ((runningTaskInfo.topActivity.getPackageName()).equals(this.getPackageName())) {

                if (android.os.Build.VERSION.SDK_INT >= 11) {
                    activtyManager.moveTaskToFront(runningTaskInfo.id, 0);
                }
                return;
            }
        }
    }

	/**
	 * Created once in the static block and shared by all instances; used by earnEncryptParams.
	 */
	public static final DesUtils DEFAULT_DES_UTILS;
	/**
	 * Device and app fields are cached here on first use by getBaseParams.
	 */
	private HashMap<String, String> baseParams = null;

	/**
     * 加载图片，默认加载
     *
     * @param url
     * @param target
     * @param placeHolderResource
     */
    public void loadImage(String url, ImageView target, int placeHolderResource) {
        if (target != null)
            try {
                if (!TextUtils.isEmpty(url) && url.endsWith("gif")) {
					Glide.with(this).load(url).asGif().placeholder(placeHolderResource)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.crossFade().into(target);
                } else {
					Glide.with(this).load(url).placeholder(placeHolderResource).diskCacheStrategy(DiskCacheStrategy.ALL)
							.crossFade().into(target);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

	/**
	 * Same logic as loadImage with a placeholder; kept as a separate entry point for
	 * loadImagePhoto.
	 */
	public void loadImage2(String url, ImageView target, int placeHolderResource) {
		if (target != null)
			try {
				if (!TextUtils.isEmpty(url) && url.endsWith("gif")) {
					Glide.with(this).load(url).asGif().placeholder(placeHolderResource)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.crossFade().into(target);
				} else {
					Glide.with(this).load(url).placeholder(placeHolderResource).diskCacheStrategy(DiskCacheStrategy.ALL)
							.crossFade().into(target);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	/**
     * 加载图片，默认加载
     *
     * @param url
     * @param target
     */
    public void loadImage(String url, ImageView target) {
		// Uses the default placeholder drawable.
		loadImage(url, target, R.drawable.morentup);
    }
	public void loadImagePhoto(String url, ImageView target) {
		loadImage2(url, target, R.drawable.img_homepage_bgt1);
	}
	public void loadImageRommBk(String url, ImageView target) {
		loadImage(url, target, R.drawable.img_homepage_bgt1);
	}
	/**
     * 加载图片，默认加载
     *
     * @param id
     * @param target
     */
    public void loadImage(int id, ImageView target) {
        if (target != null)
            try {
                Glide.with(this).load(id).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
    /**
     * Crops to a circle through GlideCircleTransform, which is built from mContext and so needs
     * onCreate to have run.
     */
    public void loadCircleImage(String url, ImageView target, int placeHolderResource) {
        if (target != null)
            try {
                Glide.with(this).load(url).transform(new GlideCircleTransform(mContext)).crossFade().placeholder(placeHolderResource).diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
    public void loadCircleImage(String url, ImageView target) {
        loadCircleImage(url, target, R.drawable.morentup);
    }
    public void loadCircleImage(int id, ImageView target) {
        if (target != null)
            try {
                Glide.with(this).load(id).transform(new GlideCircleTransform(mContext)).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * The radius is passed straight to GlideRoundTransform, which decides how it is applied.
     */
    public void loadRoundImage(String url, ImageView target, int radius) {
        if (target != null)
            try {
                Glide.with(this).load(url).transform(new GlideRoundTransform(mContext, radius)).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Same as loadRoundImage, but uses GlideRoundTopTransform.
     */
    public void loadRoundTopImage(String url, ImageView target, int radius) {
        if (target != null)
            try {
                Glide.with(this).load(url).transform(new GlideRoundTopTransform(mContext, radius)).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }


    public void loadRoundImage(int id, ImageView target, int radius) {
        if (target != null)
            try {
                Glide.with(this).load(id).transform(new GlideRoundTransform(mContext, radius)).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Finishes 500 ms later on the main handler; mHandler only exists after onCreate.
     */
    protected void delayedFinish() {
        mHandler.postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 500);
    }
    /**
     * Every call to finish, including the title back button, ExitNewAppEvent and delayedFinish,
     * plays the slide-out-right animation.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.move_in_right,
                R.anim.move_out_right);
    }

    public  void showToast(String msg){
		// Null or empty messages are skipped instead of showing a blank toast.
		if(!TextUtils.isEmpty(msg))
        ToastUtils.showShort(msg);
    }

	/**
	 * The first timer shows the toast at once and then every 3000 ms; the second cancels the toast
	 * and the first timer after time ms. Example: with time 7000 the toast is shown at 0, 3000 and
	 * 6000 ms and cancelled at 7000. Both timer threads post to mHandler because toasts must be
	 * driven from the main thread. Exceptions are ignored.
	 */
	protected void showCustomTimeToast(final String msg, final long time) {
		try {
			final Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
			// 每3秒循环显示toast的定时器
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							toast.show();
						}
					});
				}
			}, 0, 3000);

			// 到达指定时间后取消toast和循环显示的定时器
			Timer timer1 = new Timer();
			timer1.schedule(new TimerTask() {
				@Override
				public void run() {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							toast.cancel();
							timer.cancel();
						}
					});
				}
			}, time);
		} catch (Exception e) {
		}
	}

	protected void showToast(final String msg, final long time) {
		// 0 means a plain short toast; any other value uses the repeating timed toast.
		if (time == 0) {
			showToast(msg);
		} else {
			showCustomTimeToast(msg, time);
		}
	}

	/**
	 * 获取通用的base参数
	 *
	 * @return params
	 */
	public HashMap getBaseParams() {
		// The device and app fields are gathered once per activity instance. Only "timer" is
		// refreshed on each call, using System.nanoTime, which is a relative count and not a clock
		// time.
		if (baseParams == null) {
			baseParams = new HashMap<>();
			baseParams.put("is_root", UtilsHelper.isRooted() ? "1" : "0");
			baseParams.put("imei", UtilsHelper.getImei(mContext));
			baseParams.put("mac", UtilsHelper.getMacAddress(mContext));
			baseParams.put("wifi_mac", UtilsHelper.getWifiMac(mContext));
			baseParams.put("is_emulator", UtilsHelper.isEmulator(mContext) ? "1"
					: "0");
			baseParams.put("channel", UtilsHelper.getChannel(mContext));
			baseParams.put("carrier", UtilsHelper.getOperatorName(mContext));
			baseParams.put("net", UtilsHelper.getNetWorkType(mContext));
			baseParams.put("android_ver", UtilsHelper.getSystemVersion());
			baseParams.put("brand", UtilsHelper.getDeviceBrand());
			baseParams.put("model", UtilsHelper.getSystemModel());
			int versionCode = UtilsHelper.getVersionCode(mContext);
			baseParams.put("version_code", versionCode + "");
			baseParams.put("version_name", UtilsHelper.getVersionName(mContext));
			baseParams.put("package_name", AppUtils.getAppPackageName());
			baseParams.put("os", "android");
			baseParams.put("android_id", UtilsHelper.getAndroidid(mContext));
			baseParams.put("umidstring", UMConfigure.getUMIDString(mContext));
		}

		baseParams.put("timer", System.nanoTime()+"");
		// Returns a shallow copy, so callers can add or remove keys without touching the cache.
		// Two calls differ only in "timer".
		return (HashMap) baseParams.clone();
	}

	static {
		// 获取DES工具实例
		DEFAULT_DES_UTILS = new DesUtils();
	}

	protected String encryptParams(HashMap<String, String> params) {
		// appKey is added to the caller's map if missing. Because of this the map is never empty
		// below, so trimming the trailing & is always in range.
		if (!params.containsKey("appKey")) {
			params.put("appKey", "YOUR_APP_KEY");
		}
		StringBuffer sb = new StringBuffer();
		for (String key : params.keySet()) {
			sb.append(key).append("=").append(params.get(key)).append("&");
		}
		// Pairs appear in HashMap iteration order, for example "uid=5&appKey=..." with no trailing
		// &.
		String sourceParams = sb.substring(0, sb.length() - 1);
		String encryptParams = AES_Encrypt("YOUR_AES_KEY_16B", sourceParams);
		LogUtils.d("encryptParams", encryptParams);
		return encryptParams;
	}

	// 加密
	public static String AES_Encrypt(String encryptKey, String content) {
		byte[] encryptResult = null;
		try {
			Key key = generateKey(encryptKey);
			Cipher cipher = Cipher.getInstance(AESTYPE);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			encryptResult = cipher.doFinal(content.getBytes());
			return Base64Utils.encode(encryptResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final String AESTYPE = "AES/ECB/PKCS5Padding";

	// 解密
	public static String AES_Decrypt(String encryptKey, String content) {
		byte[] decryptResult = null;
		try {
			Key key = generateKey(encryptKey);
			Cipher cipher = Cipher.getInstance(AESTYPE);
			cipher.init(Cipher.DECRYPT_MODE, key);
			decryptResult = cipher.doFinal(Base64Utils.decode(content));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (decryptResult == null) {
			return null;
		}
		return new String(decryptResult).trim();
	}

	/**
	 * Wraps the key bytes with no length check; a bad AES key length is only reported when the
	 * cipher is initialised.
	 */
	private static Key generateKey(String key) throws Exception {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
			return secretKeySpec;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 跳转到指定activity
	 *
	 * @param clazz activity的class对象
	 */
	public void launchActivity(Class<?> clazz) {
		launchActivity(clazz, null);
	}

	/**
	 * 跳转到指定activity，可传递参数bundle
	 *
	 * @param clazz  activity的class对象
	 * @param bundle 携带的数据的bundle对象
	 */
	public void launchActivity(Class<?> clazz, Bundle bundle) {
		// Extras are copied only when a bundle is given.
		Intent intent = new Intent(this, clazz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		launchActivity(intent);
	}

	/**
	 * 跳转到指定activity，可传递参数Intent
	 *
	 * @param intent Intent对象，可以携带数据
	 */
	public void launchActivity(Intent intent) {
		// mContext is this activity, so the new activity starts in the current task.
		mContext.startActivity(intent);
	}

	/**
	 * 跳转到指定activity，并且返回请求码，与onActivityResult使用
	 *
	 * @param clazz       activity的class对象
	 * @param requestCode rquesetCode 请求码
	 */
	public void launchActivityForResult(Class<?> clazz, int requestCode) {
		launchActivityForResult(clazz, null, requestCode);
	}

	/**
	 * 跳转到指定activity，可传递参数Intent，并且返回请求码，与onActivityResult使用
	 *
	 * @param clazz       activity的class对象
	 * @param bundle      携带的数据的bundle对象
	 * @param requestCode 请求码
	 */
	public void launchActivityForResult(Class<?> clazz, Bundle bundle,
	                                    int requestCode) {
		Intent intent = new Intent(this, clazz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// Results come back through onActivityResult below, which handles only SELECT_PHOTO and
		// START_CAMERA itself.
		startActivityForResult(intent, requestCode);
	}

	public UserModel getUser_2() {
		// Also overwrites mUser, possibly with null; onCreate and onResume replace a null with an
		// empty model, but direct callers get null.
		mUser = ((ChatRoomApplication) getApplication()).getUser_2();
		return mUser;
	}
	public void setUser(UserModel user) {
		// Updates the local field and the application copy together, so other activities pick it
		// up on their next onResume.
		mUser = user;
		((ChatRoomApplication) getApplication()).setUser(mUser);
	}
	public void deleteUser() {
		mUser = null;
		((ChatRoomApplication) getApplication()).deleteUser();
	}
	public ConfigModel getConfig() {
		// Overwrites the config field with the application's current value, which may be null.
		config = ((ChatRoomApplication) getApplication()).getConfig();
		return config;
	}
	public void setConfig(ConfigModel config) {
		this.config = config;
		((ChatRoomApplication) getApplication()).setConfig(config);
	}

	/**
	 * Private request codes matched in onActivityResult.
	 */
	private static final int SELECT_PHOTO = 0x6001;
	private static final int START_CAMERA = 0x6002;
	private static final int SELECT_LOCATION = 0x6003;

	private static final int MAX_MSG_NUM = 3;
	private static final long TEN_MINUTE = 10L * 60 * 1000;

	private static final int URL_GET_PASS_FRIEND_REQUEST = 2000;
	private static final int URL_GET_CANCEL_FRIEND_REQUEST = 2001;	// 撤销好友申请

	private void initAdSdk() {
	}


	/**
	 * On false, shows a prompt and calls showLoginDialog, which does nothing here and is meant to
	 * be overridden.
	 */
	public boolean checkIsLogin() {
		// mUser is never null here (an empty user stands in), so the stored user decides
		if (((ChatRoomApplication) getApplication()).getUser_2() != null) {
			return true;
		} else {
			showToast("请先登录");
			showLoginDialog();
			return false;
		}
	}
	public void showLoginDialog() {

	}

	/**
	 * Like startHttp, but POST data is DES-encrypted through earnEncryptParams. No timeouts,
	 * loading dialog or finishing check are applied, and a failure without a response is reported
	 * as -1. The caller's map is again replaced by the single "data" entry for POST.
	 */
	protected void startEarnHttp(String type, String url, HashMap<String, String> params, final int tag) {

		BaseRequest baseRequest;
		if (null == params) {
			params = new HashMap<>();
		}
		if (HTTP_POST.equals(type)) {
			String encryptParams = earnEncryptParams(params);
			params.clear();
			params.put("data", encryptParams);
			baseRequest = OkGo.<String>post(url)
					.tag(this);
			baseRequest.params(params);
		} else if (HTTP_POST_JSON.equals(type)) {
			baseRequest = OkGo.<String>post(url)
					.upJson( (new JSONObject(params)).toString() );
		} else {
			baseRequest = OkGo.<String>get(url)
					.tag(this);
			baseRequest.params(params);

		}
		LogUtils.d("earn http=============" + " url", url + " ======== type : " + type );
		LogUtils.d("earn http=============" + " param",  params.toString());
		baseRequest.execute(new AbsCallback() {
			@Override
			public void onSuccess(Object o, Call call, Response response) {
				if (mCallback == null) {
					initNetCallback();
				}
				if (mCallback != null) {
					mCallback.onSuccessCallback(tag, o);
				}

			}

			@Override
			public Object convertSuccess(Response response) throws Exception {
				String result = response.body().string();
				LogUtils.d( "earn result", "url==" + url + "  result=" + result );
				if (mCallback == null) {
					initNetCallback();
				}
				if (mCallback != null) {
					return mCallback.onParseCallback(tag,
							result);
				}
				return null;
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				if (response != null) {
					LogUtils.d("earn result", "url==" + url + "    onError  message : " + response.code());
					if (mCallback != null) {
						mCallback.onFailureCallback(tag, response.code(), e);
					}
				} else if (mCallback != null) {
					mCallback.onFailureCallback(tag, -1, e);
				}
			}
		});
	}

	/**
	 * Same key=value joining as encryptParams, including adding appKey in place, but encrypts with
	 * the shared DES instance.
	 */
	protected String earnEncryptParams(HashMap<String, String> params) {
		if (!params.containsKey("appKey")) {
			params.put("appKey", "YOUR_APP_KEY");
		}
		LogUtils.d("sourceParams", params.toString());
		StringBuffer sb = new StringBuffer();
		for (String key : params.keySet()) {
			sb.append(key).append("=").append(params.get(key)).append("&");
		}
		String sourceParams = sb.substring(0, sb.length() - 1);
		String encryptParams = DEFAULT_DES_UTILS.encrypt(sourceParams);
		LogUtils.d("encryptParams", encryptParams);
		return encryptParams;
	}

	//获取系统状态栏高度
	public int getStatusBarHeight() {

		// Reads the status_bar_height resource id from the platform's internal dimension class by
		// reflection, then turns it into pixels. Any failure leaves the result at 0.
		Class<?> clazz = null;
		int statusBarHeight = 0;
		try
		{
			clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			int height = Integer.parseInt(clazz.getField("status_bar_height")
					.get(object).toString());
			statusBarHeight = mContext.getResources().getDimensionPixelSize(height);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return statusBarHeight;

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Photo picks are forwarded only on RESULT_OK; camera results are forwarded whenever data
		// is present, whatever the result code. Both read the "extra_result_items" list and post
		// it as an event, so subscribed chat screens receive it without being the launching
		// activity.
		if(requestCode == SELECT_PHOTO){
			if(resultCode == Activity.RESULT_OK && data != null){
				ArrayList photos = (ArrayList) data.getSerializableExtra("extra_result_items");
				Chat_SELECT_PHOTO_OnActivityResultEvent event=new Chat_SELECT_PHOTO_OnActivityResultEvent(photos);
				EventUtil.post(event);
			}
		}else if(requestCode == START_CAMERA){
			if(data != null){
				ArrayList photos = (ArrayList) data.getSerializableExtra("extra_result_items");
				Chat_SELECT_CAMRA_OnActivityResultEvent event=new Chat_SELECT_CAMRA_OnActivityResultEvent(photos);
				EventUtil.post(event);
			}
		}
	}

}
