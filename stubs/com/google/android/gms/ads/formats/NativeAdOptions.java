// Stand-in for Google Mobile Ads (19.x) NativeAdOptions.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final Builder builder;

    private NativeAdOptions(Builder builder) {
        this.builder = builder;
    }

    public int getAdChoicesPlacement() {
        return builder.adChoicesPlacement;
    }

    public static final class Builder {
        private boolean requestMultipleImages;
        private int imageOrientation;
        private VideoOptions videoOptions;
        private int adChoicesPlacement = 1;

        public Builder setRequestMultipleImages(boolean value) {
            this.requestMultipleImages = value;
            return this;
        }

        public Builder setImageOrientation(int orientation) {
            this.imageOrientation = orientation;
            return this;
        }

        public Builder setVideoOptions(VideoOptions options) {
            this.videoOptions = options;
            return this;
        }

        public Builder setAdChoicesPlacement(int placement) {
            this.adChoicesPlacement = placement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
