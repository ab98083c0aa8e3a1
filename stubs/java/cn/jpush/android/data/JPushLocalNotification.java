// Stand-in for the unserved JPush SDK (push service not available): a local notification to post.
package cn.jpush.android.data;

/**
 * Has no broadcast time, so notifications post at once instead of at a scheduled time as in JPush.
 */
public class JPushLocalNotification {

    private long builderId;
    private String content;
    private String title;
    private long notificationId;

    public long getBuilderId() {
        return builderId;
    }

    public void setBuilderId(long builderId) {
        this.builderId = builderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }
}
