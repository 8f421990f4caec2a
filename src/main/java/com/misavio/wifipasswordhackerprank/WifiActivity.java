/*
 * Lists the SSIDs from the last Wi-Fi scan. A tap shows an indeterminate progress dialog for three
 * seconds, then a dialog with a random eight-character password titled with the tapped name. On
 * API 23 and up the list is filled only once fine location is granted: at once in onCreate if the
 * grant already exists, otherwise later in onRequestPermissionsResult. Until then the empty view
 * shows the no-networks text. The password comes only from Random over a fixed alphabet and has no
 * link to the network.
 */
package com.misavio.wifipasswordhackerprank;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The prank: lists the Wi-Fi networks around, and "hacks" the one tapped to show a made-up
 * password.
 */
public class WifiActivity extends ListActivity {
    /**
     * 62 letters and digits; each password character is drawn uniformly from them, which the tests
     * check with the pattern of eight letters or digits.
     */
    private static final String PASSWORD_CHARACTERS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        ((TextView) findViewById(android.R.id.empty)).setText(R.string.no_networks);
        // Runtime permission checks exist only from API 23; below that the list is filled at once
        // without asking.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            showNetworks();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // A denied or cancelled request (empty results) fills nothing, so the empty view stays.
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            showNetworks();
        }
    }

    private void showNetworks() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        List<String> names = new ArrayList<String>();
        // Only the results of the last scan are read; no new scan is started here, so the list can
        // be stale or empty.
        for (ScanResult result : wifi.getScanResults()) {
            names.add(result.SSID);
        }
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // The adapter holds plain SSID strings, so the item cast back to String is the tapped
        // name.
        final String name = (String) list.getItemAtPosition(position);
        final ProgressDialog progress = ProgressDialog.show(this, null,
                getString(R.string.hacking, name), true);
        // new Handler() binds to the main thread's looper, so after 3000 ms run dismisses the
        // progress dialog and shows the password dialog on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progress.dismiss();
                StringBuilder password = new StringBuilder();
                // Eight draws; for example, nextInt(62) returning 0, 26 and 52 appends 'A', 'a'
                // and '0'.
                for (int i = 0; i < 8; i++) {
                    password.append(PASSWORD_CHARACTERS.charAt(
                            random.nextInt(PASSWORD_CHARACTERS.length())));
                }
                new AlertDialog.Builder(WifiActivity.this)
                        .setTitle(name)
                        .setMessage("Password: " + password)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        }, 3000);
    }
}
