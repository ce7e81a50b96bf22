/*
 * Blurs images in Fresco's pipeline. process shrinks the source by the sampling factor onto a
 * scratch bitmap, runs RenderScript's intrinsic Gaussian blur over it, stretches the result to the
 * destination size and lets the base class copy it in. The cache key built from radius and
 * sampling keeps results made with different settings apart.
 */
package com.belbelor.fitzero.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

public class BlurPostProcessor extends BasePostprocessor {
    /**
     * Application context, so the processor does not hold on to an activity.
     */
    private Context context;
    private int radius;
    private int sampling;

    public BlurPostProcessor(Context context) {
        // 25 is the largest radius ScriptIntrinsicBlur accepts, and a factor of 1 blurs at full
        // size.
        this(context, 25, 1);
    }

    public BlurPostProcessor(Context context, int blurRadius, int downSampleFactor) {
        this.context = context.getApplicationContext();
        this.radius = blurRadius;
        this.sampling = downSampleFactor;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public void process(Bitmap destBitmap, Bitmap sourceBitmap) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        // Integer division: a 1000x600 source with sampling 4 gives a 250x150 scratch bitmap.
        int scaledWidth = width / this.sampling;
        int scaledHeight = height / this.sampling;
        // Draw the source downsampled, blur it, then scale it back up to the destination size
        Bitmap overlayBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlayBitmap);
        // Scaling the canvas by the same factor makes the whole source fit the smaller bitmap, and
        // the filter flag smooths the shrink.
        canvas.scale(1.0f / this.sampling, 1.0f / this.sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, paint);
        RenderScript rs = RenderScript.create(this.context);
        // Flag 1 is USAGE_SCRIPT. U8_4 below matches ARGB_8888's four bytes per pixel, and the
        // output allocation copies the input's type.
        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlayBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
        Allocation outAlloc = Allocation.createTyped(rs, overlayAlloc.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setInput(overlayAlloc);
        blur.setRadius(this.radius);
        blur.forEach(outAlloc);
        // The blurred pixels overwrite the scratch bitmap before it is stretched.
        outAlloc.copyTo(overlayBitmap);
        Bitmap bitmap = Bitmap.createScaledBitmap(overlayBitmap, destBitmap.getWidth(), destBitmap.getHeight(), true);
        overlayBitmap.recycle();
        // Each call creates its own RenderScript context and destroys it here.
        rs.destroy();
        // The base class copies the blurred, resized bitmap into destBitmap.
        super.process(destBitmap, bitmap);
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        // The same radius and sampling give equal keys, so Fresco can reuse a cached result.
        return new SimpleCacheKey("radius=" + this.radius + ",sampling=" + this.sampling);
    }
}
