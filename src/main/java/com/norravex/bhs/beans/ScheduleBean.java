/*
 * Carries one scheduled match between two CountryBean sides, its match time, an expiry time for
 * the odds, and three parallel outcome slots, with 1 and 2 for the two countries and 3 for a draw.
 * Each slot has a rate, a follower count and a follower score. Every member is a plain getter or
 * setter, so no rate, count or score is computed or checked here. The caller must keep the slot
 * numbers matched: rate1 goes with country1, followCount1 and followScore1.
 */
package com.norravex.bhs.beans;

public class ScheduleBean {
    private String id;//赛程ID
    private CountryBean country1;//国家1
    private CountryBean country2;//国家2
    private long time;//比赛时间
    /**
     * Stored as a raw long next to time; this class never compares the two, so nothing here checks
     * whether expire comes before time or has already passed.
     */
    private long expire;//赔率到期时间
    /**
     * A double that defaults to 0.0, so a rate that was never set reads the same as a stored 0.0.
     */
    private double rate1;//国家1赔率
    private int followCount1;//国家1被选车主数
    private int followScore1;//国家1被选车分数
    private double rate2;//国家2赔率
    private int followCount2;//国家2被选车主数
    private int followScore2;//国家2被选车分数
    private double rate3;//和局赔率
    private int followCount3;//和局被选车主数
    private int followScore3;//和局被选车分数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CountryBean getCountry1() {
        return country1;
    }

    public void setCountry1(CountryBean country1) {
        this.country1 = country1;
    }

    public CountryBean getCountry2() {
        return country2;
    }

    public void setCountry2(CountryBean country2) {
        this.country2 = country2;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public double getRate1() {
        return rate1;
    }

    public void setRate1(double rate1) {
        this.rate1 = rate1;
    }

    public int getFollowCount1() {
        return followCount1;
    }

    public void setFollowCount1(int followCount1) {
        this.followCount1 = followCount1;
    }

    public int getFollowScore1() {
        return followScore1;
    }

    public void setFollowScore1(int followScore1) {
        this.followScore1 = followScore1;
    }

    public double getRate2() {
        return rate2;
    }

    public void setRate2(double rate2) {
        this.rate2 = rate2;
    }

    public int getFollowCount2() {
        return followCount2;
    }

    public void setFollowCount2(int followCount2) {
        this.followCount2 = followCount2;
    }

    public int getFollowScore2() {
        return followScore2;
    }

    public void setFollowScore2(int followScore2) {
        this.followScore2 = followScore2;
    }

    public double getRate3() {
        return rate3;
    }

    public void setRate3(double rate3) {
        this.rate3 = rate3;
    }

    public int getFollowCount3() {
        return followCount3;
    }

    public void setFollowCount3(int followCount3) {
        this.followCount3 = followCount3;
    }

    public int getFollowScore3() {
        return followScore3;
    }

    public void setFollowScore3(int followScore3) {
        this.followScore3 = followScore3;
    }
}
