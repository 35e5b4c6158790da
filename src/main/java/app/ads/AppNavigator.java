/*
 * Static helpers that start the step service, app screens, the sign-in screen and system settings
 * from any Context. Service helpers build an Intent for StepCoreService that carries an action
 * string under "action_step_service_extra" and pass it to the launcher from AppLauncher.provider;
 * the two sync helpers first check a permission or login gate and silently do nothing if it fails.
 * Most screen helpers ignore a null context and add FLAG_ACTIVITY_NEW_TASK so they can be called
 * from service or application contexts. showSourcePrompt and showPrompt open TrdLoginActivity only
 * when no user is logged in and report whether they did.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.components.CompActivity;
import app.components.LaunchActivity;
import app.components.GuideActivity;
import kotlin.jvm.internal.Intrinsics;
import login.view.TrdLoginActivity;
import app.components.MainActivity;
import app.components.NormalWebActivity;

import health.steptracker.pedometer.free.service.StepCoreService;

import java.io.Serializable;

import pro.health.steptracker.pedometer.free.R;

public final class AppNavigator {
    public static final AppNavigator INSTANCE = new AppNavigator();

    private AppNavigator() {
    }

    /**
     * The open, close and update notification helpers differ only in the action string put under
     * the extra.
     */
    public static final void openResidentNotify(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, StepCoreService.class);
            intent.putExtra("action_step_service_extra", "action_open_resident_notify");
            // The service is started through the provided launcher rather than
            // context.startService, so the start mechanism is whatever that launcher implements.
            AppLauncher.provider.getLauncher().launch(context, StepCoreService.class, intent);
        }
    }

    public static final void closeResidentNotify(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, StepCoreService.class);
            intent.putExtra("action_step_service_extra", "action_close_resident_notify");
            AppLauncher.provider.getLauncher().launch(context, StepCoreService.class, intent);
        }
    }

    public static final void updateResidentNotify(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, StepCoreService.class);
            intent.putExtra("action_step_service_extra", "action_update_resident_notify");
            AppLauncher.provider.getLauncher().launch(context, StepCoreService.class, intent);
        }
    }

    /**
     * Returns without launching anything when the fit permission check fails, so callers need not
     * check it first.
     */
    public static final void syncGoogleFitSteps(Context context) {
        if (context != null) {
            if (!FitPermissionHelper.INSTANCE.hasFitPermission(context)) {
                return;
            }
            Intent intent = new Intent(context, StepCoreService.class);
            intent.putExtra("action_step_service_extra", "action_sync_google_fit_steps");
            AppLauncher.provider.getLauncher().launch(context, StepCoreService.class, intent);
        }
    }

    /**
     * Only a logged-in user triggers a remote sync; a logged-out call is a silent no-op.
     */
    public static final void syncRemoteSteps(Context context) {
        if (context != null) {
            if (!LoginSession.INSTANCE.isLoggedIn()) {
                return;
            }
            Intent intent = new Intent(context, StepCoreService.class);
            intent.putExtra("action_step_service_extra", "action_sync_remote_steps");
            AppLauncher.provider.getLauncher().launch(context, StepCoreService.class, intent);
        }
    }

    /**
     * Extras from bundle are copied into the intent when given; a null bundle opens the main
     * screen with no extras.
     */
    public static final void openMainActivity(Context context, Bundle bundle) {
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // Android requires FLAG_ACTIVITY_NEW_TASK when
            // the context is not an Activity, such as an application or service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The tab index travels under "HOME_TAB_INDEX" with no range check here.
     */
    public static final void openMainTab(Context context, int homeTabIndex) {
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("HOME_TAB_INDEX", homeTabIndex);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Applies a default for the bundle: when bit 2 of mask is set the caller's bundle is replaced
     * by null before delegating. For example, mask 2 opens LaunchActivity with no extras whatever
     * bundle was passed, and mask 0 keeps it. obj is not used.
     */
    public static void openBundleActivityDefault(AppNavigator instance, Context context, Bundle bundle, int mask, Object obj) {
        if ((mask & 2) != 0) {
            bundle = null;
        }

        instance.openBundleActivity(context, bundle);
    }

    /**
     * Same pattern as openMainActivity, but it targets LaunchActivity.
     */
    public final void openBundleActivity(Context context, Bundle bundle) {
        if (context != null) {
            Intent intent = new Intent(context, LaunchActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns true when it opened the sign-in screen, and false when a user is already logged in
     * or context is null. The title is chosen by source: null and unknown sources get the same
     * default string, and "leaf" and "home_bubble" share one title. Example: source "lucky_wheel"
     * while logged out picks R.string.vx, wraps the source and title in SignInArgs, opens the
     * screen and returns true.
     */
    public final boolean showSourcePrompt(Context context, String source, boolean isSource) {
        if (!LoginSession.INSTANCE.isLoggedIn() && context != null) {
            String title;
            if (source == null) {
                title = context.getString(R.string.vt);
            } else {
                // A switch on a null String throws NullPointerException, which is why null is
                // handled before it.
                switch (source) {
                    case "leaf":
                        title = context.getString(R.string.vv);
                        break;

                    case "lucky_wheel":
                        title = context.getString(R.string.vx);
                        break;

                    case "home_bubble":
                        title = context.getString(R.string.vv);
                        break;

                    case "me_trigger":
                        title = context.getString(R.string.vw);
                        break;

                    case "hit_energy":
                        title = context.getString(R.string.mz);
                        break;

                    case "challenge":
                        title = context.getString(R.string.vu);
                        break;

                    default:
                        title = context.getString(R.string.vt);
                }
            }

            Intrinsics.checkNotNullExpressionValue(title, "when (source) {\n        " +
                    "\u2026facebook_title)\n        }");

            SignInArgs signInParam = new SignInArgs(source, null,2, null);
            // The title is set after construction, so this string is the one carried to the
            // sign-in screen.
            signInParam.setTitleText(title);
            showPrompt(context, signInParam);
            return true;
        }
        return false;
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here, so context should be an Activity.
     */
    public final boolean showPrompt(Context context, SignInArgs param) {
        Intrinsics.checkNotNullParameter(param, "param");
        if (!LoginSession.INSTANCE.isLoggedIn() && context != null) {
            Intent intent = new Intent(context, TrdLoginActivity.class);
            // The cast requires SignInArgs to implement Serializable; otherwise it fails at
            // runtime with ClassCastException.
            intent.putExtra("param", (Serializable)param);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Unlike showPrompt, this does not check login state. The result returns to the activity with
     * request code 10, which the caller must match in its result handling.
     */
    public final void startPromptForResult(Activity activity, String type, int num, String source) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(source, "source");
        Intent intent = new Intent(activity, TrdLoginActivity.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_num", num);
        intent.putExtra("key_source", source);
        ActivityCompat.startActivityForResult(activity, intent, 10, null);
    }

    /**
     * Does nothing when the fragment has no context, for example when it is not attached. The
     * result is delivered to the fragment with request code 10.
     */
    public final void startPromptForFragmentResult(Fragment fragment, String type, int num, String source) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(source, "source");
        Context context = fragment.getContext();
        if (context != null) {
            Intent intent = new Intent(context, TrdLoginActivity.class);
            intent.putExtra("key_type", type);
            intent.putExtra("key_num", num);
            intent.putExtra("key_source", source);
            fragment.startActivityForResult(intent, 10);
        }
    }

    /**
     * from is checked before context, so a null from throws even when context is null.
     */
    public static final void openFromActivity(Context context, String from) {
        Intrinsics.checkNotNullParameter(from, "from");
        if (context != null) {
            Intent intent = new Intent(context, CompActivity.class);
            intent.putExtra("from", from);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Same shape as openFromActivity, but it targets GuideActivity.
     */
    public static final void openLandingActivity(Context context, String from) {
        Intrinsics.checkNotNullParameter(from, "from");
        if (context != null) {
            Intent intent = new Intent(context, GuideActivity.class);
            intent.putExtra("from", from);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The URL is read from OperationManager at call time. web_type 2 here and 3 in openPushWebPage
     * tell the two entries apart for NormalWebActivity. subSource is not checked and may be null.
     */
    public static final void openWebPage(Context context, String from, String subSource) {
        Intrinsics.checkNotNullParameter(from, "from");
        if (context != null) {
            Intent intent = new Intent(context, NormalWebActivity.class);
            intent.putExtra("EXTRA_KEY_URL", OperationManager.INSTANCE.getCollectFragmentBaseUrl());
            intent.putExtra("from", from);
            intent.putExtra("web_type", 2);
            intent.putExtra("sub_source", subSource);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Push variant: the URL is the cash activity URL for "push", and web_type is 3.
     */
    public static final void openPushWebPage(Context context, String from, String subSource) {
        Intrinsics.checkNotNullParameter(from, "from");
        if (context != null) {
            Intent intent = new Intent(context, NormalWebActivity.class);
            intent.putExtra("EXTRA_KEY_URL", OperationManager.INSTANCE.getCashActivityUrl("push"));
            intent.putExtra("from", from);
            intent.putExtra("web_type", 3);
            intent.putExtra("sub_source", subSource);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Picks a settings screen by SDK level: Lollipop and later open the app's notification
     * settings, KitKat opens the app details page, and older versions open general settings. Does
     * nothing if the context or its ApplicationInfo is null. An exception from the chosen intent
     * falls back to general settings, but an exception from that fallback is not caught.
     */
    public static final void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            String packageName = applicationContext.getPackageName();
            int uid = applicationInfo.uid;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent settingsIntent = new Intent();
                    settingsIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    // From O the package is also passed under the platform extra names; the
                    // app_package and app_uid extras below are added on every Lollipop-and-later
                    // path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        settingsIntent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                        settingsIntent.putExtra("android.provider.extra.CHANNEL_ID", uid);
                    }

                    // Extras read by the notification settings screen before Android O
                    settingsIntent.putExtra("app_package", packageName);
                    settingsIntent.putExtra("app_uid", uid);
                    context.startActivity(settingsIntent);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    Intent detailsIntent = new Intent();
                    detailsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    detailsIntent.addCategory("android.intent.category.DEFAULT");
                    // The package name here comes from AppHolder's context, not from the context
                    // passed in.
                    detailsIntent.setData(Uri.parse("package:" + AppHolder.INSTANCE.getContext().getPackageName()));
                    context.startActivity(detailsIntent);
                } else {
                    context.startActivity(new Intent("android.settings.SETTINGS"));
                }
            } catch (Exception e) {
                context.startActivity(new Intent("android.settings.SETTINGS"));
            }
        }
    }
}
