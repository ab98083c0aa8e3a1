/*
 * Holds fourteen String fields, each with a matching getter and setter. None of them is parsed,
 * defaulted or validated, so every value is exactly what was last set, or null.
 */
package com.norravex.bhs.beans;

public class InitBean {
    /**
     * Every field is a String; nothing in this class converts any of them to a number or a
     * boolean.
     */
    private String version;
    private String v27;
    private String v2;
    private String file;
    private String v3;
    private String jiayou2;
    private String thirdgame;
    private String xianxing;
    private String jifen;
    private String chekuang;
    private String tixing;
    private String daijia;
    private String jiuyuan;
    private String jiayou;

    /**
     * The accessors below follow a different order from the field declarations but cover the same
     * fourteen fields.
     */
    public String getJiayou2() {
        return jiayou2;
    }

    public void setJiayou2(String jiayou2) {
        this.jiayou2 = jiayou2;
    }

    public String getThirdgame() {
        return thirdgame;
    }

    public void setThirdgame(String thirdgame) {
        this.thirdgame = thirdgame;
    }

    public String getDaijia() {
        return daijia;
    }

    public void setDaijia(String daijia) {
        this.daijia = daijia;
    }

    public String getJiuyuan() {
        return jiuyuan;
    }

    public void setJiuyuan(String jiuyuan) {
        this.jiuyuan = jiuyuan;
    }

    public String getJiayou() {
        return jiayou;
    }

    public void setJiayou(String jiayou) {
        this.jiayou = jiayou;
    }

    public String getXianxing() {
        return xianxing;
    }

    public void setXianxing(String xianxing) {
        this.xianxing = xianxing;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getChekuang() {
        return chekuang;
    }

    public void setChekuang(String chekuang) {
        this.chekuang = chekuang;
    }

    public String getTixing() {
        return tixing;
    }

    public void setTixing(String tixing) {
        this.tixing = tixing;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getV27() {
        return v27;
    }

    public void setV27(String v27) {
        this.v27 = v27;
    }

    public String getV2() {
        return v2;
    }

    public void setV2(String v2) {
        this.v2 = v2;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getV3() {
        return v3;
    }

    public void setV3(String v3) {
        this.v3 = v3;
    }
}
