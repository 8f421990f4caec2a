package com.misavio.wifipasswordhackerprank;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import promoserver.PromoServer;

/** Test helper: starts HomePage as the launcher does, online with the promo server stand-in, or offline. */
final class Home {
    private Home() {
    }

    static HomePage start(boolean online) throws Exception {
        HomePage.returnedFromAd = false;
        HomePage.interstitialShown = false;
        HomePage.bannerUrl = null;
        HomePage.promoPackage = null;
        PromoServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        if (!online) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        // The background work runs inside execute(), so its result is there once the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /** The server's promo list, which serve(list) replaces for the next starts, and serve(null) restores. */
    static JSONArray promoList() throws Exception {
        return new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/server/files/moreapps/all.json")), "UTF-8"));
    }

    static void serve(JSONArray promoList) throws Exception {
        System.clearProperty(PromoServer.ROOT_PROPERTY);
        if (promoList != null) {
            Path root = Files.createTempDirectory("promo");
            Files.createDirectories(root.resolve("moreapps"));
            Files.write(root.resolve("moreapps/all.json"), promoList.toString().getBytes("UTF-8"));
            System.setProperty(PromoServer.ROOT_PROPERTY, root.toString());
        }
    }

    /** The colour the view shows, once the image loader has put the awaited one there or two seconds have gone. */
    static int colour(ImageView view, int awaited) throws InterruptedException {
        int colour = 0;
        for (int i = 0; i < 40 && colour != awaited; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
            colour = view.getDrawable() instanceof BitmapDrawable
                    ? ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1) : 0;
        }
        return colour;
    }

    /** The next screen or link that the app started, or null. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String nextScreen() {
        return next().getComponent().getClassName();
    }
}
