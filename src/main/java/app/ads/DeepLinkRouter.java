/*
 * Turns a deep-link page name into launch extras, opens the main entry with them, then reports the
 * link as a "step_deep_link" event. navigate builds one of three extras shapes: a navigation
 * target id through launchTarget, a home tab index, or only the source for unknown pages. Every
 * shape ends in dispatch, which picks the push or the normal entry by optIsFromPush.
 * registerRoutes is separate and registers the launcher activity with the app's activity router.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import app.components.GdprGateActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class DeepLinkRouter {
    
    public DeepLinkRouter() {
        super();
    }
    
    public static final app.ads.DeepLinkRouter.Companion Companion = new Companion();
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final void registerRoutes() {
            ArrayList<ActivityEntry> activities = new ArrayList<>();
            // Maps the "launcher" name to GdprGateActivity; this is the only route the list holds.
            activities.add(new ActivityEntry("launcher", GdprGateActivity.class));
            AppModules.Companion.getActivityRouter().registerActivities(activities);
        }
        
        public final void navigate(android.content.Context context, java.lang.String page, java.lang.String source, boolean optIsFromPush, java.lang.String linkUrl) {
            // A null context or a null page does nothing at all, and no event is logged.
            if (context != null) {
                if (page != null) {
                    switch (page) {
                        case "achievements":
                            DeepLinkRouter.Companion.launchTarget(context, "launch_to_achieve", source, optIsFromPush, "");
                            break;
                        case "habits": {
                            Bundle extras = new Bundle();
                            // Home tab pages carry no target id: "habits" opens tab 2 and "trends"
                            // opens tab 1.
                            extras.putInt("HOME_TAB_INDEX", 2);
                            extras.putString("source", source);
                            DeepLinkRouter.Companion.dispatch(context, extras, optIsFromPush);
                            break;
                        }
                        case "flying_knife":
                            DeepLinkRouter.Companion.launchTarget(context, "launch_to_flying_knife", source, optIsFromPush, "");
                            break;
                        case "trends": {
                            Bundle extras = new Bundle();
                            extras.putInt("HOME_TAB_INDEX", 1);
                            extras.putString("source", source);
                            DeepLinkRouter.Companion.dispatch(context, extras, optIsFromPush);
                            break;
                        }
                        case "weight":
                            DeepLinkRouter.Companion.launchTarget(context, "launch_to_weight", source, optIsFromPush, "");
                            break;
                        case "luckywheel":
                            DeepLinkRouter.Companion.launchTarget(context, "launch_to_prize_wheel", source, optIsFromPush, "");
                            break;
                        case "money":
                            DeepLinkRouter.Companion.launchTarget(context, "launch_to_money_rewards", source, optIsFromPush, "");
                            break;
                        case "fragments":
                            DeepLinkRouter.Companion.launchTarget(context, "launch_to_act_fragments", source, optIsFromPush, "");
                            break;
                        case "scratch_card":
                            DeepLinkRouter.Companion.launchTarget(context, "launch_to_scratch_card", source, optIsFromPush, "");
                            break;
                        case "mission":
                            DeepLinkRouter.Companion.launchTarget(context, "launch_to_task_center", source, optIsFromPush, "");
                            break;
                        case "weeklyreport":
                            DeepLinkRouter.Companion.launchTarget(context, "launch_to_weekly_report", source, optIsFromPush, "");
                            break;
                        case "webpage":
                            // Only "webpage" forwards linkUrl; every other target sends "" as
                            // linkurl.
                            DeepLinkRouter.Companion.launchTarget(context, "web_page", source, optIsFromPush, linkUrl);
                            break;
                        case "challenge":
                            DeepLinkRouter.Companion.launchTarget(context, "launch_to_comp", source, optIsFromPush, "");
                            break;
                        // An unknown page still opens the main entry with only the source, and the
                        // event still logs its raw page name.
                        default: {
                            Bundle extras = new Bundle();
                            extras.putString("source", source);
                            DeepLinkRouter.Companion.dispatch(context, extras, optIsFromPush);
                            break;
                        }
                    }
                    EventReporter reporter = EventReporter.INSTANCE;
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("page", page);
                    // A null source is logged as "", though the extras passed to the main entry
                    // keep it null.
                    params.put("source", source == null ? "" : source);
                    reporter.logEvent("step_deep_link", params);
                }
            }
        }
        
        private final void launchTarget(android.content.Context context, java.lang.String target, java.lang.String source, boolean optIsFromPush, java.lang.String linkUrl) {
            Bundle extras = new Bundle();
            // Example: navigate(ctx, "weight", "push", true, null) puts target "launch_to_weight",
            // source "push" and linkurl "" here, and dispatch then calls openFromPush.
            extras.putString("extra_navigation_target_id", target);
            extras.putString("source", source);
            extras.putString("linkurl", linkUrl);
            dispatch(context, extras, optIsFromPush);
        }
        
        private final void dispatch(android.content.Context context, android.os.Bundle extras, boolean optIsFromPush) {
            // Both paths receive the same extras; only the entry method differs.
            if (optIsFromPush) {
                MainEntry.Companion.openFromPush(context, extras);
            } else {
                MainEntry.open(context, extras);
            }
        }
    }
}
