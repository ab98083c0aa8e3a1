/*
 * Mutable holder of vip, status and url strings plus a nested AiCheBaoTryVipBean that holds one
 * tryVip string. All values are strings, so any numeric or boolean meaning is left to callers.
 */
package com.norravex.bhs.beans;

public class VipMessageBean {
    private String vip;
    private String status;
    private String url;
    /**
     * Null until set, so callers should test it before they read tryVip.
     */
    private AiCheBaoTryVipBean aiCheBaoTryVip;

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AiCheBaoTryVipBean getAiCheBaoTryVip() {
        return aiCheBaoTryVip;
    }

    public void setAiCheBaoTryVip(AiCheBaoTryVipBean aiCheBaoTryVip) {
        this.aiCheBaoTryVip = aiCheBaoTryVip;
    }

    /**
     * Static nested, so it can be built on its own.
     */
    public static class AiCheBaoTryVipBean {
        private String tryVip;

        public String getTryVip() {
            return tryVip;
        }

        public void setTryVip(String tryVip) {
            this.tryVip = tryVip;
        }
    }
}
