/*
 * Lets the user pick a start and an end day on a one-month calendar, then requests data for that
 * range and shows the returned string in a dialog whose OK action copies it to the clipboard. The
 * calendar's day-select callback writes startTime and entTime, and the save listener reads them.
 * Both must be non-empty before a request is sent. The request is tagged
 * GET_ROOM_USER_PROFIT_DETAIL. The callback built in initNetCallback parses and handles replies by
 * that code and keeps the result in urls for the copy action.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.neisha.library.entity.DayTimeEntity;
import com.neisha.library.entity.MonthTimeEntity;
import com.neisha.library.widget.CalendarView;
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

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class GuildPullDataActivity extends BaseActivity {
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_birthday1)
    TextView tvBirthday1;

    @Bind(R.id.tv_curr_time)
    TextView tv_curr_time;

    /**
     * Parsed from the JSON string in the "roominfo" intent extra in initParam.
     */
    private RoomModel roomModel;

    @Bind(R.id.tv_save)
    TextView tv_save;

    @Bind(R.id.calendarView)
    CalendarView calendarView;

    boolean birthday_is_nonull = false;

    private String birthday;
    private String birthday1;
    /**
     * Both range ends stay null until a day is selected. The save listener sends them as
     * start_time and ent_time.
     */
    private String startTime;
    private String entTime;

    @Override
    public void initParam() {
        roomModel = (RoomModel) BaseJson.parserObject(RoomModel.class,
                getIntent().getStringExtra("roominfo"));

    }


    @Override
    public void initView() {
        setContentView(R.layout.guild_pull_data_activity);
        ButterKnife.bind(this);
        EventUtil.register(this);
        setImmersionBarColor(R.color.white);
        setImmersionBarTextColor(R.color.black);


        calendarView = (CalendarView) findViewById(R.id.calendarView);
        calendarView.setMonthNum(1);
        calendarView.setOnCalendarSelect(new CalendarView.onCalendarSelect() {

            //当月份切换时调用
            @Override
            public void OnMonthSwhit(MonthTimeEntity monthTimeEntity) {
                // Updates the label only while tv_curr_time is set. The text shown is whatever
                // MonthTimeEntity.toString returns.
                if (tv_curr_time != null) {
                    tv_curr_time.setText(monthTimeEntity.toString());
                }
            }

            //选择日期时调用
            @Override
            public void OnDaySelect(DayTimeEntity startTimes, DayTimeEntity endTimes, int day) {
                // Builds each end by string concatenation with no zero padding, so a year Y, month
                // M and day D become "Y-M-D". The same strings are shown in the two labels and
                // later sent to the server.
                startTime = startTimes.getYear() + "-" + startTimes.getMonth() + "-" + startTimes.getDay();
                entTime = endTimes.getYear() + "-" + endTimes.getMonth() + "-" + endTimes.getDay();
                tvBirthday.setText(startTime);
                tvBirthday1.setText(entTime);
            }

        });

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


            }
        });

        tvBirthday1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and "" alike, so saving is blocked until a day has
                // been selected and both ends are set.
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(entTime)) {
                    ToastUtils.showShort("时间不能空");
                    return;
                }
                // Starts from the map getBaseParams returns and adds the user's wowo_id and the
                // range. The end date goes under the key ent_time.
                HashMap params = getBaseParams();
                params.put("wowo_id", mContext.getUser_2().getWowo_id());
                params.put("start_time", startTime);
                params.put("ent_time", entTime);
                // onParseCallback and onSuccessCallback switch on the request code passed here. A
                // reply with any other code is parsed to null and only closes the loading dialog.
                startHttp("GET", InterfaceAddress.GET_ROOM_USER_PRESIDENT, params, GET_ROOM_USER_PROFIT_DETAIL);
            }
        });
    }

    @Override
    public void initAdapter() {

    }

    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Request code for the range request. It only has to differ from the other codes this
     * activity's callback tells apart.
     */
    private static final int GET_ROOM_USER_PROFIT_DETAIL = 20003;
    /**
     * Set on each successful reply and read when the dialog's OK button is pressed, so the
     * clipboard gets the most recent result.
     */
    private String urls="";


    @Override
    public void initValue() {

    }


    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String result) throws IOException {
                switch (requestCode) {
                    case GET_ROOM_USER_PROFIT_DETAIL:
                        // Parses the reply body as an ApiStringResponse. Every other request code
                        // falls to the default case and yields null.
                        return JSON.parseObject(result, new TypeReference<ApiStringResponse>() {
                        });

                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int requestCode, Object object) {

                // The loading dialog is closed before any checks, so it goes away even when the
                // reply is null or unsuccessful.
                closeLoadingDialog();
                switch (requestCode) {
                    case GET_ROOM_USER_PROFIT_DETAIL:
                        ApiStringResponse response = (ApiStringResponse) object;
                        if (response != null) {
                            // Only a successful reply with a non-empty result opens the dialog.
                            // Otherwise nothing is shown to the user.
                            if (response.isSuccessed()) {

                                urls = response.getResult();
                                if (!TextUtils.isEmpty(urls)){

                                        new LookGZHDialog(mContext, "下载地址：",
                                                new DialogOKCallBack() {
                                                    @Override
                                                    public void onClickOK() {
                                                        // Copies the result string as plain text, replacing
                                                        // what was on the primary clipboard, then shows a
                                                        // toast.
                                                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                        ClipData clip = ClipData.newPlainText("Label", urls);
                                                        clipboard.setPrimaryClip(clip);
                                                        showToast("复制成功");
                                                    }

                                                    @Override
                                                    public void onClickCancel() {

                                                    }
                                                }).show();

                                }


                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int httpStatus, Exception e) {
                // A failure only closes the loading dialog. No message is shown for this request
                // code.
                closeLoadingDialog();
                switch (requestCode) {
                    case GET_ROOM_USER_PROFIT_DETAIL:
                        break;
                }
            }
        };
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // calendarView.onDestory is called only when the view is set, and only after the base
        // class's own onDestroy has run.
        if (calendarView != null) {
            calendarView.onDestory();
        }
    }
}
