/*
 * Records one ad or reading action as a type string plus an int action code, and extends LitePal's
 * DataSupport so instances can be saved as database rows. The int and String constants name the
 * accepted codes and placements. toString renders the event as JSON through AdEventPropertyFilter,
 * so only the type and action properties appear, while the row id from getId is left out.
 */
package com.zenmemex.chatroom.event.ad;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.litepal.crud.DataSupport;

public class AdEvent extends DataSupport {

    /**
     * 广告展现
     */
    public static final int AD_ACTION_TYPE_IMP = 0;

    /**
     * 广告点击
     */
    public static final int AD_ACTION_TYPE_CLICK = 1;

    /**
     * 书架 -> 删除书籍
     */
    public static final int ACTION_DELETE = 2;

    /**
     * 阅读页 -> 阅读时长 /毫秒
     */
    public static final int ACTION_READ_TIME = 4;

    /**
     * 主动点击书籍到阅读器
     */
    public static final int ACTION_CLICK_SHELF_BOOK = 5;

    /**
     * 点击推荐区 点击了书籍
     */
    public static final int ACTION_CLICK_BOOKCITY = 6;

    /**
     * 分享
     */
    public static final int ACTION_SHARE = 7;

    /**
     * 用来监听广告事件类型
     */
    public static final int ACTION_MAIN_ACTIVITY = 8;

    /**
     * 全屏视频结束
     */
    public static final int AD_ACTION_VIDEO_OVER = 9;

    /**
     * 闪屏
     */
    public static final String AD_TYPE_SPLASH = "splash_splash";
    /**
     * 书架顶部banner
     */
    public static final String AD_TYPE_TAB1_TOP = "tab1_top_banner";
    /**
     * 书架底部banner
     */
    public static final String AD_TYPE_TAB1_BOTTOM = "tab1_bottom_banner";
    /**
     * 书城顶部banner
     */
    public static final String AD_TYPE_TAB2_TOP = "tab2_top_banner";
    /**
     * 书城底部banner
     */
    public static final String AD_TYPE_TAB2_BOTTOM = "tab2_bottom_banner";
    /**
     * These four tab constants have no comment; like the others, each value is the plain string
     * stored in type.
     */
    public static final String AD_TYPE_TAB3_TOP = "tab3_top_banner";
    public static final String AD_TYPE_TAB3_BOTTOM = "tab3_bottom_banner";
    public static final String AD_TYPE_TAB4_TOP = "tab4_top_banner";
    public static final String AD_TYPE_TAB4_BOTTOM = "tab4_bottom_banner";
    /**
     * 阅读页顶部banner
     */
    public static final String AD_TYPE_READ_TOP = "read_top_banner";
    /**
     * 阅读页底部banner
     */
    public static final String AD_TYPE_READ_BOTTOM = "read_bottom_banner";
    /**
     * 列表页信息流
     */
    public static final String AD_TYPE_LISTPAGE = "listpage_native";
    /**
     * 列表页头部banner
     */
    public static final String AD_TYPE_LISTPAGE_TOP = "listpage_top_banner";
    /**
     * 列表页底部banner
     */
    public static final String AD_TYPE_LISTPAGE_BOTTOM = "listpage_bottom_banner";
    /**
     * 详情页头部banner
     */
    public static final String AD_TYPE_DETAIL_TOP = "detail_top_banner";
    /**
     * 详情页底部banner
     */
    public static final String AD_TYPE_DETAIL_BOTTOM = "detail_bottom_banner";
    /**
     * 章节间插页，配置开关占用
     */
    public static final String AD_TYPE_CHAPTER = "chapter_native";

    /**
     * Unlike most placements above, these three constants use their own constant name as the
     * stored string value.
     */
    public static final String AD_TYPE_CHAPTER_END_SMALL = "AD_TYPE_CHAPTER_END_SMALL";
    public static final String AD_TYPE_CHAPTER_END_BIG = "AD_TYPE_CHAPTER_END_BIG";
    public static final String AD_TYPE_BOOKCITY_MODEL = "AD_TYPE_BOOKCITY_MODEL";
    public static final String AD_TYPE_VIDEO = "video_ad";

    /**
     * 书城搜索的横幅广告
     */
    public static final String AD_TYPE_SEARCH_BANNER = "search_banner";

    /**
     * 广告类型
     */
    private String type;

    /**
     * 事件类型,对应 @AdEvent.AdAction
     */
    private int action;

    /**
     * Leaves type null and action 0, which equals AD_ACTION_TYPE_IMP, so an event built this way
     * reads as an impression of no placement.
     */
    public AdEvent() {

    }

    /**
     * type is not checked against the constants above, so any string, including null, is stored
     * unchanged.
     */
    public AdEvent(String type, @AdAction int action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public String toString() {
        // The filter drops every property name except source, type and action, so an event built
        // with splash and 1 prints as JSON holding just those two values, without the id.
        return JSON.toJSONString(this, new AdEventPropertyFilter(), new SerializerFeature[0]);
    }

    public String getType() {
        return type;
    }

    public int getAction() {
        return action;
    }

    /**
     * Returns LitePal's base object id, which is assigned to the row when the object is saved.
     */
    public long getId() {
        return getBaseObjId();
    }

    /**
     * SOURCE retention means the annotation is discarded at compile time, and with an empty body
     * it only marks intent on the action parameter, restricting nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdAction {
    }
}
