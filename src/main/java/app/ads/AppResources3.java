/*
 * Fixed integer identifiers for string resources, grouped in the nested StringRes class. Every
 * value shares the upper half 0x7f11 and differs only in the low bits.
 */
package app.ads;

public final class AppResources3 {

    /**
     * Callers refer to these fields by name, so a value here must match the identifier of the
     * string it names.
     */
    public static final class StringRes {

        public static final int abc_action_bar_home_description = 0x7f110001;
        public static final int abc_action_bar_up_description = 0x7f110002;
        public static final int abc_action_menu_overflow_description = 0x7f110003;
        public static final int abc_action_mode_done = 0x7f110004;
        public static final int abc_activity_chooser_view_see_all = 0x7f110005;
        public static final int abc_activitychooserview_choose_application = 0x7f110006;
        public static final int abc_capital_off = 0x7f110007;
        public static final int abc_capital_on = 0x7f110008;
        public static final int abc_search_hint = 0x7f110013;
        public static final int abc_searchview_description_clear = 0x7f110014;
        public static final int abc_searchview_description_query = 0x7f110015;
        public static final int abc_searchview_description_search = 0x7f110016;
        public static final int abc_searchview_description_submit = 0x7f110017;
        public static final int abc_searchview_description_voice = 0x7f110018;
        public static final int abc_shareactionprovider_share_with = 0x7f110019;
        public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;
        public static final int abc_toolbar_collapse_description = 0x7f11001b;
        /**
         * Blank final set in the static block, so unlike its neighbours it is not a compile-time
         * constant: other classes read it at run time instead of copying the value in.
         */
        public static final int app_name;
        public static final int search_menu_title = 0x7f1102c8;
        public static final int status_bar_notification_info_overflow = 0x7f1102e8;

        static {
            app_name = 0x7f110085;
        }

        public StringRes() {
        }
    }


}
