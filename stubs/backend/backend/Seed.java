package backend;

/**
 * Seed data of the backend replacement (stand-in for the app's server database): catalogues and a
 * few users with rooms. Image URLs are filled in by Backend relative to its own address.
 * Seed users log in with their phone and the password "123456".
 */
final class Seed {

    private Seed() {
    }

    static final String CATEGORIES = "[{cate_id:'0',cate_name:'关注'},{cate_id:'1',cate_name:'热门'},"
            + "{cate_id:'2',cate_name:'交友'},{cate_id:'3',cate_name:'唱歌'},{cate_id:'4',cate_name:'游戏'}]";

    static final String[] THEMES = {"聊天", "交友", "唱歌", "游戏", "情感"};

    static final String[] USER_TAGS = {"萌妹", "大叔", "御姐", "暖男", "游戏达人"};

    static final int ROOM_BGS = 3;

    /** chance: weight in the lucky-draw pool (0 = not in the pool). */
    static final String GIFTS = "["
            + "{gift_id:'1',gift_name:'玫瑰',price:1,use_account:1,chance:50},"
            + "{gift_id:'2',gift_name:'棒棒糖',price:5,use_account:1,chance:25},"
            + "{gift_id:'3',gift_name:'啤酒',price:10,use_account:1,chance:0},"
            + "{gift_id:'4',gift_name:'蛋糕',price:20,use_account:1,chance:0},"
            + "{gift_id:'5',gift_name:'爱心',price:1,use_account:2,chance:15},"
            + "{gift_id:'6',gift_name:'香吻',price:10,use_account:2,chance:8},"
            + "{gift_id:'7',gift_name:'跑车',price:100,use_account:2,chance:2},"
            + "{gift_id:'8',gift_name:'城堡',price:500,use_account:2,chance:0}]";

    /** kind: head / driver; num_type 1 = coins, 2 = diamonds; days of validity. */
    static final String SHOP = "["
            + "{id:'11',kind:'head',name:'猫耳头饰',num:100,num_type:1,days:7},"
            + "{id:'12',kind:'head',name:'皇冠',num:50,num_type:2,days:7},"
            + "{id:'21',kind:'driver',name:'单车',num:200,num_type:1,days:7},"
            + "{id:'22',kind:'driver',name:'跑车',num:100,num_type:2,days:7}]";

    static final String MEDALS = "[{id:'31',brand_name:'萌新',brand_background:'FF6699'},"
            + "{id:'32',brand_name:'土豪',brand_background:'FFAA00'}]";

    /** money_type 1 = coins, 2 = crystals (points); types 0-2 are one-off, the others daily. */
    static final String TASKS = "["
            + "{task_id:'1',task_type:0,task_name:'绑定手机',task_money:50,money_type:1},"
            + "{task_id:'2',task_type:1,task_name:'创建房间',task_money:20,money_type:1},"
            + "{task_id:'3',task_type:2,task_name:'关注公众号',task_money:20,money_type:1},"
            + "{task_id:'4',task_type:3,task_name:'送出一个礼物',task_money:10,money_type:1},"
            + "{task_id:'5',task_type:4,task_name:'添加一个好友',task_money:10,money_type:1},"
            + "{task_id:'6',task_type:5,task_name:'公屏发言',task_money:5,money_type:1},"
            + "{task_id:'7',task_type:6,task_name:'进入聊天室',task_money:5,money_type:1},"
            + "{task_id:'8',task_type:7,task_name:'在房间送礼',task_money:1,money_type:2},"
            + "{task_id:'9',task_type:8,task_name:'分享APP',task_money:10,money_type:1}]";

    static final String PAY = "[{id:'1',inc_diamond:60,price:6},{id:'2',inc_diamond:300,price:30},"
            + "{id:'3',inc_diamond:980,price:98}]";

    /**
     * phone, nickname, sex, user_identity, coin_num, diamond_num, room theme ("" = no room), medals,
     * custom-medal privilege, stored WeChat/QQ openids (third-party sign-in). The guild president (identity 4) heads the guild of every seeded room.
     */
    static final String USERS = "["
            + "{phone:'13800000001',nickname:'小美',sex:2,user_identity:'0',coin_num:1000,diamond_num:500,"
            + "room:'交友',medals:['31'],can_brand:'33',wechat_app_id:'wx_openid_1',qq_app_id:'qq_openid_1'},"
            + "{phone:'13800000002',nickname:'阿强',sex:1,user_identity:'4',coin_num:500,diamond_num:100,"
            + "room:'唱歌',medals:['32']},"
            + "{phone:'13800000003',nickname:'运营小助手',sex:1,user_identity:'3',coin_num:0,diamond_num:0,"
            + "room:'',medals:[]}]";

    static final String PASSWORD = "123456";
}
