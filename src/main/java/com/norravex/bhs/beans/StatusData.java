/*
 * Holds one vehicle status snapshot: a battery level code, mileage, a control level code, alarm
 * and mode flags, the vehicle id, a config flag, a timing string, an overspeed value and a group
 * name. Every method is a plain getter or setter with no checks. Codes outside the listed ranges,
 * for example batteryLevel 5 or level 0, are stored exactly as given.
 */
package com.norravex.bhs.beans;

public class StatusData {
    /**
     * batteryLevel and batteryVoltageLow are set independently: a level of 2 does not set the
     * boolean, and nothing here reconciles the two.
     */
    private int batteryLevel;//电压等级 0:正常 1:偏低 2:低压
    private int distance;//里程
    /**
     * A new object holds 0 here, which lies outside the listed 1 to 3 range until a setter call
     * changes it.
     */
    private int level;//中控等级 1:初级 2:中级 3:高级
    private boolean shock;//震动
    private boolean batteryVoltageLow;//低压
    private boolean segregate;//车辆隔离
    private boolean electronicFence;//是否有电子围栏
    private String vehicleId;//车辆ID
    /**
     * Relies on the int default of 0 for new objects, since no constructor sets it.
     */
    private int config; //默认0  支持其他服务为1
    /**
     * Kept as an unparsed String; this class never checks its format.
     */
    private String timing;
    /**
     * An int kept separate from the boolean chaosu flag below; different setters write them, and
     * neither is derived from the other.
     */
    private int overspeed;   //超速
    /**
     * These flags all start false and each has its own is/set pair, so any combination of them can
     * be stored at once.
     */
    private boolean shefang; //设防
    private boolean yinshen; //隐身
    private boolean fangdao; //防盗
    private boolean chaosu;  //超速
    private boolean duandian;//断电
    private boolean chaichu; //拆除
    private boolean dianhuo; //点火
    private boolean collision;//碰撞
    private boolean running; //行驶告警
    private String groupName; //群组名称

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isShock() {
        return shock;
    }

    public void setShock(boolean shock) {
        this.shock = shock;
    }

    public boolean isBatteryVoltageLow() {
        return batteryVoltageLow;
    }

    public void setBatteryVoltageLow(boolean batteryVoltageLow) {
        this.batteryVoltageLow = batteryVoltageLow;
    }

    public boolean isSegregate() {
        return segregate;
    }

    public void setSegregate(boolean segregate) {
        this.segregate = segregate;
    }

    public boolean isElectronicFence() {
        return electronicFence;
    }

    public void setElectronicFence(boolean electronicFence) {
        this.electronicFence = electronicFence;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getConfig() {
        return config;
    }

    public void setConfig(int config) {
        this.config = config;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public int getOverspeed() {
        return overspeed;
    }

    public void setOverspeed(int overspeed) {
        this.overspeed = overspeed;
    }

    public boolean isShefang() {
        return shefang;
    }

    public void setShefang(boolean shefang) {
        this.shefang = shefang;
    }

    public boolean isYinshen() {
        return yinshen;
    }

    public void setYinshen(boolean yinshen) {
        this.yinshen = yinshen;
    }

    public boolean isFangdao() {
        return fangdao;
    }

    public void setFangdao(boolean fangdao) {
        this.fangdao = fangdao;
    }

    public boolean isChaosu() {
        return chaosu;
    }

    public void setChaosu(boolean chaosu) {
        this.chaosu = chaosu;
    }

    public boolean isDuandian() {
        return duandian;
    }

    public void setDuandian(boolean duandian) {
        this.duandian = duandian;
    }

    public boolean isChaichu() {
        return chaichu;
    }

    public void setChaichu(boolean chaichu) {
        this.chaichu = chaichu;
    }

    public boolean isDianhuo() {
        return dianhuo;
    }

    public void setDianhuo(boolean dianhuo) {
        this.dianhuo = dianhuo;
    }

    public boolean isCollision() {
        return collision;
    }

    public void setCollision(boolean collision) {
        this.collision = collision;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
