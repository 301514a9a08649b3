/*
 * Shows a bottom sheet that lists music tracks and lets the user play, pause, step back or
 * forward, pick a track, switch between list loop and single loop, change the volume and open the
 * local music screen. Playback requests leave the dialog as MusicPlayControlEvent objects posted
 * through EventUtil, and a numeric type tells them apart. The shared state is the track list, the
 * current index play_subscript, the volume and the play button, whose tag holds the current title
 * and whose selected flag tracks the play state. Each control updates the play flags on the list
 * entries, posts its event, updates the play button and then refreshes the list. playControlEvent
 * is the public entry point that advances according to the loop mode.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.event.chatroom.MusicPlayControlEvent;
import com.zenmemex.chatroom.model.MusicModel;
import com.zenmemex.chatroom.ui.activity.chatroom.LocalMusicActivity;
import com.zenmemex.chatroom.ui.adapter.chatroom.MusicDialogListNewAdapter;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.util.List;

/**
 * 音乐列表对话框
 */
public class MusicListNewDialog extends BaseDialog {

    @Bind(R.id.friend_online_rv_id)
    RecyclerView friend_online_rv_id;
    @Bind(R.id.default_no_data_tv_id)
    TextView default_no_data_tv_id;
    @Bind(R.id.iv_up)
    ImageView iv_up;
    @Bind(R.id.iv_play)
    ImageView iv_play;
    @Bind(R.id.iv_next)
    ImageView iv_next;
    @Bind(R.id.iv_importmusic)
    ImageView iv_importmusic;
    @Bind(R.id.iv_play_type)
    ImageView iv_play_type;
    @Bind(R.id.timeline)
    SeekBar timeline;
    /**
     * Adapter over the same list object, so setPlay changes on entries show up after
     * notifyDataSetChanged.
     */
    private final MusicDialogListNewAdapter musicDialogListNewAdapter;
    private List<MusicModel> mMusicList;
    private final View mView ;
    /**
     * Read by playControlEvent to decide whether to move to the next index or replay the current
     * one; the mode button toggles it.
     */
    private int playType=0;// 0列表循环/1单曲循环
    /**
     * Index of the current track in mMusicList. It starts at 0, and the previous and next controls
     * wrap it so that stepping off either end lands on the other.
     */
    private int play_subscript=0;
    /**
     * Volume sent with every play event. It starts at 30 and is replaced by the seek bar position
     * when the user lets go of the bar.
     */
    private int volumeSize=30;

    public MusicListNewDialog(@NonNull BaseActivity activity, List<MusicModel> data) {
        super(activity);
        // Inflated with no parent so that onCreate can set it as the content view. Binding right
        // after this fills the @Bind fields, which every later line in the constructor relies on.
        mView = LayoutInflater.from(activity).inflate(R.layout.music_list_dialog, null);
        ButterKnife.bind(this, mView);
        mMusicList =data; musicDialogListNewAdapter = new MusicDialogListNewAdapter(mContext, R.layout.item_dialog_local_music,mMusicList);
        LinearLayoutManager friendListManager = new LinearLayoutManager(mContext);
        friend_online_rv_id.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(8),0 ,0));
        friend_online_rv_id.setLayoutManager(friendListManager);
        friend_online_rv_id.setHasFixedSize(true);
        friend_online_rv_id.setNestedScrollingEnabled(false);
        musicDialogListNewAdapter.bindToRecyclerView(friend_online_rv_id);
        showListOrEmpty();

        default_no_data_tv_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Passes the current list as JSON under "localList" only when a list exists;
                // otherwise the local music screen opens without it.
                if (mMusicList!=null)
                    intent.putExtra("localList", BaseJson.toJson(mMusicList));
                intent.setClass(mContext, LocalMusicActivity.class);
                mContext.launchActivity(intent);
            }
        });
        // Same action as tapping the empty-list text, so tracks can be added whether or not the
        // list is empty.
        iv_importmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (mMusicList!=null)
                    intent.putExtra("localList", BaseJson.toJson(mMusicList));
                intent.setClass(mContext, LocalMusicActivity.class);
                mContext.launchActivity(intent);

            }
        });
        iv_play_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping swaps the mode and its icon: 0 becomes 1, and 1 or 2 becomes 0.
                if (playType==0) {//0列表循环/1单曲循环
                    playType=1;
                    iv_play_type.setImageResource(R.drawable.dq);
                }else if (playType==1){
                    playType=0;
                    iv_play_type.setImageResource(R.drawable.lbbf);
                }else if (playType==2){
                    playType=0;
                    iv_play_type.setImageResource(R.drawable.lbbf);
                }

            }
        });
        iv_up.setOnClickListener(new View.OnClickListener() {//上一曲
            @Override
            public void onClick(View v) {
                // An empty or missing list stops the control here, before any index is touched.
                if (mMusicList==null||mMusicList.size()==0)
                    return;
                // Clears the old track's flag only when the index still points inside the list.
                if (mMusicList.size()>play_subscript)
                    mMusicList.get(play_subscript).setPlay(false);
                // Wraps backwards: with three tracks and index 0, subtracting one gives -1, which
                // becomes 2, the last track.
                play_subscript-=1;
                if (play_subscript<0)
                    play_subscript=mMusicList.size()-1;
                if (play_subscript>mMusicList.size()-1)
                    play_subscript=mMusicList.size();
                mMusicList.get(play_subscript).setPlay(true);
                MusicPlayControlEvent musicPlayControlEvent = new MusicPlayControlEvent();
                // The tag still holds the title of the track that was current before this step,
                // and the selected flag holds the play state from before it. The event therefore
                // reports the old track alongside the new index, and type 2 marks a step back.
                musicPlayControlEvent.setOldPath((String) iv_play.getTag());
                musicPlayControlEvent.setPlaying(iv_play.isSelected());
                musicPlayControlEvent.setPlayIndex(play_subscript);
                musicPlayControlEvent.setSize(volumeSize);
                musicPlayControlEvent.setType(2);
                EventUtil.post(musicPlayControlEvent);


                // After posting, the new title becomes the tag and the button shows playing, since
                // this step leaves music playing.
                iv_play.setTag( mMusicList.get(play_subscript).getTitle());
                iv_play.setSelected(true);

                musicDialogListNewAdapter.notifyDataSetChanged();
                LinearLayoutManager layoutManager = ((LinearLayoutManager) friend_online_rv_id.getLayoutManager());
                // Puts the current track at the top of the visible list, and
                // setStackFromEnd(false) keeps the list anchored from its top.
                layoutManager.scrollToPositionWithOffset(play_subscript, 0);
                layoutManager.setStackFromEnd(false);
            }
        });
        iv_play.setOnClickListener(new View.OnClickListener() {//播放音乐
            @Override
            public void onClick(View v) {
                if (mMusicList==null||mMusicList.size()==0)
                    return;
                // Unlike the step controls, this keeps the current index and only marks that entry
                // as playing; type 0 marks a play or pause toggle.
                if (mMusicList.size()>play_subscript)
                    mMusicList.get(play_subscript).setPlay(true);

                MusicPlayControlEvent musicPlayControlEvent = new MusicPlayControlEvent();
                musicPlayControlEvent.setOldPath((String) iv_play.getTag());
                musicPlayControlEvent.setType(0);
                // Reports the state from before the tap; the button flips only after the event is
                // posted.
                musicPlayControlEvent.setPlaying(iv_play.isSelected());
                musicPlayControlEvent.setPlayIndex(play_subscript);
                musicPlayControlEvent.setSize(volumeSize);
                EventUtil.post(musicPlayControlEvent);

                if (mMusicList.size()>play_subscript)
                    iv_play.setTag(mMusicList.get(play_subscript).getTitle());
                iv_play.setSelected(!iv_play.isSelected());
                musicDialogListNewAdapter.notifyDataSetChanged();

                LinearLayoutManager layoutManager = ((LinearLayoutManager) friend_online_rv_id.getLayoutManager());
                layoutManager.scrollToPositionWithOffset(play_subscript, 0);
                layoutManager.setStackFromEnd(false);
            }
        });
        iv_next.setOnClickListener(new View.OnClickListener() {//下一曲
            @Override
            public void onClick(View v) {
                if (mMusicList==null||mMusicList.size()==0)
                    return;
                if (mMusicList.size()>play_subscript)
                    mMusicList.get(play_subscript).setPlay(false);
                // Wraps forwards: with three tracks and index 2, adding one gives 3, which is past
                // the last index 2, so it becomes 0.
                play_subscript+=1;
                if (play_subscript>mMusicList.size()-1)
                    play_subscript=0;
                mMusicList.get(play_subscript).setPlay(true);
                MusicPlayControlEvent musicPlayControlEvent = new MusicPlayControlEvent();
                musicPlayControlEvent.setOldPath((String) iv_play.getTag());
                musicPlayControlEvent.setPlaying(iv_play.isSelected());
                musicPlayControlEvent.setPlayIndex(play_subscript);
                musicPlayControlEvent.setSize(volumeSize);
                // Type 1 is shared by the next button, a tap on a list item and playControlEvent.
                musicPlayControlEvent.setType(1);
                EventUtil.post(musicPlayControlEvent);


                iv_play.setTag( mMusicList.get(play_subscript).getTitle());
                iv_play.setSelected(true);

                musicDialogListNewAdapter.notifyDataSetChanged();
                LinearLayoutManager layoutManager = ((LinearLayoutManager) friend_online_rv_id.getLayoutManager());
                layoutManager.scrollToPositionWithOffset(play_subscript, 0);
                layoutManager.setStackFromEnd(false);
            }
        });
        musicDialogListNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//RecyclerView的item的点击事件
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mMusicList==null||mMusicList.size()==0)
                    return;
                if (mMusicList.size()>play_subscript)
                    mMusicList.get(play_subscript).setPlay(false);
                // Jumps straight to the tapped position, which the adapter takes from the same
                // list, so no wrap is needed.
                play_subscript=position;
                mMusicList.get(play_subscript).setPlay(true);
                // Refreshes before posting, unlike the buttons, and does not scroll, since the
                // tapped row is already on screen.
                musicDialogListNewAdapter.notifyDataSetChanged();

                MusicPlayControlEvent musicPlayControlEvent = new MusicPlayControlEvent();
                musicPlayControlEvent.setOldPath((String) iv_play.getTag());
                musicPlayControlEvent.setPlaying(iv_play.isSelected());
                musicPlayControlEvent.setPlayIndex(play_subscript);
                musicPlayControlEvent.setSize(volumeSize);
                musicPlayControlEvent.setType(1);
                EventUtil.post(musicPlayControlEvent);

                iv_play.setTag( mMusicList.get(play_subscript).getTitle());
                iv_play.setSelected(true);
            }
        });

        timeline.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The volume is sent only when the drag ends, not on every progress tick. The
                // event carries type 3 and no index or track title.
                volumeSize= seekBar.getProgress();
                MusicPlayControlEvent musicPlayControlEvent = new MusicPlayControlEvent();
                musicPlayControlEvent.setSize(volumeSize);
                musicPlayControlEvent.setType(3);
                EventUtil.post(musicPlayControlEvent);
            }
        });
    }
    /**
     * Shows either the list or the clickable empty text. The hidden one is set INVISIBLE rather
     * than GONE, so it still takes up its space in the layout. The method can be called again
     * after the list's contents change.
     */
    public void showListOrEmpty(){
        if (mMusicList ==null||mMusicList.size()==0){
            friend_online_rv_id.setVisibility(View.INVISIBLE);
            default_no_data_tv_id.setVisibility(View.VISIBLE);
        }else {
            friend_online_rv_id.setVisibility(View.VISIBLE);
            default_no_data_tv_id.setVisibility(View.INVISIBLE);
            musicDialogListNewAdapter.notifyDataSetChanged();

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no host window, the dialog is left without its content and cancel settings.
        if (null == mContext.getWindow()) {
            return;
        }
        // Unlike the confirm dialog, this one closes on back or on an outside tap.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    @Override
    public void show() {
        super.show();
        // The window settings come after super.show(), so they apply to the shown window: full
        // width, wrapped height, pinned to the bottom left, with the action sheet animation style.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }



    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {

    }

    /**
     * Advances playback according to the loop mode. In list loop it clears the old entry and moves
     * to the next index with the same wrap as the next button; in single loop the index stays the
     * same and the same track is sent again. It then posts a type 1 event and updates the button
     * and the list as the next button does.
     */
    public void playControlEvent() {
        if (playType==0){//0列表循环/1单曲循环
            if (mMusicList==null||mMusicList.size()==0)
                return;
            if (mMusicList.size()>play_subscript)
                mMusicList.get(play_subscript).setPlay(false);
            play_subscript+=1;
            if (play_subscript>mMusicList.size()-1)
                play_subscript=0;
        }else if (playType==1){

        }
        mMusicList.get(play_subscript).setPlay(true);
        MusicPlayControlEvent musicPlayControlEvent = new MusicPlayControlEvent();
        musicPlayControlEvent.setOldPath((String) iv_play.getTag());
        musicPlayControlEvent.setPlaying(iv_play.isSelected());
        musicPlayControlEvent.setPlayIndex(play_subscript);
        musicPlayControlEvent.setSize(volumeSize);
        musicPlayControlEvent.setType(1);
        EventUtil.post(musicPlayControlEvent);


        iv_play.setTag( mMusicList.get(play_subscript).getTitle());
        iv_play.setSelected(true);

        musicDialogListNewAdapter.notifyDataSetChanged();
        LinearLayoutManager layoutManager = ((LinearLayoutManager) friend_online_rv_id.getLayoutManager());
        layoutManager.scrollToPositionWithOffset(play_subscript, 0);
        layoutManager.setStackFromEnd(false);
    }


    @Override
    public void initNetCallback() {

    }
}
