/*
 * Each test reaches its screen the way the app does. It starts HomePage and triggers the launch,
 * button or Back that starts the screen. Then open checks that the next started intent names the
 * expected class and builds that activity from the same intent. HomePage's static fields, set by
 * Home.start, and the shadow Wi-Fi scan results decide what the screens show.
 */
package com.misavio.wifipasswordhackerprank;

import static android.os.Looper.getMainLooper;
import static com.misavio.wifipasswordhackerprank.HomePageTest.STORE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misavio.wifipasswordhackerprank.json.MainadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

/** The screens that the home screen opens: the full-screen promo, more apps, and the Wi-Fi prank. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void fullScreenAdShowsTheChosenPromoAndATapOpensItsStorePage() throws Exception {
        // An online start sets the promo that FullScreenAd reads.
        Home.start(true);
        FullScreenAd ad = open(FullScreenAd.class);
        ImageView banner = ad.findViewById(R.id.banner);
        assertEquals(Color.YELLOW, Home.colour(banner, Color.YELLOW)); // promo1.png
        banner.performClick();
        assertEquals(STORE + "com.sampleapps.promoone", Home.next().getDataString());
    }

    @Test
    public void offlineFullScreenAdShowsThePlaceholderAndATapOpensThePublisherList() throws Exception {
        // Offline, no promo is chosen, so the banner keeps the layout's placeholder and a tap uses
        // the publisher search link.
        Home.start(false);
        FullScreenAd ad = open(FullScreenAd.class);
        ImageView banner = ad.findViewById(R.id.banner);
        assertEquals(0xFF9E9E9E, Home.colour(banner, 0xFF9E9E9E)); // banner_placeholder.png
        banner.performClick();
        assertEquals("market://search?q=pub:Sample+Apps", Home.next().getDataString());
        ad.findViewById(R.id.close).performClick();
        // The close button finishes the screen.
        assertTrue(ad.isFinishing());
    }

    @Test
    public void rateButtonOpensMoreAppsWhichListsTheAppsAndATapOpensTheStorePage() throws Exception {
        HomePage home = Home.start(true);
        Home.next();
        // The rate button opens the more-apps screen, as open asserts, not the store.
        home.findViewById(R.id.button_rateapp).performClick();
        ListView list = open(MainadActivity.class).getListView();
        // The default categories hold three apps in all, with Torch third, under Tools.
        assertEquals(3, list.getCount());
        Map<?, ?> row = (Map<?, ?>) list.getItemAtPosition(2);
        // Name and category are joined to check both columns of the row at once.
        assertEquals("Torch Tools", row.get("name") + " " + row.get("category"));
        shadowOf(list).performItemClick(2);
        assertEquals(STORE + "com.sampleapps.torch", Home.next().getDataString());
    }

    @Test
    public void backOnMoreAppsLeavesTheAppOnlyWhenTheHomeScreensBackOpenedIt() throws Exception {
        HomePage home = Home.start(false);
        Home.next();
        // Back on the home screen does not finish it; it starts the more-apps screen.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        MainadActivity more = open(MainadActivity.class);
        // Offline there are no categories, so the list is empty and shows the no-apps text.
        assertEmpty(more, R.string.no_apps);
        more.onBackPressed();
        assertTrue(more.isFinishing());
        // Both Back paths finish the screen, so the cleared flag is what shows that the
        // finishAffinity path ran.
        assertFalse(HomePage.returnedFromAd);

        // Opened from the rate button, the flag is not set, and Back takes the normal path, which
        // also finishes the screen.
        home.findViewById(R.id.button_rateapp).performClick();
        more = open(MainadActivity.class);
        more.onBackPressed();
        assertTrue(more.isFinishing());
    }

    @Test
    public void startButtonListsTheNetworksAndATapShowsAMadeUpPassword() throws Exception {
        // Granting location first lets WifiActivity fill the list in onCreate without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setNetworks("HomeNet", "CafeNet");
        HomePage home = Home.start(true);
        Home.next();
        home.findViewById(R.id.button_start).performClick();
        ListView list = open(WifiActivity.class).getListView();
        assertEquals("HomeNet CafeNet", list.getItemAtPosition(0) + " " + list.getItemAtPosition(1));
        // Tapping the second row targets CafeNet.
        shadowOf(list).performItemClick(1);
        AlertDialog hacking = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(hacking.isShowing());
        // Three seconds on the main looper run the delayed task: the progress dialog closes and
        // the password dialog becomes the latest.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(hacking.isShowing());
        ShadowAlertDialog password = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("CafeNet", password.getTitle());
        // Eight characters, each from WifiActivity's alphabet of letters and digits.
        assertTrue(password.getMessage().toString().matches("Password: [A-Za-z0-9]{8}"));
    }

    @Test
    public void theNetworkListIsEmptyWithoutNetworksAndFillsOnceLocationIsGranted() {
        setNetworks();
        // Without a grant, onCreate requests fine location and leaves the list empty.
        WifiActivity wifi = Robolectric.buildActivity(WifiActivity.class).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(wifi).getLastRequestedPermission().requestedPermissions[0]);
        assertEmpty(wifi, R.string.no_networks);
        // Scan results set before the grant are what the late fill reads.
        setNetworks("HomeNet");
        wifi.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, wifi.getListView().getCount());
    }

    /**
     * Takes the next started intent, checks that it targets screen, and builds and sets up that
     * activity with the same intent.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = Home.next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Checks that the list has no rows and that the visible empty view shows the given string
     * resource.
     */
    private static void assertEmpty(ListActivity screen, int text) {
        assertEquals(0, screen.getListView().getCount());
        TextView empty = screen.findViewById(android.R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(screen.getString(text), empty.getText().toString());
    }

    /**
     * Replaces the Wi-Fi scan results with one result per SSID; no names gives an empty scan.
     */
    private static void setNetworks(String... names) {
        ArrayList<ScanResult> results = new ArrayList<ScanResult>();
        for (String name : names) {
            ScanResult result = new ScanResult();
            result.SSID = name;
            results.add(result);
        }
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Application.WIFI_SERVICE))
                .setScanResults(results);
    }
}
