/*
 * A request body for a violation order: the order id, a callback URL and a MaterialBean.
 * MaterialBean extends MaterialInfoBeans with one verifyCode field, so the material form and its
 * code travel together in one object.
 */
package com.norravex.bhs.beans;

/**
 * Request body confirming a traffic-violation order with the owner's materials.
 */
public class ConfirmBeans {
    private String id;
    /**
     * Kept as a plain String; this class neither parses it nor checks it as a URL.
     */
    private String callbackUrl;
    private MaterialBean material;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public MaterialBean getMaterial() {
        return material;
    }

    public void setMaterial(MaterialBean material) {
        this.material = material;
    }

    /**
     * The materials form plus the verification code.
     */
    public static class MaterialBean extends MaterialInfoBeans {
        private String verifyCode;

        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }
    }
}
