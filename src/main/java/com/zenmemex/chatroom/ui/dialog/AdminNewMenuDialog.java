/*
 * Builds a bottom menu dialog with a four-column grid of BtnInfoModel buttons and a volume seek
 * bar. The constructor inflates dialog_admin_menu, binds the views and wires the grid adapter,
 * which also receives this dialog. onCreate installs that view, and show places the window at the
 * bottom and restores the saved volume. Releasing the seek bar posts a MusicPlayControlEvent with
 * the new size, saves it in ACache under figure_volume_size and swaps the iv_ling icon, the same
 * value that show reads back on the next opening.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.event.chatroom.MusicPlayControlEvent;
import com.zenmemex.chatroom.model.chatroom.BtnInfoModel;
import com.zenmemex.chatroom.ui.adapter.chatroom.BtnUserNewDialogAdapter;
import com.zenmemex.chatroom.utils.ACache;
import com.zenmemex.chatroom.utils.AudioUtils;
import com.zenmemex.chatroom.utils.EventUtil;

import java.util.List;

public class AdminNewMenuDialog extends BaseDialog {
    @Bind(R.id.rv_btn)
    RecyclerView rvBtn;
    private View mView;
    BtnUserNewDialogAdapter mAdapter;
    @Bind(R.id.timelines)
    SeekBar timelines;
    /**
     * Last chosen volume; it stays 100 until the seek bar is released or a cached value is read in
     * show.
     */
    private int volumeSize = 100;
    private final AudioUtils audioUtils;
    private final AudioManager audioManager;
    @Bind(R.id.iv_ling)
    ImageView iv_ling;
    public AdminNewMenuDialog(@NonNull BaseActivity context, List<BtnInfoModel> list) {
        super(context);
        // Inflated with no parent because the view is only attached later, in onCreate, by
        // setContentView.
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_admin_menu, null);
        ButterKnife.bind(this, mView);
        mAdapter = new BtnUserNewDialogAdapter(mContext, list, this);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rvBtn.setLayoutManager(manager);
        rvBtn.setAdapter(mAdapter);
        audioUtils = new AudioUtils(mContext);
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        timelines.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The work happens only when the thumb is released, so a drag posts one event rather
            // than one per step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                volumeSize = seekBar.getProgress();
                try {
                    MusicPlayControlEvent musicPlayControlEvent = new MusicPlayControlEvent();
                    musicPlayControlEvent.setSize(volumeSize);
                    musicPlayControlEvent.setType(5);
                    EventUtil.post(musicPlayControlEvent);
                    // Stored as a decimal string, which show parses back with Integer.parseInt.
                    ACache.get(mContext).put("figure_volume_size", volumeSize + "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The icon is jy at volume 0 and yll for any other value; show applies the same
                // rule.
                if (volumeSize == 0){
                    iv_ling.setImageResource(R.drawable.jy);
                }else {
                    iv_ling.setImageResource(R.drawable.yll);
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity has no window, the cancel settings and setContentView are skipped.
        if (mContext.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, a cached "40" sets volumeSize to 40 and moves the bar there. With nothing
        // cached, the bar keeps its position and volumeSize keeps its last value, starting at 100.
        String volume = ACache.get(mContext).getAsString("figure_volume_size");
        if (!TextUtils.isEmpty(volume)) {
            volumeSize = Integer.parseInt(volume);
            timelines.setProgress(volumeSize);
        }
        if (volumeSize == 0){
            iv_ling.setImageResource(R.drawable.jy);
        }else {
            iv_ling.setImageResource(R.drawable.yll);
        }
    }

    /**
     * No network callbacks are needed for this dialog.
     */
    @Override
    public void initNetCallback() {

    }
}
