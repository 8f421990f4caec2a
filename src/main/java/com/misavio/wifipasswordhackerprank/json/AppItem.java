/*
 * Holds one promo app's fields as plain properties set one by one. Only name, banner URL, image
 * URL, order and package name have getters. The shown code reads them as follows: name and package
 * for the more-apps rows, order for sortApps, and name and image URL for the top slots that
 * StartApp prints.
 */
package com.misavio.wifipasswordhackerprank.json;

/**
 * One app of the promo list, as HomePage.parseAppItem reads it.
 */
public class AppItem {
    /**
     * name is the first line of a more-apps row.
     */
    private String name;
    private String banner;
    private String category;
    private String app;
    private String desc;
    private String downloads;
    private String id;
    private String image;
    private boolean web;
    /**
     * Sort key of AppUtils.sortApps, ascending; it is 0 when never set.
     */
    private int order;
    /**
     * Becomes the id in the store details link when its more-apps row is tapped.
     */
    private String packageName;
    private String rating;
    private String trackingUrl;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBannerUrl() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setWeb(boolean web) {
        this.web = web;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
