/*
 * Stand-in for the image loader that the app calls under the shortened name com.a.a.t:
 * t.a(context).a(url).a(imageView). It hands each call on to Picasso.
 */
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class t {
    private final Picasso picasso;
    private final RequestCreator request;

    private t(Picasso picasso, RequestCreator request) {
        this.picasso = picasso;
        this.request = request;
    }

    /** The loader of this context. */
    public static t a(Context context) {
        return new t(Picasso.with(context), null);
    }

    /** A request for the image at this URL. */
    public t a(String url) {
        return new t(picasso, picasso.load(url));
    }

    /** Loads the requested image into the view. */
    public void a(ImageView view) {
        request.into(view);
    }
}
