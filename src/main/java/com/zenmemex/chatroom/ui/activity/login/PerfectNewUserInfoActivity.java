/*
 * Collects nickname, gender, avatar and age for a newly registered account and submits them to the
 * register endpoint. Account details from the previous screen arrive as intent extras in initParam
 * and are reused in the register request; initView fills the form from them, and initListener
 * wires up the inputs. Picking an album image returns through onActivityResult to uploadIcon, and
 * a successful upload replaces icon_url. The OK button checks three completion flags before
 * UserRegister posts everything, and a successful register response replaces the stored user,
 * starts the messaging login and opens MainActivity, closing this screen.
 */
package com.zenmemex.chatroom.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.CloseLoginEvent;
import com.zenmemex.chatroom.interfaces.AgeGroupCallback;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.msg.manager.YxLoginManager;
import com.zenmemex.chatroom.msg.module.GLImage;
import com.zenmemex.chatroom.msg.share.ImLog;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.activity.MainActivity;
import com.zenmemex.chatroom.ui.dialog.AgeGroupDialog;
import com.zenmemex.chatroom.utils.ACache;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新注册用户，完善用户信息
 */

public class PerfectNewUserInfoActivity extends BaseActivity {

    @Bind(R.id.view_title_tv)
    TextView viewTitleTv;
    @Bind(R.id.view_title_back)
    ImageView viewTitleBack;
    @Bind(R.id.view_title_right_btn)
    ImageView viewTitleRightBtn;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_nickname_loop)
    TextView tvNicknameLoop;
    @Bind(R.id.tv_sex_loop)
    TextView tvSexLoop;
    @Bind(R.id.radio0)
    RadioButton radio0;
    @Bind(R.id.radio1)
    RadioButton radio1;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;
    @Bind(R.id.ll_sex)
    LinearLayout llSex;
    @Bind(R.id.tv_birthday_loop)
    TextView tvBirthdayLoop;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.iv_select_birthday)
    ImageView ivSelectBirthday;
    @Bind(R.id.ll_birthday)
    LinearLayout llBirthday;
    @Bind(R.id.tv_sfcode_loop)
    TextView tvSfcodeLoop;
    @Bind(R.id.et_sfcode)
    EditText etSfcode;
    @Bind(R.id.ll_sfcode)
    LinearLayout llSfcode;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.iv_clear_username)
    ImageView ivClearUsername;
    @Bind(R.id.ll_nickname)
    LinearLayout llNickname;
    /**
     * Avatar address sent when no upload has succeeded; a successful upload replaces it, which is
     * why icon_is_nonull starts true.
     */
    String icon_url="http://cdn.example/images/default_icon.png";

    /**
     * Request codes passed to startHttp or startUploadPic and handed back to the callbacks, so
     * each response is parsed and handled by its own case.
     */
    private static final int REQUEST_MODIFY_USER_INFO = 1001;
    private static final int REQUEST_UPLOAD_ICON_CODE = 1002;
    private static final int REQUEST_DELETE_ICON_CODE = 1003;
    private static final int REQUEST_USER_REGISTER_CODE = 1004;
    private static final int REQUEST_USER_LOGIN_CODE = 1005;

    private Uri mSelectedOutImageUri;
    @Override
    public void initParam() {
        // Any of these extras may be absent, which leaves the field null; initView reads nickname
        // and sex, so they must be read before it runs.
        nickname=getIntent().getStringExtra("nickname");
        phone=getIntent().getStringExtra("phone");
        password=getIntent().getStringExtra("password");
        wechat_app_id=getIntent().getStringExtra("wechat_app_id");
        qq_app_id=getIntent().getStringExtra("qq_app_id");
        unionid=getIntent().getStringExtra("unionid");
        // A missing sex defaults to 0, which initView shows with radio1 checked, the same as 2.
        sex=getIntent().getIntExtra("sex",0);
        token=getIntent().getStringExtra("token");
    }
    String nickname,phone,password,wechat_app_id,qq_app_id,unionid,token;
    int sex;
    @Override
    public void initView() {
        setContentView(R.layout.activity_perfect_userinfo);
        // The view fields are null until this bind, so nothing may touch a view before it.
        ButterKnife.bind(this);
        setTitle("完善资料");
        mSelectedOutImageUri = getOutImageUri();

        // A nickname passed in counts as filled even if the user never edits the field.
        if (!StringUtils.isEmpty(nickname)){
           nickname_is_nonull=true;
            etNickname.setText(nickname);
        }

        // Maps 1 to radio0 and both 0 and 2 to radio1, and other values leave the buttons as laid
        // out. UserRegister maps radio0 back to 1 and radio1 to 2, so a missing sex of 0 is sent
        // as 2 unless the user switches.
        switch (sex){
            case 0:
                radio0.setChecked(false);
                radio1.setChecked(true);
                break;
            case 1:
                radio0.setChecked(true);
                radio1.setChecked(false);
                break;
            case 2:
                radio0.setChecked(false);
                radio1.setChecked(true);
                break;
        }

        // Stores a "first" entry of "1" in the app cache each time the screen's views are built.
        ACache.get(mContext).put("first","1");
    }
    /**
     * The three completion flags checked by the OK button, changed by the nickname watcher, the
     * two age pickers and the upload response.
     */
    boolean nickname_is_nonull=false;
    boolean icon_is_nonull=true;
    boolean birthday_is_nonull=false;
    @Override
    public void initValue()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initListener() {
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both checks look at the same text. Whitespace-only text clears the flag, but
                // nickname keeps its last non-blank value: typing "ab" and then deleting both
                // letters leaves nickname "ab" with the flag false.
                if (etNickname.getText().toString().trim().length() > 0 && editable.toString().length() > 0) {
                    nickname_is_nonull=true;
                    nickname=etNickname.getText().toString();

                } else {
                    nickname_is_nonull=false;
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Catches the case where neither an extra nor typing ever set a nickname; a
                // cleared field instead falls through to the flag check.
                if (TextUtils.isEmpty(nickname)){
                    showToast("昵称不能为空");
                    return;
                }

                // Registration starts only when all three flags are true; otherwise one toast is
                // shown for each missing item.
                if (nickname_is_nonull&&icon_is_nonull&&birthday_is_nonull){//都不为空
                    UserRegister();
                }else {
                    if (!nickname_is_nonull) {
                        showToast("昵称不能为空");
                    }
                    if (!icon_is_nonull) {
                        showToast("请上传头像");
                    }
                    if (!birthday_is_nonull) {
                        showToast("请选择年龄");
                    }
                }
            }
        });
        tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the soft keyboard first so it does not cover the picker; a failure there
                // is only logged, so the picker still opens.
                try {
                    UtilsHelper.hideIMM(mContext,etNickname);
                }catch (Exception e){
                    e.printStackTrace();
                }
                ShowBirthdaySelectDialog(tvBirthday);

            }
        });
        ivSelectBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An alternative to the date picker: the chosen age-group string goes into the
                // same birthday field and is sent as age_group.
                new AgeGroupDialog(mContext, new AgeGroupCallback() {
                    @Override
                    public void selectCallback(String age) {
                        birthday_is_nonull=true;
                        birthday=age;
                        tvBirthday.setText(age);
                    }
                }).show();
            }
        });
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the album with the request code that onActivityResult matches in order to
                // upload the first selected image.
                UtilsHelper.selectImageFromAlbum(mContext,24577);
            }
        });
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String content) throws IOException {
                // Only upload and register responses are parsed; any other code yields null, which
                // onSuccessCallback ignores.
                switch (requestCode) {
                    case REQUEST_UPLOAD_ICON_CODE:
                        return JSON.parseObject(content, ApiStringResponse.class);
                    case REQUEST_USER_REGISTER_CODE:
                        return JSON.parseObject(content, new TypeReference<ApiObjResponse<UserModel>>(){});
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                switch (requestCode) {
                    case REQUEST_UPLOAD_ICON_CODE:
                        closeLoadingDialog();
                        ApiStringResponse uploadIconR = (ApiStringResponse) response;
                        if (uploadIconR != null) {
                            // icon_url changes only on success with a non-empty result, while the
                            // server message is toasted either way.
                            if (uploadIconR.isSuccessed() && !TextUtils.isEmpty(uploadIconR.getResult())) {
                                icon_url = uploadIconR.getResult();
                                loadCircleImage(icon_url, ivHead);
                                icon_is_nonull=true;
                            }
                            showToast(uploadIconR.getMsg());
                        }
                        break;
                    case REQUEST_USER_REGISTER_CODE:
                        closeLoadingDialog();
                        ApiObjResponse<UserModel> registerR = (ApiObjResponse<UserModel>) response;
                        if (registerR == null) {
                            break;
                        }
                        if (registerR.isSuccessed()){
                            UserModel userModel=registerR.getResult();
                            // Keeps identity, mic identity and online state from the current mUser
                            // because the register result replaces the whole object; a response
                            // without a user id leaves the screen open with no message.
                            if (userModel!=null&&!StringUtils.isEmpty(userModel.getUser_id())){
                                userModel.setIdentity(mUser.getIdentity());
                                userModel.setMic_identity(mUser.getMic_identity());
                                userModel.setIs_online(mUser.getIs_online());
                                mUser=userModel;
                                setUser(mUser);
                                // Login uses the account id and token of the new user, so this
                                // call has to follow the replacement and setUser above.
                                YxLoginManager.getInstance().login(mContext,mUser.getYunxin_accid(),mUser.getYunxin_token());
                                loginIm();
                                launchActivity(MainActivity.class);
                                finish();
                                ImLog.log("yxAccId="+userModel.getYunxin_accid());
                            }
                        }else {
                            showToast("注册失败:"+registerR.getMsg());
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception e) {
                // A failed request only closes the loading dialog and shows no toast.
                closeLoadingDialog();
            }
        };
    }

    /**
     * Finishes this screen when a CloseLoginEvent is posted, with delivery on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseLoginEvent(CloseLoginEvent event) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The album result requires RESULT_OK, while the second request code only needs a non-null
        // intent; in both cases only the first selected image is uploaded.
        if (requestCode == 24577) {
            if (resultCode == RESULT_OK && intent != null) {
                ArrayList<GLImage> images = (ArrayList<GLImage>) intent.getSerializableExtra(
                        "extra_result_items");
                if (images == null || images.isEmpty()) {
                    return;
                }
                uploadIcon(images.get(0).getPath());
            }
        } else if (requestCode == 24578) {
            if (intent != null) {
                ArrayList<GLImage> images = (ArrayList<GLImage>) intent.getSerializableExtra(
                        "extra_result_items");
                if (images == null || images.isEmpty()) {
                    return;
                }
                uploadIcon(images.get(0).getPath());
            }
        }
    }

    /**
     * Builds the crop output file location, creating its parent folders and deleting any leftover
     * file so the next write starts fresh, and returns it as a file Uri.
     */
    private Uri getOutImageUri() {
        File file = new File(UtilsHelper.getCropImageLocal(mContext));
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        return Uri.fromFile(file);
    }

    String birthday;
    /**
     * Sex is read from the radio buttons at submit time and overwrites the value from the intent;
     * if neither button is checked, the intent value is kept.
     */
    private void UserRegister(){
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        params.put("nickname", nickname);
        if (radio0.isChecked()){
            sex=1;
        }
        if (radio1.isChecked()){
            sex=2;
        }
        params.put("sex", sex+"");
        // The avatar address is URL-encoded before being added; the other values go in as they
        // are, including null for any missing extras.
        params.put("icon_url", URLEncoder.encode(icon_url));
        params.put("phone", phone);
        params.put("password", password);
        params.put("wechat_app_id", wechat_app_id);
        params.put("qq_app_id",qq_app_id);
        params.put("unionid", unionid);
        // birthday holds either a yyyy-MM-dd date from the picker or the age-group text, whichever
        // was chosen last.
        params.put("age_group",birthday);
        params.put("token", token);
        startHttp("POST", InterfaceAddress.URL_USER_REGISTER, params, REQUEST_USER_REGISTER_CODE);
    }


    /**
     * Shows a loading dialog that the success or failure callback for REQUEST_UPLOAD_ICON_CODE
     * closes.
     */
    private void uploadIcon(final String iconPath) {
        showLoadingDialog(false);
        HashMap<String, String> params = getBaseParams();
        startUploadPic(InterfaceAddress.URL_USER_UPLOAD_IMG, params, new File(iconPath), REQUEST_UPLOAD_ICON_CODE);
    }

    private void deleteIcon(String oldUrl) {
        if (!TextUtils.isEmpty(oldUrl)) {
            HashMap<String, String> params = getBaseParams();
            params.put("file_name", oldUrl);
            startHttp("POST", InterfaceAddress.URL_USER_DELETE_IMG, params, REQUEST_DELETE_ICON_CODE);
        }
    }

    private void modifyIcon(String iconUrl) {
        if (!TextUtils.isEmpty(iconUrl)) {
            HashMap<String, String> params = getBaseParams();
            params.put("user_id", mUser.getUser_id());
            params.put("icon_url", iconUrl);
            startHttp("POST", InterfaceAddress.URL_MODIFY_USERINFO, params, REQUEST_MODIFY_USER_INFO);
        }
    }

    /**
     * Formats to year-month-day, the same pattern ShowBirthdaySelectDialog splits on '-' when it
     * reopens.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Builds a year-month-day picker whose latest allowed date is today, opening at the last
     * chosen birthday or at today.
     */
    private void ShowBirthdaySelectDialog(final TextView tvBirthday) {
        String time = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        Log.i("format", time);
        Calendar selectDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1600, 1, 1);
        Calendar endDate = Calendar.getInstance();
        String[] defaultParams = time.split("-");
        // Today's date is rebuilt from the formatted string; Calendar months start at 0, so a
        // month part of "07" becomes 6.
        endDate.set(Integer.parseInt(defaultParams[0]), Integer.parseInt(defaultParams[1]) - 1, Integer.parseInt(defaultParams[2]));
//时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the date in the format UserRegister sends and marks age as filled.
                birthday=getTime(date);
                tvBirthday.setText(getTime(date));
                birthday_is_nonull = true;
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setSubmitColor(0xFFFFFFFF)//确定按钮文字颜色
                .setCancelColor(0xFFFFFFFF)//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#FFB300"))//标题背景颜色
                .setRangDate(startDate, endDate)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // An age-group string that does not split into three numbers throws here, and the picker
        // falls back to today's date.
        if (!TextUtils.isEmpty(birthday)) {
            try {
                Calendar calendar = Calendar.getInstance();
                String birthday_newNow[] =birthday.split("-");
                calendar.set(Integer.parseInt(birthday_newNow[0]), Integer.parseInt(birthday_newNow[1]) - 1, Integer.parseInt(birthday_newNow[2]));
                pvTime.setDate(calendar);
            } catch (Exception e) {
                e.printStackTrace();
                pvTime.setDate(endDate);
            }
        } else {
            pvTime.setDate(endDate);
        }
        pvTime.show();
    }

    private void loginIm() {
    }
}
