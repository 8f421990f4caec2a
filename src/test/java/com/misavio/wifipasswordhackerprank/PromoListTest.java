/*
 * Robolectric tests of the promo list HomePage downloads: category parsing, top-slot images and
 * targets, the choice of the full-screen promo, the interstitial fallback, and what survives a bad
 * or failed download. Tests change the served list through Home.serve. The @After method restores
 * the default, so a changed list cannot leak into the next test.
 */
package com.misavio.wifipasswordhackerprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.Color;

import com.misavio.wifipasswordhackerprank.json.AppCategory;
import com.misavio.wifipasswordhackerprank.json.AppItem;
import com.misavio.wifipasswordhackerprank.json.AppUtils;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import promoserver.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class PromoListTest {
    /**
     * Base of the image URLs in the default served list; the chosen banner URL is checked against
     * it.
     */
    private static final String IMAGES = "https://cdn.sampleapps.example/img/";

    @After
    public void serveTheDefaultList() throws Exception {
        Home.serve(null);
    }

    @Test
    public void onlineLoadFillsTopSlotsInOrderAndChoosesThePromo() throws Exception {
        HomePage home = Home.start(true);
        // The default list yields exactly these two categories, in this order.
        assertEquals(Arrays.asList("Games", "Tools"), categoryNames());
        // top1.png, top2.png and top3.png are red, green and blue.
        assertEquals(Color.RED, Home.colour(home.findViewById(R.id.anim1), Color.RED));
        assertEquals(Color.GREEN, Home.colour(home.findViewById(R.id.anim2), Color.GREEN));
        assertEquals(Color.BLUE, Home.colour(home.findViewById(R.id.anim3), Color.BLUE));
        Home.next();
        HomePageTest.assertSlotsOpen(home, "com.sampleapps.topone", "com.sampleapps.toptwo",
                "com.sampleapps.topthree");
        // With nothing installed, the first promo and its banner are chosen.
        assertEquals(IMAGES + "promo1.png", HomePage.bannerUrl);
        assertEquals("com.sampleapps.promoone", HomePage.promoPackage);
    }

    @Test
    public void interstitialErrorOpensFullScreenAdOnceUntilBack() throws Exception {
        HomePage home = Home.start(true);
        assertEquals(FullScreenAd.class.getName(), Home.nextScreen());
        // Launch already opened FullScreenAd once, so a second ad error opens nothing; after Back,
        // an error opens it again.
        home.onError(null, null);
        assertNull(Home.next());
        home.onBackPressed();
        // Back on the home screen starts the more-apps screen; this read drops that intent.
        Home.next();
        home.onError(null, null);
        assertEquals(FullScreenAd.class.getName(), Home.nextScreen());
    }

    @Test
    public void sortAppsSortsTheListItselfByOrder() {
        ArrayList<AppItem> apps = new ArrayList<AppItem>();
        for (int order : new int[]{3, 1, 2}) {
            apps.add(new AppItem());
            apps.get(apps.size() - 1).setOrder(order);
        }
        // sortApps returns the same list object it sorted.
        assertSame(apps, new AppUtils().sortApps(apps));
        // Orders 3, 1, 2 come out as 1, 2, 3.
        assertEquals("123", "" + apps.get(0).getOrder() + apps.get(1).getOrder() + apps.get(2).getOrder());
    }

    @Test
    public void promoSkipsAnInstalledApp() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.sampleapps.promoone";
        // Marking promoone as installed makes the choice pass over it to promotwo and its banner.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        Home.start(true);
        assertEquals("com.sampleapps.promotwo", HomePage.promoPackage);
        assertEquals(IMAGES + "promo2.png", HomePage.bannerUrl);
    }

    @Test
    public void fullWithItemsOpensFullScreenAdWithoutAskingForAnInterstitial() throws Exception {
        JSONArray list = Home.promoList();
        // Copies the first item of the second entry into the items of the third entry; with that,
        // launch opens FullScreenAd without asking for an interstitial.
        list.getJSONObject(2).getJSONArray("items").put(list.getJSONObject(1).getJSONArray("items").get(0));
        Home.serve(list);
        Home.start(true);
        assertEquals(FullScreenAd.class.getName(), Home.nextScreen());
        assertFalse(HomePage.interstitialShown);

        Home.serve(null);
        Home.start(true);
        // With the default list the interstitial is requested, so the flag becomes true.
        assertTrue(HomePage.interstitialShown);
    }

    @Test
    public void aMissingKeyOrAFailedDownloadKeepsWhatWasParsedBefore() throws Exception {
        JSONArray list = Home.promoList();
        // With rating removed from the first item of the fifth entry, only the Games category and
        // the three top apps parsed before it remain.
        list.getJSONObject(4).getJSONArray("items").getJSONObject(0).remove("rating");
        Home.serve(list);
        Home.start(true);
        assertEquals(Arrays.asList("Games"), categoryNames());
        assertEquals(3, HomePage.topApps.size());

        System.setProperty(PromoServer.ROOT_PROPERTY, "missing"); // every request fails
        Home.start(true);
        // A failed download leaves no categories.
        assertTrue(HomePage.categories.isEmpty());
        assertTrue(HomePage.interstitialShown); // the ad choice still ran
    }

    private static ArrayList<String> categoryNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (AppCategory category : HomePage.categories) {
            names.add(category.getName());
        }
        return names;
    }
}
