/*
 * Mutable holder for one company: id, name, logo and banner strings, a description, an address, a
 * tel, a lat and lng pair, a follow flag, and lists of CompanyAds and CompanyMenu entries. Every
 * field is a plain getter and setter pair with no checks. The two lists are held by reference and
 * stay null until set.
 */
package com.norravex.bhs.model;

import java.util.List;

public class Company {
    /**
     * A boxed Long, so a company with no id set returns null.
     */
    private Long id;
    private String name;
    private String logo;
    private String banner;
    private String description;
    private String address;
    private String tel;
    /**
     * Primitive doubles, so an unset position reads as 0, 0 and cannot be told apart from a real
     * point there.
     */
    private double lat;
    private double lng;
    /**
     * Defaults to false until set.
     */
    private boolean follow;
    private List<CompanyAds> companyAds;
    private List<CompanyMenu> companyMenus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public List<CompanyAds> getCompanyAds() {
        return companyAds;
    }

    public void setCompanyAds(List<CompanyAds> companyAds) {
        this.companyAds = companyAds;
    }

    public List<CompanyMenu> getCompanyMenus() {
        return companyMenus;
    }

    public void setCompanyMenus(List<CompanyMenu> companyMenus) {
        this.companyMenus = companyMenus;
    }
}
