/*
 * Robolectric tests of the home screen: buttons, animated slots, banner ad, share and menu links,
 * the rate dialog driven by the stored launch count, and what the three slots open. Each test
 * starts HomePage through Home.start, which resets HomePage's static fields and runs background
 * work inline. The tests then read the intents the app started, one at a time, through Home.next.
 * Many tests call Home.next once right after start to drop the launch intent, so later reads see
 * only what their clicks start.
 */
package com.misavio.wifipasswordhackerprank;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Prefix of each store details link asserted here and in ScreensTest; a package name is
     * appended to it.
     */
    static final String STORE = "market://details?id=";
    private static final String APP = "com.misavio.wifipasswordhackerprank";
    /**
     * The packages the three slots open when no top apps were loaded, in slot order.
     */
    private static final String[] FIXED = {"com.misavio.callernameannouncer", "com.misavio.gpsroutefinder",
            "com.misavio.fingerbloodpressureprank"};

    @Test
    public void homeScreenShowsButtonsAnimatedSlotsAndBanner() throws Exception {
        ShadowChoreographer.setPaused(true); // keeps the zoom from ending before it is seen
        HomePage home = Home.start(true);
        // isShown needs the view and every ancestor to be visible, so this checks that the buttons
        // are really on screen.
        for (int id : new int[]{R.id.button_start, R.id.button_rateapp, R.id.button_shareapp, R.id.button_fb}) {
            assertTrue(home.findViewById(id).isShown());
        }
        for (int id : new int[]{R.id.anim1, R.id.anim2, R.id.anim3}) {
            assertNotNull(home.findViewById(id).getAnimation());
        }
        // The ad must be the second child of the bottom layout.
        assertTrue(((ViewGroup) home.findViewById(R.id.botmainlay)).getChildAt(1) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void shareButtonAndMenuSendTheShareText() throws Exception {
        HomePage home = Home.start(true);
        // Drops any intent HomePage started during launch, so the next reads come from the share
        // actions.
        Home.next();
        home.findViewById(R.id.button_shareapp).performClick();
        shadowOf(home).clickMenuItem(R.id.menu_share);
        // The button's intent is read first and the menu's second, in the order they were started;
        // both must be plain-text sends ending with this app's store id.
        for (Intent share : new Intent[]{Home.next(), Home.next()}) {
            assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + APP));
        }
    }

    @Test
    public void facebookButtonAsksToInstallFacebookOrSendsStraightToIt() throws Exception {
        HomePage home = Home.start(true);
        Home.next();
        home.findViewById(R.id.button_fb).performClick();
        assertEquals("Please Install Facebook", ShadowToast.getTextOfLatestToast());
        // With nothing able to handle the send, the button only shows a toast and starts nothing.
        assertNull(Home.next());

        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.name = "com.facebook.Share";
        facebook.activityInfo.applicationInfo = new ApplicationInfo();
        facebook.activityInfo.packageName = facebook.activityInfo.applicationInfo.packageName = "com.facebook.katana";
        // Registering a handler for plain-text sends in the Facebook app's package makes the
        // second click target that activity directly.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);
        home.findViewById(R.id.button_fb).performClick();
        Intent share = Home.next();
        assertEquals("com.facebook.Share", share.getComponent().getClassName());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + APP));
    }

    @Test
    public void menuItemsOpenTheirLinks() throws Exception {
        HomePage home = Home.start(true);
        Home.next();
        int[] items = {R.id.menu_more, R.id.menu_like, R.id.aboutus, R.id.likeus};
        // Each link pairs with the menu item at the same index.
        String[] links = {"market://search?q=pub:Sample+Apps", STORE + APP, "http://www.sampleapps.example",
                "https://www.facebook.com/SampleApps"};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(home).clickMenuItem(items[i]));
            assertEquals(links[i], Home.next().getDataString());
        }
    }

    @Test
    public void rateDialogYesStoresThirtyAndOpensTheStoreNoClosesIt() throws Exception {
        // A stored count of 3 makes this launch show the rate dialog.
        setLaunchCount(3);
        Home.start(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog button's handling is posted to the main looper, so the looper is idled before
        // the dialog state is read.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        HomePage home = Home.start(false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Yes stores 30 under the same posi key that setLaunchCount writes.
        assertEquals(30, PreferenceManager.getDefaultSharedPreferences(home).getInt("posi", 0));
        assertEquals(STORE + APP, Home.next().getDataString());
    }

    @Test
    public void rateDialogShowsFromTheFourthToTheFiftyFirstLaunch() throws Exception {
        for (int storedCount : new int[]{2, 3, 50, 51}) {
            // Resetting each round keeps a dialog from an earlier start from passing the check.
            ShadowAlertDialog.reset();
            setLaunchCount(storedCount);
            Home.start(true);
            // Stored counts 3 and 50 show the dialog and 2 and 51 do not, which marks the two ends
            // of the window.
            assertEquals(storedCount == 3 || storedCount == 50, ShadowAlertDialog.getLatestAlertDialog() != null);
        }
    }

    private static void setLaunchCount(int count) {
        // commit writes synchronously, so the value is in place before Home.start reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("posi", count).commit();
    }

    @Test
    public void slotsOpenFixedPackagesOfflineOrWithoutTopAppsAndOfflineOpensFullScreenAd() throws Exception {
        // Offline, launch opens FullScreenAd straight away.
        HomePage home = Home.start(false);
        assertEquals(FullScreenAd.class.getName(), Home.nextScreen());
        assertSlotsOpen(home, FIXED);

        // An empty list served online leaves no top apps, so the slots still open the fixed
        // packages; serve(null) right after restores the default list for later starts.
        Home.serve(new org.json.JSONArray());
        home = Home.start(true);
        Home.serve(null);
        // Drops the launch intent before the slot clicks are read.
        Home.next();
        assertSlotsOpen(home, FIXED);
    }

    /**
     * Clicks each slot in order and expects the store link of the package at the same index, so at
     * least three packages must be passed.
     */
    static void assertSlotsOpen(HomePage home, String... packages) {
        int[] slots = {R.id.anim1, R.id.anim2, R.id.anim3};
        for (int i = 0; i < slots.length; i++) {
            home.findViewById(slots[i]).performClick();
            assertEquals(STORE + packages[i], Home.next().getDataString());
        }
    }
}
