/*
 * Gathers app-wide constants in one interface: event-bus command names, keys for passing extras or
 * stored values, request and result codes, page sizes, and numeric type and status codes. Fields
 * declared in an interface are implicitly public, static and final, so every value here is a fixed
 * constant that any class can read. Strings that share a value are still equal when compared,
 * whichever name is used.
 */
package com.norravex.bhs.constant;

/**
 * Every field here is a compile-time constant, so javac copies its value into each class that
 * reads it. After a value changes, those classes must be rebuilt, or they keep the old value.
 */
public interface Constant {
    int time_interval = 300;//时间间隔
    int refreshDelay = 2000;//下拉刷新延迟时间
    int interval = 20;//相近时间间隔
    int Loc_NotificationId = 11111111;

    /*事件总线command*/
    String chooseAddr = "chooseAddr";
    /**
     * Each command is a plain string, so a sender and a receiver only match when both use exactly
     * the same characters, including case.
     */
    String chooseCar = "chooseCar";
    String CAR_FRAGMENT = "carFragment";
    String PERSONALCENTER_FRAGMENT = "personalCenterFragment";
    String nagivationTag = "nagivationTag";
    String FIND_FRAGMENT = "FindFragment";
    String indexFragment = "indexFragment";
    String getUserAuthTag = "getUserAuthTag";//获取用户信息
    String goBackTag = "goBackTag";//返回
    String backToAppTag = "backToAppTag";//返回
    String goToWechatAppletTag = "goToWechatAppletTag";
    String goHelperController = "goHelperController";
    String locationTag = "locationTag";
    String moreClickTag = "moreClickTag";
    String AdvertPopupTag = "AdvertPopupTag";
    /**
     * The stored key is the literal given, so TOKEN reads and writes under "Token1", not "TOKEN".
     * Renaming the constant is harmless, but changing its value means earlier saved data is no
     * longer found under the new key.
     */
    String SWORDID = "SwordId";//登录id
    String TOKEN = "Token1";//token
    String chargeOrderTag = "chargeOrderTag";//进入充值订单页面
    String ProtocalTag = "ProtocalTag";//用户协议
    String OpenVipMemberTag = "OpenVipMemberTag";//开通VIP会员
    String OpendVipMemberTag = "OpendVipMemberTag";//已经是VIP会员
    String TrialMemberTag = "TrialMemberTag";//试用会员
    String GoVipFeaturePageTag = "GoVipFeaturePageTag";//去VIP出行特权页面
    String UploadImageTag = "UploadImageTag";//压缩多张图片
    String ChooseImageTag = "ChooseImageTag";//选择多张图片
    String MessageFragment = "MessageFragment";//消息Fragment
    String setAppTitleTag = "setAppTitleTag"; //APP动态设置title
    String ImLoginedTag = "ImLoginedTag";//im登录成功
    String UploadVideoTag = "UploadVideoTag";//上传视频
    String UploadVideoNotokenTag = "UploadVideoNotokenTag";//上传视频
    String ACBProduct = "ACBProduct";
    String savePicFormBaseTag = "savePicFormBaseTag";//保存图片到相册
    String downloadPicTag = "downloadPicTag";
    String downloadPicFileTag = "downloadPicFileTag";
    String scanCodeTag = "scanCodeTag";//打开扫描页面
    String getStoreToken = "getStoreToken";//获取商城token
    String getICBUserID = "getICBUserID";//获取安车宝userID
    String versionName = "versionName";
    String POSITION = "position";//item 位置
    String DATA = "data";//其他数据传递
    String SHOPID = "shopID";
    String SHOPNAME = "shopName";
    /**
     * The key is exactly the quoted text, including every character inside the quotes, so any
     * other string used to look it up will not match.
     */
    String VEHICLEID = "vehicleId ";
    String TARGETID = "targetId";
    String TOPESONER = "TOPESONER";
    String TITLE = "title";
    String URL = "url";
    String CONTENT = "Content";
    String DEMO = "demo";
    String LOGO = "logo";
    String EVENT = "EVENT";
    String TEXT = "TEXT";
    String IS_NEW_ADD = "is_new_add";
    String OLDPRICES = "oldPrices";
    String PAYPRICES = "payPrices";
    String SERVICENAME = "servicename";
    String brandName = "brandName";//品牌名称
    String factoryName = "factoryName";//车系名称
    String configName = "configName";//车型名称
    String PRODUCTID = "productId";//跳转商品页面标签
    String DISTANCE = "DISTANCE";

    String ORDER_ID = "order_id";//订单号
    String SHOW = "show";//用于购物车订单
    String SORE = "sore";

    /**
     * These are int constants, so code compares them to numbers with ==, not as strings.
     */
    int NO_LOGIN_10005 = 10005;
    int NO_LOGIN_10006 = 10006;
    int ONE_STATUS = 42;
    int REQUEST_CODE_SCAN = 1002;
    int OPEN_GPS = 1002;
    int DELETE_CAR_RESULT_CODE = 401;
    int CHANGE_PRODUCT_DELAY = 10000;

    /*对应richtext展示的品牌Id*/
    String PA_5_Z="26000125";
    String PA_7_Z="26000127";
    String TP_5_Z="0002";
    String TP_7_Z="0004";

    String TIMELONG = "timelong";

    String ADDR_ID = "addrId";
    String IS_SHOW_HINT = "is_show_hint";
    String SHOWGUIDE = "show";//是否显示提示
    String REDIRECTURL = "newichebao://illegalpayments";
    String URL_TEST = "ichebao://pay";
    String JIMFLAGE = "jimflage";
    String ICB_SHOPID = "1514814a05534c1cb1a1147a13e0cbad";
    String TOSHOWDILOG = "toshowdilog";
    String HASOBD = "hasobd";
    String DEFAULE_CARID = "defaultcar";
    String INIT_DATA = "init_data";
    String IMLOGINSTATUS = "imloginstatus";
    /*商城火星经纬度*/
    String PERSONLAT = "personlat";
    String PERSONLON = "personlon";
    String CITY = "city";
    String SERVICE_PHONE_NUMBER = "service_phone_number";
    String HELP_PHONE_NUMBER = "help_phone_number";
    String BEANS = "beans";
    String SHARE="share";
    String ONCLICK="onclick";
    String FEIFEI_PARK="https://tgcw.feifeipark.com/u/aichebao.html";//正式


    /*违章缴费*/
    String URL_CONSTANT = "newichebao://illegalpayments";

    int TEXT_NUM = 9;

    String FILE_NAME = "icb";
    String DBNAME = "com_norravex_bhs_social";//数据库名称

    String USER_BEANS = "user_beans";

    String LOGINSTATUS = "loginstatus";//登录状态
    String JM_PASSWORD = "YOUR_JM_PASSWORD";
    String PIC_FILE = "PIC_FILE";
    String VIDEO_FILE = "VIDEO_FILE";
    String AUDIO_FILE = "AUDIO_FILE";

    /**
     * Chat-type strings such as this one are compared by exact text, so a different case or
     * spelling counts as a different type.
     */
    String IM_TYPE_USER = "chat_user";
    String IM_TYPE_GROUP = "chat_group";
    String IM_TYPE_COMPANY = "company";
    String FRIEND_REQUEST = "FRIEND_REQUEST";
    String TIME_OUT = "time_out";
    String STAY = "stay";
    String WX_PAY = "wx_pay";
    String WX_FILED = "wx_filed";

    /*信息中心============是否有未读信息*/
    String PATH = "path";//消息推送
    String PHONE ="phone";
    //*发送的内容*/
    String MOBILE ="mobile";
    String CODE = "code";
    String ID = "id";
    String DETAIL = "detail";
    String USER_ID = "user_id";
    String CITY_CODE = "city_code";//城市code
    String CARD_ID = "card_id";//用户征信ID

    String LOCATION = "location";
    String ENDADDRESS = "endAddress";//目的址地点

    String STARTLAT = "startlat";
    String STARTLON = "startlon";

    String ENDLAT = "endlat";
    String ENDLON = "endlon";
    String NEW_TEXT = "text";
    int MY_GUARANTEE = 2;//我的担保
    int TOPIC = 1;//话题
    /**
     * These constants hold the display text itself, not a code. Any match against a status has to
     * use exactly these characters.
     */
    String MY_UNAUDITING = "审核中";
    String MY_AUDIT_REJECTION = "审核不通过";
    String MY_BEST = "最佳";
    String MY_UNSOLVED = "未解决";
    String MY_RESOLVED = "已解决";
    String MY_DOWN_LINE = "下线";
    int QUESTION = 2;//问题
    String NOT_REMIND = "not_remind";

    String STATUS = "status";
    String CODED_CONTENT = "codedContent";
    /*定位*/
    String LOCATIONLIST = "locationlist";//当前列表信息
    /**
     * 200 is the standard HTTP status for a successful response.
     */
    int HTTP_SUCCESS = 200;
    String TYPE = "type";

    //圈子
    int DRIVING_SECURITY_CARD = 1;
    int VIDEO = 257;//小视频

    /*积分*/
    int QUIZ = 13;//签到
    int RESOLVED = 9;//已解决
    int UNRESOLVED = 17;//未解决

    /*每页个数*/
    int COUNTS = 5;
    int DEFUALT_SIZE = 10;
    int FIRST_SIZE = 1;
    /*性别*/
    int PERSON = 0;//个人
    int COMPANY = 1;//
    int FEMALE = 2;

    /*朋友关系类型*/
    int FRIEND_TYPE_ATTENTION = 1;//关注
    int FRIEND_TYPE_FANS = 3;//粉丝已经是好友

    /*驾驶相关*/
    int DEFAULT_STATUS = 41;

    /**
     * Declared long, so arithmetic that includes DURATION is done in long and does not overflow as
     * int arithmetic can.
     */
    long DURATION = 3000;

    int SHOW_MONEY= 1;
    int SHOW_COIN = 2;
    int SHOW_BEST= 3;
    int SHOW_ADOPT = 4;

    String INTENT_ZXING_CONFIG = "zxingConfig";//自定义二维码
    /**
     * Like the codes near it, this is an int value; it is distinct from NO_LOGIN_10005 and
     * NO_LOGIN_10006.
     */
    int OTHER_LOGIN = 30002;//其他地方登录

    /*安全领域*/
    int I_SAFE_GUARD = 3;//我的担保
    int I_YG = 4;//易观数据

    int VIP = 3;
    /*资讯*/

    int INFOMATION = 0;

    String STORY_ID = "story_id";//Id
    String DAY = "day";

    int VERSION = 1;
    /**
     * These three action strings are compared as text. The notes show RECALL as calling a number
     * directly and DISMISS as closing without any condition.
     */
    String RECALL = "RECALL";//直接拨打电话
    String DISMISS = "DISMISS";//无条件消失
    String KICK = "KICK";

    int REGISTER = 1;//已报名
}
