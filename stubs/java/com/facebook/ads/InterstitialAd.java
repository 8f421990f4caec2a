/* Stand-in for the Facebook ads SDK. */
package com.facebook.ads;

import android.content.Context;

/** An interstitial that never loads: loadAd reports an error to its listener. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onError(this, new AdError());
    }

    public void show() {
    }

    public void destroy() {
    }
}
