/*
 * Holds one reply or story entry as plain mutable state: counters, reply author details, content,
 * status codes, image links, an optional comment model and a nested ReplyInfo. Every member is a
 * getter and setter pair with no logic or checks between them. Nothing keeps related fields in
 * step, such as replyCount and the size of replyStatusName, or columnsStatus and columnsName, so
 * whoever fills the object must set them together.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class ReplyDetailInfo {
    private int browseCount;//浏览次数
    private String columnsName;//故事或攻略
    private int columnsStatus;//6-故事，5-攻略
    private CommentModel commentModel;
    private ReplyInfo continueStoryModel;
    private String storyId;//攻略id
    private int good;
    private List<String> images;//图片链接
    private boolean isYou;

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the caller's list itself rather than a copy, and getImages returns that same
     * instance, so later edits to either list show up through this object; null is accepted and
     * stays null.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The only field here with an initializer, so a fresh object starts selected (true); every
     * other boolean starts false, the ints 0 and the object fields null.
     */
    private boolean isSelect = true;

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public ReplyInfo getContinueStoryModel() {
        return continueStoryModel;
    }

    public void setContinueStoryModel(ReplyInfo continueStoryModel) {
        this.continueStoryModel = continueStoryModel;
    }

    public ReplyUserInfo getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(ReplyUserInfo replyUser) {
        this.replyUser = replyUser;
    }

    private ReplyUserInfo replyUser;
    public CommentModel getCommentModel() {
        return commentModel;
    }

    public void setCommentModel(CommentModel commentModel) {
        this.commentModel = commentModel;
    }

    public boolean isYou() {
        return isYou;
    }

    public void setYou(boolean you) {
        isYou = you;
    }

    /**
     * Alias of getContinueStoryModel: it returns continueStoryModel, not a separate story field.
     */
    public ReplyInfo getStoryModel() {
        return continueStoryModel;
    }

    /**
     * Writes continueStoryModel, so it replaces whatever setContinueStoryModel stored earlier, and
     * the reverse also holds.
     */
    public void setStoryModel(ReplyInfo continueStoryModel) {
        this.continueStoryModel = continueStoryModel;
    }

    private String replyId;//回复id

    private String replyUserId;//回复用户id
    private String replyUserName;//回复用户名
    private int replyUserVip;//回复用户VIP等级
    private String replyUserHeadPic;//回复用户头像
    private String replyContent;//回复内容
    private String replyVehicleName;//回复车名
    /**
     * A boxed Long, so unlike the int counters it is null until set and getReplyTime can return
     * null; unboxing that into a long throws a NullPointerException.
     */
    private Long replyTime;//回复时间
    private int replyStatus;//回复状态 1-正常，2-下架
    private int reports;//举报状态
    private int replyCount;//状态消息条数
    /**
     * Kept apart from replyCount; no method here derives one from the other, so a list of 3 names
     * and a replyCount of 0 can coexist unless the caller sets both.
     */
    private List<String> replyStatusName;//状态消息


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

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyVehicleName() {
        return replyVehicleName;
    }

    public void setReplyVehicleName(String replyVehicleName) {
        this.replyVehicleName = replyVehicleName;
    }

    public Long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(Long replyTime) {
        this.replyTime = replyTime;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getReports() {
        return reports;
    }

    public void setReports(int reports) {
        this.reports = reports;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }


    public int getColumnsStatus() {
        return columnsStatus;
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

    public List<String> getReplyStatusName() {
        return replyStatusName;
    }

    public void setReplyStatusName(List<String> replyStatusName) {
        this.replyStatusName = replyStatusName;
    }
}
