/*
 * Holds the Chinese text for the app's user-facing messages in one static key-to-string table and
 * returns entries by key. The table is filled once, during class initialization, by the instance
 * initializer attached to the map field. After that, getLanguageString is the reader shown here.
 * It turns a missing key or a missing table into an empty string, so callers get a String rather
 * than null. All state sits in public static fields, so any code can read or reassign the language
 * code, its display name or the table itself. No call order is needed beyond Java's own class
 * initialization, which runs before the first field access or method call.
 */
package com.norravex.bhs.language;

import java.util.HashMap;

/**
 * Every member is static, so the class is used through its name. An instance, if one were created
 * through the implicit public constructor, would see the same shared fields and add no state of
 * its own.
 */
public class NowLanguage {

    /**
     * "zh" is the ISO 639-1 code for Chinese. The field is public and not final, so reassigning it
     * changes what later readers see, but it does not touch icbLanguageMap: the table keeps its
     * Chinese text whatever this field holds.
     */
    public static String languageISO = "zh";
    /**
     * Holds the language's own name for display, written in Chinese characters. It is not a key
     * into icbLanguageMap, and like languageISO it is public and reassignable, with no link kept
     * between the two fields.
     */
    public static String languageName = "中文";

    /**
     * Built with double-brace initialization: an anonymous subclass of HashMap whose instance
     * initializer runs every put below once, when NowLanguage is initialized. Because the field is
     * static, the anonymous class has no enclosing instance to hold. Keys must be unique, since a
     * second put with the same key silently replaces the first value. HashMap iteration order is
     * unrelated to the order of the puts here, so code that loops over the map cannot rely on this
     * layout. Values may hold format specifiers for String.format, embedded newlines and
     * full-width punctuation.
     */
    public static HashMap<String, String> icbLanguageMap = new HashMap<String, String>() {{
        // The a_base_ entries cover a hotline call dialog, its buttons and generic progress texts.
        // a_base_call_confirm and a_base_call_confirm1 hold two different words that both mean
        // confirm. They are separate entries, so editing one leaves the other unchanged. The same
        // applies wherever two keys below hold equal or similar text.
        put("a_base_call_content", "是否拨打i车保客服热线？");
        put("a_base_call_confirm", "确认");
        put("a_base_call_confirm1", "确定");
        put("a_base_call_cancel", "取消");
        put("a_base_submit", "提交中...");
        put("a_base_loading", "加载中...");
        put("a_base_loading1", "正在加载中...");
        // Holds exactly one %s slot for a permission name. The short permission names that follow
        // fit that slot, for example String.format(value,
        // getLanguageString("a_base_request_camera")). a_base_request_camera_store joins two names
        // with an ASCII comma, so both names fill the one slot together. Passing no argument
        // throws MissingFormatArgumentException, while extra arguments are ignored by
        // String.format.
        put("a_base_request_common", "我们需要的%s权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！");
        put("a_base_request_camera", "相机");
        put("a_base_request_store", "存储");
        put("a_base_request_camera_store", "相机,存储");
        put("a_base_request_location", "定位");
        put("a_base_request_call", "电话");
        put("a_base_request_fail", "权限申请失败");
        put("a_base_request_again", "好，去设置");
        // The title, message and button text of the prompt to turn on the device location service.
        // They are three separate values, so a dialog built from them picks each one up by its own
        // key.
        put("a_base_request_location_title", "开启定位服务");
        put("a_base_request_location_fail", "您未开启定位服务，请开启定位服务，否则无法享用定位功能！");
        put("a_base_request_location_enter", "开启");
        // Labels for a pull-to-refresh header and a load-more footer. Going by the text, entries
        // without a suffix belong to pulling down to refresh, and the entries with suffix 1 belong
        // to pulling up to load more. a_base_mTextLastTime ends with a space, so a time appended
        // directly stays separated: appending "12:30" gives the label, one space, then 12:30.
        put("a_base_mTextPulling", "下拉可以刷新");
        put("a_base_mTextRefreshing", "正在刷新...");
        put("a_base_mTextLoading", "正在加载...");
        put("a_base_mTextRelease", "释放立即刷新");
        put("a_base_mTextFinish", "刷新完成");
        put("a_base_mTextFailed", "刷新失败");
        put("a_base_mTextLastTime", "上次刷新 ");
        put("a_base_mTextPulling1", "上拉加载更多");
        put("a_base_mTextRelease1", "释放立即加载");
        put("a_base_mTextFinish1", "加载完成");
        put("a_base_mTextFailed1", "加载失败");
        put("a_base_no_more_data", "没有更多数据了");
        // Single Chinese characters for year, month and day. They carry no format slot, so a
        // number must be concatenated in front of each one, for example "5" + the month value.
        put("a_base_time_year", "年");
        put("a_base_time_month", "月");
        put("a_base_time_day", "日");
        // Title and two alternative messages for a server or network failure screen.
        // a_init_message1 names a poor network or a server fault, while a_init_message is a
        // generic exclamation.
        put("a_init_title", "服务器异常");
        put("a_init_message", "啊哦,出异常啦......！");
        put("a_init_message1", "网络环境差或服务器异常~");
        put("a_st_content", "版权所有 @ 爱车保");
        put("a_st_jump", "跳过");
        // Five tab labels, followed by the press-again-to-exit prompt. The tab keys differ only in
        // their last segment, which is kept as written.
        put("a_sy_tab_sy", "首页");
        put("a_sy_tab_cy", "车友");
        put("a_sy_tab_icb", "爱车保");
        put("a_sy_tab_xx", "消息");
        put("a_sy_tab_wd", "我的");
        put("a_sy_exit", "再按一次退出程序");
        // Empty-state and error-state texts. a_sy_error_data asks the user to tap to retry, while
        // a_sy_error_data1 asks them to retry later, so the one chosen should match whether the
        // view reacts to a tap.
        put("a_sy_no_data", "暂无数据");
        put("a_sy_no_data1", "数据为空");
        put("a_sy_error_data", "服务器开小差，请点击重试");
        put("a_sy_error_data1", "服务器开小差，请稍后重试");
        // Uses the explicit argument indexes %1$d and %2$d: String.format(value, 3, 1) puts 3 as
        // the order count and 1 as the current position. Both arguments must be integral types
        // such as Integer or Long. A String argument throws IllegalFormatConversionException, and
        // fewer than two arguments throw MissingFormatArgumentException. a_sy_moto_tips1 follows
        // the same pattern with different wording.
        put("a_sy_moto_tips", "您有%1$d笔订单待修改，当前第%2$d笔");
        put("a_sy_moto_tips1", "您有%1$d笔订单待完善，当前第%2$d笔");
        // a_sy_user_agreement1 through a_sy_user_agreement11 read as one consent notice when shown
        // in numeric order. Entries 2 and 4 are bracketed document titles kept as separate values,
        // so the text before and after each title stays apart from it.
        put("a_sy_user_agreement1", "感谢您下载使用i车保护神APP,请充分阅读并理解:");
        put("a_sy_user_agreement2", "《用户协议》");
        put("a_sy_user_agreement3", "");
        put("a_sy_user_agreement4", "《隐私政策》");
        // Adjacent string literals joined with + are compile-time constants and fold into one
        // string. Each \n becomes a line break in the displayed text. The value ends with a
        // numbered item followed by \n, so the next piece appended after it starts on a new line.
        put("a_sy_user_agreement5", "。点击同意按钮代表您已知悉并同意签署协议及以下约定：\n" +
                "1. 我们的服务包括一些核心功能，这些功能包含了实现网上交易所必须的功能、改进我们的服务所必须的功能及保障交易安全所必须的功能。我们可能会收集、保存和使用与您有关的信息才能实现上述这些功能，具体详见《用户协议》《隐私协议》\n" +
                "2. 我们可能从第三方获取您授权共享的账户信息（头像、昵称），并在您同意本隐私政策后将您的第三方账户与您的平台账户绑定，使您可以通过第三方账户直接登录并使用我们的服务。我们会将依据与第三方的约定、对个人信息来源的合法性进行确认后，在符合相关法律和法规规定的前提下，使用您的这些个人信息；\n" +
                "3. app为保障用户服务,接入了多种sdk,以下sdk可能涉及获取您的信息,现将收集信息目的,方式,范围告知与您：\n");
        // A short heading that ends with a colon and \n. a_sy_user_agreement8 has the same shape,
        // so the body text appended after either heading begins on its own line.
        put("a_sy_user_agreement6", "收集范围/目的:\n");
        // One long disclosure built from concatenated literals. Each block names a bundled SDK,
        // then lists the data it gathers and the purpose. Every block heading ends with a colon
        // and \n, and every block ends with \n, so blocks appended together stay on separate
        // lines.
        put("a_sy_user_agreement7", "高德地图及相关SDK/高德地图LBS云检索SDK/高德SDK:\n设备标识信息（Android ID、IDFA、IDFV）、系统信息（操作系统版本、设备品牌及型号、设备配置）和应用信息（应用名），为了提升定位服务准确性和成功率，为特定连续定位场景提供持续定位服务，并向您提供问题追踪、排查、诊断服务并进行数据统计，以保障产品和服务安全正常运行；\n" +
                "高德分析SDK:\n" +
                "获取AndroidId，获取MAC地址，获取设备IMEI；获取设备信息，获取应用程序列表，帮助我们统计用户活跃情况，以便优化移动应用程序功能和体验；\n" +
                "极光推送SDK:\n" +
                "设备参数及系统信息(设备类型、设备型号、系统版本、及相关硬件信息):用于识别用户的设备类型、设备型号、系统版本等，确保消息准确下发；\n" +
                "设备标识符（IMEI、IDFA、Android ID、GAID、 MAC、OAID、VAID、AAID、IMSI、MEID、UAID、硬件序列号信息、ICCID、SIM信息）：用于识别唯一用户，保证推送的精准送达及推送信息的准确统计；\n" +
                "网络信息(IP 地址、WiFi 信息、基站信息、DNS地址、DHCP地址、SSID、BSSID)与位置信息（经纬度）：用于优化SDK与极光服务器的网络连接请求，保证服务的稳定性和连续性，同时实现区域推送功能；\n" +
                "应用列表信息(应用崩溃信息、通知开关状态、APP 应用列表及活跃状态、APP 应用页面信息、APP 功能事件相关信息)：当一个设备有多个 APP 的推送链路同时活跃时，我们采用合并链路技术，随机合并成一条链路，以达到为用户节省电省流量的目的。\n");
        put("a_sy_user_agreement8", "收集方式:\n");
        // The text ends mid-sentence, without a newline. It reads as a complete sentence only when
        // a_sy_user_agreement10 is appended right after it, and that entry begins with the
        // bracketed policy title.
        put("a_sy_user_agreement9", "在点击当前弹窗同意按钮后，sdk不定期自动获取信息。\n" +
                "除收集上述标识的信息外，可能还有遗漏，具体可详见");
        put("a_sy_user_agreement10", "《隐私政策》中“(7)收集消息”，并查看更详细收集的范围与用途；\n");
        // The closing sentence of the consent notice and the agree and disagree button labels.
        // Later in the table, the a_sy_index_user_ entries hold the follow-up dialog text for a
        // refusal.
        put("a_sy_user_agreement11", "我们将在您首次下载本APP时以弹窗的形式向您提示供您选择，如果您同意请点击下面的同意按钮以接受我们的服务。");
        put("a_sy_user_agree", "同意");
        put("a_sy_user_disagree", "不同意");
        // A reminder to pay for a renewal order, plus the label for a button that stops further
        // reminders. No payment amount is embedded in the text.
        put("a_sy_renew_order", "您的续费订单信息已生成，为了不影响您的使用，请及时付费");
        put("a_sy_renew_order_cancel", "不再提醒");
        put("a_sy_index_title", "让用车生活更轻松");
        // The tip quotes a settings path in ASCII single quotes. Only '%' matters to
        // String.format, so these quotes and the hyphens inside the path pass through unchanged if
        // the value is ever formatted. The on and off entries that follow report the current push
        // state.
        put("a_sy_index_adver_tip", "以下内容为您推荐，如需打开/关闭，请前往'我的-我的设置-首页广告推送'打开/关闭即可。");
        put("a_sy_index_adver_on", "当前推送内容已打开");
        put("a_sy_index_adver_off", "当前推送内容已关闭");
        put("a_sy_index_shop_loginoff", "商城登录状态失效，请稍后重试");
        // Four short labels, each with an '@' between two parts. The '@' is plain text and is not
        // interpreted anywhere in this class.
        put("a_sy_index_adqc", "爱@骑车");
        put("a_sy_index_adml", "爱@摩旅");
        put("a_sy_index_kdjy", "快@救援");
        put("a_sy_index_adhc", "爱@换车");
        // The title, body and button of a low-balance prompt for repair-assist points. The body
        // asks the user to top up.
        put("a_sy_index_zhuxiu_title", "温馨提示");
        put("a_sy_index_zhuxiu_content", "您的助修积分余额已不足，为保障您的助修服务，请及时充值！");
        put("a_sy_index_zhuxiu_enter", "去充值");
        // Text for the dialog shown after the user refuses the agreement, with a close-app button
        // and a think-again button. The body names the user agreement and privacy policy in
        // brackets.
        put("a_sy_index_user_refuse", "十分抱歉，若您不同意《i车保护神用户协议和隐私政策》，我们将无法为你提供服务。");
        put("a_sy_index_user_enter", "关闭应用");
        put("a_sy_index_user_cancel", "我再想想");
        // Section titles and small labels for the home screen. a_sy_index_motosell_more holds two
        // spaces and ">>" at its end as literal text.
        put("a_sy_index_event_delete", "确定删除该动态？");
        put("a_sy_index_shop_title", "商城优选");
        put("a_sy_index_shop_title1", "超值优惠");
        put("a_sy_index_more", "更多");
        put("a_sy_index_motosell_more", "更多热门内容  >>");
        put("a_sy_index_recommend", "为您推荐");
        put("a_sy_index_moto_title", "摩托专区");
        put("a_sy_index_back_top", "回到顶部");
        // Labels for the scan screen. a_sy_index_scan_openlight and a_sy_index_scan_offlight are
        // separate entries for the two flashlight states.
        put("a_sy_index_scan_title", "扫一扫");
        put("a_sy_index_scan_openlight", "打开闪光灯");
        put("a_sy_index_scan_offlight", "关闭闪光灯");
        put("a_sy_index_scan_photo", "相册");
        // The a_cy_ entries hold text for the rider community pages and the rider map.
        put("a_cy_index_cyq", "车友圈");
        put("a_cy_index_topic", "话题");
        put("a_cy_cyq_title", "车友动态");
        put("a_cy_cyq_title1", "趣味相投的ta近在咫尺");
        put("a_cy_cyq_enterbtn", "进入车友圈");
        // a_cy_count_read uses %s, which accepts any object through its string form, and null
        // prints as "null". a_cy_count_read1 uses %d, which takes only integral values. So
        // String.format(count_read, 12) and String.format(count_read, "12") both give the same
        // text, but String.format(count_read1, "12") throws IllegalFormatConversionException.
        put("a_cy_count_read", "%s次阅读");
        put("a_cy_count_read1", "%d浏览量");
        // An age template with one %s slot. a_cy_motosell_age_null holds a plain word meaning
        // unknown, with no slot. a_cy_motosell_fans that follows also has one %s slot.
        put("a_cy_motosell_age", "%s岁");
        put("a_cy_motosell_age_null", "未知");
        put("a_cy_motosell_fans", "%s粉丝");
        // Follow-state labels. a_cy_follow_add starts with "+ " as literal text, so the plus sign
        // shows on screen.
        put("a_cy_follow", "已关注");
        put("a_cy_follow_add", "+ 关注");
        put("a_cy_message_send", "发消息");
        put("a_cy_friend_send", "聊一下");
        put("a_cy_friend_details", "用户详情");
        put("a_cy_friend_signature", "个性签名");
        put("a_cy_friend_leave_message", "请填写申请留言");
        put("a_cy_friend_view_details", "查看详情");
        put("a_cy_topic_title", "精选话题");
        put("a_cy_topic_title1", "一吐为快");
        put("a_cy_topic_topic_titl", "首推话题");
        // Labels for the shortcuts on the rider map screen.
        put("a_cy_map_navigation", "人车导航");
        put("a_cy_map_car_address_title", "当前位置");
        put("a_cy_map_my_address_title", "我的位置");
        put("a_cy_map_bxqy", "报修权益");
        put("a_cy_map_wyjy", "无忧救援");
        put("a_cy_map_cfsz", "车防设置");
        put("a_cy_map_xcsj", "行车数据");
        put("a_cy_map_gdgn", "更多功能");
        // The a_cy_map_tost series is numbered from none up to 17, and the numbers serve only to
        // keep keys distinct. By their text, tost9 to tost11 form a notification prompt, and
        // tost14 to tost17 form a dialog with a title, a hint and two buttons. a_cy_map_tost13
        // ends with a full-width colon so a time can follow it.
        put("a_cy_map_tost", "暂无进度");
        put("a_cy_map_tost1", "需要先获取当前个人定位");
        put("a_cy_map_tost2", "该功能不支持非设备用户");
        put("a_cy_map_tost3", "实时路况已开启");
        put("a_cy_map_tost4", "实时路况已关闭");
        put("a_cy_map_tost5", "未设置车牌");
        put("a_cy_map_tost6", "当前位置信号弱");
        put("a_cy_map_tost7", "当前车辆无设备,暂时无法显示位置");
        put("a_cy_map_tost8", "人车分离提醒");
        put("a_cy_map_tost9", "请开启通知服务");
        put("a_cy_map_tost10", "开启通知服务，车防提醒才能生效");
        put("a_cy_map_tost11", "开启");
        put("a_cy_map_tost12", "无法获取人的定位");
        put("a_cy_map_tost13", "最后定位时间：");
        put("a_cy_map_tost14", "是否开启广州“开四停四”限行提醒");
        put("a_cy_map_tost15", "可在“我的应用-车防提醒”中，开启/关闭此功能");
        put("a_cy_map_tost16", "暂时不要");
        put("a_cy_map_tost17", "立即开启");
        // Texts for the message list: a search hint, list actions and confirmation prompts. The
        // a_message_type_ entries are short labels for image, voice and video messages.
        put("a_message_index_search", "请输入检索关键字");
        put("a_message_index_system_title", "系统消息");
        put("a_message_index_delete", "删除");
        put("a_message_index_recall", "撤回");
        put("a_message_index_delete_des", "确定删除该聊天？");
        put("a_message_net_error", "数据载入或网络异常");
        put("a_message_type_img", "图片消息");
        put("a_message_type_voice", "语音消息");
        put("a_message_type_video", "视频消息");
        // The a_my_ entries hold labels for the profile page: its title, counters and menu items.
        put("a_my_name_title", "立即登录");
        put("a_my_get_like", "收到的赞");
        put("a_my_moto_insurance_title", "摩托车险订单");
        // One %d slot for the number of insurance orders: String.format(value, 2) yields the text
        // with 2 inside. A non-integral argument throws IllegalFormatConversionException.
        put("a_my_moto_insurance_count", "共%d笔订单");
        put("a_my_nuochetie", "挪车贴");
        put("a_my_garage", "我的车库");
        put("a_my_car_day", "天");
        put("a_my_car_privacy", "车辆隐私");
        put("a_my_events", "我的动态");
        put("a_my_inte_center", "积分中心");
        put("a_my_online_service", "在线客服");
        put("a_my_recommend", "推荐给小伙伴");
        put("a_my_shop_order", "商城订单");
        put("a_my_car_order", "车服订单");
        put("a_my_legal_case", "我的案件");
        put("a_my_subscribe", "超值预约");
        put("a_my_security", "我的保障");
        put("a_my_address_mana", "地址管理");
        put("a_my_setting", "我的设置");
        put("a_my_open_discounts", "立即开通尊享优惠");
        put("a_my_normal_member", "普通会员");
        // Text for the vehicle detail page and its comment box. a_moto_detail_comment_send_error
        // says a user cannot chat with themselves, and a_moto_detail_comment_send_tips says a
        // comment cannot be empty. Nothing in this class checks either condition.
        put("a_moto_detail_title", "车辆详情");
        put("a_moto_detail_comment", "评论");
        put("a_moto_detail_chat", "聊一聊");
        put("a_moto_detail_comment_hint", "说点什么吧");
        put("a_moto_detail_comment_send", "发送");
        put("a_moto_detail_comment_send_error", "不能和自己聊天");
        put("a_moto_detail_comment_send_tips", "评论不能为空");
        put("a_moto_chat_hint", "请输入聊天内容");
        put("a_moto_chat_request_no", "当前没有拍照或存储权限，请手动打开");
        put("a_moto_chat_send_error", "对方账号异常，无法送消息");
        // Ends with a colon so an error reason can be appended directly after it, producing one
        // message.
        put("a_moto_chat_luban_error", "压缩失败:");
        put("a_moto_chat_send_up", "上传中");
        // Labels for the chat settings screen. a_moto_chat_set_his_img, a_moto_chat_set_his_voice
        // and a_moto_chat_set_his_video begin with bracketed tags that are plain text, not format
        // specifiers.
        put("a_moto_chat_set_title", "聊天信息");
        put("a_moto_chat_set_his", "聊天记录");
        put("a_moto_chat_set_his_clear", "清空聊天记录");
        put("a_moto_chat_set_tousu", "投诉");
        put("a_moto_chat_set_black_in", "加入黑名单");
        put("a_moto_chat_set_friend_add", "添加好友");
        put("a_moto_chat_set_message_send", "发送消息");
        put("a_moto_chat_set_his_mana", "消息管理");
        put("a_moto_chat_set_his_delete_title", "确定删除该消息？");
        put("a_moto_chat_set_his_recall_title", "确定撤回该消息？");
        put("a_moto_chat_set_his_img", "[图片消息]点击查看");
        put("a_moto_chat_set_his_voice", "[语音消息]点击播放");
        put("a_moto_chat_set_his_video", "[视频消息]点击播放");
        put("a_moto_chat_set_his_delete_all", "确定清空消息？");
        put("a_moto_chat_set_do_suc", "操作成功");
        put("a_moto_chat_set_do_fail", "操作失败");
        put("a_moto_chat_set_img_up", "上传图片");
        put("a_moto_chat_set_tousu_type", "投诉类型");
        put("a_moto_chat_set_tousu_btn", "请选择");
        put("a_moto_chat_set_tousu_content", "请填写投诉内容");
        put("a_moto_chat_set_tousu_submit", "提交");
        put("a_moto_chat_set_tousu_why", "请选择投诉原因");
        put("a_moto_chat_set_black_result", "加入黑名单将删除所有聊天记录，确定将该车友加入黑名单？");
        put("a_moto_chat_set_creat_group_title", "创建群");
        // Text for creating a group. tips1 states a 2 to 50 character limit for group names. No
        // length is checked in this class, so that text must be kept in step with whatever check
        // performs it.
        put("a_moto_chat_set_creat_group_choose", "选择一个群聊");
        put("a_moto_chat_set_creat_group_tips", "请至少选择一个用户");
        put("a_moto_chat_set_creat_group_tips1", "请填写群名称，2-50个字");
        put("a_moto_chat_set_creat_group_tips2", "请填写群名称");
        put("a_moto_chat_set_creat_group_tips3", "创建中");
        put("a_moto_chat_set_creat_group_list", "群聊");
        put("a_moto_chat_set_creat_group_search", "搜索中");
        put("a_moto_chat_set_creat_group_initiate", "发起群聊");
        // Four search hints; the first three each name a different field to search by.
        put("a_moto_chat_set_group_search_hint", "请填写商户号名称关键字");
        put("a_moto_chat_set_group_search_hint1", "请填写车友昵称关键字");
        put("a_moto_chat_set_group_search_hint2", "请填写群组名称关键字");
        put("a_moto_chat_set_group_search_hint3", "指定搜索类型");
        put("a_moto_chat_set_shanghuhao", "商户号");
        put("a_moto_chat_set_qunzu", "群组");
        put("a_moto_chat_friend", "车友详情");
        put("a_moto_chat_set_search_empty", "暂无相关信息");
        put("a_moto_chatgroup_set_title", "群设置");
        put("a_moto_chatgroup_members", "群成员");
        put("a_moto_chatgroup_members_delete", "确定移除该成员？");
        // a_moto_chatgroup_set_name_content holds the same text as
        // a_moto_chat_set_creat_group_tips2, but as its own entry.
        put("a_moto_chatgroup_set_name_title", "设置群名称");
        put("a_moto_chatgroup_set_name_content", "请填写群名称");
        put("a_moto_chatgroup_dissolve", "解散群组");
        put("a_moto_chatgroup_quit", "删除并退出");
        put("a_moto_chatgroup_set_tips", "群聊名称");
        put("a_moto_chatgroup_set_tips1", "请设置");
        put("a_moto_chatgroup_set_tips2", "群二维码");
        put("a_moto_chatgroup_set_tips3", "我在本群的昵称");
        put("a_moto_chatgroup_set_tips4", "聊天成员");
        put("a_moto_chatgroup_set_tips5", "确定清空群组消息？");
        put("a_moto_chatgroup_set_tips6", "确定解散该群组？");
        put("a_moto_chatgroup_set_tips7", "确定退出该群组？");
        put("a_moto_chatgroup_nick_title", "昵称设置");
        put("a_moto_chatgroup_nick_content", "请填写在本群的昵称");
        // Field labels for the vehicle publishing form, most paired with a _hint entry. Labels end
        // with an ASCII colon, so appended input should follow them directly.
        put("a_moto_publish_car", "发布车辆");
        put("a_moto_publish_tips", "简单描述一下即将转手的摩托车吧...");
        put("a_moto_publish_car_message", "车辆基本信息:");
        put("a_moto_publish_car_message_hint", "请输入车辆品牌、型号");
        put("a_moto_publish_car_from", "车牌归属:");
        put("a_moto_publish_car_from_hint", "例如四川成都选择 川A");
        put("a_moto_publish_car_regist", "首次上牌时间:");
        put("a_moto_publish_car_regist_hint", "请选择首次上牌时间");
        put("a_moto_publish_car_mileage", "行驶里程:");
        put("a_moto_publish_car_mileage_hint", "请输入行驶里程");
        put("a_moto_publish_car_mileage_unit", "公里");
        put("a_moto_publish_car_city", "车辆所在城市:");
        put("a_moto_publish_car_tradenumber", "过户次数:");
        // a_moto_publish_car_tradenumber_hint takes an exact count in its %d slot. hint1 takes a
        // lower bound and adds "or more". For example, String.format(hint1, 3) gives the text for
        // three transfers or more.
        put("a_moto_publish_car_tradenumber_hint", "%d次");
        put("a_moto_publish_car_tradenumber_hint1", "%d次及以上");
        put("a_moto_publish_car_price", "出售价格:");
        // "￥0" is literal text with no placeholder. The zero shown is part of the string, not a
        // value filled in.
        put("a_moto_publish_car_price_hint", "￥0");
        put("a_moto_publish_car_price_hint1", "元");
        put("a_moto_publish_car_publish", "发布");
        // Entries 1 and 2 wrap the bracketed title in 1 to form one sentence when shown in order.
        // a_moto_publish_car_agreement3 is the title without brackets, and
        // a_moto_publish_car_agreement4 is the full agreement text.
        put("a_moto_publish_car_agreement", "点击“发布”即表示您已同意");
        put("a_moto_publish_car_agreement1", "《i车保二手车发布协议》");
        put("a_moto_publish_car_agreement2", "的相关内容");
        put("a_moto_publish_car_agreement3", "i车保二手车发布协议");
        // A long agreement body joined from literals, with \n after each clause. It has no
        // trailing newline, so anything appended after it continues the final line.
        put("a_moto_publish_car_agreement4", "欢迎您使用i车保护神软件及服务！\n" +
                "“i车保护神”在此特别提醒用户在发布二手车信息之前，请认真阅读、充分理解本《i车保护神二手车服务协议》（下称《协议》）。\n" +
                "请您审慎阅读并选择接受或不接受本《协议》（未成年人应在法定监护人陪同下阅读及确认接受）。如您按照页面的提示完成相关信息的填写、阅读并同意本协议的全部条款，发布二手车信息，则视为您与“i车保护神”就本协议达成一致，如您在阅读本协议的过程中不接受本协议或不同意其中任何条款的约定，请您立即停止使用。\n" +
                "1、协议的范围\n" +
                "1.1本《协议》是您（下称用户）与“i车保护神”之间关于二手车信息发布所订立的协议，“用户”指注册、登录、使用本平台服务的个人或组织。\n" +
                "1.2“i车保护神”保留根据法律法规政策的要求和自身运营的需要不时变更、增加或删除（以下简称为“修改”）本协议全部或部分条款的权利；用户发布二手车信息等行为将视为对本《协议》的接受，并同意接受本《协议》各项条款的约束。在“i车保护神”修改《协议》条款后，如果用户不接受本协议的修改，请立即停止使用“i车保护神”提供的服务，用户继续使用“i车保护神”提供的服务将被视为接受本协议的修改。\n" +
                "2、二手摩托信息发布服务及规范\n" +
                "“i车保护神”一直鼓励和支持二手及闲置车辆进行流转，以实现物尽其用，资源共享，为用户提供流转信息发布平台。鉴于“i车保护神”平台具备存在海量信息及信息网络环境下信息与实物相分离的特点，“i车保护神”无法逐一审查发布的车辆的信息，无法逐一审查所涉及的车辆的质量、安全以及合法性，商品信息的真实性、准确性及合法性，对此用户应谨慎判断确定相关信息的真实性、合法性和有效性。\n" +
                "2.1用户有权在“i车保护神”平台上享受二手及闲置车辆的信息发布与推广，用户应遵守本协议的其他规定，如实描述车辆的情况，不得出现任何虚假、伪造、冒用等引人误解或有失公平的情况。\n" +
                "2.2用户应当确保用户对用户在“i车保护神”平台上发布的车辆享有相应的权利，用户不得在“i车保护神”平台上发布以下车辆：\n" +
                "（一）国家法律法规所禁止或限制的；\n" +
                "（二）侵犯他人知识产权或其它合法权益的；\n" +
                "2.3用户知悉并同意，“i车保护神”仅为用户提供二手车辆信息发布平台，“i车保护神”并不作为交易双方之任何一方的身份参与交易物品行为，无法控制交易物品所涉及的物品的质量、安全或合法性，商品信息的真实性或准确性，以及交易各方履行其在交易协议中各项义务的能力。“i车保护神”不对用户之间二手车任何交易行为负责，交易双方应自行对交易行为承担全部责任。\n" +
                "2.4用户在交易过程中如与其他用户因交易产生争议/纠纷的，可以选择以下途径解决：\n" +
                "（1）与争议相对方自主协商；\n" +
                "（2）请求消费者协会或者其他依法成立的调解组织调解；\n" +
                "（3）根据与争议相对方达成的仲裁协议（如有）提请仲裁机构仲裁；\n" +
                "（4）向人民法院提起诉讼。");
        // Validation messages for the publishing form. Two of them state a limit of nine images.
        // No limit is enforced in this class; these are only the texts shown when a check
        // elsewhere fails.
        put("a_moto_publish_car_tips", "不能选择未来哦");
        put("a_moto_publish_car_tips1", "请勾选发布协议");
        put("a_moto_publish_car_tips2", "请选择车辆品牌,型号");
        put("a_moto_publish_car_tips3", "请选择车辆归属");
        put("a_moto_publish_car_tips4", "请选择首次上牌时间");
        put("a_moto_publish_car_tips5", "请输入行驶里程");
        put("a_moto_publish_car_tips6", "请选择车辆所在地");
        put("a_moto_publish_car_tips7", "请输入出售的价格");
        put("a_moto_publish_car_tips8", "所在地");
        put("a_moto_publish_car_tips9", "选择操作");
        put("a_moto_publish_car_tips10", "图片");
        put("a_moto_publish_car_tips11", "图片最多只能上传9个，请清空后上传");
        put("a_moto_publish_car_tips12", "上传失败，请重试！");
        put("a_moto_publish_car_tips13", "最多只能上传9张图片");
        put("a_moto_publish_car_tips14", "请至少传一张车辆详细图片");
        put("a_moto_publish_enter", "确定发布该动态?");
        // Labels for the nearby-places map and its four place types.
        put("a_find_map_title", "查找周边");
        put("a_find_map_type_parking", "停车场");
        put("a_find_map_type_gas", "加油站");
        put("a_find_map_type_traffic", "交通队");
        put("a_find_map_type_charging", "充电桩");
        put("a_find_map_type_distance", "距离");
        put("a_find_map_tips", "需要当前定位信息，请打开定位权限");
        put("a_find_map_tips1", "查看附近加油站");
        put("a_find_map_tips2", "查看附近停车场");
        put("a_find_map_tips3", "查看附近交通队");
        put("a_find_map_tips4", "查看附近充电桩");
        put("a_find_map_tips5", "对不起，没有搜索到相关数据");
        put("a_find_map_tips6", "请输入关键字查找周边服务");
        put("a_find_map_tips7", "搜索");
        // a_find_map_tips8 takes a place type in its %s slot. a_find_map_type_distance_me also has
        // one %s slot, and the unit sits in a separate entry. So a distance such as 350 metres is
        // built as String.format(distance_me, "350" + unit), because the template does not add the
        // unit itself.
        put("a_find_map_tips8", "查找附近%s");
        put("a_find_map_type_distance_me", "距我%s");
        put("a_find_map_type_distance_unit", "米");
        // Texts for the embedded web page: a signup button and messages about missing apps,
        // permissions and saving images.
        put("a_webview_read_btn_apply", "立即报名");
        put("a_webview_tips", "您还未安装微信，请去应用市场下载");
        put("a_webview_tip1", "此功能不支持非送修宝用户使用");
        put("a_webview_tip2", "请手动检查是否打开了存储所有权限");
        put("a_webview_tip3", "上传token失效，请重新上传");
        put("a_webview_tip4", "当前权限已设置不再询问，如需保存图片请手动打开权限");
        // Several of these entries end with a colon so a file path or failure reason can be
        // appended after them.
        put("a_webview_tip5", "图片已保存到相册DCIM:");
        put("a_webview_tip6", "图片保存失败:");
        put("a_webview_tip7", "爱车保车辆安全保障服务");
        put("a_webview_tip8", "已保存:");
        put("a_webview_tip9", "已保存到DCIM:");
        put("a_webview_tip10", "请开启“您的位置”权限，否则该功能无法使用");
        put("a_webview_save_suc", "保存成功");
        // Title and targets of the share dialog.
        put("a_dialog_forword_title", "爱车保MOTO");
        put("a_dialog_forword_pengyouquan", "分享到朋友圈");
        put("a_dialog_forword_haoyou", "分享给好友");
        put("a_dialog_forword_icb", "分享到车友圈");
        // Texts for publishing a post. a_share_publish_title5 is a bracketed notice title whose
        // body is in the a_event_publish_ entries below.
        put("a_share_publish_title", "发布动态");
        put("a_share_publish_title1", "当前无法获取定位，发布动态如需发布准确位置，请手动打开定位权限");
        put("a_share_publish_title2", "此时此地，想和你的车友分享什么....");
        put("a_share_publish_title3", "关联地址");
        put("a_share_publish_title4", "无");
        put("a_share_publish_title5", "《车友动态发布公告》");
        put("a_event_address_poi_title", "地址检索");
        put("a_event_address_poi_tips", "需要重新授权“位置信息”权限才能使用");
        put("a_event_address_poi_tips1", "需要先获取当前定位，请手动打开权限");
        put("a_event_share_title", "动态详情");
        put("a_event_fans", "粉丝");
        put("a_event_follow", "关注");
        put("a_event_like", "点赞");
        // One %d slot for the total like count; it must be an integral value.
        put("a_event_like_all", "您当前动态点赞总数为%d次。");
        put("a_event_comment_all", "全部评论");
        put("a_event_publish_title", "车友动态发布公告");
        put("a_event_publish_content", "发布的内容必须符合国家法律和法规，不得含有下列内容:");
        // A ten-item circled-number list joined with \n. The last item has no trailing newline.
        put("a_event_publish_content1", "①违反宪法所确定的基本原则；\n" +
                "②危害国家安全，泄露国家秘密，煽动颠覆国家政权，破坏国家统一；\n" +
                "③损害国家的荣誉和利益；\n" +
                "④煽动民族仇恨、民族歧视，破坏民族团结；\n" +
                "⑤破坏国家宗教政策，宣扬邪教，宣扬封建迷信；\n" +
                "⑥散布谣言，编造和传播假新闻，扰乱社会秩序，破坏社会稳定；\n" +
                "⑦散布淫秽、色情、赌博、暴力、恐怖或者教唆犯罪；\n" +
                "⑧侮辱或者诽谤他人，侵害他人合法权益；\n" +
                "⑨法律、法规禁止的其他内容；\n" +
                "⑩本平台为线上社交平台，平台用户发布的所有内容（文字、图片、视频等）均与本平台无关；如相关内容违背国家相关法律或对本平台造成损害，平台具有法律追诉权。");
        put("a_event_publish_type", "视频");
        // Upload conflict messages. By their text, a post holds either images or one video, never
        // both, and its text, images and video cannot all be empty. None of these rules is
        // enforced in this class.
        put("a_event_publish_tips", "视频不能和图片同时上传，请删除已选视频后继续");
        put("a_event_publish_tips1", "请清空图片后再选择视频");
        put("a_event_publish_tips2", "视频只能上传一个，请清空后上传");
        put("a_event_publish_tips3", "图片和视频不能同时上传，请清空后上传");
        put("a_event_publish_tips4", "文字、图片、视频不能都为空");
        put("a_event_publish_tips5", "发布中");
        put("a_topic_list_title", "话题详情");
        put("a_topic_list_publish", "参与晒图");
        // a_topic_list_event_tips, a_topic_hot_item_hots and a_topic_hot_like_count each take one
        // integral count in a %d slot.
        put("a_topic_list_event_tips", "%d人参与");
        put("a_topic_list_event_content", "写标题并选择合适的话题，能吸引更多的关注哦~");
        put("a_topic_publish_tips", "内容不能为空");
        put("a_topic_publish_tips1", "请选择至少1张图片");
        put("a_topic_publish_tips2", "请选择一个话题");
        put("a_topic_publish_tips3", "确定发布该话题？");
        put("a_topic_hot_title", "热门话题");
        put("a_topic_hot_item_hots", "%d人参与话题");
        // Reply prefixes that insert a nickname in %s before a colon, for example
        // String.format(value, "abc") gives the reply prefix followed by abc and a colon.
        put("a_topic_event_comment_louzhu", "回复楼主 %s:");
        put("a_topic_event_comment_cengzu", "回复层主 %s:");
        put("a_topic_hot_like_count", "%d人点赞");
        put("a_message_system_tab", "互动消息");
        put("a_message_system_tab1", "车防消息");
        put("a_message_friend_tab_near", "附近");
        put("a_message_friend_tab_match", "匹配");
        put("a_message_friend_tab_event", "动态");
        put("a_message_friend_tab_service", "客服");
        put("a_message_friend_title", "详情");
        // A call confirmation: tips1 takes a phone number in %s, and the text ends with " ?", a
        // space and an ASCII question mark.
        put("a_message_friend_tips", "确认拨打");
        put("a_message_friend_tips1", "拨打 %s ?");
        put("a_message_friend_tips2", "无客服电话");
        put("a_message_friend_tips3", "当前无法获取定位，请打开定位权限后重试");
        put("a_message_friend_tips4", "匹配中...");
        // tips5 and tips7 each hold a title, then \n and a space, then an explanation. Shown as
        // one string, the explanation starts on a new line indented by one space.
        put("a_message_friend_tips5", "关闭隐身式\n 关闭隐身模式后，附近的人将能查看到你");
        put("a_message_friend_tips6", "确认关闭");
        put("a_message_friend_tips7", "打开隐身式\n 隐身模式打开后，你可以继续查看附近的人，别人不能查看到你");
        put("a_message_friend_tips8", "确认打开");
        put("a_message_friend_tips9", "当前已开启隐身模式，别人无法查看到你，点击右上角关闭隐身模式，会有更多人和你打招呼喔！");
        put("a_message_friend_tips10", "知道了");
        put("a_message_friend_tips11", "尚未匹配到车友");
        put("a_message_friend_tips12", "商户动态");
        put("a_message_friend_tips13", "亲，暂时还没有动态信息");
        put("a_message_web_title", "i车保护神");
        // Feedback after copying to the clipboard, on success and on failure.
        put("a_message_web_tips", "信息已复制到剪贴板，可以去粘贴使用了！");
        put("a_message_web_tips1", "复制失败");
        // Labels for the address book, friend requests and the blacklist, plus their confirmation
        // prompts.
        put("a_message_tab_address_book", "通讯录");
        put("a_message_tab_friend_add", "添加朋友");
        put("a_message_tab_friend_search", "搜索联系人");
        put("a_message_tab_friend_new", "新的朋友");
        put("a_message_tab_black_book", "黑名单");
        put("a_message_tab_tips", "确定删除该好友?");
        put("a_message_tab_tips1", "亲，暂无新的朋友申请信息");
        put("a_message_tab_tips2", "好友验证");
        put("a_message_tab_tips3", "车友详情");
        put("a_message_tab_tips4", "通过验证");
        put("a_message_tab_tips5", "拒绝申请");
        put("a_message_tab_tips6", "删除记录");
        put("a_message_tab_tips7", "确定通过该好友验证申请");
        put("a_message_tab_tips8", "确定拒绝该好友验证申请？");
        put("a_message_tab_tips9", "确定删除该好友验证申请？");
        put("a_message_shop_tips", "搜索商户号");
        put("a_message_shop_tips1", "官方论坛");
        put("a_message_shop_tips2", "导航");
        put("a_message_shop_tips3", "确定导航到该位置?");
        put("a_message_shop_tips4", "您需要下载安装“高德地图”才能使用导航功能。");
        put("a_message_friend_add_tips", "请填写车友手机号码");
        put("a_message_black_list_tips", "确定从黑名单移除?");
        // Profile settings labels. a_my_setting_tips17 and a_my_setting_tips18 report a switch
        // state, and tips25 to tips28 are yes-or-no questions for turning two push options on or
        // off.
        put("a_my_setting_sex_m", "男");
        put("a_my_setting_sex_w", "女");
        put("a_my_setting_tips", "设置");
        put("a_my_setting_tips1", "头像");
        put("a_my_setting_tips2", "昵称");
        put("a_my_setting_tips3", "车型");
        put("a_my_setting_tips4", "性别");
        put("a_my_setting_tips5", "生日");
        put("a_my_setting_tips6", "所在地");
        put("a_my_setting_tips7", "简介");
        put("a_my_setting_tips8", "注册时间");
        put("a_my_setting_tips9", "安全设置");
        put("a_my_setting_tips10", "清除缓存");
        put("a_my_setting_tips11", "通知栏推送");
        put("a_my_setting_tips12", "首页广告推送");
        put("a_my_setting_tips13", "极光推送服务");
        put("a_my_setting_tips14", "多语言");
        put("a_my_setting_tips15", "关于i车");
        put("a_my_setting_tips16", "安全退出");
        put("a_my_setting_tips17", "已打开");
        put("a_my_setting_tips18", "已关闭");
        put("a_my_setting_tips19", "是否退出该账号");
        put("a_my_setting_tips20", "是否注销该账号");
        put("a_my_setting_tips21", "修改失败");
        put("a_my_setting_tips22", "性别选择");
        put("a_my_setting_tips23", "注销中...");
        put("a_my_setting_tips24", "修改中...");
        put("a_my_setting_tips25", "是否关闭首页广告推送");
        put("a_my_setting_tips26", "是否打开首页广告推送");
        put("a_my_setting_tips27", "是否关闭极光消息推送");
        put("a_my_setting_tips28", "是否打开极光消息推送");
        put("a_my_setting_tips30", "修改成功");
        // Nickname dialog texts and the vehicle list screen texts.
        put("a_my_setting_nick_title", "请设置你的新昵称");
        put("a_my_setting_nick_tips", "请输入昵称");
        put("a_my_setting_carlist_title", "车辆列表");
        put("a_my_setting_carlist_add", "新增车辆");
        put("a_my_setting_carlist_nodata", "暂无数据哦~");
        put("a_my_setting_carlist_tips", "暂无车辆,快去添加吧...");
        put("a_my_setting_carlist_tips1", "设置中...");
        put("a_my_setting_carlist_tips2", "暂无车牌...");
        // Text for the traffic violation lookup and the paid handling flow. tips8 to tips10 end
        // with a full-width colon so a value can follow. tips25 takes one %s value, and tips54
        // takes an integral %d point count, for example String.format(tips54, 3).
        put("a_my_setting_weizhangchaxun_tips", "违章查询");
        put("a_my_setting_weizhangchaxun_tips1", "违章历史");
        put("a_my_setting_weizhangchaxun_tips2", "未处理违章");
        put("a_my_setting_weizhangchaxun_tips3", "罚款");
        put("a_my_setting_weizhangchaxun_tips4", "扣分");
        put("a_my_setting_weizhangchaxun_tips5", "本平台查询结果来自第三方，查询结果可能有延误，请知悉!");
        put("a_my_setting_weizhangchaxun_tips6", "恭喜您没有违章，继续保持!");
        put("a_my_setting_weizhangchaxun_tips7", "去办理");
        put("a_my_setting_weizhangchaxun_tips8", "扣分：");
        put("a_my_setting_weizhangchaxun_tips9", "罚款：");
        put("a_my_setting_weizhangchaxun_tips10", "服务费：");
        put("a_my_setting_weizhangchaxun_tips11", "可代办");
        put("a_my_setting_weizhangchaxun_tips12", "已处理");
        put("a_my_setting_weizhangchaxun_tips13", "代办中");
        put("a_my_setting_weizhangchaxun_tips14", "不支持代办");
        put("a_my_setting_weizhangchaxun_tips16", "未处理");
        put("a_my_setting_weizhangchaxun_tips17", "如违章已处理，可将此条记录");
        put("a_my_setting_weizhangchaxun_tips18", "移入违章历史列表");
        put("a_my_setting_weizhangchaxun_tips19", "请选择要处理的违章");
        put("a_my_setting_weizhangchaxun_tips20", "我已处理");
        put("a_my_setting_weizhangchaxun_tips21", "我未处理");
        put("a_my_setting_weizhangchaxun_tips22", "保留您第一次使用平台查询至今的全部违章记录,查询结果仅供参考。");
        put("a_my_setting_weizhangchaxun_tips23", "没有违章历史哦");
        put("a_my_setting_weizhangchaxun_tips24", "补充代办资料");
        put("a_my_setting_weizhangchaxun_tips25", "请补充%s车辆违章代办所需的车主本人资料");
        put("a_my_setting_weizhangchaxun_tips26", "信息获取失败");
        put("a_my_setting_weizhangchaxun_tips27", "请输入姓名");
        put("a_my_setting_weizhangchaxun_tips28", "请输入电话号码");
        put("a_my_setting_weizhangchaxun_tips29", "请输入正确的电话号码");
        put("a_my_setting_weizhangchaxun_tips30", "请输入车辆登记手机号");
        put("a_my_setting_weizhangchaxun_tips31", "请输入验证码");
        put("a_my_setting_weizhangchaxun_tips32", "请输入驾驶证号码");
        put("a_my_setting_weizhangchaxun_tips33", "请输入驾驶证档案编号");
        put("a_my_setting_weizhangchaxun_tips34", "请输入行驶证档案编号");
        put("a_my_setting_weizhangchaxun_tips35", "请上传行驶证正面照片");
        put("a_my_setting_weizhangchaxun_tips36", "请上传行驶证副面照片");
        put("a_my_setting_weizhangchaxun_tips37", "请上传驾驶证正面照片");
        put("a_my_setting_weizhangchaxun_tips38", "请上传驾驶证副面照片");
        put("a_my_setting_weizhangchaxun_tips39", "确认订单");
        put("a_my_setting_weizhangchaxun_tips40", "罚款金额");
        put("a_my_setting_weizhangchaxun_tips41", "服务费");
        // Three notice lines that carry their own "1.", "2." and "3." numbering inside the text.
        // Showing them in key order keeps the numbering consistent.
        put("a_my_setting_weizhangchaxun_tips42", "1.3-5个工作日将以短信或APP站内消息通知处理结果；");
        put("a_my_setting_weizhangchaxun_tips43", "2.不能处理的订单将在5个工作日内全额退款；");
        put("a_my_setting_weizhangchaxun_tips44", "3.本服务因特殊性，订单已付款，不支持取消，请知悉。");
        put("a_my_setting_weizhangchaxun_tips45", "《违章代缴协议》");
        put("a_my_setting_weizhangchaxun_tips46", "合计：");
        put("a_my_setting_weizhangchaxun_tips47", "提交订单");
        put("a_my_setting_weizhangchaxun_tips48", "驾驶证副页信息实例");
        put("a_my_setting_weizhangchaxun_tips49", "请对照图示红框录入");
        put("a_my_setting_weizhangchaxun_tips50", "违章代缴协议");
        put("a_my_setting_weizhangchaxun_tips51", "请同意违章代缴协议");
        put("a_my_setting_weizhangchaxun_tips52", "支付");
        put("a_my_setting_weizhangchaxun_tips53", "暂未获取到");
        put("a_my_setting_weizhangchaxun_tips54", "扣%d分");
        put("a_my_setting_weizhangchaxun_tips55", "常见问题");
        put("a_my_setting_weizhangchaxun_tips56", "请安装微信");
        put("a_my_setting_weizhangchaxun_tips57", "请安装支付宝");
        // Order list tabs, status words and detail labels. a_my_setting_orderlist_tips11 and
        // a_my_setting_orderlist_tips17 hold the same text as separate entries.
        put("a_my_setting_orderlist_tips", "全部");
        put("a_my_setting_orderlist_tips1", "待支付");
        put("a_my_setting_orderlist_tips2", "已支付");
        put("a_my_setting_orderlist_tips3", "已完成");
        put("a_my_setting_orderlist_tips4", "退款");
        put("a_my_setting_orderlist_tips5", "我的订单");
        put("a_my_setting_orderlist_tips6", "暂无订单信息");
        put("a_my_setting_orderlist_tips7", "取消中...");
        put("a_my_setting_orderlist_tips8", "订单信息");
        put("a_my_setting_orderlist_tips9", "向4S店出示以上消费码即可消费");
        put("a_my_setting_orderlist_tips10", "原价:");
        put("a_my_setting_orderlist_tips11", "预约时间");
        put("a_my_setting_orderlist_tips12", "4S店");
        put("a_my_setting_orderlist_tips13", "门店地址");
        put("a_my_setting_orderlist_tips14", "服务电话");
        put("a_my_setting_orderlist_tips15", "订单编号");
        put("a_my_setting_orderlist_tips16", "提交时间");
        put("a_my_setting_orderlist_tips17", "预约时间");
        put("a_my_setting_orderlist_tips18", "已评价");
        put("a_my_setting_orderlist_tips19", "我要付款");
        put("a_my_setting_orderlist_tips20", "关闭交易");
        put("a_my_setting_orderlist_tips21", "付款时间");
        put("a_my_setting_orderlist_tips22", "我要退款");
        put("a_my_setting_orderlist_tips23", "完成时间");
        put("a_my_setting_orderlist_tips24", "立即预约");
        put("a_my_setting_orderlist_tips25", "立即评价");
        put("a_my_setting_orderlist_tips26", "退款中");
        put("a_my_setting_orderlist_tips27", "退款完成");
        put("a_my_setting_orderlist_tips28", "申请时间");
        put("a_my_setting_orderlist_tips29", "退款时间");
        put("a_my_setting_orderlist_tips30", "交易关闭");
        put("a_my_setting_orderlist_tips31", "退款失败");
        put("a_my_setting_orderlist_tips32", "取消时间");
        put("a_my_setting_orderlist_tips33", "汽车服务");
        // Texts for writing a review. tips7 states a limit of three images, which this class does
        // not enforce.
        put("a_my_setting_orderpraise_tips", "发表评价");
        put("a_my_setting_orderpraise_tips1", "环境如何？服务怎么样？你的评价能帮助其他小伙伴哟~");
        put("a_my_setting_orderpraise_tips2", "匿名");
        put("a_my_setting_orderpraise_tips3", "店铺评分");
        put("a_my_setting_orderpraise_tips4", "服务态度");
        put("a_my_setting_orderpraise_tips5", "请填写评价内容");
        put("a_my_setting_orderpraise_tips6", "请给店铺评分");
        put("a_my_setting_orderpraise_tips7", "最大只能添加3张图片。");
        // Labels and prompts for booking a service appointment. tips25 takes a service name in its
        // %s slot, and tips26 to tips33 are service type names.
        put("a_my_setting_orderonline_tips", "预约车辆");
        put("a_my_setting_orderonline_tips1", "预约4S店");
        put("a_my_setting_orderonline_tips2", "预约时间");
        put("a_my_setting_orderonline_tips3", "预约电话");
        put("a_my_setting_orderonline_tips4", "预约描述");
        put("a_my_setting_orderonline_tips5", "请选择预约车辆");
        put("a_my_setting_orderonline_tips6", "暂无信息");
        put("a_my_setting_orderonline_tips7", "请选择预约时间");
        put("a_my_setting_orderonline_tips8", "请输入联系电话");
        put("a_my_setting_orderonline_tips9", "请输入预约描述");
        put("a_my_setting_orderonline_tips10", "服务预约");
        put("a_my_setting_orderonline_tips11", "已选服务");
        put("a_my_setting_orderonline_tips12", "在线预约");
        put("a_my_setting_orderonline_tips13", "预约类型");
        put("a_my_setting_orderonline_tips14", "演示车账号,数据不会保存");
        put("a_my_setting_orderonline_tips15", "请选择车辆");
        put("a_my_setting_orderonline_tips16", "预约中...");
        put("a_my_setting_orderonline_tips17", "预约时间(最近一周)");
        put("a_my_setting_orderonline_tips18", "已预约");
        put("a_my_setting_orderonline_tips19", "已取消");
        put("a_my_setting_orderonline_tips20", "预约记录");
        put("a_my_setting_orderonline_tips21", "未获取地址，无法导航");
        put("a_my_setting_orderonline_tips22", "暂无预约记录");
        put("a_my_setting_orderonline_tips23", "预约备注");
        put("a_my_setting_orderonline_tips24", "暂无备注");
        put("a_my_setting_orderonline_tips25", "服务名称：%s");
        put("a_my_setting_orderonline_tips26", "保养");
        put("a_my_setting_orderonline_tips27", "维修");
        put("a_my_setting_orderonline_tips28", "美容");
        put("a_my_setting_orderonline_tips29", "加装");
        put("a_my_setting_orderonline_tips30", "年审");
        put("a_my_setting_orderonline_tips31", "评估");
        put("a_my_setting_orderonline_tips32", "一键预约");
        put("a_my_setting_orderonline_tips33", "其他");
        // Store detail texts: a loading message, business hours and messages for a missing address
        // or rescue phone number.
        put("a_my_setting_toshop_tips", "获取中...");
        put("a_my_setting_toshop_tips1", "营业时间");
        put("a_my_setting_toshop_tips2", "未搜索到详细地址");
        put("a_my_setting_toshop_tips3", "该店暂未设置救援电话");
        // Appointment detail labels. Several end with a colon so a value can follow on the same
        // line.
        put("a_my_setting_order_info", "预约详情");
        put("a_my_setting_order_tips", "预约4S店:");
        put("a_my_setting_order_tips1", "暂无");
        put("a_my_setting_order_tips2", "预约时间:");
        put("a_my_setting_order_tips3", "服务名称:");
        put("a_my_setting_order_tips4", "预约备注:");
        put("a_my_setting_order_tips5", "车辆车主信息");
        put("a_my_setting_order_tips6", "车主");
        put("a_my_setting_order_tips7", "联系电话");
        put("a_my_setting_order_tips8", "处理信息");
        put("a_my_setting_order_tips9", "处理时间");
        put("a_my_setting_order_tips10", "处理人");
        put("a_my_setting_order_tips11", "暂无预约详情...");
        put("a_my_setting_order_tips12", "取消预约");
        put("a_my_setting_order_tips13", "是否取消当前预约?");
        // Payment method labels, the dialog for abandoning a payment, and payment result messages.
        put("a_my_setting_pay_tips", "实付金额");
        put("a_my_setting_pay_tips1", "支付宝");
        put("a_my_setting_pay_tips2", "微信");
        put("a_my_setting_pay_tips3", "优惠错过就没有了");
        put("a_my_setting_pay_tips4", "真的不要了吗？");
        put("a_my_setting_pay_tips5", "放弃支付");
        put("a_my_setting_pay_tips6", "继续支付");
        put("a_my_setting_pay_tips7", "支付失败！");
        put("a_my_setting_pay_tips8", "正在处理中！");
        put("a_my_setting_pay_tips9", "订单支付失败！");
        put("a_my_setting_pay_tips10", "您取消了本笔订单支付！");
        put("a_my_setting_pay_tips11", "网络连接出错！");
        put("a_my_setting_pay_result_tips", "支付结果");
        put("a_my_setting_pay_result_tips1", "购买成功");
        put("a_my_setting_pay_result_tips2", "查看订单详情");
        put("a_my_setting_pay_result_tips3", "消费码:");
        put("a_my_setting_pay_result_tips4", "向4S店出示以上消费码即可消费");
        // Texts for the points exchange record. tips8 holds the same text as
        // a_my_setting_order_renew_tips12, but each entry stands alone.
        put("a_my_setting_good_list_tips", "商品兑换记录");
        put("a_my_setting_good_list_tips1", "暂无兑换记录");
        put("a_my_setting_good_list_tips2", "积分");
        put("a_my_setting_good_list_tips3", "时间");
        put("a_my_setting_good_list_tips4", "处理中");
        put("a_my_setting_good_list_tips5", "处理失败");
        put("a_my_setting_good_list_tips6", "滞纳金");
        put("a_my_setting_good_list_tips7", "扣分");
        put("a_my_setting_good_list_tips8", "续费订单已收到，我们将在24小时内确定您的设备状态是否正常");
        // Renewal order labels. a_my_setting_order_renew_tips10 joins two %s values with a word
        // meaning to: String.format(value, "A", "B") yields A, that word, then B, each separated
        // by a space.
        put("a_my_setting_order_renew_tips", "车牌号");
        put("a_my_setting_order_renew_tips1", "保险函号");
        put("a_my_setting_order_renew_tips2", "第一受益人");
        put("a_my_setting_order_renew_tips3", "保障时间");
        put("a_my_setting_order_renew_tips4", "保障期限");
        put("a_my_setting_order_renew_tips5", "服务时间");
        put("a_my_setting_order_renew_tips6", "服务期限");
        put("a_my_setting_order_renew_tips7", "订单编号");
        put("a_my_setting_order_renew_tips8", "如有任何疑问，请联系客服4000-000-000");
        put("a_my_setting_order_renew_tips9", "i车保盗抢服务续费");
        put("a_my_setting_order_renew_tips10", "%1$s 至 %2$s");
        put("a_my_setting_order_renew_tips11", "APP服务续费");
        put("a_my_setting_order_renew_tips12", "续费订单已收到，我们将在24小时内确定您的设备状态是否正常");
        // Labels and status words for a renewal order type.
        put("a_my_setting_order_xiaoshigu_tips", "小事故续保订单");
        put("a_my_setting_order_xiaoshigu_tips1", "车架号");
        put("a_my_setting_order_xiaoshigu_tips2", "续费方案");
        put("a_my_setting_order_xiaoshigu_tips3", "费用");
        put("a_my_setting_order_xiaoshigu_tips4", "去支付");
        put("a_my_setting_order_xiaoshigu_tips5", "已作废");
        put("a_my_setting_order_xiaoshigu_tips6", "作废时间");
        put("a_my_setting_order_xiaoshigu_tips7", "退款时间");
        put("a_my_setting_order_xiaoshigu_tips8", "关闭时间");
        put("a_my_setting_order_xiaoshigu_tips9", "评价");
        // Text for the service purchase and order confirmation flow. tips25 holds two words
        // separated by an ASCII comma, and tips31 takes a number of days in its %s slot.
        put("a_my_setting_order_service_tips", "价格");
        put("a_my_setting_order_service_tips1", "服务名称");
        put("a_my_setting_order_service_tips2", "服务分类");
        put("a_my_setting_order_service_tips3", "立即购买");
        put("a_my_setting_order_service_tips4", "请添加车辆");
        put("a_my_setting_order_service_tips5", "请添加所属4S店");
        put("a_my_setting_order_service_tips6", "用户信息获取错误,请重新登录");
        put("a_my_setting_order_service_tips7", "商品不存在");
        put("a_my_setting_order_service_tips8", "商品已下架");
        put("a_my_setting_order_service_tips9", "演示车帐号不支持此功能，请登录。");
        put("a_my_setting_order_service_tips10", "请稍后...");
        put("a_my_setting_order_service_tips11", "服务器出了点小问题，请稍后再试");
        put("a_my_setting_order_service_tips12", "门店优惠");
        put("a_my_setting_order_service_tips13", "爱车保积分");
        put("a_my_setting_order_service_tips14", "订单确认");
        put("a_my_setting_order_service_tips15", "预约服务时间");
        put("a_my_setting_order_service_tips16", "服务项目");
        put("a_my_setting_order_service_tips17", "优惠券");
        put("a_my_setting_order_service_tips18", "确认提交");
        put("a_my_setting_order_service_tips19", "实付款");
        put("a_my_setting_order_service_tips20", "请输入收货人姓名");
        put("a_my_setting_order_service_tips21", "请输入收货人手机号码");
        put("a_my_setting_order_service_tips22", "请输入正确的手机号码");
        put("a_my_setting_order_service_tips23", "请选择地区");
        put("a_my_setting_order_service_tips24", "请输入详细地址");
        put("a_my_setting_order_service_tips25", "折,折扣券");
        put("a_my_setting_order_service_tips26", "服务器异常，请稍后再试");
        put("a_my_setting_order_service_tips27", "不使用优惠券");
        put("a_my_setting_order_service_tips28", "暂无可用数据");
        put("a_my_setting_order_service_tips29", "折");
        put("a_my_setting_order_service_tips30", "无限制条件");
        put("a_my_setting_order_service_tips31", "领取之后%s天内有效");
        put("a_my_setting_order_service_tips32", "有效期");
        put("a_my_setting_order_service_tips33", "长期有效");
        // Purchase notes and review filters for the service detail page. tips7 shows a price with
        // a currency sign as literal text; it contains no '%', so formatting it would not change
        // it.
        put("a_my_setting_service_detail_tips", "购买须知");
        put("a_my_setting_service_detail_tips1", "预约后可在预约时间内到店直接享受服务，未预约到店，消费高峰时可能需要等位");
        put("a_my_setting_service_detail_tips2", "仅限该4S店使用");
        put("a_my_setting_service_detail_tips3", "为了更好地享受服务，建议提前与4S店进行预约其他具体事宜请与店内协商");
        put("a_my_setting_service_detail_tips4", "划线价");
        put("a_my_setting_service_detail_tips5", "解释说明");
        put("a_my_setting_service_detail_tips6", "划线价解释：");
        put("a_my_setting_service_detail_tips7", "关于页面“价格”的解释（例如价格：¥666）：商品页面展示的划线价为各4S店门市价，由于地区、时间和差异和市场波动，划线价有可能会和您购物时展示的价格不一样，该价格仅供参考，谢谢！");
        put("a_my_setting_service_detail_tips8", "我是有底线的");
        put("a_my_setting_service_detail_tips9", "暂无评价");
        put("a_my_setting_service_detail_tips10", "花费");
        put("a_my_setting_service_detail_tips11", "省¥");
        put("a_my_setting_service_detail_tips12", "店家回复:");
        put("a_my_setting_service_detail_tips13", "有图");
        put("a_my_setting_service_detail_tips14", "好评");
        put("a_my_setting_service_detail_tips15", "中评");
        put("a_my_setting_service_detail_tips16", "差评");
        // Texts for the profile bio and the account security pages, such as changing the phone
        // number and the password.
        put("a_my_setting_usersign_tip", "设置简介");
        put("a_my_setting_usersign_tip1", "请输入您的简介");
        put("a_my_setting_safe_tip", "安全设置");
        put("a_my_setting_safe_tip1", "已绑定手机号");
        put("a_my_setting_safe_tip2", "修改密码");
        put("a_my_setting_safe_tip3", "更换手机号");
        put("a_my_setting_safe_tip4", "输入新的手机号");
        put("a_my_setting_safe_tip5", "验证码");
        put("a_my_setting_safe_tip6", "获取验证码");
        put("a_my_setting_safe_tip7", "注意事项");
        put("a_my_setting_safe_tip8", "1. 一个手机号只能作为一个账号的登录名，修改手机号后，旧手机号不能再登录使用，请用更新的手机号登录APP。");
        put("a_my_setting_safe_tip9", "请输入手机号");
        put("a_my_setting_safe_tip10", "发送中...");
        put("a_my_setting_safe_tip11", "验证码发送成功");
        put("a_my_setting_safe_tip12", "更改中...");
        put("a_my_setting_safe_tip13", "更改成功");
        put("a_my_setting_safe_tip14", "修改密码");
        put("a_my_setting_safe_tip15", "旧密码");
        put("a_my_setting_safe_tip16", "请输入旧密码");
        put("a_my_setting_safe_tip17", "新密码");
        put("a_my_setting_safe_tip18", "新输入新密码");
        put("a_my_setting_safe_tip19", "确认密码");
        put("a_my_setting_safe_tip20", "请再次输入新密码");
        put("a_my_setting_safe_tip21", "两次输入密码不一致");
        put("a_my_setting_safe_tip22", "忘记密码");
        put("a_my_setting_safe_tip23", "确认修改");
        put("a_my_setting_safe_tip24", "密码修改成功");
        put("a_my_setting_safe_tip25", "请编辑昵称");
        put("a_my_setting_safe_tip26", "请重新登录");
        // Screen text for recovering a password.
        put("a_my_find_pass_tip", "找回密码");
        put("a_my_find_pass_tip1", "请输入您的手机号");
        put("a_my_find_pass_tip2", "请设置您的密码");
        put("a_my_find_pass_tip3", "请确认您的密码");
        put("a_my_find_pass_tip4", "确认找回");
        put("a_my_find_pass_tip5", "密码已找回,请重新登陆");
        // Progress text, the language save button and the about-page entries.
        put("a_my_setting_clear_tip", "清除缓存中...");
        put("a_my_setting_language_save", "保存");
        put("a_my_setting_about_us_tips", "关于我们");
        put("a_my_setting_about_us_tips1", "官网");
        put("a_my_setting_about_us_tips2", "关于公众号");
        put("a_my_setting_about_us_tips3", "去评分");
        put("a_my_setting_about_us_tips4", "服务条款");
        put("a_my_setting_about_us_tips5", "用户协议");
        put("a_my_setting_about_us_tips6", "隐私协议");
        put("a_my_setting_about_us_tips7", "注销账号");
        put("a_my_setting_about_us_tips8", "是否注销该账号");
        put("a_my_setting_about_us_tips9", "您已安全退出");
        put("a_my_setting_about_us_tips10", "注销中...");
        // Texts for the garage list. tips1 and tips2 are messages for refused switches of the
        // default vehicle.
        put("a_my_mycar_tips", "新增");
        put("a_my_mycar_tips1", "不支持切换非设备车为默认车");
        put("a_my_mycar_tips2", "不支持切换未绑店车为默认车");
        put("a_my_mycar_tips3", "是否删除车辆？");
        put("a_my_mycar_tips4", "设备车辆不能删除");
        put("a_my_mycar_tips5", "暂无车辆");
        put("a_my_mycar_tips6", "删除中...");
        put("a_my_mycar_tips7", "未添加店铺");
        put("a_my_mycar_tips8", "默认");
        // Texts for the add-vehicle form. The lengths it states (17 characters for the
        // identification code, at least six for the engine number) are display text only and are
        // checked nowhere in this class.
        put("a_my_mycar_add_tips", "添加车辆");
        put("a_my_mycar_add_tips1", "请扫描行驶证正面，快速添加车辆");
        put("a_my_mycar_add_tips2", "车牌号码");
        put("a_my_mycar_add_tips3", "请补全车牌号");
        put("a_my_mycar_add_tips4", "新车未上牌");
        put("a_my_mycar_add_tips5", "车型信息");
        put("a_my_mycar_add_tips6", "识别代号");
        put("a_my_mycar_add_tips7", "输入17位车辆识别代码");
        put("a_my_mycar_add_tips8", "发动机号");
        put("a_my_mycar_add_tips9", "是否购买爱车保盗抢服务");
        put("a_my_mycar_add_tips10", "是");
        put("a_my_mycar_add_tips11", "否");
        put("a_my_mycar_add_tips12", "证件号码");
        put("a_my_mycar_add_tips13", "输入购买爱车保时填写的证件号");
        put("a_my_mycar_add_tips14", "车型信息不能为空");
        put("a_my_mycar_add_tips15", "车牌号不能为空");
        put("a_my_mycar_add_tips16", "车牌号不符合规则");
        put("a_my_mycar_add_tips17", "车牌号第一位必须为字母");
        put("a_my_mycar_add_tips18", "发动机号不能少于6位");
        put("a_my_mycar_add_tips19", "请输入17位车架号");
        put("a_my_mycar_add_tips20", "输入购买爱车保时填写的证件号");
        put("a_my_mycar_add_tips21", "添加中...");
        put("a_my_mycar_add_tips22", "添加成功");
        put("a_my_mycar_add_tips23", "图片识别失败，请重新识别");
        put("a_my_mycar_add_tips24", "识别中...");
        put("a_my_mycar_add_tips25", "选择品牌");
        put("a_my_mycar_add_tips26", "输入品牌名或拼音");
        put("a_my_mycar_add_tips27", "抱歉,暂时没有找到相关品牌");
        put("a_my_mycar_add_tips28", "网络请求错误");
        put("a_my_mycar_add_tips29", "选择车型");
        put("a_my_mycar_add_tips30", "选择车系");
        put("a_my_mycar_add_tips31", "选择车辆");
        // Vehicle profile labels and coupon type names.
        put("a_my_mycar_garage_tips", "爱车档案");
        put("a_my_mycar_garage_tips1", "车型信息");
        put("a_my_mycar_garage_tips2", "车牌号码");
        put("a_my_mycar_garage_tips3", "发动机号");
        put("a_my_mycar_garage_tips4", "车架号");
        put("a_my_mycar_garage_tips5", "所属4S店");
        put("a_my_mycar_garage_tips6", "绑定设备");
        put("a_my_mycar_garage_tips7", "立即添加专属4S店");
        put("a_my_mycar_garage_tips8", "了解我们的产品");
        put("a_my_mycar_garage_tips9", "查看车辆更多详情");
        put("a_my_mycar_garage_tips10", "编辑车辆");
        put("a_my_mycar_garage_tips11", "盗抢保障");
        put("a_my_mycar_garage_tips12", "暂未设置车牌");
        put("a_my_mycar_garage_tips13", "附近4S店");
        put("a_my_mycar_garage_tips14", "糟糕,暂无合适的店铺推荐");
        put("a_my_mycar_garage_tips15", "开启车生活");
        put("a_my_mycar_garage_tips16", "哇塞，您已成功添加4S店");
        put("a_my_mycar_garage_tips17", "添加店铺");
        put("a_my_mycar_garage_tips18", "暂无地址");
        put("a_my_mycar_garage_tips19", "满减券");
        put("a_my_mycar_garage_tips20", "折扣券");
        put("a_my_mycar_garage_tips21", "等级");
        put("a_my_mycar_info_tips", "车辆详情");
        // Vehicle detail labels. Units sit in parentheses inside the text. tips10 states a 30 to
        // 120 km/h range and tips14 a six-digit limit, both as plain text.
        put("a_my_mycar_info_tips1", "超速报警(km/h)");
        put("a_my_mycar_info_tips2", "行驶里程(km)");
        put("a_my_mycar_info_tips3", "速度设置");
        put("a_my_mycar_info_tips4", "里程设置");
        put("a_my_mycar_info_tips5", "违章信息");
        put("a_my_mycar_info_tips6", "上次查询时间");
        put("a_my_mycar_info_tips7", "速度设置");
        put("a_my_mycar_info_tips8", "速度");
        put("a_my_mycar_info_tips9", "请输入速度");
        put("a_my_mycar_info_tips10", "速度设置需大于等于30KM，小于等于120KM");
        put("a_my_mycar_info_tips11", "设置成功");
        put("a_my_mycar_info_tips12", "总里程校准");
        put("a_my_mycar_info_tips13", "请输入公里数");
        put("a_my_mycar_info_tips14", "只能输入6位哦！");
        put("a_my_mycar_info_tips15", "编辑");
        put("a_my_mycar_info_tips16", "输入发动机号");
        put("a_my_mycar_info_tips17", "行驶证信息实例");
        put("a_my_mycar_info_tips18", "请对照图示红框录入");
        put("a_my_mycar_info_tips19", "未获取到车辆ID");
        put("a_my_mycar_info_tips20", "现在就去为爱车添加4S店吧");
        put("a_my_mycar_info_tips21", "稍后");
        put("a_my_mycar_info_tips22", "立即前往");
        put("a_my_mycar_info_tips23", "您已修改车型信息");
        // Labels for the share and online support screens.
        put("a_my_setting_forword", "推荐给好友");
        put("a_my_online_service_tips", "机器人小i为您服务");
        put("a_my_online_service_tips1", "在线客服");
        put("a_my_online_service_tips2", "请输入回复内容...");
        put("a_my_online_service_tips3", "客服接入中...");
        // Case list and case detail texts. Several end with a colon so a value can follow.
        put("a_my_case_tips", "我的案件");
        put("a_my_case_tips1", "报案车辆:");
        put("a_my_case_tips2", "报案时间:");
        put("a_my_case_tips3", "没有提交过的案件...");
        put("a_my_case_tips4", "案件详情");
        put("a_my_case_tips5", "报案信息已接收，我们将尽快与您联系");
        put("a_my_case_tips6", "事故车辆");
        put("a_my_case_tips7", "报案地点");
        put("a_my_case_tips8", "报案时间");
        put("a_my_case_tips9", "补充信息");
        put("a_my_case_tips10", "补充说明");
        put("a_my_case_tips11", "删除案件");
        put("a_my_case_tips12", "您的案件已收到，请保持电话畅通，我们会尽快与您联系");
        put("a_my_case_tips13", "您的案件已跟进处理，祝您生活愉快。");
        // Texts for switching and editing vehicles. tips9 states a 6 to 20 character engine number
        // range as text.
        put("a_my_change_car_tips", "车辆列表");
        put("a_my_change_car_tips1", "切换车辆");
        put("a_my_change_car_tips2", "默认车辆");
        put("a_my_change_car_tips3", "暂无车牌");
        put("a_my_change_car_tips4", "暂无4S店");
        put("a_my_change_car_tips5", "已经没有更多数据了！");
        put("a_my_change_car_tips6", "是否设置当前车辆为默认车辆？");
        put("a_my_change_car_tips7", "请选择车型");
        put("a_my_change_car_tips8", "请输入车牌号码");
        put("a_my_change_car_tips9", "请填写发动机号(6-20位)");
        put("a_my_change_car_tips10", "请填写车架号");
        put("a_my_change_car_tips11", "删除车辆");
        put("a_my_change_car_tips12", "演示车辆不支持修改");
        put("a_my_change_car_tips13", "发动机号不能为空");
        put("a_my_change_car_tips14", "车架号不能为空");
        put("a_my_change_car_tips15", "车辆信息已与您的保障服务绑定,如有问题，请联系客服");
        put("a_my_edit_car_tips", "编辑车牌");
        put("a_my_edit_car_tips1", "请编辑车牌");
        put("a_my_edit_car_tips2", "请输入完成的车牌号");
        // Texts for the coverage page. tips7 takes an integral seat count in its %d slot.
        put("a_my_safe_tips", "我的保障");
        put("a_my_safe_tips1", "添加车牌号可方便查看您的保障哦~");
        put("a_my_safe_tips2", "已过期");
        put("a_my_safe_tips3", "保障中");
        put("a_my_safe_tips4", "该电子保函暂时不能查看");
        put("a_my_safe_tips5", "保障内容");
        put("a_my_safe_tips6", "点击查看电子保函");
        put("a_my_safe_tips7", "%d座");
        put("a_my_safe_tips8", "啊哦，服务器开小差了哦...");
        put("a_my_safe_tips9", "啊哦，还看不见您的卡哦...");
        // Login screen texts. tips12 repeats the two bracketed document titles used in the consent
        // notice.
        put("a_my_login_tips", "密码登录");
        put("a_my_login_tips1", "新用户注册");
        put("a_my_login_tips2", "请输入账号或手机号");
        put("a_my_login_tips3", "请输入密码");
        put("a_my_login_tips4", "忘记密码");
        put("a_my_login_tips5", "登录");
        put("a_my_login_tips6", "快捷登录");
        put("a_my_login_tips7", "企业用户注册");
        put("a_my_login_tips8", "登录注册即表示同意以下协议:");
        put("a_my_login_tips9", "请连接网络");
        put("a_my_login_tips10", "请输入用户名");
        put("a_my_login_tips11", "密码不能为空");
        put("a_my_login_tips12", "请阅读《用户协议》和《隐私政策》，如果您同意请勾选以接受我们的服务。");
        put("a_my_login_tips13", "登录中...");
        put("a_my_quick_login_tips", "快捷登录/注册");
        put("a_my_quick_login_tips1", "输入手机号");
        put("a_my_quick_login_tips3", "输入验证码");
        put("a_my_quick_login_tips4", "验证码已发送至:");
        put("a_my_quick_login_tips5", "重新发送");
        put("a_my_quick_login_tips6", "设置密码");
        put("a_my_quick_login_tips7", "完成");
        put("a_my_quick_login_tips8", "请设置密码");
        // Registration steps number themselves inside the text ("1 ", "2 ", "3 "). tips8 states a
        // password length of 6 to 20 as text only.
        put("a_my_regist_tips", "欢迎注册使用i车保护神");
        put("a_my_regist_tips1", "1 验证手机号");
        put("a_my_regist_tips2", "下一步");
        put("a_my_regist_tips3", "手机号码不能为空");
        put("a_my_regist_tips4", "2 设置密码");
        put("a_my_regist_tips5", "注册默认同意");
        put("a_my_regist_tips6", "《用户注册协议》");
        put("a_my_regist_tips7", "3 设置密码");
        put("a_my_regist_tips8", "密码位数在6-20位之间");
        put("a_my_regist_tips9", "两次密码输入的不一样");
        put("a_my_regist_tips10", "注册中...");
        // Extra step texts for registering a company account.
        put("a_my_campany_tips", "2 验证企业信息");
        put("a_my_campany_tips1", "请输入企业购车时的统一社会信用代码");
        // One %s slot right after the words for "your car". The remaining entries label the
        // navigation screen, and tips9 states a 100 km limit as text.
        put("a_car_map_tips", "您的爱车%s在距离您较远处有启动行为，请注意防盗");
        put("a_car_map_tips1", "导航");
        put("a_car_map_tips2", "我的位置");
        put("a_car_map_tips3", "请输入地址");
        put("a_car_map_tips4", "驾车");
        put("a_car_map_tips5", "步行");
        put("a_car_map_tips6", "骑行");
        put("a_car_map_tips7", "开始导航");
        put("a_car_map_tips8", "未获取到终点地址无法导航");
        put("a_car_map_tips9", "导航距离不能大于100KM");
        put("a_car_map_tips10", "请输入关键字");
        put("a_car_map_tips11", "没有搜索到相关数据!");
        put("a_car_map_tips12", "联系客服");
        put("a_car_map_tips13", "购买爱车保指定产品即可享受,请联系客服开通");
        // Texts for the rescue progress screen. tips12 ends with a full-width colon, and tips13
        // begins with a comma, so appending a status between them forms one sentence.
        put("a_car_map_wuyou_tips", "救援进度");
        put("a_car_map_wuyou_tips1", "服务函");
        put("a_car_map_wuyou_tips2", "救援地址:");
        put("a_car_map_wuyou_tips3", "请选择救援地址");
        put("a_car_map_wuyou_tips4", "人伤救援");
        put("a_car_map_wuyou_tips5", "车辆救援");
        put("a_car_map_wuyou_tips6", "有正在救援的在处理中");
        put("a_car_map_wuyou_tips7", "请选择地址");
        put("a_car_map_wuyou_tips8", "订单号为空");
        put("a_car_map_wuyou_tips9", "当前已经报案，暂时无法更改地址");
        put("a_car_map_wuyou_tips10", "当前车辆服务未生效");
        put("a_car_map_wuyou_tips11", "当前车辆服务已过期");
        put("a_car_map_wuyou_tips12", "当前车辆服务状态：");
        put("a_car_map_wuyou_tips13", ",详情请咨询客服");
        put("a_car_map_wuyou_tips14", "数据为空");
        put("a_car_map_wuyou_tips15", "呼叫");
        put("a_car_map_wuyou_tips16", "您拒绝了权限的申请,无法拨打！");
        put("a_car_map_wuyou_tips17", "没有服务函");
        put("a_car_map_wuyou_tips18", "当前救援进度");
        put("a_car_map_wuyou_tips19", "滑动查看其他车辆");
        put("a_car_map_wuyou_tips20", "关闭");
        put("a_car_map_wuyou_tips21", "报案地点");
        put("a_car_map_wuyou_tips22", "正在获取报案地点...");
        put("a_car_map_wuyou_tips23", "需要获取当前定位");
        put("a_car_map_wuyou_tips24", "需要获取具体的定位");
        // Labels for the anti-theft settings. Each alarm name is followed by a one-line
        // description under the next key.
        put("a_car_map_setting_tips", "车防设置");
        put("a_car_map_setting_tips1", "切换车辆");
        put("a_car_map_setting_tips2", "微信提醒");
        put("a_car_map_setting_tips3", "将重要的车辆安全提醒通过微信发送给您");
        put("a_car_map_setting_tips4", "立即绑定");
        put("a_car_map_setting_tips5", "震动报警");
        put("a_car_map_setting_tips6", "熄火状态下震动报警");
        put("a_car_map_setting_tips7", "位移报警");
        put("a_car_map_setting_tips8", "熄火状态下位移报警");
        put("a_car_map_setting_tips9", "防盗报警");
        put("a_car_map_setting_tips10", "设定时间内车辆异常行驶报警");
        put("a_car_map_setting_tips11", "行驶提醒");
        put("a_car_map_setting_tips12", "车辆点火行驶提醒");
        put("a_car_map_setting_tips13", "碰撞报警");
        put("a_car_map_setting_tips14", "车辆碰撞自动提醒");
        put("a_car_map_setting_tips15", "电子围栏");
        put("a_car_map_setting_tips16", "车辆离开您指定的区域会向您推送提醒");
        put("a_car_map_setting_tips17", "超速报警");
        put("a_car_map_setting_tips18", "车辆超速自动报警");
        put("a_car_map_setting_tips19", "修改");
        put("a_car_map_setting_tips20", "断电报警");
        put("a_car_map_setting_tips21", "设备断电报警");
        put("a_car_map_setting_tips22", "人车分离报警");
        put("a_car_map_setting_tips23", "人车分离超过一定距离车辆点火行驶报警提醒");
        put("a_car_map_setting_tips24", "开四停四提醒");
        put("a_car_map_setting_tips25", "服务器开小差，请点击屏幕重新加载");
        put("a_car_map_setting_tips26", "次日");
        // Texts for the alarm time window. tips5 and tips6 are hour and minute units, and tips10
        // to tips15 are sensitivity level names.
        put("a_car_map_setting_baojing_tips", "报警时间设置");
        put("a_car_map_setting_baojing_tips1", "报警开始时间");
        put("a_car_map_setting_baojing_tips2", "请选择报警开始时间");
        put("a_car_map_setting_baojing_tips3", "报警结束时间");
        put("a_car_map_setting_baojing_tips4", "请选择报警结束时间");
        put("a_car_map_setting_baojing_tips5", "时");
        put("a_car_map_setting_baojing_tips6", "分");
        put("a_car_map_setting_baojing_tips7", "震动报警");
        put("a_car_map_setting_baojing_tips8", "开启报警");
        put("a_car_map_setting_baojing_tips9", "灵敏度设置");
        put("a_car_map_setting_baojing_tips10", "灵敏度高");
        put("a_car_map_setting_baojing_tips11", "灵敏度低");
        put("a_car_map_setting_baojing_tips12", "非常灵敏");
        put("a_car_map_setting_baojing_tips13", "灵敏度中等");
        put("a_car_map_setting_baojing_tips14", "灵敏度弱");
        put("a_car_map_setting_baojing_tips15", "灵敏度非常弱");
        // Titles and labels for the person-vehicle separation alarm and the messaging reminder
        // service. a_car_map_wx_tips2 splits into two lines at its \n.
        put("a_car_map_sep_tips", "人车分离报警");
        put("a_car_map_wx_tips1", "微信提醒服务");
        put("a_car_map_wx_tips2", "开通微信推送\n爱车告警实时知晓");
        put("a_car_map_wx_tips3", "保存二维码到相册");
        // Texts for geofences. The radius limits in tips16, tips17 and tips19 are messages only;
        // none of them is checked in this class.
        put("a_car_map_electro_tips", "电子围栏");
        put("a_car_map_electro_tips1", "围栏列表");
        put("a_car_map_electro_tips2", "新增电子围栏");
        put("a_car_map_electro_tips3", "电子围栏列表");
        put("a_car_map_electro_tips4", "当前没有电子围栏");
        put("a_car_map_electro_tips5", "已开启");
        put("a_car_map_electro_tips6", "已关闭");
        put("a_car_map_electro_tips7", "离开提醒");
        put("a_car_map_electro_tips8", "围栏半径");
        put("a_car_map_electro_tips9", "新增围栏中心点");
        put("a_car_map_electro_tips10", "设置围栏");
        put("a_car_map_electro_tips11", "电子围栏名称");
        put("a_car_map_electro_tips12", "请输入名称");
        put("a_car_map_electro_tips13", "半径设置(单位:米)");
        put("a_car_map_electro_tips14", "离开提醒");
        put("a_car_map_electro_tips15", "监控时间段提醒");
        put("a_car_map_electro_tips16", "半径不能大于100km,请重新设置");
        put("a_car_map_electro_tips17", "半径不能小于1000m,请重新设置");
        put("a_car_map_electro_tips18", "请设置电子围栏名称");
        put("a_car_map_electro_tips19", "半径设置区间为1km~1000km,请重新设置");
        put("a_car_map_electro_tips20", "我知道了");
        put("a_car_map_electro_tips21", "新增成功");
        put("a_car_map_electro_tips22", "新增失败");
        put("a_car_map_electro_tips23", "10分钟后围栏告警功能生效");
        put("a_car_map_electro_tips24", "删除成功");
        // Service menu labels and monthly report headings, with units shown in parentheses.
        put("a_car_map_service_tips", "用车服务");
        put("a_car_map_service_tips1", "微信推送");
        put("a_car_map_service_tips2", "行车月报");
        put("a_car_map_service_tips3", "车防消息");
        put("a_car_map_service_tips4", "车辆隐私");
        put("a_car_map_service_tips5", "用车月报");
        put("a_car_map_service_tips6", "总里程(km)");
        put("a_car_map_service_tips7", "本月里程(km)");
        put("a_car_map_service_tips8", "本月时长(H)");
        put("a_car_map_service_tips9", "月均速度(km/h)");
        // Weekday headers starting with Sunday: a_car_map_cal_tips is Sunday, and tips1 through
        // tips6 are Monday through Saturday. A calendar that starts its week on Monday would need
        // to read them in a different order.
        put("a_car_map_cal_tips", "日");
        put("a_car_map_cal_tips1", "一");
        put("a_car_map_cal_tips2", "二");
        put("a_car_map_cal_tips3", "三");
        put("a_car_map_cal_tips4", "四");
        put("a_car_map_cal_tips5", "五");
        put("a_car_map_cal_tips6", "六");
        // Labels for the trip log and its month paging.
        put("a_car_map_tac_tips", "行车记录");
        put("a_car_map_tac_tips1", "行驶时间");
        put("a_car_map_tac_tips2", "本日里程");
        put("a_car_map_tac_tips3", "平均速度");
        put("a_car_map_tac_tips4", "最高速度");
        put("a_car_map_tac_tips5", "没有行驶数据哦~");
        put("a_car_map_tac_tips6", "无法显示数据，请检查您的网络");
        put("a_car_map_tac_tips7", "请刷新界面后重试");
        put("a_car_map_tac_tips8", "上一月");
        put("a_car_map_tac_tips9", "下一月");
        // Labels for trip playback and route loading.
        put("a_car_map_driving_tips", "i车保");
        put("a_car_map_driving_tips1", "全段");
        put("a_car_map_driving_tips2", "分段");
        put("a_car_map_driving_tips3", "未搜索到详细地址");
        put("a_car_map_driving_tips4", "数据获取中...");
        put("a_car_map_driving_tips5", "没有获取到行驶轨迹");
        // Texts used by the embedded web pages: fuel, booking flow and month paging. tips6 packs
        // three numbered steps separated by semicolons into one line.
        put("a_web_tips", "加油专区");
        put("a_web_tips1", "请先添加车辆");
        put("a_web_tips2", "请先到我的车库为爱车添加店铺");
        put("a_web_tips3", "服务类型");
        put("a_web_tips4", "请输入");
        put("a_web_tips5", "服务流程:");
        put("a_web_tips6", "1.提交预约;2.到店服务;3.确认完工");
        put("a_web_tips7", "请求定位中...");
        put("a_web_tips8", "未获取到终点地址无法导航");
        put("a_web_tips9", "请先选择车辆");
        put("a_web_tips10", "当前里程");
        put("a_web_tips11", "未获取到店名");
        put("a_web_tips12", "请选择服务类型");
        put("a_web_tips13", "您的预约已成功提交");
        put("a_web_tips14", "请准时到店享受服务");
        put("a_web_tips15", "请先添加店铺");
        put("a_web_tips16", "没有数据哦");
        put("a_web_tips17", "没有下一月");
        put("a_web_tips18", "没有上一月");
        put("a_web_tips19", "未设置车型");
        put("a_web_tips20", "确定删除该群组？");
        // Shown when no language has been chosen. Nothing in this class reads languageISO or
        // languageName, so the table does not depend on them.
        put("a_language_tips", "当前未选择语言");

        // Prompts to finish entering the licence plate and to check the entered information.
        put("a_car_tips", "请先完善车牌信息");
        put("a_car_tips1", "请检查一下信息是否正确");

        //投诉反馈
        put("a_events_tips1", "投诉反馈不良内容");
        // Support chat texts. tips5 to tips10 are six numbered questions; each matches, by its
        // text, a question and answer pair in the a_service_tips entries below.
        put("a_events_tips2", "以上为历史消息");
        put("a_events_tips4", "Hi~我是小i，看看下面有您想了解的问题吗?点击可查看");
        put("a_events_tips5", "1.车辆定位不准确");
        put("a_events_tips6", "2.加油补贴余额怎么看不到了");
        put("a_events_tips7", "3.如何购买/续保产品");
        put("a_events_tips8", "4.看不到车辆信息/车辆信息错误");
        put("a_events_tips9", "5.无行车无轨迹/轨迹错误");
        put("a_events_tips10", "6.优惠加油的力度变小了");
        put("a_events_tips11", "回复您的提问:");
        //售后
        put("a_service_tips1", "关于车辆定位问题");
        // The a_service_tips entries alternate between a question and its answer: 1 and 2, 3 and
        // 4, and so on up to 11 and 12.
        put("a_service_tips2", "由于您购买的产品服务到期、系统升级维护、设备故障、未绑定设备、未用车、智能终端设备信号弱（受天气、地下停车场、磁场、桥梁路段）等因素均可导致定位不准解。");
        put("a_service_tips3", "加油补贴余额怎么看不到了？");
        put("a_service_tips4", "因APP全面升级，原账户中有加油补贴的车主已自动为您升级兑换为i车保终身会员。升级会员后，无需加油补贴就能永久免费使用APP加油功能，享受加油优惠及权益超市等会员权益。");
        // In Java source, "\\" is one backslash, so the displayed question holds a literal
        // backslash between two words. a_service_tips7 and a_service_tips9 use the same escape.
        put("a_service_tips5", "如何购买\\续保产品？");
        put("a_service_tips6", "您可致电我司客服热线：4000000000转1036进行续费");
        put("a_service_tips7", "看不到车辆信息\\车辆信息错误？");
        put("a_service_tips8", "原因可能是由于您购买的产品服务到期、未绑定智能终端设备、订单信息错误等因素导致，您可致电我司客服热线：4000000000。");
        put("a_service_tips9", "无行车无轨迹\\轨迹错误？");
        put("a_service_tips10", "原因可能是由于您购买的产品服务到期、系统升级维护、行驶路路段信中弱、未用车等因素导致，建议您在信号较好的空旷道路用车半小时再次查看。");
        put("a_service_tips11", "优惠加油的力度变小了？");
        put("a_service_tips12", "由于油站会自行调整每日油价信息，优惠金额会存在波动现象；APP4.0升级后新增聚合加油平台，可在线上对比油站价格，加油之前选一选，哪家优惠选哪家。");

        //首页用车数据
        put("a_index_tips1", "全部应用");
        put("a_index_tips2", "惠用车");
        put("a_index_tips3", "汇生活");
        put("a_index_tips4", "以车会友");
        put("a_index_tips5", "权益超市");

        // Texts for identity verification. tips14 explains why personal identity data is
        // collected.
        put("a_shiming_tips1", "实名认证");
        put("a_shiming_tips2", "未实名");
        put("a_shiming_tips3", "已实名");
        put("a_shiming_tips4", "已提交");
        put("a_shiming_tips5", "请输入您的真实姓名");
        put("a_shiming_tips6", "身份证号格式错误");
        put("a_shiming_tips7", "未实名认证");
        put("a_shiming_tips8", "提升账号安全，保障合法权益");
        put("a_shiming_tips9", "使用有效身份证件信息认证");
        put("a_shiming_tips10", "姓名");
        put("a_shiming_tips11", "证件类型");
        put("a_shiming_tips12", "居民身份证");
        put("a_shiming_tips13", "请输入证件号码");
        put("a_shiming_tips14", "为满足相关法律法规政策及相关主管部门的要求，我们需要收集您的姓名、身份证件号码、有关身份证明材料，以证实您的个人身份。");

        // Label for the destination point.
        put("a_daohang_tips1", "终点");

        // a_time_tips2 is a single word meaning to, for placing between two times entered
        // separately.
        put("a_time_tips1", "设置推送时间");
        put("a_time_tips2", "至");

        // A dialog title and the texts explaining why each permission is requested, one per use.
        // Every body ends by saying the user can cancel. tips9 has no final full stop.
        put("a_permission_tips1", "权限申请说明");
        put("a_permission_tips2", "为给您和您的当前车辆提供实时定位，需要申请定位权限，将在您点击同意后开始申请，申请成功后会在当前页面打开时进行实时定位，如不需要请点击取消按钮。");
        put("a_permission_tips3", "当前修改头像需要使用相机，需要申请相机权限，将在您点击同意后开始申请，如不需要请点击取消按钮。");
        put("a_permission_tips4", "当前修改头像需要相册和裁剪，需要申请存储权限，将在您点击同意后开始申请，如不需要请点击取消按钮。");
        put("a_permission_tips5", "发布图片、视频需要读取相册，需要申请存储权限，将在您点击同意后开始申请，如不需要请点击取消按钮。");
        put("a_permission_tips6", "拍照需要申请相机权限，将在您点击同意后开始申请，如不需要请点击取消按钮。");
        put("a_permission_tips7", "发送图片需要读取相册，需要申请存储权限，将在您点击同意后开始申请，如不需要请点击取消按钮。");
        put("a_permission_tips8", "接下来将打开导航页面，显示到达该公司的路线，需要申请定位权限，将在您点击同意后开始申请，如不需要请点击取消按钮。");
        put("a_permission_tips9", "联系客服电话，需要申请电话权限，将在您点击同意后开始申请，如不需要请点击取消按钮");

        // Ends with a full-width colon so a stay duration can follow.
        put("a_driving_tips1", "停留时长：");

        // Map and reminder labels, including two messages asking the user to install a map app.
        put("a_driving_tips2", "通过手势操作地图区域也可以设置半径");
        put("a_driving_tips3", "请安装百度地图");
        put("a_driving_tips4", "请安装高德地图");
        put("a_driving_tips5", "车防提醒");
        put("a_driving_tips6", "找车位");

        // Units of minutes, hours and seconds, each to be placed after a number.
        put("a_util_tips1", "分钟");
        put("a_util_tips2", "小时");
        put("a_util_tips3", "秒");
        // A subtitle for the security settings entry. Its key keeps the _1 suffix as written.
        put("a_my_setting_tips9_1", "手机号、密码");

        // A question that asks the user to open settings after the camera permission was refused.
        put("a_util_tips4", "您拒绝了拍照权限，如拒绝设置会导致该功能无法使用!是否前去设置？");

        // Labels for message reminders and a confirmation for deleting a reminder.
        put("a_notice_tips1", "消息提醒");
        put("a_notice_tips2", "震动提醒");
        put("a_notice_tips3", "说明");
        put("a_notice_tips4", "是否删除该提醒?");

    }};

    /**
     * Looks a key up in icbLanguageMap and never returns null. A null table gives an empty string,
     * a key with no entry gives an empty string, and any other key gives its stored text. A null
     * name is passed to HashMap.get, which looks for an entry under the null key. No entry is put
     * under null here, so that call also ends with an empty string.
     */
    public static String getLanguageString(String name) {
        String value;

        // The table field is public and not final, so other code may set it to null. This check
        // turns that case into an empty result instead of a NullPointerException.
        if (icbLanguageMap != null) {
            value = icbLanguageMap.get(name);
            // HashMap.get returns null for a key with no entry. Returning an empty string keeps
            // callers from having to check for null. A misspelled key therefore shows nothing
            // rather than failing.
            if (value == null) {
                return "";
            }
            // Concatenating with the empty string yields text with the same characters as the
            // stored value.
            return "" + value;
        } else {
            // Reached only when the table has been set to null, and returns the same empty result
            // as a missing key.
            return "";
        }
    }

}
