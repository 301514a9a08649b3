/*
 * Shows a dialog that ranks entries for one room and one user. The constructor inflates and binds
 * the layout, attaches an empty adapter to the RecyclerView and at once posts a ranking request.
 * The reply arrives through the callback built in initNetCallback: it is parsed with fastjson and
 * stored in the response and list fields. Entries from index 3 onward go to the adapter, and the
 * first three fill the fixed header views through initUI. onCreate only sets up the dialog window
 * and content view, so the request can finish before or after the dialog is shown.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.CardiacNewRankingModel;
import com.zenmemex.chatroom.parse.parse.ApiListResponse;
import com.zenmemex.chatroom.ui.activity.mine.UserNewPageActivity;
import com.zenmemex.chatroom.ui.adapter.chatroom.CardiacNewRankingAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CardiacNewRankingDialog extends BaseDialog {

    @Bind(R.id.rv_cardiac)
    RecyclerView rvCardiac;
    /**
     * Created once in the constructor. Later results replace its data through setNewData instead
     * of creating a new adapter.
     */
    private final CardiacNewRankingAdapter cardiacNewRankingAdapter;
    private ApiListResponse<CardiacNewRankingModel> response;
    /**
     * Holds the last successful result. initUI and the avatar click listeners read this field, not
     * a copy.
     */
    private List<CardiacNewRankingModel> list;
    /**
     * Request code passed to startHttp, and matched again in both parse and success callbacks to
     * pick this request's handling.
     */
    private final int GET_ROOM_CARDIAC_FIND_RANKING = 52000;
    /**
     * Inflated in the constructor so ButterKnife can bind fields before the dialog is created.
     * onCreate then installs it as the content view.
     */
    private final View mView;
    @Bind(R.id.iv_tow)
    ImageView iv_tow;
    @Bind(R.id.iv_ont)
    ImageView iv_ont;
    @Bind(R.id.iv_three)
    ImageView iv_three;
    @Bind(R.id.iv_tow_sex)
    ImageView iv_tow_sex;
    @Bind(R.id.iv_tow_ont)
    ImageView iv_tow_ont;
    @Bind(R.id.iv_tow_three)
    ImageView iv_tow_three;
    @Bind(R.id.xindong_xingbie)
    ImageView xindong_xingbie;
    @Bind(R.id.xindong_xingbie1)
    ImageView xindong_xingbie1;
    @Bind(R.id.xindong_xingbie2)
    ImageView xindong_xingbie2;

    @Bind(R.id.tv_tow)
    TextView tv_tow;
    @Bind(R.id.tv_ont)
    TextView tv_ont;
    @Bind(R.id.tv_three)
    TextView tv_three;
    @Bind(R.id.tv_xdz)
    TextView tv_xdz;
    @Bind(R.id.tv_xdz1)
    TextView tv_xdz1;
    @Bind(R.id.tv_xdz2)
    TextView tv_xdz2;

    @Bind(R.id.tv_nickname)
    TextView tv_nickname;
    @Bind(R.id.iv_caifu)
    ImageView iv_caifu;
    @Bind(R.id.iv_meili)
    ImageView iv_meili;
    @Bind(R.id.iv_dengji)
    ImageView iv_dengji;

    @Bind(R.id.iv_caifu1)
    ImageView iv_caifu1;
    @Bind(R.id.iv_meili1)
    ImageView iv_meili1;
    @Bind(R.id.iv_dengji1)
    ImageView iv_dengji1;

    @Bind(R.id.iv_caifu2)
    ImageView iv_caifu2;
    @Bind(R.id.iv_meili2)
    ImageView iv_meili2;
    @Bind(R.id.iv_dengji2)
    ImageView iv_dengji2;

    /**
     * room_id and id are sent as request parameters, and nickname only labels tv_nickname.
     */
    public CardiacNewRankingDialog(@NonNull BaseActivity activity,String room_id,String id,String nickname) {
        super(activity);

                // The inflate has to come before ButterKnife.bind, and both before rvCardiac is
                // used, because the fields stay null until bind runs.
                mView = LayoutInflater.from(activity).inflate(R.layout.dialog_cardiac_ranking, null);
                ButterKnife.bind(this, mView);
        // The adapter starts with an empty list, so the RecyclerView shows no rows until a
        // successful reply calls setNewData.
        final List<CardiacNewRankingModel> list=new ArrayList<>();
        cardiacNewRankingAdapter = new CardiacNewRankingAdapter(mContext, R.layout.item_cardiac_ranking, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvCardiac.setLayoutManager(layoutManager);
        rvCardiac.setAdapter(cardiacNewRankingAdapter);
        // Posted from the constructor, so the request is under way before the dialog is shown.
        getRoomRenking(id,room_id);
        // An empty or null nickname leaves whatever text the layout gives tv_nickname.
        if(!TextUtils.isEmpty(nickname)){
            tv_nickname.setText(nickname);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host's window is null, the method returns before the content view is set, so the
        // dialog shows no layout.
        if (mContext.getWindow() == null) {
            return;
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);
    }

    /**
     * Adds wowo_id and room_id to the shared base parameters and posts them. The result comes back
     * through mCallback under GET_ROOM_CARDIAC_FIND_RANKING.
     */
    private void getRoomRenking(String id,String room_id) {
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", id);
        params.put("room_id", room_id);
        startHttp("POST", InterfaceAddress.GET_ROOM_CARDIAC_FIND_RANKING, params, GET_ROOM_CARDIAC_FIND_RANKING);
    }


    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String result) throws IOException {
                // Any other request code returns null, so the success callback gets null for codes
                // it does not handle.
                Object object = null;
                switch (requestCode) {
                    case GET_ROOM_CARDIAC_FIND_RANKING:
                        // The anonymous TypeReference subclass keeps the generic element type, so
                        // list items parse as CardiacNewRankingModel rather than plain JSON
                        // objects.
                        object = JSON.parseObject(result, new TypeReference<ApiListResponse<CardiacNewRankingModel>>() {
                        });
                        break;
                }
                return object;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                switch (requestCode) {
                    case GET_ROOM_CARDIAC_FIND_RANKING:
                        // The cast is unchecked and relies on the parse callback having built this
                        // type for this request code.
                        response = (ApiListResponse<CardiacNewRankingModel>) result;
                        if (response != null && response.isSuccessed()) {
                           // Failed responses or empty results leave both the adapter and the
                           // header views as they were.
                           list  = response.getResult();
                            if (list != null && list.size() >0) {
                                     // Only entries past the top three go to the list. With 5
                                     // entries, subList(3, 5) passes indices 3 and 4. With 3 or
                                     // fewer entries, setNewData is not called and the adapter
                                     // keeps its current data. subList is a view backed by list,
                                     // not a copy.
                                     if(list.size()>3){
                                         List<CardiacNewRankingModel> list_ranking= list.subList(3, list.size());
                                         cardiacNewRankingAdapter.setNewData(list_ranking);
                                     }
                                        // Runs for any non-empty result, so 1 to 3 entries fill
                                        // only the header.
                                        initUI();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int status, Exception e) {
                showToast("加载失败，请稍后重试");
            }
        };
    }
    /**
     * Fills the three header slots from list indices 0, 1 and 2. Each slot is filled only when the
     * list is long enough, so a list of 2 leaves the third slot with its layout defaults.
     */
    private void initUI(){
        if (list != null && list.size() >0) {
                // Index 0 goes to the iv_ont / tv_ont / suffix-1 views. The unsuffixed views
                // belong to index 1.
                mContext.loadCircleImage(list.get(0).getIcon_url(), iv_ont);
            // A sex of 1 picks xin_dong_n and the boy drawable. Any other value, 0 included, picks
            // xin_dong and the girl drawable.
            if (list.get(0).getSex()==1) {
                xindong_xingbie1.setBackgroundResource(R.mipmap.xin_dong_n);
                iv_tow_ont.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                xindong_xingbie1.setBackgroundResource(R.mipmap.xin_dong);
                iv_tow_ont.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            tv_ont.setText(list.get(0).getNickname());
            // Concatenating with "" turns the number into text. Passing an int straight to setText
            // would be read as a string resource id instead.
            tv_xdz1.setText(""+list.get(0).getCardiac_number());
            iv_ont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, UserNewPageActivity.class);
                    // The listener reads list when clicked, not when created, so it uses whatever
                    // list holds at that moment. The profile screen gets the giving user's id
                    // under the key wowoid.
                    intent.putExtra("wowoid",list.get(0).getGiving_user_id());
                    mContext.launchActivity(intent);
                }
            });
            mContext.loadCircleImage(list.get(0).getWealth_level_img(),iv_caifu1);
            mContext.loadCircleImage(list.get(0).getCharm_level_img(),iv_meili1);
            // The online level image uses loadImage rather than loadCircleImage, unlike the two
            // badges above it.
            mContext.loadImage(list.get(0).getOnline_level_img(),iv_dengji1);
             }
            // Index 1 fills the unsuffixed views (iv_tow, tv_xdz, iv_caifu and so on) and
            // iv_tow_sex for gender.
            if (list != null && list.size() >1) {
                mContext.loadCircleImage(list.get(1).getIcon_url(), iv_tow);
                if (list.get(1).getSex()==1) {
                    xindong_xingbie.setBackgroundResource(R.mipmap.xin_dong_n);
                    iv_tow_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
                } else {
                    xindong_xingbie.setBackgroundResource(R.mipmap.xin_dong);
                    iv_tow_sex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
                }
                tv_tow.setText(list.get(1).getNickname());
                tv_xdz.setText(""+list.get(1).getCardiac_number());
                iv_tow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext, UserNewPageActivity.class);
                        intent.putExtra("wowoid",list.get(1).getGiving_user_id());
                        mContext.launchActivity(intent);
                    }
                });
                mContext.loadCircleImage(list.get(1).getWealth_level_img(),iv_caifu);
                mContext.loadCircleImage(list.get(1).getCharm_level_img(),iv_meili);
                mContext.loadImage(list.get(1).getOnline_level_img(),iv_dengji);
            }
            // Index 2 fills the views ending in three or suffixed 2.
            if (list != null && list.size() >2) {
                mContext.loadCircleImage(list.get(2).getIcon_url(), iv_three);
                if (list.get(2).getSex()==1) {
                    xindong_xingbie2.setBackgroundResource(R.mipmap.xin_dong_n);
                    iv_tow_three.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
                } else {
                    xindong_xingbie2.setBackgroundResource(R.mipmap.xin_dong);
                    iv_tow_three.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
                }
                tv_three.setText(list.get(2).getNickname());
                tv_xdz2.setText(""+list.get(2).getCardiac_number());
                iv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext, UserNewPageActivity.class);
                        intent.putExtra("wowoid",list.get(2).getGiving_user_id());
                        mContext.launchActivity(intent);
                    }
                });
                mContext.loadCircleImage(list.get(2).getWealth_level_img(),iv_caifu2);
                mContext.loadCircleImage(list.get(2).getCharm_level_img(),iv_meili2);
                mContext.loadImage(list.get(2).getOnline_level_img(),iv_dengji2);
            }

    }
    /**
     * Left empty, so this dialog adds no keyboard shortcut groups.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {
    }
}
