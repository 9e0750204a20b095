// Replacement for the Glide image loader (com.bumptech.glide.Glide), the calls used only: loads an image
// URL over HttpURLConnection and decodes it with BitmapFactory, on a background thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Each with() call starts a new request, and the image is loaded on a pooled thread. Unlike Glide,
 * whose with() returns a RequestManager, nothing is kept in memory or on disk, so every load
 * fetches the URL again.
 */
public class Glide {
    private static final ExecutorService EXEC = Executors.newCachedThreadPool();
    private String url;

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide asBitmap() {
        return this;
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    /**
     * The strategy argument is ignored, whereas Glide uses it to decide what goes into its disk
     * cache.
     */
    public Glide diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public Future<Bitmap> submit() {
        return submit(0, 0);
    }

    /** Fits the image within width x height, keeping its shape; 0 keeps its own size. */
    public Future<Bitmap> submit(final int width, final int height) {
        return EXEC.submit(new Callable<Bitmap>() {
            public Bitmap call() throws IOException {
                return fetch(width, height);
            }
        });
    }

    public void into(final ImageView view) {
        EXEC.execute(new Runnable() {
            public void run() {
                try {
                    final Bitmap b = fetch(0, 0);
                    view.post(new Runnable() {
                        public void run() { view.setImageBitmap(b); }
                    });
                } catch (IOException e) {
                    Log.e("Glide", "load failed: " + url, e);
                }
            }
        });
    }

    private Bitmap fetch(int width, int height) throws IOException {
        Bitmap b;
        try (InputStream in = new URL(url).openStream()) {
            b = BitmapFactory.decodeStream(in);
        }
        if (b == null) throw new IOException("not an image: " + url);
        if (width <= 0 || height <= 0) return b;
        float s = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
        return Bitmap.createScaledBitmap(b, Math.max(1, (int) (b.getWidth() * s)), Math.max(1, (int) (b.getHeight() * s)), true);
    }
}
