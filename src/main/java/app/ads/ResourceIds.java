/*
 * Groups resource ids for the ad views. StyleableIds pairs attribute arrays with the index of each
 * attribute inside them, for reading values from a TypedArray obtained with those arrays.
 * DrawableIds and ColorIds alias drawable and color ids from R so other code can name them through
 * this class.
 */
package app.ads;

public final class ResourceIds {
    /**
     * Each index constant must equal its attribute's position in the array sharing its prefix;
     * reordering an array without renumbering makes lookups read the wrong attribute.
     */
    public static final class StyleableIds {
        public static final int ArmadaImgViewCompat_fluytCornerOnLeftBottom = 0;
        public static final int ArmadaImgViewCompat_fluytCornerOnLeftTop = 1;
        public static final int ArmadaImgViewCompat_fluytCornerOnRightBottom = 2;
        public static final int ArmadaImgViewCompat_fluytCornerOnRightTop = 3;
        public static final int ArmadaImgViewCompat_fluytCornerRadius = 4;
        /**
         * Five entries in the order of indices 0 to 4: four corner flags, then the corner radius.
         */
        public static final int[] ArmadaImgViewCompat = new int[]{
                R.attr.fluytCornerOnLeftBottom, R.attr.fluytCornerOnLeftTop, R.attr.fluytCornerOnRightBottom,
                R.attr.fluytCornerOnRightTop, R.attr.fluytCornerRadius
        };
        /**
         * fitType takes index 0 here, so the same corner attributes shift to 1 to 5; indices
         * differ between arrays, so a constant is only valid with its own array.
         */
        public static final int ArmadaMdViewCompat_fitType = 0;
        public static final int ArmadaMdViewCompat_fluytCornerOnLeftBottom = 1;
        public static final int ArmadaMdViewCompat_fluytCornerOnLeftTop = 2;
        public static final int ArmadaMdViewCompat_fluytCornerOnRightBottom = 3;
        public static final int ArmadaMdViewCompat_fluytCornerOnRightTop = 4;
        public static final int ArmadaMdViewCompat_fluytCornerRadius = 5;
        public static final int ArmadaMdViewCompat_mediaStyle = 6;
        /**
         * Seven entries matching indices 0 to 6, with mediaStyle last.
         */
        public static final int[] ArmadaMdViewCompat = new int[]{
                R.attr.fitType, R.attr.fluytCornerOnLeftBottom, R.attr.fluytCornerOnLeftTop,
                R.attr.fluytCornerOnRightBottom, R.attr.fluytCornerOnRightTop, R.attr.fluytCornerRadius, R.attr.mediaStyle
        };
        public static final int ArmadaViewCompat_adBackground = 0;
        public static final int ArmadaViewCompat_adContentPadding = 1;
        public static final int ArmadaViewCompat_adCtaBackground = 2;
        public static final int ArmadaViewCompat_adCtaTextColor = 3;
        public static final int ArmadaViewCompat_adDescriptionTextColor = 4;
        public static final int ArmadaViewCompat_adIconBackground = 5;
        public static final int ArmadaViewCompat_adTag = 6;
        public static final int ArmadaViewCompat_adTagTextColor = 7;
        public static final int ArmadaViewCompat_adTitleBarBackground = 8;
        public static final int ArmadaViewCompat_adTitleTextColor = 9;
        public static final int ArmadaViewCompat_ctaElevation = 10;
        public static final int ArmadaViewCompat_ctaShimmer = 11;
        /**
         * Twelve entries matching indices 0 to 11, from the background through ctaShimmer.
         */
        public static final int[] ArmadaViewCompat = new int[]{
                R.attr.adBackground, R.attr.adContentPadding, R.attr.adCtaBackground,
                R.attr.adCtaTextColor, R.attr.adDescriptionTextColor, R.attr.adIconBackground,
                R.attr.adTag, R.attr.adTagTextColor, R.attr.adTitleBarBackground,
                R.attr.adTitleTextColor, R.attr.ctaElevation, R.attr.ctaShimmer
        };
    }

    /**
     * Each field holds the same id as its R.drawable namesake.
     */
    public static final class DrawableIds {
        public static final int blue_pill_cta_bg = R.drawable.blue_pill_cta_bg;
        public static final int feed_strip_label_background = R.drawable.feed_strip_label_background;
        public static final int transparent_material_bg = R.drawable.transparent_material_bg;
        public static final int transparent_material_cta_bg = R.drawable.transparent_material_cta_bg;
        public static final int material_tag_bg = R.drawable.material_tag_bg;
        public static final int white_material_bg = R.drawable.white_material_bg;
        public static final int white_material_cta_bg = R.drawable.white_material_cta_bg;

    }

    /**
     * Each field holds the same id as its R.color namesake; button_color and button_color_h are
     * separate ids.
     */
    public static final class ColorIds {
        public static final int ad_action_color = R.color.ad_action_color;
        public static final int ad_description_color = R.color.ad_description_color;
        public static final int ad_title_color = R.color.ad_title_color;
        public static final int button_color = R.color.button_color;
        public static final int button_color_h = R.color.button_color_h;
        public static final int dialog_style_large_color_primary = R.color.dialog_style_large_color_primary;
        public static final int feeds_strip_ad_cta_color = R.color.feeds_strip_ad_cta_color;
        public static final int feeds_strip_v2_ad_description_text_color = R.color.feeds_strip_v2_ad_description_text_color;
        public static final int feeds_strip_v2_ad_shadow_color = R.color.feeds_strip_v2_ad_shadow_color;
        public static final int native_interstitial_ad_bg = R.color.native_interstitial_ad_bg;
        public static final int transparent_ad_cta_color = R.color.transparent_ad_cta_color;
        public static final int transparent_ad_description_color = R.color.transparent_ad_description_color;
        public static final int transparent_ad_text_color = R.color.transparent_ad_text_color;
        public static final int white_ad_description_color = R.color.white_ad_description_color;
        public static final int material_tag_text_color = R.color.material_tag_text_color;
        public static final int white_ad_cta_color = R.color.white_ad_cta_color;
        public static final int white_ad_text_color = R.color.white_ad_text_color;
    }
}
