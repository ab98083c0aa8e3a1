/*
 * Wraps a single list of reason strings; the setter keeps the caller's list itself, not a copy, so
 * later changes to that list show here.
 */
package com.norravex.bhs.model;

import java.util.List;

public class ComplaintConfig {
    private List<String> reasons;

    public List<String> getReasons() {
        return reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }
}
