// Stand-in for Facebook Shimmer's Shimmer settings (com.facebook.shimmer); Shimmer.ColorHighlightBuilder is its color-highlight builder.
package com.facebook.shimmer;

import android.graphics.Color;

public class Shimmer {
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
    public static class ColorHighlightBuilder {
        private final Shimmer shimmer = new Shimmer();
        private float baseAlpha = 1f;

        /** Base alpha (0..1). */
        public ColorHighlightBuilder setBaseAlpha(float alpha) {
            baseAlpha = Math.max(0f, Math.min(1f, alpha));
            return this;
        }

        /** Base color. */
        public ColorHighlightBuilder setBaseColor(int color) {
            shimmer.baseColor = color;
            return this;
        }

        /** Highlight color. */
        public ColorHighlightBuilder setHighlightColor(int color) {
            shimmer.highlightColor = color;
            return this;
        }

        /** Dropoff: the band's width as a share of the view (0..1). */
        public ColorHighlightBuilder setDropoff(float dropoff) {
            shimmer.dropoff = Math.max(0f, Math.min(1f, dropoff));
            return this;
        }

        /** Intensity: the share of the band at full highlight (0..1). */
        public ColorHighlightBuilder setIntensity(float intensity) {
            shimmer.intensity = Math.max(0f, Math.min(1f, intensity));
            return this;
        }

        /** Duration of one sweep in milliseconds. */
        public ColorHighlightBuilder setDuration(long millis) {
            shimmer.duration = Math.max(1L, millis);
            return this;
        }

        /** The settings. */
        public Shimmer build() {
            int alpha = (int) (Color.alpha(shimmer.baseColor) * baseAlpha);
            shimmer.baseColor = (shimmer.baseColor & 0x00ffffff) | (alpha << 24);
            return shimmer;
        }
    }
}
