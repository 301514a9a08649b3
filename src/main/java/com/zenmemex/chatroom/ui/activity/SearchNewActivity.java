/*
 * Search screen with a keyword box, a recent-searches dropdown and two result pages under a tab
 * strip. A search made with the search button or the keyboard's search key is recorded in
 * searchRecordModels and saved as JSON in shared preferences under SEARCH_HISTORY_JSON. Searches,
 * including picks from the history list, are posted as SearchGoEvent on the event bus, which this
 * activity also receives, and clearing the box posts SearchCancelEvent. initView loads the history
 * that initAdapter hands to the list adapter, so initView must run first. The listeners from
 * initListener touch mAdapter only when the user acts. Bus registration in initView is paired with
 * unregistering in onDestroy.
 */
package com.zenmemex.chatroom.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.event.SelectHistoryEvent;
import com.zenmemex.chatroom.event.chatroom.ChatRoomIsCloseEvent;
import com.zenmemex.chatroom.event.chatroom.ReadyJoinRoomEvent;
import com.zenmemex.chatroom.event.search.SearchCancelEvent;
import com.zenmemex.chatroom.event.search.SearchGoEvent;
import com.zenmemex.chatroom.model.SearchRecordModel;
import com.zenmemex.chatroom.ui.adapter.search.HistoryAdapter;
import com.zenmemex.chatroom.ui.adapter.search.SearchTabAdapter;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.LogUtil;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;
import com.zenmemex.chatroom.utils.SoftKeyBoardListener;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：搜索界面
 */
public class SearchNewActivity extends BaseActivity {

    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.view_search_bar_container_rl)
    RelativeLayout viewSearchBarContainerRl;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.actionbar_search_left)
    ImageView actionbarSearchLeft;
    @Bind(R.id.searchEditText)
    EditText searchEditText;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    CommonNavigator commonNavigator;
    /**
     * Tab titles, rooms first and users second; the navigator's getCount of 2 and every index it
     * passes must stay within this array.
     */
    String[] type = {"房间", "用户"};
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.rl_search_clean)
    RelativeLayout rlSearchClean;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;

    SearchTabAdapter searchTabAdapter;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.tv_delete_all)
    TextView tvDeleteAll;
    @Bind(R.id.ll_history)
    LinearLayout llHistory;

    /**
     * Search history with the oldest entry first. mAdapter holds this same list object, so
     * whenever the reference is replaced the adapter must be given the new list through
     * setNewData.
     */
    List<SearchRecordModel> searchRecordModels;

    HistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initParam() {
        // Starts empty, but initView replaces it with the list parsed from preferences.
        searchRecordModels = new ArrayList<>();
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind so that every id the binder requires can
        // be found.
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        setImmersionBarColor(R.color.white);
        setImmersionBarTextColor(R.color.black);

        EventUtil.register(this);

        // Reads the stored JSON, with an empty string as the default when nothing was saved, and
        // parses it as a SearchRecordModel array to become the history.
        searchRecordModels = (List<SearchRecordModel>) BaseJson.parserArray(SearchRecordModel.class, SharedPreferencesUtils.getParam(mContext, "SEARCH_HISTORY_JSON", "").toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchGoEvent(SearchGoEvent event) {
        searchEditText.setText(event.getKey());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ReadyJoinRoomEvent(ReadyJoinRoomEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChatRoomIsCloseEvent(ChatRoomIsCloseEvent event) {
        LogUtil.e("test", "SearchActivity接收到关闭事件");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SelectHistoryEvent(SelectHistoryEvent event) {

        searchEditText.setText(event.getSearchRecordModel().getSearch_key());
        EventUtil.post(new SearchGoEvent(searchEditText.getText().toString()));
        llHistory.setVisibility(View.GONE);
        SoftKeyBoardListener.HideSoftKeyboard(searchEditText);
    }

    @Override
    public void initListener() {
        tvDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh list replaces the old one, so it must be passed to the adapter, which
                // would otherwise keep showing the old entries; the stored value becomes an empty
                // string.
                searchRecordModels = new ArrayList<>();
                SharedPreferencesUtils.setParam(mContext, "SEARCH_HISTORY_JSON", "");

                mAdapter.setNewData(searchRecordModels);
                llHistory.setVisibility(View.GONE);
            }
        });

        SoftKeyBoardListener.setListener(mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘弹起
                if (searchRecordModels != null && searchRecordModels.size() > 0) {
                    llHistory.setVisibility(View.VISIBLE);
                } else {
                    llHistory.setVisibility(View.GONE);
                }

            }

            @Override
            public void keyBoardHide(int height) {
                //键盘收起
                try {
                    llHistory.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // An exception from hiding the keyboard is only printed, so it cannot stop the
                // close.
                try {
                    UtilsHelper.hideIMM(SearchNewActivity.this, searchEditText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty box is refused; a key made of spaces passes and is recorded.
                if (searchEditText.getText().toString().length() == 0) {
                    showToast("关键词不得为空");
                } else {
                    String key = searchEditText.getText().toString();

                    // Once five or more keys are stored, each new search drops the entry at index
                    // 0 before appending. For example, with [a,b,c,d,e] stored, searching f gives
                    // [b,c,d,e,f]. A repeated key is appended again rather than merged.
                    if (searchRecordModels != null && searchRecordModels.size() > 0) {
                        if (searchRecordModels.size() >= 5) {
                            searchRecordModels.remove(0);
                            searchRecordModels.add(new SearchRecordModel(key));
                        } else {
                            searchRecordModels.add(new SearchRecordModel(key));
                        }
                    } else {
                        // A null or empty history is replaced by a new list, which is why
                        // setNewData follows.
                        searchRecordModels = new ArrayList<>();
                        searchRecordModels.add(new SearchRecordModel(key));
                    }

                    mAdapter.setNewData(searchRecordModels);
                    // The whole list is saved after each search, so the stored history matches
                    // what the adapter shows.
                    String model = BaseJson.toJson(searchRecordModels);
                    SharedPreferencesUtils.setParam(mContext, "SEARCH_HISTORY_JSON", model);

                    EventUtil.post(new SearchGoEvent(searchEditText.getText().toString()));
                    SoftKeyBoardListener.HideSoftKeyboard(searchEditText);
                }
            }
        });

        rlSearchClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the box becomes empty, whether by the clean button or by deleting text, the
                // clear button is hidden and SearchCancelEvent is posted.
                if (s.toString().length() > 0) {
                    rlSearchClean.setVisibility(View.VISIBLE);

                } else {
                    rlSearchClean.setVisibility(View.GONE);

                    EventUtil.post(new SearchCancelEvent());
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled, and returning true consumes it.
                // Other actions return false so default handling goes on. The body repeats the
                // search button's steps, including the five-entry cap.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchEditText.getText().toString().length() == 0) {
                        showToast("关键词不得为空");
                    } else {
                        if (searchRecordModels != null && searchRecordModels.size() > 0) {
                            if (searchRecordModels.size() >= 5) {
                                searchRecordModels.remove(0);
                                searchRecordModels.add(new SearchRecordModel(searchEditText.getText().toString()));
                            } else {
                                searchRecordModels.add(new SearchRecordModel(searchEditText.getText().toString()));
                            }
                        } else {
                            searchRecordModels = new ArrayList<>();
                            searchRecordModels.add(new SearchRecordModel(searchEditText.getText().toString()));
                        }

                        mAdapter.setNewData(searchRecordModels);
                        String model = BaseJson.toJson(searchRecordModels);
                        SharedPreferencesUtils.setParam(mContext, "SEARCH_HISTORY_JSON", model);
                        EventUtil.post(new SearchGoEvent(searchEditText.getText().toString()));
                        SoftKeyBoardListener.HideSoftKeyboard(searchEditText);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initAdapter() {
        // Takes the history that initView loaded, so initView must have run before this.
        mAdapter = new HistoryAdapter(mContext, searchRecordModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes searchRecordModels, the adapter's data, so the tapped row is
                // the entry removed. The shortened list is then saved and shown again.
                showToast("删除：" + position);

                if (searchRecordModels != null) {
                    searchRecordModels.remove(position);
                }

                String model = BaseJson.toJson(searchRecordModels);
                SharedPreferencesUtils.setParam(mContext, "SEARCH_HISTORY_JSON", model);

                mAdapter.setNewData(searchRecordModels);
            }
        });

        searchTabAdapter = new SearchTabAdapter(getSupportFragmentManager());

        idStickynavlayoutViewpager.setAdapter(searchTabAdapter);
        idStickynavlayoutViewpager.setCurrentItem(0);

        commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two tab titles across the full width of the strip.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(0xFF999999);
                simplePagerTitleView.setSelectedColor(0xFF333333);
                simplePagerTitleView.setText(type[index]);
                // Tapping a title moves the pager. ViewPagerHelper.bind below moves the indicator
                // back in step when the user swipes instead.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        idStickynavlayoutViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 17dp width set below rather than
                // at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(99);
                indicator.setColors(0xFFFFB300);
                indicator.setLineWidth(SizeUtils.dp2px(17));
                indicator.setLineHeight(SizeUtils.dp2px(2));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, idStickynavlayoutViewpager);
        // A limit of 2 keeps both result pages alive while the other one is shown.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2); //设置预加载数量
    }

    @Override
    public void initValue() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so that bus events stop reaching the destroyed
        // activity.
        EventUtil.unregister(this);
    }
}
