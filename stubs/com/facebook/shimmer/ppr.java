// Stand-in for Facebook Shimmer's Shimmer settings (com.facebook.shimmer), under the obfuscated name ppr the app uses; ppr.ppo is its color-highlight builder.
package com.facebook.shimmer;

import android.graphics.Color;

public class ppr {
    /** Color of the content outside the highlight, with alpha. */
    int baseColor = Color.argb(0x4c, 0xff, 0xff, 0xff);
    /** Color of the highlight band, with alpha. */
    int highlightColor = Color.WHITE;
    /** Share of the band at full highlight. */
    float intensity = 0f;
    /** Width of the band, as a share of the view's width. */
    float dropoff = 0.5f;
    /** Milliseconds for one sweep. */
    long duration = 1000L;

    /** Builds settings where the content is recolored: base color, with a band of highlight color sweeping across. */
    public static class ppo {
        private final ppr shimmer = new ppr();
        private float baseAlpha = 1f;

        /** Base alpha (0..1). */
        public ppo ppa(float alpha) {
            baseAlpha = Math.max(0f, Math.min(1f, alpha));
            return this;
        }

        /** Base color. */
        public ppo ppt(int color) {
            shimmer.baseColor = color;
            return this;
        }

        /** Highlight color. */
        public ppo ppl(int color) {
            shimmer.highlightColor = color;
            return this;
        }

        /** Dropoff: the band's width as a share of the view (0..1). */
        public ppo ppl(float dropoff) {
            shimmer.dropoff = Math.max(0f, Math.min(1f, dropoff));
            return this;
        }

        /** Intensity: the share of the band at full highlight (0..1). */
        public ppo ppp(float intensity) {
            shimmer.intensity = Math.max(0f, Math.min(1f, intensity));
            return this;
        }

        /** Duration of one sweep in milliseconds. */
        public ppo ppr(long millis) {
            shimmer.duration = Math.max(1L, millis);
            return this;
        }

        /** The settings. */
        public ppr ppo() {
            int alpha = (int) (Color.alpha(shimmer.baseColor) * baseAlpha);
            shimmer.baseColor = (shimmer.baseColor & 0x00ffffff) | (alpha << 24);
            return shimmer;
        }
    }
}
