/*
 * Holds a followed company and its latest event as nested mutable beans. The company id is a long.
 * CompanyEventsBean.companyId is also a long, so the two can be compared directly, while the
 * event's own id is an int.
 */
package com.norravex.bhs.beans;

/**
 * A followed company with its latest event; status "0" means the event is unread.
 */
public class MerchantsBean {
    private long id;
    private String name;
    private String logo;
    /**
     * A String, so "0" must be matched with equals; an unset status is null and counts as neither
     * read nor unread.
     */
    private String status;
    /**
     * Null when the company has no event; check it before reading the title or links.
     */
    private CompanyEventsBean companyEvents;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CompanyEventsBean getCompanyEvents() {
        return companyEvents;
    }

    public void setCompanyEvents(CompanyEventsBean companyEvents) {
        this.companyEvents = companyEvents;
    }

    /**
     * createTime is "yyyy-MM-dd HH:mm:ss".
     */
    public static class CompanyEventsBean {
        /**
         * An int, unlike the long ids of the company, so it cannot hold the same range.
         */
        private int id;
        /**
         * A long like the outer id, so an event can be matched to its company by value.
         */
        private long companyId;
        private String title;
        private String thumb;
        /**
         * Kept as text; turning it into a time needs a parser with the stated pattern, and a
         * string in any other shape fails to parse.
         */
        private String createTime;
        /**
         * linkUrl and externalLink are two separate strings; nothing here chooses which one to
         * open.
         */
        private String linkUrl;
        private String externalLink;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(long companyId) {
            this.companyId = companyId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getExternalLink() {
            return externalLink;
        }

        public void setExternalLink(String externalLink) {
            this.externalLink = externalLink;
        }
    }
}
