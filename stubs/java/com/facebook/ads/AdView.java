/* Stand-in for the Facebook ads SDK. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that stays empty: loadAd reports an error to its listener. */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onError(this, new AdError());
    }

    public void destroy() {
    }
}
