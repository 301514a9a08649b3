/*
 * Lets the user pick a start day and an end day for a room. On save it posts that span to the
 * server, then offers to copy the returned text to the clipboard. The room comes from the
 * "roominfo" intent extra. Two picker dialogs store the chosen days in qzstartDate and qzEndDate,
 * along with their yyyy-MM-dd text, and the end picker will not open until a start day is set.
 * Saving turns the span into a JSON list of days and sends it with the room id under
 * GET_ROOM_USER_PROFIT_DETAIL. mCallback then parses the reply and, when it succeeds with a
 * non-empty result, shows a copy dialog under a download-address title.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.DialogOKCallBack;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.RoomModel;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.dialog.LookGZHDialog;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class RoomDataActivity extends BaseActivity {
    /**
     * Request code that routes this screen's single request through onParseCallback and
     * onSuccessCallback.
     */
    private static final int GET_ROOM_USER_PROFIT_DETAIL = 20003;
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_birthday1)
    TextView tvBirthday1;
    @Bind(R.id.tv_save)
    TextView tv_save;
    boolean birthday_is_nonull = false;
    private RoomModel roomModel;
    private String birthday, birthday1;
    /**
     * The picked start and end days stay null until the matching picker is confirmed, and the save
     * button sends nothing while either is null.
     */
    private Date qzstartDate, qzEndDate;
    /**
     * Holds the last result from the server. The copy button reads this field when tapped, not
     * when the dialog is built.
     */
    private String urls = "";

    @Override
    public void initParam() {
        // Parses the room from the "roominfo" extra; save later reads its room id from this
        // object.
        roomModel = BaseJson.parserObject(RoomModel.class, getIntent().getStringExtra("roominfo"));
    }

    @Override
    public void initView() {
        setContentView(R.layout.room_data_activity);
        // Must follow setContentView so that the bound views exist in the layout.
        ButterKnife.bind(this);
        EventUtil.register(this);
        setImmersionBarColor(R.color.white);
        setImmersionBarTextColor(R.color.black);
    }

    @Override
    public void initListener() {
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowBirthdaySelectDialog(tvBirthday, false);
            }
        });

        tvBirthday1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowBirthdaySelectDialog(tvBirthday, true);
            }
        });


        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qzstartDate == null) {
                    ToastUtils.showShort("时间不能空");
                    return;
                }
                if (qzEndDate == null) {
                    ToastUtils.showShort("时间不能空");
                    return;
                }

                // Day count from start to end as computed by UtilsHelper.getTimeDistance. When the
                // helper returns a negative count, nothing is sent and no message is shown.
                int subDays = (int) UtilsHelper.getTimeDistance(qzstartDate, qzEndDate);
                if (subDays >= 0) {

                    // The helper builds the list of days from the start date and subDays, and it
                    // is serialized to JSON for the "todays" parameter.
                    String daylist = BaseJson.toJson(UtilsHelper.getDateList(qzstartDate, subDays));

                    HashMap<String, String> params = getBaseParams();
                    params.put("room_id", roomModel.getRoom_id());
                    params.put("todays", daylist);

                    // The reply comes back through mCallback with this request code.
                    startHttp("POST", InterfaceAddress.GET_ROOM_USER_PROFIT_DETAIL, params, GET_ROOM_USER_PROFIT_DETAIL);

                }

            }
        });

    }

    /**
     * Builds a day-only picker whose range ends today, presets its day and shows it; isEnd selects
     * which date, text and label the confirmed choice is written to.
     */
    private void ShowBirthdaySelectDialog(final TextView tvBirthday, final boolean isEnd) {
        //时间选择器
        //获取系统时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date as yyyy-MM-dd. It sets the upper bound of the picker range and is the input
        // for the lower bound.
        String sevendate = formatter.format(System.currentTimeMillis());


        Calendar startDate = Calendar.getInstance();
        // 注意，Calendar对象默认取的当前时间
        String start = UtilsHelper.getSevendate(sevendate);

        Log.i("format", sevendate);
        String[] date = start.split("-");
        // Calendar months are zero-based, so the month part is reduced by one: a month text of
        // "03" becomes index 2. The split expects the helper to return yyyy-MM-dd text.
        startDate.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1,
                Integer.parseInt(date[2]));

        Calendar endDate = Calendar.getInstance();

        String[] date1 = sevendate.split("-");
        endDate.set(Integer.parseInt(date1[0]), Integer.parseInt(date1[1]) - 1,
                Integer.parseInt(date1[2]));

        // The listener writes the confirmed day to the end or start fields and label, always
        // formatted through getTime. setType shows only the year, month and day columns, and
        // setRangDate limits choices to the span from the computed start to today.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isEnd) {
                    qzEndDate = date;
                    birthday1 = getTime(date);
                    tvBirthday1.setText(getTime(date));
                    birthday_is_nonull = true;
                } else {

                    qzstartDate = date;
                    birthday = getTime(date);
                    tvBirthday.setText(getTime(date));
                    birthday_is_nonull = true;

                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(Color.parseColor("#FFB300"))//标题背景颜色
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .build();

        // The picker is built before this check, so an end picker with no start day is built but
        // never shown.
        if (isEnd) {
            //结束
            if (TextUtils.isEmpty(birthday)) {
                showToast("请先选择开始时间");
                return;
            }

            // 设置系统时间日历
            Calendar selectedDate = Calendar.getInstance();

            // The end picker opens on the stored start day, parsed back from its yyyy-MM-dd text.
            String[] old = birthday.split("-");
            selectedDate.set(Integer.parseInt(old[0]), Integer.parseInt(old[1]) - 1,
                    Integer.parseInt(old[2]));

            pvTime.setDate(selectedDate);
            pvTime.show();

        } else {
            //开始
            if (!TextUtils.isEmpty(birthday)) {
                // 设置系统时间日历
                Calendar selectedDate1 = Calendar.getInstance();

                String[] old1 = birthday.split("-");

                selectedDate1.set(Integer.parseInt(old1[0]), Integer.parseInt(old1[1]) - 1,
                        Integer.parseInt(old1[2]));

                // A start picker opens on the previous start day if there is one, otherwise on
                // today.
                pvTime.setDate(selectedDate1);
            } else
                pvTime.setDate(endDate);

            pvTime.show();

        }
    }


    /**
     * Formats a date as yyyy-MM-dd, the same text the pickers later parse back by splitting on
     * '-'.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String responseJson) throws IOException {
                switch (requestCode) {
                    case RoomDataActivity.GET_ROOM_USER_PROFIT_DETAIL:
                        // Parses the body as an ApiStringResponse; any other request code yields
                        // null.
                        return JSON.parseObject(responseJson, new TypeReference<ApiStringResponse>() {
                        });


                    default:
                        break;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object response) {
                closeLoadingDialog();
                switch (requestCode) {
                    case GET_ROOM_USER_PROFIT_DETAIL:

                        ApiStringResponse result00 = (ApiStringResponse) response;
                        // Only a parsed, successful reply with a non-empty result opens the
                        // dialog; otherwise the loading dialog is just closed.
                        if (result00 != null && result00.isSuccessed()) {

                            urls = result00.getResult();
                            if (!TextUtils.isEmpty(urls)) {
                                LookGZHDialog mLevelIntroduceDialog = new LookGZHDialog(mContext, "下载地址：", new DialogOKCallBack() {

                                    @Override
                                    public void onClickOK() {
                                        // 将文本内容放到系统剪贴板里。
                                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        // Copies the current value of urls to the clipboard as
                                        // plain text.
                                        cm.setPrimaryClip(ClipData.newPlainText("Label", urls));

                                        showToast("复制成功");
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                });

                                mLevelIntroduceDialog.show();
                            }


                        }
                        break;


                    default:
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int responseCode, Exception e) {
                // A failure only closes the loading dialog; no message is shown.
                closeLoadingDialog();
            }
        };
    }


}
