package com.flurry.android.ads.sdk;

public final class R {
    private R() {
    }

    public static final class integer {
        public static final int tile_ad_activity_animation_time = 2131361816;

        private integer() {
        }
    }

    public static final class anim {
        public static final int tile_ad_slide_in_anim;
        public static final int tile_ad_slide_out_anim;

        static {
            tile_ad_slide_in_anim = 2130772037;
            tile_ad_slide_out_anim = 2130772038;
        }

        private anim() {
        }
    }
}
