/*
 * Flattens HomePage.categories into one two-line row per app, with the app name over its category
 * name. A tap opens the store details page for the row's package. The rows are built once in
 * onCreate from whatever categories are loaded then; with none, the empty view shows the no-apps
 * text. Back reads HomePage.returnedFromAd to choose between finishAffinity and the normal Back.
 */
package com.misavio.wifipasswordhackerprank.json;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.misavio.wifipasswordhackerprank.HomePage;
import com.misavio.wifipasswordhackerprank.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * More apps: the apps of the downloaded categories. A tap opens the app's store page.
 */
public class MainadActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        ((TextView) findViewById(android.R.id.empty)).setText(R.string.no_apps);
        // Each row is a map keyed name, category and package. SimpleAdapter shows only the first
        // two; package is kept for the click handler.
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (AppCategory category : HomePage.categories) {
            for (AppItem app : category.getApps()) {
                Map<String, String> row = new HashMap<String, String>();
                row.put("name", app.getName());
                row.put("category", category.getName());
                row.put("package", app.getPackageName());
                rows.add(row);
            }
        }
        setListAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "category"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // getItemAtPosition returns the row map itself, so its package value goes into the link; a
        // null package is formatted as the text null.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(
                "market://details?id=%1$s", ((Map<?, ?>) list.getItemAtPosition(position)).get("package")))));
    }

    /**
     * When the home screen's Back opened this screen, Back leaves the app.
     */
    @Override
    public void onBackPressed() {
        // The flag is cleared before finishAffinity, so a later visit to this screen gets the
        // normal Back.
        if (HomePage.returnedFromAd) {
            HomePage.returnedFromAd = false;
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }
}
