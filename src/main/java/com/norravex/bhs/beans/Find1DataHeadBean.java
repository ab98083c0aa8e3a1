package com.norravex.bhs.beans;

import java.util.Objects;

/**
 * A topic in the topic head list; isRecommend "2" marks the pinned one.
 */
public class Find1DataHeadBean {
    public int id;
    public String title;
    public String content;
    public int counts;
    public String thumb;
    public String isRecommend;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCounts() {
        return counts;
    }

    public String getThumb() {
        return thumb;
    }

    /** Same topic with the same shown values; lets the head list skip a redraw. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Find1DataHeadBean)) return false;
        Find1DataHeadBean b = (Find1DataHeadBean) o;
        return id == b.id && counts == b.counts && Objects.equals(title, b.title) && Objects.equals(content, b.content)
                && Objects.equals(thumb, b.thumb) && Objects.equals(isRecommend, b.isRecommend);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, content, counts, thumb, isRecommend);
    }
}
