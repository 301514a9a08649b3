/*
 * Lets the user pick songs from the music stored on the device and hands the picked list back to
 * the caller through an event. initAdapter creates an empty library list and a selection list
 * pre-filled from JSON in the "localList" intent extra, and hands both list objects to the
 * adapter. initNetCallback queries MediaStore through getMusicInfo, refills the library list and
 * shows the empty-state panel when no song is found. It uses mMusicList and mMusicAdapter, which
 * initAdapter creates, so it must run after initAdapter. The confirm button posts
 * LocalNewMusicEvent with the selection and closes the screen; the back button closes without
 * posting.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.event.LocalNewMusicEvent;
import com.zenmemex.chatroom.model.MusicModel;
import com.zenmemex.chatroom.ui.adapter.chatroom.LocalNewMusicListAdapter;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 本地音乐
 */

public class LocalMusicActivity extends BaseActivity {

    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.default_no_data_tv_id)
    TextView default_no_data_tv_id;
    @Bind(R.id.default_no_data_linear_id)
    LinearLayout default_no_data_linear_id;
    @Bind(R.id.iv_back_btn)
    LinearLayout iv_back_btn;

    @Bind(R.id.friend_online_rv_id)
    RecyclerView friend_online_rv_id;
    @Bind(R.id.give_friend_gift_tv_id)
    TextView give_friend_gift_tv_id;

    private List<MusicModel> mMusicList;//本地音乐列表
    /**
     * This same list object is given to the adapter, so whatever the adapter changes in it is what
     * the confirm button posts.
     */
    private List<MusicModel> mSelectFriendList;//已选歌曲列表
    private LocalNewMusicListAdapter mMusicAdapter;//adapter

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_local_music);
        ButterKnife.bind(this);
        mImmersionBar.transparentStatusBar().statusBarView(vTop).init();
        // Only the text is set here; initNetCallback decides whether the empty-state panel is
        // visible.
        default_no_data_tv_id.setText("没有本地音乐");

    }

    @Override
    public void initListener() {
        give_friend_gift_tv_id.setOnClickListener(new View.OnClickListener() {//确认所选歌曲
            @Override
            public void onClick(View v) {
                // With no selection the toast asks the user to pick songs and the screen stays
                // open.
                if(mSelectFriendList == null || mSelectFriendList.size() <=0){
                    ToastUtils.showShort("请选择歌曲");
                    return;
                }
                // The event carries the selection list object itself, then the screen closes.
                EventUtil.post(new LocalNewMusicEvent(mSelectFriendList));
                finish();
            }
        });
        iv_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initAdapter() {
        mMusicList = new ArrayList<>();
        mSelectFriendList = new ArrayList<>();

        // The "localList" extra holds a JSON array of songs chosen earlier, used to pre-select
        // them.
        String localList = getIntent() != null ? getIntent().getStringExtra("localList") : null;
        try {
            if (localList != null && !TextUtils.isEmpty(localList)) {
                // If parsing throws, the catch below leaves the selection empty and the screen
                // still works.
                List<MusicModel> parserArray = (List<MusicModel>) BaseJson.parserArray(MusicModel.class,localList);
                if (parserArray != null && parserArray.size() > 0) {
                    mSelectFriendList.addAll(parserArray);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is built on the still-empty library list; initNetCallback fills that same
        // list later.
        mMusicAdapter = new LocalNewMusicListAdapter(mContext, R.layout.item_local_music,mMusicList,mSelectFriendList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Adds 8dp of spacing through SpaceItemDecoration, with the other three sides at 0.
        friend_online_rv_id.addItemDecoration(new SpaceItemDecoration(0,SizeUtils.dp2px(8),0,0));
        friend_online_rv_id.setLayoutManager(manager);
        friend_online_rv_id.setHasFixedSize(true);
        friend_online_rv_id.setNestedScrollingEnabled(false);
        mMusicAdapter.bindToRecyclerView(friend_online_rv_id);

        
        
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {
        // The MediaStore query runs inside this call, not through a network request.
        List<MusicModel> musicInfo = getMusicInfo();
        // Clearing and refilling keeps the same list object the adapter was constructed with.
        mMusicList.clear();
        mMusicList.addAll(musicInfo);
        mMusicAdapter.setNewData(mMusicList);
        // "没有本地音乐" shows only when no song was found.
        default_no_data_linear_id.setVisibility(mMusicList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns one MusicModel per music row of the external audio table. A null cursor gives an empty
     * list.
     */
    private List<MusicModel> getMusicInfo(){
        List<MusicModel> musicList = new ArrayList<>();

        //1.获取ContentResolver
        ContentResolver resolver = getContentResolver();
        //2.获得音乐信息的游标
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MusicModel music = new MusicModel();

                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                String data = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
                String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));

                music.setId(id);
                // Null or empty text columns, and a duration or size of 0, are skipped, so those
                // MusicModel fields keep their default values.
                if (!TextUtils.isEmpty(title))
                    music.setTitle(title);
                if (!TextUtils.isEmpty(data))
                    music.setData(data);
                if (!TextUtils.isEmpty(album))
                    music.setAlbum(album);
                if (!TextUtils.isEmpty(artist))
                    music.setArtist(artist);
                if (duration != 0)
                    music.setDuration(duration);
                if (size != 0)
                    music.setSize(size);

                musicList.add(music);
            }
            cursor.close();
        }

        return musicList;
    }

}
