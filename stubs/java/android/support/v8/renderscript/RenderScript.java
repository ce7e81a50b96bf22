/*
 * Replacement for the support library's RenderScript (android.support.v8.renderscript), which no
 * registry here serves: it runs on the CPU in plain Java, with only what BlurPostProcessor calls.
 */
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
