/*
 * Binds one task row: its name, optional progress text, a coin reward text and a status button.
 * The button's label, colours and tap action depend on the task's status. Status 0 sends the user
 * to where the task can be done, mostly by posting events through EventUtil for other screens to
 * handle. Status 1 posts GetTaskMoneyEvent to claim the reward, and status 2 shows a disabled
 * finished button. Each of the three statuses sets the button's text, colour, background and
 * enabled state afresh, because rows reuse recycled views.
 */
package com.zenmemex.chatroom.ui.adapter.tab_mine;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;
import com.zenmemex.chatroom.event.mine.GetTaskMoneyEvent;
import com.zenmemex.chatroom.event.mine.MainPageChangeEvent;
import com.zenmemex.chatroom.event.mine.TASK_TYPE_LOOK_GZH_Event;
import com.zenmemex.chatroom.event.mine.TASK_TYPE_SEND_MSG_Event;
import com.zenmemex.chatroom.event.mine.TASK_TYPE_SHARE_Event;
import com.zenmemex.chatroom.model.tab_mine.TaskModel;
import com.zenmemex.chatroom.ui.activity.setting.BindNewPhoneActivity;
import com.zenmemex.chatroom.ui.view.GifTextView;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.List;

/**
 * Each row is inflated from item_task and shows one TaskModel from the list passed in.
 */
public class TaskAdapter extends BaseMyQuickAdapter<TaskModel, BaseViewHolder> {
    public TaskAdapter(BaseActivity mContext, @Nullable List<TaskModel> data) {
        super(mContext, R.layout.item_task, data);
    }

    /**
     * Called by the quick-adapter base each time it binds a row. The holder's views may still
     * carry a previous task, so everything that varies by task is set here.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final TaskModel item) {
        TextView tv_task_name = (TextView) helper.getView(R.id.tv_task_name);
        TextView tv_task_process = (TextView) helper.getView(R.id.tv_task_process);
        GifTextView gtv_give_money = (GifTextView) helper.getView(R.id.gtv_give_money);
        TextView tv_btn = (TextView) helper.getView(R.id.tv_btn);

        tv_task_name.setText(item.getTask_name());
        // Progress is optional: an empty or null value hides the view with GONE so it takes no
        // space; otherwise the view is shown with the text.
        if (!StringUtils.isEmpty(item.getTask_process())) {
            tv_task_process.setVisibility(View.VISIBLE);
            tv_task_process.setText(item.getTask_process());
        } else {
            tv_task_process.setVisibility(View.GONE);
        }
        //金币图标
        try {
            // setSpanText renders the reward description with the coin icon. Any exception is
            // printed and swallowed, so the rest of the row still binds.
            gtv_give_money.setSpanText(new Handler(), item.getMoney_desc(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Status 0, 1 and 2 each configure the button; any other value leaves it as the recycled
        // view last had it.
        switch (item.getTask_status()) {
            case 0://0未完成
                tv_btn.setText("未完成");
                tv_btn.setEnabled(true);
                tv_btn.setTextColor(0xff141414);
                tv_btn.setBackgroundResource(R.drawable.bg_btn_task_no);
                // The task type is read when the button is tapped, from the item captured for this
                // bind. Types 1, 3, 4, 6 and 7 all post MainPageChangeEvent(0), and a type outside
                // 0 to 8 does nothing.
                tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //(0=验证手机号.1=登录奖励,2=关注公众号,3=语C,4=KTV,5=发群消息,6=贴吧活动,7=多人游戏,8=分享app)
                        switch (item.getTask_type()) {
                            case 0://0=验证手机号
                                // Phone verification opens BindNewPhoneActivity directly instead
                                // of posting an event.
                                launchActivity(BindNewPhoneActivity.class);
                                break;
                            case 1://1=登录奖励
                                EventUtil.post(new MainPageChangeEvent(0));
                                break;
                            case 2://2=关注公众号
                                EventUtil.post(new TASK_TYPE_LOOK_GZH_Event());
                                break;
                            case 3://3=语C
                                EventUtil.post(new MainPageChangeEvent(0));
                                break;
                            case 4://4=KTV,
                                EventUtil.post(new MainPageChangeEvent(0));
                                break;
                            case 5://5=发群消息
                                EventUtil.post(new TASK_TYPE_SEND_MSG_Event());
                                break;
                            case 6://6=贴吧活动
                                EventUtil.post(new MainPageChangeEvent(0));
                                break;
                            case 7://7=多人游戏
                                EventUtil.post(new MainPageChangeEvent(0));
                                break;
                            case 8://8=分享app
                                EventUtil.post(new TASK_TYPE_SHARE_Event());
                                break;
                        }
                    }
                });
                break;
            case 1://1完成但未领取
                tv_btn.setText("领取");
                tv_btn.setEnabled(true);
                tv_btn.setTextColor(0xffffffff);
                tv_btn.setBackgroundResource(R.drawable.bg_btn_task_get);
                // The claim event carries the task type as a string; for example, type 5 is sent
                // as "5".
                tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //领取金币
                        EventUtil.post(new GetTaskMoneyEvent("" + item.getTask_type()));
                    }
                });
                break;
            case 2://2已领取
                tv_btn.setText("已完成");
                tv_btn.setTextColor(0xff737373);
                tv_btn.setBackgroundResource(R.drawable.bg_btn_task_over);
                // Disabling the button blocks taps here, which matters because the listener set by
                // an earlier bind of this recycled view stays attached.
                tv_btn.setEnabled(false);
                break;
        }
    }
}
