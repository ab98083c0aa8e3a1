/*
 * Interface used only as a holder of String constants: a base URL, two relative page paths, and
 * endpoint URLs each formed by appending a path to IM_APIURL. Interface fields are implicitly
 * public static final. Since every value here is a compile-time constant, the compiler can copy it
 * into the classes that use it, so changing one means recompiling those classes too.
 */
package com.norravex.bhs.network;

public interface CommonUrl {
      /**
       * Also serves as the fallback base URL that RetrofitHelper.createApi uses when the
       * configured URL passed to it is empty.
       */
      String BASE_URL="https://app.example/";

    //PRODUCT_DETAIL
    String PRODUCT_DETAIL="product/html/";
    String JF_DESCRIBE="product/jf/html/";
     //Im api
    String IM_APIURL="http://im.example/prod-app/api/";
    String IM_APIURL_uploadUserinfo=IM_APIURL+"user/device";
    String IM_APIURL_uploadLocation=IM_APIURL+"user/location";
    /**
     * This entry, IM_APIURL_getCompanyById, IM_APIURL_eventsById and IM_APIURL_group end in "/",
     * so a path segment can be appended to them; the other entries end without a slash.
     */
    String IM_APIURL_getUserinfo=IM_APIURL+"user/";
    String IM_APIURL_aliyunSts=IM_APIURL+"common/sts";
    String IM_APIURL_setCompanyFollow=IM_APIURL+"company/follow";
    String IM_APIURL_uploadImage=IM_APIURL+"common/upload";
    String IM_APIURL_addEvents=IM_APIURL+"events/add";
    String IM_APIURL_getUserinfoByAccont=IM_APIURL+"user/im";
    String IM_APIURL_friendsAdd=IM_APIURL+"friends/add";
    String IM_APIURL_searchUser=IM_APIURL+"friends/search";
    String IM_APIURL_friendsAgree=IM_APIURL+"friends/agree";
    String IM_APIURL_friendsReject=IM_APIURL+"friends/reject";
    String IM_APIURL_friendsDeleteApply=IM_APIURL+"friends/delete_apply";
    String IM_APIURL_getInteract=IM_APIURL+"events/interact";
    String IM_APIURL_addComment=IM_APIURL+"events/comment";
    String IM_APIURL_getComments=IM_APIURL+"events/comments";
    String IM_APIURL_dolike=IM_APIURL+"events/like";
    String IM_APIURL_getCompanyList=IM_APIURL+"company/list";
    String IM_APIURL_getCompanyData=IM_APIURL+"company/events";
    String IM_APIURL_getCompanyById=IM_APIURL+"company/";
    String IM_APIURL_getMessageIndex=IM_APIURL+"message/index";
    String IM_APIURL_userFollow=IM_APIURL+"user/follow";
    String IM_APIURL_friendsFans=IM_APIURL+"friends/fans";
    String IM_APIURL_friendsFollows=IM_APIURL+"friends/follows";
    String IM_APIURL_friendsNearby=IM_APIURL+"friends/nearby";
    String IM_APIURL_friendsLikes=IM_APIURL+"friends/likes";
    String IM_APIURL_userSummary=IM_APIURL+"user/summary";
    String IM_APIURL_userBlackList=IM_APIURL+"user/blacks";
    String IM_APIURL_userBlack=IM_APIURL+"user/black";
    String IM_APIURL_eventsById=IM_APIURL+"events/";
    String IM_APIURL_friendsNews=IM_APIURL+"friends/news";
    String IM_APIURL_messageContacts=IM_APIURL+"message/contacts";
    String IM_APIURL_friendsStatus=IM_APIURL+"friends/status";
    String IM_APIURL_groupCreate=IM_APIURL+"group/create";
    String IM_APIURL_groupList=IM_APIURL+"group/list";
    String IM_APIURL_groupUsers=IM_APIURL+"group/users";
    String IM_APIURL_groupDelete=IM_APIURL+"group/delete";
    String IM_APIURL_groupUpdate=IM_APIURL+"group/update";
    String IM_APIURL_groupAdd_user=IM_APIURL+"group/add_user";
    String IM_APIURL_groupDelete_accounts=IM_APIURL+"group/delete_accounts";
    String IM_APIURL_groupDelete_account=IM_APIURL+"group/delete_account";
    String IM_APIURL_groupUpdate_user=IM_APIURL+"group/update_user";
    String IM_APIURL_group=IM_APIURL+"group/";
    String IM_APIURL_friendsExplore=IM_APIURL+"friends/explore";
    String IM_APIURL_friendsFind=IM_APIURL+"friends/find";
    String IM_APIURL_messageComplaint=IM_APIURL+"message/complaint";
    String IM_APIURL_messageConfig=IM_APIURL+"message/complaint_config";
    /**
     * The constant name and its path use different wording, so match on the path text when tracing
     * this call.
     */
    String IM_APIURL_cancleRedBuble=IM_APIURL+"company/cancelRedPoint";
    String IM_APIURL_getMerchants=IM_APIURL+"company/eventShow";
    String IM_APIURL_checkChat=IM_APIURL+"user/chat";
    String IM_APIURL_checkGroup=IM_APIURL+"group/chat";
    String IM_APIURL_friendsDelete=IM_APIURL+"friends/delete";
    String IM_APIURL_videoCreate=IM_APIURL+"common/create_video";
    String IM_APIURL_getVideo=IM_APIURL+"common/video";
    String IM_APIURL_getImUserFromServer=IM_APIURL+"message/chats";
    String IM_APIURL_deleteImUser=IM_APIURL+"message/delete";



}
