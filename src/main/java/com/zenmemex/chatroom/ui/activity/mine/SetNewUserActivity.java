/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, signature and one
 * album photo. onResume requests the user info and the album list every time the screen comes
 * back. Each network call carries a numeric request code, and both switches in initNetCallback use
 * that code to pick the response type and the UI update. Avatar and album changes take two steps:
 * the picked image is uploaded to get a URL, then a second request stores that URL on the profile
 * or in the album. The head, nickname, birthday and signature rows get their click handlers only
 * after the user info loads successfully.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.TimePickerView;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.tab_mine.UserPhotoModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.module.GLImage;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.dialog.BottomDialog;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SetNewUserActivity extends BaseActivity{
	
	private Uri mSelectedOutImageUri;
	/**
	 * Codes 100001 to 100007 key both onParseCallback and onSuccessCallback. Each code must stay
	 * distinct and appear in both switches; an unknown code is parsed as null and then ignored.
	 */
	private final static int URL_GET_USER_ID = 100001;//获取用户信息的请求码
	private	final static int REQUEST_UPLOAD_ICON_CODE = 100002;//上传头像的获取链接的请求码
	private final static int REQUEST_MODIFY_USER_INFO = 100003;//修改用户信息的请求码
	private	final static int REQUEST_UPLOAD_ICON_CODE_PHOTO = 100004;//上传相册的获取链接的请求码
	private final static int REQUEST_MODIFY_USER_PHOTO = 100005;//修改相册的请求码
	private final static int URL_MODIFY_GET_PHOTO = 100006;//请求相册的请求码
	private final static int URL_MODIFY_USERINFO_DELEPHTOALBUM = 100007;//删除相册的请求码
	
	/**
	 * Last known birthday as a yyyy-MM-dd style string. It is filled from the server's age_group
	 * on load and from the picker, and it presets the picker's date.
	 */
	private String birthday;
	
	/**
	 * Album photos from the last successful list request. Only the first entry is shown, and it is
	 * the one the delete button removes. Null until that request succeeds.
	 */
	private List<UserPhotoModel> listPhoto;
	
	/**
	 * Filled by ButterKnife.bind in initView, so initListener and every callback that touches
	 * these views must run after initView.
	 */
	@Bind(R.id.btn_back) ImageView btnBack;
	@Bind(R.id.rl_top) RelativeLayout rlTop;
	@Bind(R.id.iv_1) ImageView iv1;
	@Bind(com.zenmemex.chatroom.wwyy.R.id.iv_icon) ImageView ivIcon;
	@Bind(R.id.rl_head) RelativeLayout rlHead;
	@Bind(R.id.tv_nickname) TextView tvNickname;
	@Bind(R.id.iv_2) ImageView iv2;
	@Bind(R.id.rl_nickname) RelativeLayout rlNickname;
	@Bind(R.id.tv_sex) TextView tvSex;
	@Bind(R.id.rl_sex) RelativeLayout rlSex;
	@Bind(R.id.tv_birthday) TextView tvBirthday;
	@Bind(R.id.iv_4) ImageView iv4;
	@Bind(R.id.rl_birthday) RelativeLayout rlBirthday;
	@Bind(R.id.tv_sign) TextView tvSign;
	@Bind(R.id.iv_5) ImageView iv5;
	@Bind(R.id.rl_sign) RelativeLayout rlSign;
	@Bind(R.id.im_add) ImageView im_add;
	@Bind(R.id.im_view) ImageView im_view;
	@Bind(R.id.iv_delete) ImageView iv_delete;
	@Bind(R.id.rv_photo) RelativeLayout rv_photo;

	@Override
	public void initParam() {
		
	}
	@Override
	public void initView() {
		// setContentView must come before ButterKnife.bind, because binding looks up every @Bind
		// id in the inflated layout.
		setContentView(R.layout.activity_setuserinfo);
		ButterKnife.bind(this);
	}
	@Override
	public void initValue() {
		
	}
	@Override
	public void initListener() {
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 24578 is the request code that onActivityResult routes to uploadIconPhoto, so this
		// button feeds the album and not the avatar.
		im_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 选择相册图片
				UtilsHelper.selectImageFromAlbumBk(mContext, 24578);
			}
		});
		// Deletes only the first album photo, by its id. Does nothing when no list has loaded yet
		// or the list is empty.
		iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listPhoto!=null&&listPhoto.size()>0) {
					deleteIconPhoto(listPhoto.get(0).getId()+"");
				}
			}
		});
		rlSex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBottomDialogRightMenu();
			}
		});
	}
	/**
	 * Each sheet item sends its sex code, "1" or "2", to the server and updates the label at once.
	 * The label changes without waiting for the reply, so it stays changed even if the save fails.
	 */
	public void showBottomDialogRightMenu() {
		BottomDialog dialog = new BottomDialog(mContext)
				.builder()
				.setCancelable(true)
				.setCanceledOnTouchOutside(true);
		dialog.addSheetItem("男", BottomDialog.SheetItemColor.Blue, new BottomDialog.OnSheetItemClickListener() {

			@Override
			public void onClick(int which) {
				 modifySex("1");
				tvSex.setText("男");
			}
		});
		dialog.addSheetItem("女", BottomDialog.SheetItemColor.Blue, new BottomDialog.OnSheetItemClickListener() {

			@Override
			public void onClick(int which) {
				modifySex("2");
				tvSex.setText("女");
			}
		});
		dialog.show();
	};
	
	@Override
	public void initAdapter() {
		
	}
	@Override
	public void initNetCallback() {
		// onSuccessCallback casts resultObj to the same type that onParseCallback builds for that
		// request code. The two switches must therefore agree case by case.
		mCallback = new NetAndParseCallback() {

			@Override
			public Object onParseCallback(int requestCode, String resultJsonStr) throws IOException {
				// Replies that carry a user object or a photo list need a TypeReference to keep
				// their generic type. Plain string results parse straight to ApiStringResponse.
				switch (requestCode) {
				case URL_GET_USER_ID:
					return JSON.parseObject(resultJsonStr, new TypeReference<ApiObjResponse<UserModel>>() {});
				case REQUEST_UPLOAD_ICON_CODE:
					return JSON.parseObject(resultJsonStr, ApiStringResponse.class);
				case REQUEST_MODIFY_USER_INFO:
					return JSON.parseObject(resultJsonStr, new TypeReference<ApiObjResponse<UserModel>>() {});
				case REQUEST_UPLOAD_ICON_CODE_PHOTO:
					return JSON.parseObject(resultJsonStr, ApiStringResponse.class);
				case REQUEST_MODIFY_USER_PHOTO:
					return JSON.parseObject(resultJsonStr, ApiStringResponse.class);
				case URL_MODIFY_GET_PHOTO:
					return JSON.parseObject(resultJsonStr, new TypeReference<ApiListResponse<UserPhotoModel>>() {});
				case URL_MODIFY_USERINFO_DELEPHTOALBUM:
					return JSON.parseObject(resultJsonStr, ApiStringResponse.class);
					
				default:
					break;
				}
				return null;
			}

			@Override
			public void onFailureCallback(int requestCode, int errorNo, Exception e) {
				// A failure only dismisses the loading dialog. No message is shown, and labels
				// already changed optimistically, such as sex, keep their new text.
				closeLoadingDialog();
			}

			@Override
			public void onSuccessCallback(int requestCode, Object resultObj) {
				closeLoadingDialog();
				switch (requestCode) {
				case URL_GET_USER_ID:
					// The cast is unchecked. The resultObj null test below guards it before any
					// method is called on the response.
					final ApiObjResponse<UserModel> reponse = (ApiObjResponse<UserModel>) resultObj;
					if(resultObj!=null&&reponse.isSuccessed()) {
						UserModel user = reponse.getResult();
						loadCircleImage(user.getIcon_url(), ivIcon);
						tvNickname.setText(user.getNickname());
						// Any sex value other than 1 is shown as "女".
						if(user.getSex()==1) {
							tvSex.setText("男");
						}else {
							tvSex.setText("女");
						}
						tvBirthday.setText(user.getAge_group());
						// Keeping birthday in step with the label lets the picker open on the
						// saved date.
						birthday = user.getAge_group();
						tvSign.setText(user.getUser_sign());
						// These listeners are set again on every successful load, and onResume
						// reloads each time. setOnClickListener replaces the previous listener
						// rather than adding one, so handlers do not stack. 24577 is the avatar
						// request code handled in onActivityResult.
						rlHead.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// 选择头像图片
								UtilsHelper.selectImageFromAlbum(mContext, 24577);
							}
						});
						rlBirthday.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								ShowBirthdaySelectDialog(tvBirthday);
							}
						});
						rlNickname.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// The nickname and signature rows open the same editor, told apart
								// only by the page_type extra. The edited value appears when
								// onResume reloads the profile on return.
								Intent intent=new Intent(mContext,SetNewNicknameAndSignActivity.class);
								String type="修改昵称";
								intent.putExtra("page_type", type);
								launchActivity(intent);
							}
						});

						rlSign.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent=new Intent(mContext,SetNewNicknameAndSignActivity.class);
								String type="修改个性签名";
								intent.putExtra("page_type", type);
								launchActivity(intent);
							}
						});
					}
					break;
				// Step one of an avatar change: the upload returned the hosted image URL. That URL
				// is shown locally, passed to updateYunXinHead, and saved with modifyIcon, whose
				// reply arrives under REQUEST_MODIFY_USER_INFO.
				case REQUEST_UPLOAD_ICON_CODE://上传图片的链接
					closeLoadingDialog();
					final ApiStringResponse icon = (ApiStringResponse) resultObj;
					if (icon != null) {
						if (icon.isSuccessed()&& !TextUtils.isEmpty(icon.getResult())) {
							loadCircleImage(icon.getResult(), ivIcon);
							// 5、使用上传图片的链接去更新网址服务器上的头像
							modifyIcon(icon.getResult());
							if(!TextUtils.isEmpty(icon.getResult())){
								updateYunXinHead(icon.getResult());
							}
						}
						// The server message is toasted whenever it is non-empty, whether or not
						// the upload succeeded.
						if(!TextUtils.isEmpty(icon.getMsg())){
							showToast(icon.getMsg());
						}
					}
					break;
				case REQUEST_MODIFY_USER_INFO:
					// The avatar, sex and birthday changes all share this code, so the toast
					// cannot say which field was saved.
					final ApiObjResponse<UserModel> response = (ApiObjResponse<UserModel>) resultObj;
					if(resultObj!=null&&response.isSuccessed()) {
						showToast("设置成功");
					}else {
						showToast("设置失败："+(response!=null?response.getMsg():""));
					}
					break;
				// Album counterpart of the avatar upload. It shows the new image and stores the
				// URL with modifyIconPhoto, whose reply arrives under REQUEST_MODIFY_USER_PHOTO.
				// listPhoto is not updated here.
				case REQUEST_UPLOAD_ICON_CODE_PHOTO:
					closeLoadingDialog();
					final ApiStringResponse iconPhotoModel = (ApiStringResponse) resultObj;
					if (iconPhotoModel != null) {
						if (iconPhotoModel.isSuccessed()&& !TextUtils.isEmpty(iconPhotoModel.getResult())) {
							try {
								rv_photo.setVisibility(View.VISIBLE);
								loadImage(iconPhotoModel.getResult(), im_view);
								// 5、使用上传图片的链接去更新网址服务器上的相册
								modifyIconPhoto(iconPhotoModel.getResult());
							}catch (Exception e){
								e.printStackTrace();
							}
						}
						showToast(iconPhotoModel.getMsg());
					}
					break;
				case REQUEST_MODIFY_USER_PHOTO:
					final ApiStringResponse userphreponse = (ApiStringResponse) resultObj;
					if(resultObj!=null&&userphreponse.isSuccessed()) {
						showToast("设置成功");
					}else {
						showToast("设置失败："+(userphreponse!=null?userphreponse.getMsg():""));
					}
					break;
				// On success, replaces listPhoto with the server list and shows its first photo,
				// or hides the photo area when the list is null or empty. A failed reply leaves
				// listPhoto and the view unchanged.
				case URL_MODIFY_GET_PHOTO:
					final ApiListResponse<UserPhotoModel> listPhotoresponse = (ApiListResponse<UserPhotoModel>) resultObj;
					if(listPhotoresponse!=null&&listPhotoresponse.isSuccessed()) {
						listPhoto = listPhotoresponse.getResult();
						if(listPhoto!=null&&listPhoto.size()>0) {
							rv_photo.setVisibility(View.VISIBLE);
							loadImage(listPhoto.get(0).getIcon_url(), im_view);
						}else {
							rv_photo.setVisibility(View.GONE);
						}
					}
					break;
				// A successful delete hides the photo area but leaves listPhoto as it was until
				// the next list reload.
				case URL_MODIFY_USERINFO_DELEPHTOALBUM:
					final ApiStringResponse deleResponse = (ApiStringResponse) resultObj;
					if(resultObj!=null&&deleResponse.isSuccessed()) {
						showToast("删除成功");
						rv_photo.setVisibility(View.GONE);
					}else {
						showToast((deleResponse!=null?deleResponse.getMsg():"")+"");
					}
					break;
				default:
					break;
				}
			}
		};
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * Both requests run on every resume, so returning from the image picker or the nickname editor
	 * refreshes the whole screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		GetUserInfo();
		GetUserPhoto();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 24577 comes from the head row and 24578 from im_add. Both read the picked images from
		// the extra_result_items extra and use only the first one. The avatar branch also requires
		// RESULT_OK; the album branch checks only that data is present.
		if (requestCode == 24577) {
			if(resultCode == Activity.RESULT_OK && data != null){
				ArrayList<GLImage> selectedImgs = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
				if (selectedImgs == null || selectedImgs.isEmpty()) {
					return;
				}
				GLImage image = selectedImgs.get(0);
				String imgPath = image.getPath();
				uploadIcon(imgPath);
			}
		}else if(requestCode == 24578){
			if(data != null){
				ArrayList<GLImage> selectedImgs = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
				if (selectedImgs == null || selectedImgs.isEmpty()) {
					return;
				}
				GLImage image = selectedImgs.get(0);
				String imgPath = image.getPath();
				uploadIconPhoto(imgPath);
			}
		}
	}
	public void updateYunXinHead(String icon_url) {
	}
	/**
	 * Formats with the default locale into yyyy-MM-dd, the same shape that birthday is split on
	 * when the picker is preset.
	 */
	private String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}
	/**
	 * Opens a year-month-day picker preset to the stored birthday or to today. Choosing a date
	 * updates birthday and the label, then sends the date with modifyBirthday.
	 */
	private void ShowBirthdaySelectDialog(final TextView tvBirthday) {
		String format = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
		Log.i("format", format);
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c2.set(1600, 1, 1);
		Calendar c3 = Calendar.getInstance();
		String[] strings = format.split("-");
		// Today's date is rebuilt from the formatted string. The month in the text counts from 1
		// but Calendar counts from 0, hence the -1; for example, "03" becomes month index 2.
		c3.set(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]) - 1, Integer.parseInt(strings[2]));
		// The setType flags enable only the year, month and day columns; hour, minute and second
		// are hidden.
		TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				birthday = getTime(date);
				tvBirthday.setText(getTime(date));
				modifyBirthday(getTime(date));
			}
		}).setType(new boolean[]{true, true, true, false, false, false})
				.setCancelText("取消")
				.setSubmitText("完成")
				.setSubmitColor(Color.WHITE)
				.setCancelColor(Color.WHITE)
				.setTitleBgColor(Color.parseColor("#FFB300"))
				.isCenterLabel(false)
				.build();
		// 设置日期
		if (!TextUtils.isEmpty(birthday)) {
			Calendar c4 = Calendar.getInstance();
			String[] yyyyMmDd = birthday.split("-");
			// A birthday without three '-' separated parts falls back to today.
			if (yyyyMmDd.length > 2) {
				// Integer.parseInt throws if any part is not a plain integer. The month part gets
				// the same -1 shift, so "05" becomes index 4.
				c4.set(Integer.parseInt(yyyyMmDd[0]), Integer.parseInt(yyyyMmDd[1]) - 1, Integer.parseInt(yyyyMmDd[2]));
				pvTime.setDate(c4);
			} else {
				pvTime.setDate(c3);
			}
		} else {
			pvTime.setDate(c3);
		}
		pvTime.show();
	}
	/**
	 * 上传头像图片
	 */
	private void uploadIcon(String imgPath){
		//1、获取基础参数
		showLoadingDialog(false);
		// Only the base parameters go with the file. The hosted URL comes back under
		// REQUEST_UPLOAD_ICON_CODE.
		HashMap<String, Object> map =getBaseParams();
		//2、开始请求
		startUploadPic(InterfaceAddress.URL_USER_UPLOAD_IMG, map, new File(imgPath), REQUEST_UPLOAD_ICON_CODE);
	}
	private void uploadIconPhoto(String imgPath){
		//1、获取基础参数
		showLoadingDialog(false);
		// Uses the same upload endpoint as the avatar; only the request code differs. That code
		// decides whether the returned URL goes to the profile or the album.
		HashMap<String, Object> map =getBaseParams();
		//2、开始请求
		startUploadPic(InterfaceAddress.URL_USER_UPLOAD_IMG, map, new File(imgPath), REQUEST_UPLOAD_ICON_CODE_PHOTO);
	}
	private void GetUserInfo() {
		HashMap<String, Object> map =getBaseParams();
		// The profile and the album are fetched by wowo_id, while profile edits send user_id.
		map.put("wowo_id", mUser.getWowo_id());
		startHttp("POST", InterfaceAddress.GET_USERINFO, map, URL_GET_USER_ID);
	}
	private void GetUserPhoto() {
		HashMap<String, Object> map =getBaseParams();
		map.put("wowo_id", mUser.getWowo_id());
		startHttp("POST", InterfaceAddress.URL_MODIFY_GET_PHOTO, map, URL_MODIFY_GET_PHOTO);
	}
	/**
	 * 修改用户头像 
	 * @param iconUrl 头像链接
	 */
	private void modifyIcon(String iconUrl){
		//1、验证参数
		if(TextUtils.isEmpty(iconUrl)) return;
		//2、填充更新网址服务器头像的参数
		HashMap<String, Object> map =getBaseParams();
		// Each profile edit sends only the changed field next to user_id, and all of them go
		// through URL_MODIFY_USERINFO under one request code.
		map.put("user_id", mUser.getUser_id());
		map.put("icon_url", iconUrl);
		//3、开始请求
		startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO, map, REQUEST_MODIFY_USER_INFO);
	 }
	/**
	 * 修改用户性别 
	 * @param sex 性别
	 */
	private void modifySex(String sex){
		//1、验证参数
		if(TextUtils.isEmpty(sex)) return;
		//2、填充更新网址服务器性别的参数
		HashMap<String, Object> map =getBaseParams();
		map.put("user_id", mUser.getUser_id());
		map.put("sex", sex);
		//3、开始请求
		startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO, map, REQUEST_MODIFY_USER_INFO);
	 }


	/**
	 * 修改用户相册
	 * @param iconUrl 相册图片链接
	 */
	private void modifyIconPhoto(String iconUrl){
		//1、验证参数
		if(TextUtils.isEmpty(iconUrl)) return;
		//2、填充更新网址服务器相册的参数
		HashMap<String, Object> map =getBaseParams();
		// Album writes and deletes are keyed by wowo_id, not user_id.
		map.put("wowo_id", mUser.getWowo_id());
		map.put("icon_url", iconUrl);
		//3、开始请求
		startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO_PHOTO, map, REQUEST_MODIFY_USER_PHOTO);
	}
	/**
	 * 删除用户相册
	 * @param uuid 相册图片id
	 */
	private void deleteIconPhoto(String uuid){
		//1、验证参数
		if(TextUtils.isEmpty(uuid)) return;
		//2、填充删除相册图片的参数
		HashMap<String, Object> map =getBaseParams();
		map.put("wowo_id", mUser.getWowo_id());
		// uuid is the first listPhoto entry's id turned into text by the delete button's handler.
		map.put("id", uuid);
		//3、开始请求
		startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO_DELEPHTOALBUM, map, URL_MODIFY_USERINFO_DELEPHTOALBUM);
	}

	//设置生日信息
	private void modifyBirthday(String birthday) {

		//1、获取基础参数
		showLoadingDialog(false);
		// Unlike modifyIcon and modifySex, this shows a loading dialog first. onSuccessCallback or
		// onFailureCallback closes it.
		HashMap<String, Object> map =getBaseParams();
		map.put("user_id", mUser.getUser_id());
		LogUtil.e("xxx","age_group=="+birthday);
		// age_group carries the yyyy-MM-dd string from getTime. The same field is read back into
		// birthday on the next load.
		map.put("age_group", birthday);
		//2、开始请求
		startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO, map, REQUEST_MODIFY_USER_INFO);
	}
}
