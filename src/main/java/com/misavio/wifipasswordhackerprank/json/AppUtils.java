/*
 * Holds three helpers for the promo list: a connectivity check, an installed-package check, and an
 * in-place ascending sort by order.
 */
package com.misavio.wifipasswordhackerprank.json;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Network and package checks, and the order of the promo lists.
 */
public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline, as does a network that exists but
        // is not connected.
        return info != null && info.isConnected();
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            // A package that is not installed makes this throw NameNotFoundException, which
            // becomes false; flags 0 asks for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sorts the list itself by order, ascending, and returns it.
     */
    public ArrayList<AppItem> sortApps(ArrayList<AppItem> apps) {
        // Collections.sort is stable, so items with equal order keep their list order.
        // Integer.compare cannot overflow the way subtracting large opposite-sign orders could.
        Collections.sort(apps, new Comparator<AppItem>() {
            @Override
            public int compare(AppItem first, AppItem second) {
                return Integer.compare(first.getOrder(), second.getOrder());
            }
        });
        return apps;
    }
}
