/*
 * Runs a one-to-one chat screen. initView inflates the layout, binds views and registers for
 * EventBus events, then runs session, friend-tip, listener, observer, title, list and message
 * setup in a fixed order. The input layout reports user actions back through the
 * OnInputLayoutListener callbacks. Sending images, recording audio and creating rooms are gated on
 * isMyFriend; otherwise a tip dialog is shown. Network replies go through mCallback, which parses
 * each response by its request code and then acts on the result. EventBus events close the screen,
 * refresh the add-friend tip or pass room creation on to the main activity.
 */
package com.zenmemex.chatroom.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvaza.emojilibrary.EmojiConstant;
import com.velvaza.emojilibrary.StickerBean;
import com.velvaza.emojilibrary.StickerManager;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.PushMainActivityContextEvent;
import com.zenmemex.chatroom.event.chatroom.ChatRoomIsCloseEvent;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.adapter.EmojiAdapter;
import com.zenmemex.chatroom.msg.custom_msg.AddFriendAttachment;
import com.zenmemex.chatroom.msg.custom_msg.UnionAttachment;
import com.zenmemex.chatroom.msg.dialog.CreateRoomDialog;
import com.zenmemex.chatroom.msg.dialog.MsgTipsDialog;
import com.zenmemex.chatroom.msg.inter.SendImageCallBack;
import com.zenmemex.chatroom.msg.manager.SendImageTask;
import com.zenmemex.chatroom.msg.module.ChatSession;
import com.zenmemex.chatroom.msg.module.EventCreateRoom;
import com.zenmemex.chatroom.msg.module.EventPassFriend;
import com.zenmemex.chatroom.msg.module.GLImage;
import com.zenmemex.chatroom.msg.option.DefaultImagePickerOption;
import com.zenmemex.chatroom.msg.option.ImagePickerOption;
import com.zenmemex.chatroom.msg.share.ImagePicker;
import com.zenmemex.chatroom.msg.share.ToastHelper;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;
import com.zenmemex.chatroom.utils.Util;
import com.zenmemex.chatroom.widget.ChatInputLayout;
import com.zenmemex.chatroom.widget.MsgRecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends BaseActivity implements ChatInputLayout.OnInputLayoutListener {

	//URL标记
	private static final int URL_GET_CANCEL_FRIEND_REQUEST = 2001;
	/**
	 * Request codes passed to startHttp and matched in both switches of mCallback; a code the
	 * parser does not list parses to null, as URL_SEND_TASK does.
	 */
	private static final int URL_GET_PASS_FRIEND_REQUEST = 2000;
	private static final int URL_GET_WOWO_ID = 2002;
	private static final int URL_USE_DRESS = 2003;
	/**
	 * Read by the photo, camera, audio and create-room handlers; isFriend returns it only while a
	 * session exists.
	 */
	public boolean isMyFriend;
	boolean isTask = false;
	private AddFriendAttachment mUpdateFriendAttachment;
	private static final int URL_SEND_TASK= 191919;
	private UnionAttachment mUpdateUnionAttachment;
	private static final int URL_GET_JOIN_UNION_REQUEST = 2004;
	/**
	 * Result codes for the picker activities, matched in onActivityResult.
	 */
	private static final int SELECT_PHOTO = 0x6001;
	private static final int START_CAMERA = 0x6002;
	private static final int SELECT_LOCATION = 0x6003;
	private ChatSession mChatSession;
	@Bind(R.id.rcv_msg_list)
	MsgRecyclerView mRecyclerView;

	@Bind(R.id.input_layout)
	ChatInputLayout mInputLayout;

	@Bind(R.id.msg_chat_add_friend_rel_id)
	RelativeLayout mAddFriendTipsRel;
	@Bind(R.id.msg_chat_add_friend_btn_id)
	TextView mAddFriendTv;
	@Bind(R.id.emoji_rv_id)
	RecyclerView mEmojiRecyclerView;
	private List<StickerBean> mStickerBeanList;
	@Bind(R.id.emoji_close_bottom_linear_id)
	TextView mEmojiCloseBottomTv;
	@Bind(R.id.emoji_bottom_linear_id)
	LinearLayout mEmojiBottomLinear;
	private EmojiAdapter mEmojiAdapter;
	@Bind(R.id.iv_menu_btn)
	LinearLayout mFriendIconLinear;
	private LinearLayoutManager mLayoutManager;
	/**
	 * 10 × 60 × 1000 = 600000 milliseconds.
	 */
	private static final long TEN_MINUTE = 10 * 60 * 1000;
	/**
	 * Set from the URL_GET_WOWO_ID reply; once it is non-empty, the menu button opens the profile
	 * without another request.
	 */
	private String mWooId;
	protected LinearLayout mIvBack;

	@Override
	public void initParam() {
		// Defaults to false when the launching intent has no "isTask" extra.
		isTask = getIntent().getBooleanExtra("isTask",false);


	}

	/**
	 * Any exception while looking up or casting the title bar views is caught and printed, so a
	 * layout without these views does not stop the screen.
	 */
	protected void setTitleBar(String titleStr, boolean hasBack, boolean hasMenu){
		try {
			TextView title = (TextView) findViewById(R.id.tv_title);
			title.setText(titleStr);

			mIvBack = (LinearLayout) findViewById(R.id.iv_back_btn);
			mIvBack.setVisibility(View.VISIBLE);
		} catch (Exception e){
			e.printStackTrace();
		}
	}


	@Override
	public void initView() {
		// The layout must be inflated before ButterKnife.bind, because bind looks up the views
		// inside it; every later call in this method uses the bound fields.
		setContentView(R.layout.msg_activity_chat);
		ButterKnife.bind(this);
		// Matched by EventUtil.unregister in onDestroy; the @Subscribe methods below receive
		// events only between the two calls.
		EventUtil.register(this);
		mInputLayout.setLayoutListener(this);
		mInputLayout.bindInputLayout(this, mRecyclerView);
		mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
		// Runs before initAddFrindTipsLayout because isFriend returns false whenever mChatSession
		// is null, and that would always show the tip.
		createChatSession();
		initAddFrindTipsLayout();
		iniListener();
		initObserve();
		initTitle();
		initMsgList();
		loadMessage();
	}

	private void initBottomEmoji() {
		// Setup runs only while the panel is hidden, so a panel that is already visible is not
		// rebuilt.
		if (mEmojiBottomLinear != null && mEmojiBottomLinear.getVisibility() == View.GONE) {
			mEmojiBottomLinear.setVisibility(View.VISIBLE);
			mStickerBeanList = new ArrayList<>();
			mStickerBeanList = StickerManager.getInstance().loadStickerData(
					ChatActivity.this, EmojiConstant.STICKER_FOLDER_NAME);
			LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			// Adds a SpaceItemDecoration whose second argument is 20dp, converted to pixels by
			// SizeUtils.
			mEmojiRecyclerView.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(20f), 0, 0));
			mEmojiRecyclerView.setLayoutManager(layoutManager);
			mEmojiAdapter = new EmojiAdapter(mContext, R.layout.msg_item_recent_emoji_list, mStickerBeanList);
			mEmojiAdapter.bindToRecyclerView(mEmojiRecyclerView);
			mEmojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// Position indexes mStickerBeanList, the same list handed to the adapter, so
					// the clicked item and the bean line up.
					StickerBean bean = mStickerBeanList.get(position);
					if (bean != null) {
						sendStickerMsg(bean);
						mEmojiBottomLinear.setVisibility(View.GONE);
						// Sending a sticker and closing the panel both store 1 under the "emoji"
						// key.
						SharedPreferencesUtils.setParam(mContext, getAccountSaveKey("emoji"), 1);
					}
				}
			});
			mEmojiCloseBottomTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mEmojiBottomLinear.setVisibility(View.GONE);
					SharedPreferencesUtils.setParam(mContext, getAccountSaveKey("emoji"), 1);
				}
			});
		}
	}

	private void initAddFrindTipsLayout() {
		// The tip shows for non-friends, which includes the case where no session exists, since
		// isFriend then returns false.
		if (!isFriend()) {
			mAddFriendTipsRel.setVisibility(View.VISIBLE);
		} else {
			mAddFriendTipsRel.setVisibility(View.GONE);
		}
	}

	public boolean isFriend() {
		if (mChatSession != null) {
			return isMyFriend;
		}
		return false;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Album results are used only with RESULT_OK and non-null data, and each picked image
		// starts its own SendImageTask.
		if (requestCode == SELECT_PHOTO) {
			if (resultCode == RESULT_OK && data != null) {
				ArrayList<GLImage> imageList = (ArrayList<GLImage>) data.getSerializableExtra(
						"extra_result_items");
				if (imageList == null) {
					// A null list shows an error toast and stops; an empty list simply starts no
					// tasks.
					ToastHelper.showToastLong(this, R.string.msg_picker_image_error);
					return;
				}
				for (GLImage image : imageList) {
					new SendImageTask(mContext, false, image, new SendImageCallBack() {
						@Override
						public void sendImage(File imageFile, boolean isOriginalImage) {
						}
					}).execute();
				}
			}
		} else if (requestCode == START_CAMERA) {
			// The camera branch does not check resultCode; it relies on data being present and
			// uses only the first image.
			if (data != null) {
				ArrayList<GLImage> imageList = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
				if (imageList == null || imageList.isEmpty()) {
					return;
				}
				GLImage image = imageList.get(0);
				if (image != null) {
					new SendImageTask(mContext, false, image, new SendImageCallBack() {
						@Override
						public void sendImage(File imageFile, boolean isOriginalImage) {
						}
					}).execute();
				}
			}
		}

	}

	@Override
	public void exLayoutShow() {

	}

	/**
	 * Runs on the main thread, so finish is called on the UI thread whichever thread posted the
	 * event.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void PassFriendEvent(EventPassFriend chatEvent) {
		// Re-evaluates the tip, because isMyFriend may have changed.
		initAddFrindTipsLayout();
	}

	private void initMsgList() {
		mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
		// When the list asks for earlier messages, the request goes through the same loadMessage
		// that initView calls.
		mRecyclerView.setLoadingListener(new MsgRecyclerView.OnLoadingListener() {
			@Override
			public void loadPreMessage() {
				loadMessage();
			}
		});
	}

	private void iniListener() {
		// 点击空白区域关闭键盘
		mRecyclerView.setOnTouchListener(new MyTouchListener());
		// 监听键盘弹出收回
		final View decorView = getWindow().getDecorView();
		// Global layout fires on every layout pass of the window, including when the soft keyboard
		// opens or closes, and this is how keyboard changes are noticed.
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			private int previousKeyboardHeight = 0;

			@Override
			public void onGlobalLayout() {
				Rect rect = new Rect();
				// 获取当前界面可视部分
				ChatActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
				int currentBottom = rect.bottom;
				// 获取屏幕高度
				int screenHeight = decorView.getHeight();
				// screenHeight − currentBottom is the height covered below the visible frame. For
				// example, a 2000px decor view with a visible bottom of 1200 gives 800, and a
				// ratio of 1200/2000 = 0.6.
				if (previousKeyboardHeight != screenHeight - currentBottom) {
					double radio = currentBottom / (double) screenHeight;
					int keyboardHeight = 0;
					if (radio > 0.8) {  // 键盘已被关闭
					} else if (radio == 0.8) {
					}
				}
			}
		});

		mFriendIconLinear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Util.isDoubleClick filters repeated taps. The first tap with no id fetches it
				// over the network, and the success handler then opens the profile.
				if (!Util.isDoubleClick()) {
					if (TextUtils.isEmpty(mWooId)) {
						getWoWoId();
					} else {
						intoFriendHome(mWooId);
					}
				}
			}
		});
	}

	/**
	 * Passes the id as "wowoid" and fromChat = 1, and launches through mContext rather than
	 * calling startActivity directly.
	 */
	private void intoFriendHome(String wooId) {
		Intent intent = new Intent(mContext, UserNewPageActivity.class);
		intent.putExtra("wowoid", wooId);
		intent.putExtra("fromChat", 1);
		mContext.launchActivity(intent);
	}

	/**
	 * Friends always pass. Non-friends need a session; without one they get a toast and false, and
	 * with one the "msg_key" value is reset to 0 before returning true.
	 */
	private boolean isSendMsg() {
		if (!isMyFriend) {
			if (mChatSession == null) {
				ToastHelper.showToast(this, "mChatSession 为空");
				return false;
			}
			SharedPreferencesUtils.setParam(ChatActivity.this, getAccountSaveKey("msg_key"), 0);
		}
		return true;
	}

	@OnClick({R.id.iv_back_btn})
	public void finishActivity() {
		// With the keyboard open, it is dismissed first and finish runs 300ms later, so the
		// keyboard closes before the screen does; otherwise the screen finishes at once.
		if (mInputLayout.isSoftInputShow()) {
			mInputLayout.exitSoftInput();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mContext.finish();
				}
			}, 300);
		} else {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Local data is cleared and events are unregistered before super.onDestroy, so no event
		// reaches the activity after it is torn down.
		clearData();
		EventUtil.unregister(this);
		super.onDestroy();
	}

	@Override
	public void initAdapter() {
	}

	@Override
	public void initValue() {

	}

	@Override
	public void initListener() {
		mAddFriendTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(getUser_2() != null)
				{
					ChatSession session = mChatSession;
				}

			}
		});

	}

	@Override
	public void initNetCallback() {
		// The parse step maps each request code to its response type. Any code not listed returns
		// null, and the success handler receives that null.
		mCallback = new NetAndParseCallback() {

			@Override
			public Object onParseCallback(int requestCode, String jsonData)
					throws IOException {
				switch (requestCode) {
					case URL_GET_JOIN_UNION_REQUEST:
						return JSON.parseObject(jsonData,
								new TypeReference<ApiStringResponse>() {});
					case URL_GET_PASS_FRIEND_REQUEST:
					// Passing and cancelling a friend request share one response type and one
					// success branch.
					case URL_GET_CANCEL_FRIEND_REQUEST:
						return JSON.parseObject(jsonData, new TypeReference<ApiListResponse>() {});
					case URL_GET_WOWO_ID:
						return JSON.parseObject(jsonData, new TypeReference<ApiStringResponse>() {});
					case URL_USE_DRESS:
						return JSON.parseObject(jsonData, new TypeReference<ApiObjResponse<UserModel>>() {});
				}
				return null;
			}

			@Override
			public void onSuccessCallback(int requestCode, Object object) {
				// Each case casts object to the type its parser case produced. A null object is
				// skipped, and an unsuccessful response shows its message, except the id request,
				// which stays silent.
				ApiListResponse listResponse = null;
				ApiStringResponse stringResponse = null;
				ApiObjResponse<UserModel> objResponse;
				switch (requestCode) {
					case URL_USE_DRESS:
						closeLoadingDialog();
						objResponse = (ApiObjResponse<UserModel>) object;
						if (objResponse != null && objResponse.isSuccessed()) {
							UserModel userModel = objResponse.getResult();
							// The online state, identity and mic identity are copied from the
							// current mUser onto the returned model before it replaces mUser, so
							// these values carry over after the update.
							userModel.setIs_online(mUser.getIs_online());
							userModel.setIdentity(mUser.getIdentity());
							userModel.setMic_identity(mUser.getMic_identity());
							mUser = userModel;
							setUser(mUser);
							showToast("装扮成功");

						} else if (objResponse != null) {
							showToast(objResponse.getMsg());
						}
						break;
					case URL_GET_JOIN_UNION_REQUEST:
						stringResponse = (ApiStringResponse) object;
						if (stringResponse != null && stringResponse.isSuccessed()) {
							updateUnionAttachment();

						} else if (stringResponse != null) {
							showToast(stringResponse.getMsg());
						}
						break;
					case URL_GET_PASS_FRIEND_REQUEST:
					case URL_GET_CANCEL_FRIEND_REQUEST:
						listResponse = (ApiListResponse) object;
						if (listResponse != null && listResponse.isSuccessed()) {
							// requestCode is passed on so that updateFriendAttachment can tell a
							// pass from a cancel.
							updateFriendAttachment(requestCode);
						} else if (listResponse != null) {
							showToast(listResponse.getMsg());
						}
						break;
					case URL_GET_WOWO_ID:
						stringResponse = (ApiStringResponse) object;
						if (stringResponse != null && stringResponse.isSuccessed()) {
							String wooId = stringResponse.getResult();
							mWooId = wooId;
							intoFriendHome(mWooId);
						}
						break;

				}
			}

			@Override
			public void onFailureCallback(int requestCode, int errorType, Exception e) {
				// Every failure closes the loading dialog, whatever the request code; no message
				// is shown.
				closeLoadingDialog();
			}
		};
	}

	public void sendAddFriendMessage() {

	}

	public void updateFriendAttachment(int type) {
	}


	@Override
	public void sendBtnClick(String content) {
		if (!isSendMsg()) {
			return;
		}
	}

	@Override
	public void photoBtnClick() {
		// Only friends reach the album picker; the result comes back to onActivityResult as
		// SELECT_PHOTO.
		if (isMyFriend) {
			selectImageFromAlbum(this, SELECT_PHOTO);
		} else {
			tipDialog();
		}
	}

	@Override
	public void clickEmojiOrMoreBtn() {
		// Tapping emoji or more only hides the sticker panel when it is visible; it never opens
		// it.
		if (mEmojiBottomLinear.getVisibility() == View.VISIBLE) {
			mEmojiBottomLinear.setVisibility(View.GONE);
		}
	}

	private void tipDialog() {
		new MsgTipsDialog(mContext, "添加好友才能使用该功能哦").show();
	}

	@Override
	public void createRoomClick() {
		if (isMyFriend) {
			// Passes the current user and an empty string to the dialog.
			new CreateRoomDialog(mContext, mUser, "").show();
		} else {
			tipDialog();
		}
	}

	@Override
	public void createSticker(StickerBean sticker) {
		sendStickerMsg(sticker);
	}

	private void sendStickerMsg(StickerBean bean) {
		if (!isSendMsg()) {
			return;
		}




	}

	/**
	 * Static, so it takes the activity that receives the result. The option is stored on the
	 * shared ImagePicker instance before the picker starts, and cameraBtnClick replaces that
	 * option with its own.
	 */
	protected static void selectImageFromAlbum(Activity activity, int requestCode) {
		ImagePickerOption option = DefaultImagePickerOption.getInstance()
				.setCrop(false);
		option.setPickType(ImagePickerOption.PickType.Image)
				.setMultiMode(true)
				.setSelectMax(5)
				.setShowCamera(true);

		ImagePicker.getInstance().setOption(option);
		Intent intent = new Intent(activity, ImageGridActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}


	private void initTitle() {

	}

	private void initObserve() {

	}

	@Override
	public void cameraBtnClick() {
		if (isMyFriend) {
			// Single-select with a maximum of one and no crop, which matches onActivityResult
			// reading only the first image for START_CAMERA.
			ImagePickerOption option = DefaultImagePickerOption.getInstance();
			option.setPickType(ImagePickerOption.PickType.Image)
					.setShowCamera(true)
					.setMultiMode(false)
					.setSelectMax(1)
					.setCrop(false);

			ImagePicker.getInstance().setOption(option);
			Intent intent = new Intent(this, ImageTakeActivity.class);
			startActivityForResult(intent, START_CAMERA);
		} else {
			tipDialog();
		}
	}

	@Override
	public void audioRecordFinish(String filePath, long audioLen) {
		if (isMyFriend) {
		} else {
			tipDialog();
		}
	}

	@Override
	public void audioRecordError(String msg) {
		// The error message is appended to the fixed prefix and shown as a long toast.
		ToastUtils.showLong("录音出错:" + msg);
	}


	public void updateUnionAttachment() {
		try {
			// The success toast is shown before the attachment update, so it appears even if that
			// update throws.
			ToastHelper.showToast(mContext, "加入工会成功");
			// Marks the union state as "1" when an attachment is held. Any other exception here is
			// caught and shown as an update-error toast.
			if (mUpdateUnionAttachment != null) {
				mUpdateUnionAttachment.setUnionState("1");
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastHelper.showToast(mContext, "更新错误");
		}

	}

	/**
	 * On ACTION_DOWN in the message list, the input layout's extra panels are hidden. Returning
	 * false leaves the touch to the list, so scrolling still works.
	 */
	private class MyTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mInputLayout.hideOverView();
					break;
			}
			return false;
		}
	}

	/**
	 * Sends base params plus the user id, task_type "6" and update_type "1" under the
	 * URL_SEND_TASK request code.
	 */
	private void SendTask(){
		HashMap params = getBaseParams();
		params.put("user_id",mUser.getUser_id());
		params.put("task_type","6");
		params.put("update_type","1");
		startHttp("POST", InterfaceAddress.URL_SEND_TASK, params, URL_SEND_TASK);
	}


	/**
	 * No request is sent without a session, so the menu button does nothing in that case; the
	 * request carries only the base params.
	 */
	private void getWoWoId() {
		if (mChatSession != null) {
			HashMap params = getBaseParams();
			startHttp("POST", InterfaceAddress.URL_GET_WOWO_ID, params, URL_GET_WOWO_ID);
		}
	}

	public void clearData() {

	}

	private void clearMsg() {
		// Resets "msg_key" to 0 for non-friends, as isSendMsg does.
		if (!isMyFriend) {
			SharedPreferencesUtils.setParam(mContext, getAccountSaveKey("msg_key"), 0);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCreateRoomEvent(EventCreateRoom event) {
		// A toast appears only for a non-null event whose room model is null.
		if (event != null && event.getRoomModel() == null) {
			ToastHelper.showToast(this, "未获取到房间对象");
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void PushMainActivityContextEvent(PushMainActivityContextEvent event) {
		// Serialises the room model to JSON with BaseJson and hands it to the main activity's
		// create-room dialog, using that same activity as the context.
		event.getMainActivity().mainCreateRoomDialog(event.getMainActivity(),BaseJson.toJson(event.getRoomModel()));
	}

	private void loadMessage() {

	}

	private void createChatSession() {
	}

	/**
	 * Returns the key unchanged, so values are stored under the literal names "emoji" and
	 * "msg_key".
	 */
	private String getAccountSaveKey(String key) {
		return key;
	}


}
