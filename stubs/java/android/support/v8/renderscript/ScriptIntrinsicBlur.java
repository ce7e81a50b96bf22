/*
 * Replacement for the support library's ScriptIntrinsicBlur: a box blur of the set radius over
 * each ARGB channel, horizontally then vertically.
 */
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {
    private Allocation input;
    private int radius = 5;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /**
     * No range check here; the support library throws unless 0 < radius <= 25.
     */
    public void setRadius(float radius) {
        this.radius = Math.round(radius);
    }

    public void forEach(Allocation output) {
        int width = this.input.type.width;
        int height = this.input.type.height;
        int[] rows = new int[width * height];
        blur(this.input.pixels, rows, width, height, 1, width);
        blur(rows, output.pixels, height, width, width, 1);
    }

    /**
     * Averages each pixel with its neighbours within the radius along one direction: step is the
     * distance between neighbours, lineStep the distance between lines.
     */
    private void blur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - this.radius);
                int to = Math.min(length - 1, i + this.radius);
                long a = 0, r = 0, g = 0, b = 0;
                for (int j = from; j <= to; j++) {
                    int pixel = in[line * lineStep + j * step];
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                }
                int count = to - from + 1;
                out[line * lineStep + i * step] = (int) (a / count) << 24 | (int) (r / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
            }
        }
    }
}
