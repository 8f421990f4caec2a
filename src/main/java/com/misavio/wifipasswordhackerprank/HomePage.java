/*
 * Runs the home screen: when the network is up it loads a JSON app catalogue in the background,
 * and otherwise it waits one second. It also shows a bottom banner ad, counts launches to decide
 * whether to ask for a rating, and wires buttons that start the main flow, share the app or open
 * store pages. The loader fills the static topApps, categories and details map, puts the first
 * three top-app images into the animated views, then opens either the FullScreenAd screen or a
 * Facebook interstitial. The interstitial callbacks on this activity pick the fallback through the
 * static interstitialShown flag, which back navigation resets.
 */
package com.misavio.wifipasswordhackerprank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.misavio.wifipasswordhackerprank.json.AppCategory;
import com.misavio.wifipasswordhackerprank.json.AppItem;
import com.misavio.wifipasswordhackerprank.json.AppUtils;
import com.misavio.wifipasswordhackerprank.json.JsonDownloader;
import com.misavio.wifipasswordhackerprank.json.MainadActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home Activity.
 */
public class HomePage extends Activity implements InterstitialAdListener {
    /**
     * Public static so other screens can read the parsed catalogue; each onCreate replaces the
     * three collections with empty ones before the loader refills them.
     */
    public static ArrayList<AppCategory> categories;
    /**
     * Items of the "TOP3" category, sorted by AppUtils.sortApps; indexes 0 to 2 feed the three
     * animated views and their click handlers.
     */
    public static ArrayList<AppItem> topApps;
    /**
     * Keyed by category name, so each put for a category overwrites the previous one. A category
     * "Games" with three items ends up mapped to its third item only.
     */
    public static HashMap<String, AppItem> appDetailsMap;
    /**
     * Set once in onCreate; the top-app click handlers use it to choose between the downloaded
     * package and a fixed fallback package.
     */
    public static Boolean isOnline = false;
    /**
     * Set to true when back navigation opens the more-apps screen instead of leaving.
     */
    public static boolean returnedFromAd = false;
    /**
     * Banner and package of the first full-screen promo whose app is not installed;
     * package-visible statics written by the loader's onPostExecute.
     */
    static String bannerUrl;
    static String promoPackage;
    static int launchThreshold = 6;
    static boolean unusedFlag = false;
    /**
     * Makes the interstitial error fallback run once; onBackPressed sets it back to false.
     */
    static boolean interstitialShown = false;
    ImageView startButton;
    ImageView rateAppButton;
    ImageView shareAppButton;
    ImageView facebookButton;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    ImageView firstAnimView;
    ImageView secondAnimView;
    ImageView thirdAnimView;
    /**
     * Raw catalogue text; stays null if the download throws, and the parse step then fails inside
     * its own try.
     */
    String appsJson;
    JSONObject categoryJson;
    JSONArray categoriesArray;
    JSONArray itemsArray;
    /**
     * Replaced with a new list for each category in the parse loop, so every AppCategory gets its
     * own list.
     */
    ArrayList<AppItem> currentApps;
    /**
     * Items of the "FULL SCREEN ADS" category, scanned for the first promo that is not installed.
     */
    ArrayList<AppItem> fullScreenApps;
    /**
     * Items of the "FULL" category; when any exist, the FullScreenAd screen opens instead of the
     * interstitial.
     */
    ArrayList<AppItem> fullAds;
    AdView bannerAdView;
    Boolean offlineFlag = false;
    /**
     * Number of earlier launches, read from the "posi" preference before it is incremented.
     */
    private int launchCount;
    private InterstitialAd interstitialAd;
    /**
     * Counts Facebook share launches for the life of this activity; the "Please Install Facebook"
     * toast shows only while it is still zero.
     */
    private int facebookLaunches = 0;
    com.facebook.ads.AdView fbBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        appDetailsMap = new HashMap<String, AppItem>();
        categories = new ArrayList<AppCategory>();
        topApps = new ArrayList<AppItem>();
        fullScreenApps = new ArrayList<AppItem>();
        fullAds = new ArrayList<AppItem>();
        // The catalogue is fetched only with a network; offline, SplashTask just delays and then
        // opens the full-screen ad screen.
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            try {
                new LoadAppsTask()
                        .execute();
            } catch (Exception e) {
            }
        } else {
            try {
                new SplashTask()
                        .execute();
            } catch (Exception e) {

            }
        }
        //assigning facebook banner ads
        try {
            //create fb ad
            fbBannerAd = new com.facebook.ads.AdView(this,
                    "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            // The Facebook banner is added to the bottom container in code, pinned to the parent's
            // bottom at full width.
            RelativeLayout botLayout = findViewById(R.id.botmainlay);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // add the fb ad in the main layout
            botLayout.addView(fbBannerAd, lp);
            fbBannerAd.setAdListener(new AdListener() {

                @Override
                public void onError(Ad ad, AdError error) {
                    // if any error occurs then load admob ad


                    try {
                        // If the Facebook banner reports an error, the AdMob view from the layout
                        // loads a default request instead.
                        bannerAdView = findViewById(R.id.adView);
                        AdRequest adReq = new AdRequest.Builder()
                                .build();
                        bannerAdView.loadAd(adReq);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }
            });
            // load the ad
            fbBannerAd.loadAd();
        } catch (Exception ex) {
            // Same AdMob fallback as onError, for when creating or attaching the Facebook banner
            // throws.
            ex.printStackTrace();
            try {
                bannerAdView = findViewById(R.id.adView);
                AdRequest adReq = new AdRequest.Builder()
                        .build();
                bannerAdView.loadAd(adReq);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Dialog Part
        try {
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Counter read and write: the first launch reads 0 and stores 1; commit writes at
            // once, so the next launch sees the new value.
            launchCount = prefs.getInt("posi", 0);
            prefsEditor = prefs.edit();
            prefsEditor.putInt("posi", launchCount + 1);
            prefsEditor.commit();
        } catch (Exception ex) {

        }
        // show rate dialog to the user after a launch count to 3
        try {
            prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // The dialog shows when the count read before incrementing is 3 to 50. The fourth
            // launch reads 3 and shows it; from the 52nd launch on, the value read is above 50 and
            // it stops.
            if (launchCount >= 3 && launchCount <= 50) {
                showRateDialog();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Checked again here because the static may hold a value from an earlier activity
        // instance.
        isOnline = AppUtils.isNetworkAvailable(getApplicationContext());
        // assigning ids to views
        startButton = findViewById(R.id.button_start);
        rateAppButton = findViewById(R.id.button_rateapp);
        shareAppButton = findViewById(R.id.button_shareapp);
        facebookButton = findViewById(R.id.button_fb);
        firstAnimView = findViewById(R.id.anim1);
        secondAnimView = findViewById(R.id.anim2);
        thirdAnimView = findViewById(R.id.anim3);


        // Starts the zoom on the placeholder images right away; the loader calls it again once the
        // downloaded images are in.
        startAnimations();

        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomePage.this, WifiActivity.class);
                startActivity(i);

            }
        });

        rateAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(HomePage.this, MainadActivity.class);
                startActivity(i);

            }
        });


        shareAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(buildShareIntent());
                } catch (Exception ex) {

                }
            }
        });
        facebookButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds the same plain-text share as buildShareIntent, but aims it directly at
                // the Facebook app instead of showing a chooser.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT,
                        "Wifi Password Hacker prank App");
                share.putExtra(
                        Intent.EXTRA_TEXT,
                        "Download Wifi Password Hacker prank App from Google Play: https://play.google.com/store/apps/details?id="
                                + getPackageName());
                PackageManager pm = v.getContext().getPackageManager();
                // Lists every activity that accepts a text/plain ACTION_SEND; the first whose
                // package name contains "com.facebook.katana" becomes the explicit component.
                List<ResolveInfo> activityList = pm.queryIntentActivities(share,
                        0);
                for (final ResolveInfo app : activityList) {
                    if (app.activityInfo.packageName
                            .contains("com.facebook.katana")) {
                        final ActivityInfo activity = app.activityInfo;
                        final ComponentName name = new ComponentName(
                                activity.applicationInfo.packageName,
                                activity.name);
                        share.addCategory(Intent.CATEGORY_LAUNCHER);
                        // NEW_TASK starts the target in its own task; RESET_TASK_IF_NEEDED brings
                        // an existing task of that app to its launch state.
                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        share.setComponent(name);
                        v.getContext().startActivity(share);
                        facebookLaunches += 1;

                        break;
                    }
                }
                // Zero means no matching activity was found on this press or any earlier press.
                if (facebookLaunches == 0) {
                    Toast.makeText(getApplicationContext(),
                            "Please Install Facebook", Toast.LENGTH_SHORT)
                            .show();

                }
            }
        });
        // Click listeners on 3 top apps

        firstAnimView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Online, the handler uses the first top app's package. Offline, or if the
                    // list holds no item at index 0 so get throws, it opens the fixed package.
                    if (isOnline) {
                        openMarket(topApps.get(0).getPackageName());
                    } else {
                        openMarket("com.misavio.callernameannouncer");
                    }
                } catch (Exception ex) {
                    openMarket("com.misavio.callernameannouncer");
                }

            }
        });

        // Same rule as the first view, with top-app index 1 and its own fixed package.
        secondAnimView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (isOnline) {
                        openMarket(topApps.get(1).getPackageName());
                    } else {
                        openMarket("com.misavio.gpsroutefinder");
                    }
                } catch (Exception ex) {
                    openMarket("com.misavio.gpsroutefinder");
                }

            }
        });

        // Same rule as the first view, with top-app index 2 and its own fixed package.
        thirdAnimView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (isOnline) {
                        openMarket(topApps.get(2).getPackageName());
                    } else {
                        openMarket("com.misavio.fingerbloodpressureprank");
                    }
                } catch (Exception ex) {
                    openMarket("com.misavio.fingerbloodpressureprank");
                }

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menushare, menu);
        } catch (Exception ex) {

        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for every menu item handled here; other ids are passed to the superclass and
        // its result returned.
        boolean retVal = true;
        switch (item.getItemId()) {
            case R.id.menu_more:

                try {
                    // Store search for a publisher's apps; a failed launch, such as one with no
                    // handler, is ignored.
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Sample+Apps")));
                } catch (Exception ex) {

                }
                break;
            case R.id.menu_share:
                try {
                    startActivity(buildShareIntent());
                } catch (Exception ex) {

                }
                break;
            case R.id.menu_like:
                try {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(String.format(
                                    "market://details?id=%1$s",
                                    this.getPackageName()))));
                } catch (Exception ex) {

                }
                break;
            case R.id.aboutus:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sampleapps.example")));
                } catch (Exception e) {
                }

                break;
            case R.id.likeus:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/SampleApps")));
                } catch (Exception e) {
                }

                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }

    /**
     * Plain-text share used by the share button and the share menu item; it is passed to
     * startActivity as is, without a chooser wrapper.
     */
    private Intent buildShareIntent() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Wifi Password Hacker prank App");
        share.putExtra(
                Intent.EXTRA_TEXT,
                "Please Download Wifi Password Hacker prank App from Google Play: https://play.google.com/store/apps/details?id="
                        + getPackageName());
        return share;
    }

    public void startAnimations() {
        // One Animation object is shared by all three views, so they zoom in step.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        this.firstAnimView.setAnimation(animation);
        this.secondAnimView.setAnimation(animation);
        this.thirdAnimView.setAnimation(animation);
    }

    /**
     * Opens the market details page of packageName. NEW_TASK is added so the store
     * opens in its own task.
     */
    public void openMarket(String packageName) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(
                "market://details?id=%1$s", packageName)));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Opens the full screen ad screen
     */
    public void showFullScreenAd() {
        try {
            Intent i = new Intent(HomePage.this, FullScreenAd.class);
            startActivity(i);
        } catch (Exception ex) {

        }
    }

    /**
     * Every key is read with a strict getter, so one missing or mistyped field throws
     * JSONException. That ends the whole parse loop in doInBackground, keeping only the items
     * added before it. The index must be within 0 to itemsArray.length() - 1.
     */
    public AppItem parseAppItem(int index, JSONArray itemsArray)
            throws JSONException {
        JSONObject itemObject = itemsArray.getJSONObject(index);
        AppItem appItem = new AppItem();
        appItem.setName(itemObject.getString("name"));
        appItem.setBanner(itemObject.getString("banner"));
        appItem.setCategory(itemObject.getString("category"));
        appItem.setApp(itemObject.getString("app"));
        appItem.setDesc(itemObject.getString("desc"));
        appItem.setDownloads(itemObject.getString("downloads"));
        appItem.setId(itemObject.getString("id"));
        appItem.setImage(itemObject.getString("image"));
        appItem.setWeb(itemObject.getBoolean("is_web"));
        appItem.setOrder(itemObject.getInt("order"));
        appItem.setPackageName(itemObject.getString("package_name"));
        appItem.setRating(itemObject.getString("rating"));
        appItem.setTrackingUrl(itemObject.getString("tracking_url"));
        appItem.setUrl(itemObject.getString("url"));
        return appItem;
    }

    /**
     * Opens the more apps screen instead of leaving the app
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity stays open beneath the more-apps
        // screen. The interstitial flag is cleared so a later ad error can fall back again.
        try {
            Intent i = new Intent(HomePage.this, MainadActivity.class);
            startActivity(i);
            returnedFromAd = true;
            interstitialShown = false;
        } catch (Exception ex) {

        }

    }

    /**
     * Asynchronous Task for loading apps list and urls from server
     */
    private class LoadAppsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void result) {
            // ArrayList.get throws when fewer than three top apps were parsed; the catch then
            // skips the images and the restarted animation.
            try {
                Picasso.with(HomePage.this.getApplicationContext())
                        .load(topApps.get(0)
                                .getImageUrl()).into(firstAnimView);
                Picasso.with(HomePage.this.getApplicationContext())
                        .load(topApps.get(1)
                                .getImageUrl()).into(secondAnimView);
                Picasso.with(HomePage.this.getApplicationContext())
                        .load(topApps.get(2)
                                .getImageUrl()).into(thirdAnimView);
                startAnimations();
            } catch (Exception ex) {

            }
            new AppUtils().sortApps(fullScreenApps);
            // pick the first full screen ad whose app is not installed yet
            for (int i = 0; i < fullScreenApps.size(); i++) {
                if (!AppUtils.isAppInstalled(fullScreenApps.get(i).getPackageName(),
                        getApplicationContext())) {
                    bannerUrl = fullScreenApps.get(i)
                            .getBannerUrl();
                    promoPackage = fullScreenApps.get(i)
                            .getPackageName();
                    break;
                }
            }
            // The "FULL" category takes priority. Only when it is empty is a Facebook interstitial
            // requested, and its callbacks on this activity show it or fall back.
            if (fullAds.size() > 0) {
                showFullScreenAd();
            } else {
                loadInterstitialAd();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressLint("NewApi")
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Runs on a worker thread; any download exception is swallowed, leaving appsJson
                // as it was.
                appsJson = JsonDownloader.download("https://cdn.sampleapps.example/moreapps/all.json");

            } catch (Exception ex) {

            }
            try {
                // Each array element is one category object with a "name" and an "items" array;
                // the name decides where its items go.
                categoriesArray = new JSONArray(appsJson);
                for (int index = 0; index < categoriesArray.length(); index++) {
                    AppCategory category = new AppCategory();
                    currentApps = new ArrayList<AppItem>();
                    categoryJson = categoriesArray
                            .getJSONObject(index);
                    itemsArray = categoryJson.getJSONArray("items");
                    category.setName(categoryJson.getString("name"));
                    if (categoryJson.getString("name").equals(
                            "TOP3")) {
                        for (int i = 0; i < itemsArray.length(); i++) {
                            AppItem appItem = parseAppItem(i,
                                    itemsArray);
                            topApps.add(appItem);
                        }
                        // The sorted list returned by sortApps replaces the field, so indexes 0 to
                        // 2 follow its order.
                        topApps = new AppUtils()
                                .sortApps(topApps);

                    } else if (categoryJson.getString("name").equals(
                            "FULL SCREEN ADS")) {
                        for (int i = 0; i < itemsArray.length(); i++) {
                            AppItem appItem = parseAppItem(i,
                                    itemsArray);
                            fullScreenApps.add(appItem);
                        }

                    } else if (categoryJson.getString("name").equals("FULL")) {
                        for (int i = 0; i < itemsArray.length(); i++) {
                            AppItem appItem = parseAppItem(i,
                                    itemsArray);
                            fullAds.add(appItem);
                        }

                    } else {
                        // Only categories other than the three reserved names become AppCategory
                        // entries in categories and appear in the details map.
                        for (int i = 0; i < itemsArray.length(); i++) {
                            AppItem appItem = parseAppItem(i,
                                    itemsArray);
                            currentApps.add(appItem);
                            appDetailsMap.put(categoryJson.getString("name"),
                                    appItem);
                        }
                        category.setApps(currentApps);
                        categories.add(category);
                    }

                }
            } catch (JSONException | NullPointerException ex) {
                // Any parse failure stops the loop, but categories already added stay in the
                // static lists.
                Log.e("Error", ex.getMessage());
                ex.printStackTrace();
            }
            return null;
        }

    }

    /**
     * Waits a second, then opens the full screen ad
     */
    private class SplashTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after the one-second sleep in doInBackground.
            showFullScreenAd();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The sleep runs on a worker thread, so the home screen stays responsive during
                // the delay.
                Thread.sleep(1000);
            } catch (InterruptedException ex) {

                ex.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Asks the user to rate the app
     */
    private void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate App");
        builder.setMessage("Love this App..?\nPlease rate it 5 stars.");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // YES replaces the stored launch count with 30 before opening this app's store
                // page.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("posi", 30);
                editor.commit();
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(String
                            .format("market://details?id=%1$s",
                                    getPackageName())));
                    startActivity(i);
                } catch (Exception e) {
                    // A toast replaces the store page when the launch throws, for example when
                    // nothing handles market links.
                    Toast.makeText(HomePage.this, "Exception occured",
                            Toast.LENGTH_SHORT).show();

                }

            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        builder.show();

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the interstitial as soon as it loads; no state records that it was shown.
        interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // On the first error since the flag was last cleared, the FullScreenAd screen opens if the
        // network is available. The flag is set either way, so later errors do nothing until
        // onBackPressed clears it.
        if (!interstitialShown) {
            if (AppUtils.isNetworkAvailable(
                    getApplicationContext())) {
                showFullScreenAd();

            }
            interstitialShown = true;

        }

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    /**
     * Loads interstitial ad once data is loaded
     */
    private void loadInterstitialAd() {
        // A new ad object is made for each call. It reports to this activity's
        // InterstitialAdListener methods, which show it when loaded or fall back on error.
        interstitialAd = new InterstitialAd(getApplicationContext(), "FB_INTERSTITIAL_PLACEMENT_ID");
        // Set the adListener
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();

    }

    @Override
    protected void onDestroy() {
        // Release the ad views and the interstitial so they don't keep this activity alive.
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // interstitialAd stays null when the offline path or the "FULL" path was taken, hence the
        // check.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
