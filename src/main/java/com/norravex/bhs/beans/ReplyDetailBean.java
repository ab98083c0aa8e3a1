/*
 * Holds one reply or question entry: ids, author details, content, counts, status codes, and
 * nested user, comment and follow-up objects, mostly filled through setters. Two methods go beyond
 * storage. getItemType picks a view type from types and link, and getFileAndLink uses the same two
 * fields to decide whether the entry has a link. enable is the only field whose starting value is
 * not the Java default.
 */
package com.norravex.bhs.beans;

import android.text.TextUtils;

import java.util.List;

public class ReplyDetailBean {
    private String replyId;//回复id
    private String replyUserId;//回复用户人id
    private String replyUserName;//回复用户名
    private String replyUserImage;//回复用户头像
    private String replyContent;//回复内容
    private String vechileName;//回复车品牌
    /**
     * replyTime is a boxed Long, so it can be null, and unboxing it into a long without a check
     * throws NullPointerException.
     */
    private Long replyTime;//回复时间
    /**
     * good and the other count fields are ints that default to 0 when not set.
     */
    private int good;//点赞数量
    private int replyStatus;//回复类型
    private int replyCount;//几关回答
    private int mode;
    private String storyId;
    private String storyTitle;
    private String storyName;
    /**
     * storyUser and replyUser are nested objects that stay null unless set, so callers must check
     * them before reading their fields.
     */
    private StoryUserInfo storyUser;
    private String storyContent;
    /**
     * storyImages and statusName are stored and returned as the same list reference, with no copy,
     * so changes made through the returned list show up in this bean.
     */
    private List<String> storyImages;
    private String link;//追问内容
    /**
     * getItemType and getFileAndLink both branch on types; 0 and 1 are the only values either
     * method treats specially.
     */
    private int types;
    private String replyVehicleName;//回复问答车品牌
    private String storyVehicleName;//提问车品牌
    private int replyUserVip;
    private String replyUserHeadPic;
    private ReplyUserInfo replyUser;
    //     问答是否隐藏 ，true显示
    private boolean enable=true;
    private int browseCount;//浏览量
    /**
     * getItemType also writes to status, so any value set here is replaced with 257 or 9 once that
     * method runs.
     */
    private int status;
    private List<String> statusName;
    private int columnsStatus;//专栏类型
    private String columnsName;//专栏名称
    /**
     * The boolean field isYou gets the accessors isYou and setYou, which drop the "is" prefix for
     * the setter.
     */
    private boolean isYou;//是否是作者
    private CommentModel commentModel ;
    /**
     * continueStoryModel holds the follow-up as a ReplyInfo, a different type from this bean.
     */
    private ReplyInfo continueStoryModel;
    private List<String> storyStatusName;
    private int storyStatus;
    /**
     * Two accessor pairs serve replyStatusName, getReplyStatusName/setReplyStatusName and
     * getReplyStatuName/setReplyStatuName, and both read and write this same field.
     */
    private String replyStatusName;
    public int getColumnsStatus() {
        return columnsStatus;
    }

    public StoryUserInfo getStoryUser() {
        return storyUser;
    }

    public void setStoryUser(StoryUserInfo storyUser) {
        this.storyUser = storyUser;
    }

    public ReplyUserInfo getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(ReplyUserInfo replyUser) {
        this.replyUser = replyUser;
    }

    public CommentModel getCommentModel() {
        return commentModel;
    }

    public void setCommentModel(CommentModel commentModel) {
        this.commentModel = commentModel;
    }

    public ReplyInfo getContinueStoryModel() {
        return continueStoryModel;
    }

    public void setContinueStoryModel(ReplyInfo continueStoryModel) {
        this.continueStoryModel = continueStoryModel;
    }

    public List<String> getStoryStatusName() {
        return storyStatusName;
    }

    public void setStoryStatusName(List<String> storyStatusName) {
        this.storyStatusName = storyStatusName;
    }

    public int getStoryStatus() {
        return storyStatus;
    }

    public void setStoryStatus(int storyStatus) {
        this.storyStatus = storyStatus;
    }

    public String getReplyStatusName() {
        return replyStatusName;
    }

    public void setReplyStatusName(String replyStatusName) {
        this.replyStatusName = replyStatusName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public String getReplyVehicleName() {
        return replyVehicleName;
    }

    public void setReplyVehicleName(String replyVehicleName) {
        this.replyVehicleName = replyVehicleName;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getStoryVehicleName() {
        return storyVehicleName;
    }

    public void setStoryVehicleName(String storyVehicleName) {
        this.storyVehicleName = storyVehicleName;
    }

    public int getReplyUserVip() {
        return replyUserVip;
    }

    public void setReplyUserVip(int replyUserVip) {
        this.replyUserVip = replyUserVip;
    }

    public String getReplyUserHeadPic() {
        return replyUserHeadPic;
    }

    public void setReplyUserHeadPic(String replyUserHeadPic) {
        this.replyUserHeadPic = replyUserHeadPic;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getStatusName() {
        return statusName;
    }

    public void setStatusName(List<String> statusName) {
        this.statusName = statusName;
    }

    public void setColumnsStatus(int columnsStatus) {
        this.columnsStatus = columnsStatus;
    }

    public String getColumnsName() {
        return columnsName;
    }

    public void setColumnsName(String columnsName) {
        this.columnsName = columnsName;
    }

    public boolean isYou() {
        return isYou;
    }

    public void setYou(boolean you) {
        isYou = you;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getReplyUserImage() {
        return replyUserImage;
    }

    public void setReplyUserImage(String replyUserImage) {
        this.replyUserImage = replyUserImage;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getVechileName() {
        return vechileName;
    }

    public void setVechileName(String vechileName) {
        this.vechileName = vechileName;
    }

    public Long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(Long replyTime) {
        this.replyTime = replyTime;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    /**
     * Reads the same field as getReplyStatusName, so the two spellings always return the same
     * value.
     */
    public String getReplyStatuName() {
        return replyStatusName;
    }

    public void setReplyStatuName(String replyStatuName) {
        this.replyStatusName = replyStatuName;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public String getStoryName() {
        return storyName;
    }

    public void setStoryName(String storyName) {
        this.storyName = storyName;
    }

    public String getStoryContent() {
        return storyContent;
    }

    public void setStoryContent(String storyContent) {
        this.storyContent = storyContent;
    }

    public List<String> getStoryImages() {
        return storyImages;
    }

    public void setStoryImages(List<String> storyImages) {
        this.storyImages = storyImages;
    }

    /**
     * Returns 257 when types is 1 and link is not null, otherwise 9, and also stores the chosen
     * value in status. Only null is checked here, so types 1 with an empty link still gives 257,
     * while types 0 with any link gives 9.
     */
    public int getItemType() {
        if (types==1&&link!=null) {
            return status=257;
        } else {
            return status=9;
        }
    }
    /**
     * Returns true only when types is 0 and link is neither null nor empty, since
     * TextUtils.isEmpty treats null and empty the same way. types 1 and all other values give
     * false. For example, types 0 with link "a" yields true, and types 0 with an empty link yields
     * false.
     */
    public boolean getFileAndLink(){
        if (types==0&&!TextUtils.isEmpty(link)){
            return true;
        }else if (types==1){
            TextUtils.isEmpty(link);
            return false;
        }else {
            // Any types value other than 0 or 1 ends up here.
            return false;
        }
    }
}
