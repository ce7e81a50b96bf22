/*
 * Replacement for the support library's RenderScript Element: only 4 unsigned bytes a pixel.
 */
package android.support.v8.renderscript;

public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
