/*
 * Shows a bottom sheet that lists the users queued for a mic seat and lets the current user join
 * or leave the queue. The constructor does the setup: it inflates and binds the layout, shows the
 * queue count, decides whether the join or cancel button appears and what it says, and attaches
 * the list adapter. onCreate later installs the inflated view, and show positions the window. The
 * button never changes the list itself. It posts a LineUpDownEvent (true to join, false to leave)
 * that carries a cut-down copy of the user, then dismisses, so the queue is updated by whatever
 * receives that event.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.event.chatroom.LineUpDownEvent;
import com.zenmemex.chatroom.model.chatroom.LineNewUpModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.ui.adapter.chatroom.LineNewUpAdapter;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.List;

public class LineUpMicNewDialog extends BaseDialog {

    @Bind(R.id.tv_lineup_num)
    TextView tvLineupNum;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.tv_btn_lineup)
    TextView tvBtnLineup;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    private View mView;
    BaseActivity mActivity;
    List<LineNewUpModel> list;
    LineNewUpAdapter mAdapter;

    /**
     * Set once in the constructor when the current user's wowo_id appears in the list. It picks
     * both the button text and the join or leave direction of the event.
     */
    boolean is_in_line = false;
    private int mic_num = -1;//麦位号，-1 表示不指定

    public LineUpMicNewDialog(@NonNull BaseActivity context, List<LineNewUpModel> list, int mic_num) {
        super(context);
        this.mic_num = mic_num;
        this.mActivity = context;
        this.list = list;
        mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_lineup_mic, null);
        ButterKnife.bind(this, mView);

        tvLineupNum.setText("当前排队人数：" + list.size());

        //主麦没有排队机会
        if (!mContext.getUser_2().getIdentity().equals("master") && mContext.getUser_2().getMic_identity() == UserModel.MIC_NONE) {
            tvBtnLineup.setVisibility(View.VISIBLE);
            // Checks every entry. The flag only ever turns true, so a user listed twice gives the
            // same result as once.
            for (int i = 0; i < this.list.size(); i++) {
                if (mContext.getUser_2().getWowo_id().equals(this.list.get(i).getWowo_id())) {
                    is_in_line = true;
                }
            }
            if (is_in_line) {
                tvBtnLineup.setText("取消排队");
            } else {
                tvBtnLineup.setText("马上排队");
            }
            // Only reached for users who are neither master nor on a mic, since other users never
            // see a visible button.
            tvBtnLineup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Copies just the id, the display fields and the levels into a new model, so
                    // the event carries that subset rather than the activity's own user object.
                    UserModel user = mActivity.getUser_2();
                    UserModel model = new UserModel();
                    model.setWowo_id(user.getWowo_id());
                    model.setNickname(user.getNickname());
                    model.setAge_group(user.getAge_group());
                    model.setSex(user.getSex());
                    model.setIcon_url(user.getIcon_url());
                    model.setCharm_level(user.getCharm_level());
                    model.setOnline_level(user.getOnline_level());
                    model.setWealth_level(user.getWealth_level());
                    // -1 leaves the seat unset on the event model. For example, a dialog built
                    // with mic_num 3 posts a model whose mic_num is 3.
                    if (mic_num != -1) {
                        model.setMic_num(mic_num);
                    }
                    // Uses the state from when the dialog was built. Clicking "取消排队" posts false
                    // (leave), and clicking "马上排队" posts true (join).
                    if (is_in_line) {
                        EventUtil.post(new LineUpDownEvent(false, model));
                    } else {
                        EventUtil.post(new LineUpDownEvent(true, model));
                    }
                    dismiss();
                }
            });
        } else {
            // INVISIBLE instead of GONE keeps the button's space, so the layout stays the same for
            // users who cannot queue.
            tvBtnLineup.setVisibility(View.INVISIBLE);
        }

        // An empty list hides the RecyclerView and shows the no-data panel instead.
        if (list != null && list.size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            rvList.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }

        // The adapter is given this dialog along with the same list object used for the count and
        // the membership check.
        mAdapter = new LineNewUpAdapter(mContext, list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host has no window, the method returns before setContentView, so the inflated
        // view is never installed.
        if (mContext.getWindow() == null) {
            return;
        }
        // Tapping outside the dialog or pressing back both dismiss it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        // Window settings are applied after super.show() so they act on the window that is now
        // showing. The sheet fills the screen width, wraps its content height, sits at the
        // bottom-left and uses the action-sheet animation.
        super.show();

        // 设置弹窗位置和大小
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
