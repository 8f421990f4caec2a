/*
 * Shows the promo banner that HomePage's static fields describe, and sends a tap on it to the
 * store. onCreate reads HomePage.bannerUrl and HomePage.promoPackage, so both must be set before
 * this screen starts. A null bannerUrl leaves the layout's own image in place, which the offline
 * test sees as the placeholder.
 */
package com.misavio.wifipasswordhackerprank;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the promo that HomePage chose. A tap opens its store page.
 */
public class FullScreenAd extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_ad);
        ImageView banner = findViewById(R.id.banner);
        if (HomePage.bannerUrl != null) {
            Picasso.with(getApplicationContext()).load(HomePage.bannerUrl).into(banner);
        }
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen promo, the publisher's list of apps opens instead.
                String link = HomePage.promoPackage == null ? "market://search?q=pub:Sample+Apps"
                        : String.format("market://details?id=%1$s", HomePage.promoPackage);
                // A banner tap starts the store and leaves this screen open underneath; only the
                // close button finishes it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
