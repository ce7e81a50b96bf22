/*
 * Replacement for the support library's RenderScript Allocation: an ARGB pixel buffer in memory.
 */
package android.support.v8.renderscript;

import android.graphics.Bitmap;

public class Allocation {
    public enum MipmapControl {
        MIPMAP_NONE
    }

    final Type type;
    final int[] pixels;

    private Allocation(Type type) {
        this.type = type;
        this.pixels = new int[type.width * type.height];
    }

    /**
     * This stub ignores rs, mips and usage, which in the library pick the context, mipmaps and
     * usage flags.
     */
    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap, MipmapControl mips, int usage) {
        Allocation allocation = new Allocation(new Type(bitmap.getWidth(), bitmap.getHeight()));
        bitmap.getPixels(allocation.pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return allocation;
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(type);
    }

    public Type getType() {
        return this.type;
    }

    public void copyTo(Bitmap bitmap) {
        bitmap.setPixels(this.pixels, 0, this.type.width, 0, 0, this.type.width, this.type.height);
    }
}
