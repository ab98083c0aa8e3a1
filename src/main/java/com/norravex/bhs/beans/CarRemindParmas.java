/*
 * Holds a vehicleId and sixteen remind settings. Each setting is a String stored exactly as set
 * through its setter, with no defaults or validation, so an unset setting stays null.
 */
package com.norravex.bhs.beans;

/**
 * The class implements no interface, so it cannot be written to a Parcel or go through Java
 * serialization as it stands.
 */
public class CarRemindParmas {

    private String vehicleId;
    /**
     * Every setting is a String rather than a boolean or a number, so the code that fills and
     * reads it decides which text means on, off or a limit; nothing here parses it.
     */
    private String timing;//定时
    private String overspeed;//超速
    private String shefang;//设防
    private String level;//离线报警
    private String shock;//震动
    private String duandian;//断电
    private String running;//越界
    private String collision;//碰撞
    private String distance;//超远
    private String batteryLevel;//电量不足
    private String chaosu;//电瓶电量预警设置
    private String yinshen;//隐身
    private String electronicFence;//电子围栏
    private String segregate;//震动隔离
    private String batteryVoltageLow;//电量过低
    private String fangdao;//防盗

    /**
     * Null and an empty string stay distinct, since no setter or getter converts one into the
     * other.
     */
    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public String getOverspeed() {
        return overspeed;
    }

    public void setOverspeed(String overspeed) {
        this.overspeed = overspeed;
    }

    public String getShefang() {
        return shefang;
    }

    public void setShefang(String shefang) {
        this.shefang = shefang;
    }

    public String getDuandian() {
        return duandian;
    }

    public void setDuandian(String duandian) {
        this.duandian = duandian;
    }

    public String getRunning() {
        return running;
    }

    public void setRunning(String running) {
        this.running = running;
    }

    public String getCollision() {
        return collision;
    }

    public void setCollision(String collision) {
        this.collision = collision;
    }

    public String getFangdao() {
        return fangdao;
    }

    public void setFangdao(String fangdao) {
        this.fangdao = fangdao;
    }

    public String getChaosu() {
        return chaosu;
    }

    public void setChaosu(String chaosu) {
        this.chaosu = chaosu;
    }

    public String getYinshen() {
        return yinshen;
    }

    public void setYinshen(String yinshen) {
        this.yinshen = yinshen;
    }

    public String getElectronicFence() {
        return electronicFence;
    }

    public void setElectronicFence(String electronicFence) {
        this.electronicFence = electronicFence;
    }

    public String getSegregate() {
        return segregate;
    }

    public void setSegregate(String segregate) {
        this.segregate = segregate;
    }

    public String getBatteryVoltageLow() {
        return batteryVoltageLow;
    }

    public void setBatteryVoltageLow(String batteryVoltageLow) {
        this.batteryVoltageLow = batteryVoltageLow;
    }

    public String getLevel() {
        return level;
    }

    /**
     * The accessors of level, shock, distance and batteryLevel come after those of fangdao and do
     * not follow field order; the order has no effect on behaviour.
     */
    public void setLevel(String level) {
        this.level = level;
    }

    public String getShock() {
        return shock;
    }

    public void setShock(String shock) {
        this.shock = shock;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }
}
