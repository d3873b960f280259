package com.dev.wse.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that blurs a bitmap in plain Java: three passes of a box blur, rows then
 * columns, which come close to a Gaussian blur. The source bitmap is recycled as Picasso requires.
 */
public class BlurTransformation implements Transformation {
    private static final int RADIUS_DP = 8;
    private static final int PASSES = 3;
    private final int radius;

    public BlurTransformation(Context context) {
        radius = Math.max(1, Math.round(RADIUS_DP * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < PASSES; pass++) {
            for (int y = 0; y < height; y++) {
                blurLine(pixels, buffer, y * width, 1, width);
            }
            for (int x = 0; x < width; x++) {
                blurLine(buffer, pixels, x, width, height);
            }
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        source.recycle();
        return blurred;
    }

    /**
     * Averages each pixel of one row or column with its neighbours within radius, with a running
     * sum per channel; pixels past the ends repeat the edge pixel.
     */
    private void blurLine(int[] in, int[] out, int start, int step, int length) {
        int window = 2 * radius + 1;
        int a = 0, r = 0, g = 0, b = 0;
        for (int i = -radius; i <= radius; i++) {
            int pixel = in[start + clamp(i, length) * step];
            a += pixel >>> 24;
            r += (pixel >> 16) & 0xFF;
            g += (pixel >> 8) & 0xFF;
            b += pixel & 0xFF;
        }
        for (int i = 0; i < length; i++) {
            out[start + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
            int added = in[start + clamp(i + radius + 1, length) * step];
            int removed = in[start + clamp(i - radius, length) * step];
            a += (added >>> 24) - (removed >>> 24);
            r += ((added >> 16) & 0xFF) - ((removed >> 16) & 0xFF);
            g += ((added >> 8) & 0xFF) - ((removed >> 8) & 0xFF);
            b += (added & 0xFF) - (removed & 0xFF);
        }
    }

    private static int clamp(int index, int length) {
        return Math.max(0, Math.min(length - 1, index));
    }

    @Override
    public String key() {
        return "blur(" + radius + "x" + PASSES + ")";
    }
}
