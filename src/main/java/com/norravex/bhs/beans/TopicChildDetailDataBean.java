/*
 * Combines two kinds of data in one object. Fields prefixed head describe a topic's head post
 * (author, type, counts, status, title, images, content), and fields prefixed cmt describe one
 * first-level comment with its nested comment list. The public int type field is read and written
 * directly with no accessor, and this class does not interpret its values. equals looks only at
 * cmtId, so list operations that use equals, such as contains, indexOf or remove, match entries by
 * comment id alone.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class TopicChildDetailDataBean {
    private int headId;

    private String headUserName;
    private String headUserAvatar;
    private int headUserId;
    private int headTopicTypeId;
    private int headComments;
    private int headLikes;
    private String headNoteStatus;
    private String headTopicTitle;
    /**
     * Stored and returned as the same list instance; no copy is made.
     */
    private List<TopicChildDataHeadImglistBean> headImglist;

    public String getHeadContent() {
        return headContent;
    }

    public void setHeadContent(String headContent) {
        this.headContent = headContent;
    }

    private String headContent; //内容


    /***
     * 一级回复的
     * cmtId
     * cmtContent
     * cmtLikes
     * cmtCreateTime
     * cmtUid
     * cmtUname
     * cmtUavatar
     * cmtList
     * */
    private int cmtId;
    private String cmtContent;
    private int cmtLikes;
    /**
     * A String rather than a numeric timestamp, so sorting comments by it depends on its text
     * format.
     */
    private String cmtCreateTime;
    private int cmtUid;
    private String cmtUname;
    private String cmtUavatar;
    /**
     * Holds the replies nested under this comment; like the head image list it is returned by
     * reference and starts null.
     */
    private List<TopicChildDataCommenslistBean> cmtList;

    /**
     * Public, with no accessor; it defaults to 0 and any code holding the object can change it.
     */
    public int type;

    @Override
    public boolean equals(Object s) {
        // 按一级回复id比较
        if(s == null){
            return true;
        }
        TopicChildDetailDataBean nie = (TopicChildDetailDataBean) s;

        // Only cmtId decides the result: two beans with cmtId 7 are equal even if their head
        // fields, content or cmtList differ, and a bean whose cmtId was never set equals any other
        // such bean, since both hold 0.
        if(cmtId == nie.getCmtId() ){
            return true;
        }else{
            return false;
        }

    }

    public int getHeadId() {
        return headId;
    }

    public void setHeadId(int headId) {
        this.headId = headId;
    }

    public String getHeadUserName() {
        return headUserName;
    }

    public void setHeadUserName(String headUserName) {
        this.headUserName = headUserName;
    }

    public String getHeadUserAvatar() {
        return headUserAvatar;
    }

    public void setHeadUserAvatar(String headUserAvatar) {
        this.headUserAvatar = headUserAvatar;
    }

    public int getHeadUserId() {
        return headUserId;
    }

    public void setHeadUserId(int headUserId) {
        this.headUserId = headUserId;
    }

    public int getHeadTopicTypeId() {
        return headTopicTypeId;
    }

    public void setHeadTopicTypeId(int headTopicTypeId) {
        this.headTopicTypeId = headTopicTypeId;
    }

    public int getHeadComments() {
        return headComments;
    }

    public void setHeadComments(int headComments) {
        this.headComments = headComments;
    }

    public int getHeadLikes() {
        return headLikes;
    }

    public void setHeadLikes(int headLikes) {
        this.headLikes = headLikes;
    }

    public String getHeadNoteStatus() {
        return headNoteStatus;
    }

    public void setHeadNoteStatus(String headNoteStatus) {
        this.headNoteStatus = headNoteStatus;
    }

    public String getHeadTopicTitle() {
        return headTopicTitle;
    }

    public void setHeadTopicTitle(String headTopicTitle) {
        this.headTopicTitle = headTopicTitle;
    }

    public List<TopicChildDataHeadImglistBean> getHeadImglist() {
        return headImglist;
    }

    public void setHeadImglist(List<TopicChildDataHeadImglistBean> headImglist) {
        this.headImglist = headImglist;
    }

    public int getCmtId() {
        return cmtId;
    }

    public void setCmtId(int cmtId) {
        this.cmtId = cmtId;
    }

    public String getCmtContent() {
        return cmtContent;
    }

    public void setCmtContent(String cmtContent) {
        this.cmtContent = cmtContent;
    }

    public int getCmtLikes() {
        return cmtLikes;
    }

    public void setCmtLikes(int cmtLikes) {
        this.cmtLikes = cmtLikes;
    }

    public String getCmtCreateTime() {
        return cmtCreateTime;
    }

    public void setCmtCreateTime(String cmtCreateTime) {
        this.cmtCreateTime = cmtCreateTime;
    }

    public int getCmtUid() {
        return cmtUid;
    }

    public void setCmtUid(int cmtUid) {
        this.cmtUid = cmtUid;
    }

    public String getCmtUname() {
        return cmtUname;
    }

    public void setCmtUname(String cmtUname) {
        this.cmtUname = cmtUname;
    }

    public String getCmtUavatar() {
        return cmtUavatar;
    }

    public void setCmtUavatar(String cmtUavatar) {
        this.cmtUavatar = cmtUavatar;
    }

    public List<TopicChildDataCommenslistBean> getCmtList() {
        return cmtList;
    }

    public void setCmtList(List<TopicChildDataCommenslistBean> cmtList) {
        this.cmtList = cmtList;
    }

}
