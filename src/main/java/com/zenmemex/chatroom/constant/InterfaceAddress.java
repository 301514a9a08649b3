/*
 * Turns one configurable host into the full set of backend URLs, held as static constants. Static
 * fields initialize in the order written: HOST is trimmed first, then API and H5 are built from
 * it. Every endpoint below is API or H5 plus a fixed path. The values come from
 * System.getProperty, so they are not compile-time constants. Other classes therefore read them at
 * run time, which triggers this class's initialization, and a property changed after that has no
 * effect.
 */
package com.zenmemex.chatroom.constant;

/**
 * Every URL of the backend, built from one host. The host is the system property "chatroom.host"
 * (e.g. "http://localhost:34567"), read once when this class loads; by default this machine.
 * JSON endpoints live under /api/, the web pages opened in ToNewWebActivity under /h5/.
 */
public final class InterfaceAddress {

    /**
     * trimSlash keeps the joins below from producing a double slash: a host "h/" becomes "h", so
     * API becomes "h/api/".
     */
    public static final String HOST = trimSlash(System.getProperty("chatroom.host", "http://localhost:8080"));
    /**
     * Must stay below HOST; moved above it, HOST would still be null here and API would begin with
     * "null".
     */
    private static final String API = HOST + "/api/";
    /**
     * Page prefix, built the same way as API but ending in "/h5/".
     */
    private static final String H5 = HOST + "/h5/";
    /** WeChat's web sign-in host (sns/oauth2/access_token, sns/userinfo): the system property "chatroom.wechat.host",
     *  by default WeChat's own. */
    public static final String WX_HOST = trimSlash(System.getProperty("chatroom.wechat.host", "https://api.weixin.qq.com"));

    private InterfaceAddress() {
    }

    /**
     * Removes one trailing slash only, so "h//" becomes "h/"; the input must be non-null, which
     * the getProperty defaults ensure.
     */
    private static String trimSlash(String host) {
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    // JSON endpoints
    public static final String GET_ALI_RP_TOKEN_URL = API + "GET_ALI_RP_TOKEN_URL";
    /**
     * Each path is the string literal, not the field name, so renaming a field keeps its URL,
     * while editing a literal changes the path sent. For example, GET_HOME_USER_INFO is HOST +
     * "/api/GET_HOME_USER_INFO". Literals must not start with "/", since API already ends in one.
     */
    public static final String GET_HOME_USER_INFO = API + "GET_HOME_USER_INFO";
    public static final String GET_ROOM_CARDIAC_FIND_RANKING = API + "GET_ROOM_CARDIAC_FIND_RANKING";
    public static final String GET_ROOM_USER_PRESIDENT = API + "GET_ROOM_USER_PRESIDENT";
    public static final String GET_ROOM_USER_PROFIT_DETAIL = API + "GET_ROOM_USER_PROFIT_DETAIL";
    public static final String GET_USERINFO = API + "GET_USERINFO";
    public static final String URL_ALI_RP_STATUS_URL = API + "URL_ALI_RP_STATUS_URL";
    public static final String URL_BUY = API + "URL_BUY";
    public static final String URL_CHECK_CODE = API + "URL_CHECK_CODE";
    public static final String URL_CHECK_CREATE_ROOM = API + "URL_CHECK_CREATE_ROOM";
    public static final String URL_CHECK_REGISTER = API + "URL_CHECK_REGISTER";
    public static final String URL_CHECK_USER_CAN_JOIN = API + "URL_CHECK_USER_CAN_JOIN";
    public static final String URL_CREATE_ORDER = API + "URL_CREATE_ORDER";
    /**
     * URL_CREATE_ORDER and URL_CREATE_ORDER_THREE_PARTIES are separate paths; the shorter one is
     * not a prefix that the server would match for both.
     */
    public static final String URL_CREATE_ORDER_THREE_PARTIES = API + "URL_CREATE_ORDER_THREE_PARTIES";
    public static final String URL_CREATE_ROOM = API + "URL_CREATE_ROOM";
    public static final String URL_DRAW = API + "URL_DRAW";
    public static final String URL_GET_ADD_FRIEND = API + "URL_GET_ADD_FRIEND";
    public static final String URL_GET_ADMIN_LIST_NEW = API + "URL_GET_ADMIN_LIST_NEW";
    public static final String URL_GET_BIG_GIFT = API + "URL_GET_BIG_GIFT";
    public static final String URL_GET_CAN_BRAND = API + "URL_GET_CAN_BRAND";
    public static final String URL_GET_CLEAR_FRIEND_APPLY = API + "URL_GET_CLEAR_FRIEND_APPLY";
    public static final String URL_GET_CODE = API + "URL_GET_CODE";
    public static final String URL_GET_CONFIG = API + "URL_GET_CONFIG";
    public static final String URL_GET_DEFAULT_ROOM_ID = API + "URL_GET_DEFAULT_ROOM_ID";
    public static final String URL_GET_FIND = API + "URL_GET_FIND";
    public static final String URL_GET_FRIEND_APPLY_LIST = API + "URL_GET_FRIEND_APPLY_LIST";
    public static final String URL_GET_GET_ROOMBG = API + "URL_GET_GET_ROOMBG";
    public static final String URL_GET_GIFT_LIST = API + "URL_GET_GIFT_LIST";
    public static final String URL_GET_GIFT_RECORD = API + "URL_GET_GIFT_RECORD";
    public static final String URL_GET_GIFT_RECORD_LIST = API + "URL_GET_GIFT_RECORD_LIST";
    public static final String URL_GET_GUILD_LIST = API + "URL_GET_GUILD_LIST";
    /**
     * Paths keep their mixed case, so this one must match the server's "URL_GET_Hall_ROOMLIST"
     * exactly wherever paths are case-sensitive.
     */
    public static final String URL_GET_Hall_ROOMLIST = API + "URL_GET_Hall_ROOMLIST";
    public static final String URL_GET_JIFEN_RECORD = API + "URL_GET_JIFEN_RECORD";
    public static final String URL_GET_MAINPAGE_CATEGORY = API + "URL_GET_MAINPAGE_CATEGORY";
    public static final String URL_GET_MY_DRIVER = API + "URL_GET_MY_DRIVER";
    public static final String URL_GET_MY_HEAD = API + "URL_GET_MY_HEAD";
    public static final String URL_GET_NEW_BAG_GIFT_LIST = API + "URL_GET_NEW_BAG_GIFT_LIST";
    public static final String URL_GET_OBTAINBRANDLIST = API + "URL_GET_OBTAINBRANDLIST";
    public static final String URL_GET_OPEN_PEOPLE_LIST = API + "URL_GET_OPEN_PEOPLE_LIST";
    public static final String URL_GET_PAY = API + "URL_GET_PAY";
    public static final String URL_GET_RANDOM_USER = API + "URL_GET_RANDOM_USER";
    /**
     * URL_GET_ROOMLIST and URL_GET_ROOM_LIST are two different paths that differ only by an
     * underscore, so picking the wrong constant reaches a different endpoint.
     */
    public static final String URL_GET_ROOMLIST = API + "URL_GET_ROOMLIST";
    public static final String URL_GET_ROOM_INFO = API + "URL_GET_ROOM_INFO";
    public static final String URL_GET_ROOM_LIST = API + "URL_GET_ROOM_LIST";
    public static final String URL_GET_ROOM_THEME = API + "URL_GET_ROOM_THEME";
    public static final String URL_GET_SEARCH_REQUEST = API + "URL_GET_SEARCH_REQUEST";
    public static final String URL_GET_SHOP_DRIVER = API + "URL_GET_SHOP_DRIVER";
    public static final String URL_GET_SHOP_HEAD = API + "URL_GET_SHOP_HEAD";
    public static final String URL_GET_SIGN = API + "URL_GET_SIGN";
    public static final String URL_GET_TASK_LIST = API + "URL_GET_TASK_LIST";
    public static final String URL_GET_USER_ELATION = API + "URL_GET_USER_ELATION";
    public static final String URL_GET_USER_ROOM_LIST = API + "URL_GET_USER_ROOM_LIST";
    public static final String URL_GET_USER_TAG = API + "URL_GET_USER_TAG";
    /**
     * Mixed case again: the path is "URL_GET_UserList_New" exactly as written.
     */
    public static final String URL_GET_UserList_New = API + "URL_GET_UserList_New";
    public static final String URL_GET_VISIT_LIST = API + "URL_GET_VISIT_LIST";
    public static final String URL_GET_WOWO_ID = API + "URL_GET_WOWO_ID";
    public static final String URL_GET_YONG_STATUS = API + "URL_GET_YONG_STATUS";
    public static final String URL_GET_ZUANSHI_RECORD = API + "URL_GET_ZUANSHI_RECORD";
    public static final String URL_GO_JUBAO = API + "URL_GO_JUBAO";
    /**
     * URL_GO_JUBAO and URL_GO_REPORT are two distinct paths, each sent exactly as written.
     */
    public static final String URL_GO_REPORT = API + "URL_GO_REPORT";
    public static final String URL_HEART_RATE = API + "URL_HEART_RATE";
    public static final String URL_MODIFY_GET_LEADINGFORBID = API + "URL_MODIFY_GET_LEADINGFORBID";
    public static final String URL_MODIFY_GET_PHOTO = API + "URL_MODIFY_GET_PHOTO";
    public static final String URL_MODIFY_USERINFO = API + "URL_MODIFY_USERINFO";
    public static final String URL_MODIFY_USERINFO_DELEPHTOALBUM = API + "URL_MODIFY_USERINFO_DELEPHTOALBUM";
    public static final String URL_MODIFY_USERINFO_PHOTO = API + "URL_MODIFY_USERINFO_PHOTO";
    public static final String URL_REPORT_VISIT = API + "URL_REPORT_VISIT";
    public static final String URL_ROOM_USER_COMING_LEAVE = API + "URL_ROOM_USER_COMING_LEAVE";
    public static final String URL_ROOM_USER_GET_OUT = API + "URL_ROOM_USER_GET_OUT";
    public static final String URL_SAVE_ORDER = API + "URL_SAVE_ORDER";
    public static final String URL_SEND_TASK = API + "URL_SEND_TASK";
    public static final String URL_SENT_GIFT = API + "URL_SENT_GIFT";
    public static final String URL_SET_BRAND = API + "URL_SET_BRAND";
    public static final String URL_SET_ROOM_INFO = API + "URL_SET_ROOM_INFO";
    public static final String URL_SET_USER_ELATION = API + "URL_SET_USER_ELATION";
    public static final String URL_SET_USER_INFO = API + "URL_SET_USER_INFO";
    public static final String URL_SET_WEARBRAND = API + "URL_SET_WEARBRAND";
    public static final String URL_SET_YONG_STATUS = API + "URL_SET_YONG_STATUS";
    public static final String URL_UPLOAD_AD_EVENT = API + "URL_UPLOAD_AD_EVENT";
    public static final String URL_USER_DELETE_IMG = API + "URL_USER_DELETE_IMG";
    public static final String URL_USER_LOGIN = API + "URL_USER_LOGIN";
    public static final String URL_USER_REGISTER = API + "URL_USER_REGISTER";
    public static final String URL_USER_UPLOAD_IMG = API + "URL_USER_UPLOAD_IMG";

    // web pages
    public static final String URL_BUBBLE_CONSUMPTION = H5 + "URL_BUBBLE_CONSUMPTION";
    /**
     * Pages are joined to H5, so URL_GONGHUI is HOST + "/h5/URL_GONGHUI"; a page moved under /api/
     * must be rebuilt from API instead.
     */
    public static final String URL_GONGHUI = H5 + "URL_GONGHUI";
    public static final String URL_LUCKY_DRAW_INSTRUCTIONS = H5 + "URL_LUCKY_DRAW_INSTRUCTIONS";
    public static final String URL_MY_JIFEN = H5 + "URL_MY_JIFEN";
    public static final String URL_SIGN = H5 + "URL_SIGN";
    public static final String URL_USER_LEVEL = H5 + "URL_USER_LEVEL";
    public static final String URL_USER_XIEYI = H5 + "URL_USER_XIEYI";
    /**
     * URL_USER_YINGSI and URL_YINSI below are separate page paths that differ in prefix and
     * spelling.
     */
    public static final String URL_USER_YINGSI = H5 + "URL_USER_YINGSI";
    public static final String URL_YINSI = H5 + "URL_YINSI";
    public static final String URL_ZUANSHI_NOTICE = H5 + "URL_ZUANSHI_NOTICE";
}
