package com.misavio.wifipasswordhackerprank.json;

import java.util.ArrayList;

/**
 * A named category of the promo list and its apps.
 */
public class AppCategory {
    private String name;
    private ArrayList<AppItem> apps;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<AppItem> getApps() {
        return apps;
    }

    public void setApps(ArrayList<AppItem> apps) {
        this.apps = apps;
    }
}
