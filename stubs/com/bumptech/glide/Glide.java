// Stand-in for Glide: loads a picture from file:///android_asset/... into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes synchronously on the calling thread and only from assets, unlike Glide; other URIs or
 * failed reads clear the image.
 */
public final class Glide {
    private static final String ASSETS = "/android_asset/";
    private final Context context;
    private Uri uri;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    /** As a drawable. */
    public Glide asDrawable() {
        return this;
    }

    public Glide load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public void into(ImageView view) {
        String path = uri.getPath();
        if (path == null || !path.startsWith(ASSETS) || path.length() == ASSETS.length()) {
            view.setImageDrawable(null);
            return;
        }
        try (InputStream in = context.getAssets().open(path.substring(ASSETS.length()))) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            view.setImageDrawable(null);
        }
    }
}
