/*
 * Applies a Glide transformation that rounds corners with a radius converted to pixels once, in
 * the constructor. equals, hashCode and updateDiskCacheKey all depend only on that pixel radius.
 * Glide's memory and disk caches therefore treat instances with equal radius as the same
 * transformation and keep different radii apart.
 */
package com.example.oralshow.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation rounding the image's corners by a radius given in dp. */
public class GlideRoundTransform extends BitmapTransformation {

    private static final byte[] ID = "com.example.oralshow.util.GlideRoundTransform".getBytes(StandardCharsets.UTF_8);
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // For example, 8 dp at density 2.75 gives 22 px.
        radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, and the corners of the bitmap are rounded as it
        // arrives.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.length * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius is appended as 4 big-endian bytes after ID, so disk keys differ for each
        // radius.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
