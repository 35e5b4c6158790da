/*
 * Click listener for the "turn on" button. onClick builds a join point from the signature made
 * once at class load and passes the listener, view and join point to AspectManager.hookViewClick.
 * onClickAdvice holds the click behaviour: it logs "turnon_click", asks to pin the app's widget on
 * Android 8.0 (API 26) and above when the launcher supports it, and advances the guide.
 */
package health.steptracker.pedometer.free.guide.view.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.os.Build;
import android.view.View;

import app.ads.AspectManager;
import app.ads.GuideWidgetFirstClickAction;
import app.ads.EventTracker9;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

public final class GuideWidgetFragmentFirstClickHandler implements View.OnClickListener {
    /**
     * Fragment whose tracker, AppWidgetManager and navigation the advice uses.
     */
    final GuideWidgetFragment fragment;
    private static JoinPoint.JoinPointSignature ajc$staticPart;

    static {
        ajc$preClinit();
    }

    GuideWidgetFragmentFirstClickHandler(GuideWidgetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs once from the static initializer, so ajc$staticPart is ready before any onClick.
     */
    private static void ajc$preClinit() {
        JoinPointFactory factory = new JoinPointFactory("GuideWidgetFragment.kt", GuideWidgetFragmentFirstClickHandler.class);
        ajc$staticPart = factory.makeStaticPart("method-execution", factory.makeSignature("11", "onClick", "health.steptracker.pedometer.free.guide.view.widget.GuideWidgetFragment$initActions$1", "android.view.View", "it", "", "void"), 62);
    }

    public static final void onClickAdvice(GuideWidgetFragmentFirstClickHandler $aspectOf, View it, JoinPoint thisJoinPoint) {
        EventTracker9 tracker = GuideWidgetFragment.getTracker($aspectOf.fragment);
        if (tracker != null) {
            tracker.track("guide_widget_page", "action", "turnon_click");
        }

        // isRequestPinAppWidgetSupported and requestPinAppWidget exist only from API 26; below
        // that the page just advances.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager supportManager = $aspectOf.fragment.getAppWidgetManager();
            Boolean pinResult = null;
            // This stays null when the fragment has no manager. areEqual then treats it as not
            // true, so the page advances without a pin request.
            Boolean pinSupported = supportManager != null ? Boolean.valueOf(supportManager.isRequestPinAppWidgetSupported()) : null;
            AppWidgetManager providerManager = $aspectOf.fragment.getAppWidgetManager();
            List<AppWidgetProviderInfo> providers = providerManager != null ? providerManager.getInstalledProviders() : null;
            if (Intrinsics.areEqual(pinSupported, Boolean.valueOf(true))) {
                ListIterator<AppWidgetProviderInfo> iterator;
                if (providers != null) {
                    iterator = providers.listIterator();
                } else {
                    iterator = null;
                }

                ComponentName widgetProvider = (ComponentName)null;

                // Take the first widget provider that belongs to the app's package
                while(iterator != null && iterator.hasNext()) {
                    ComponentName provider = iterator.next().provider;
                    // Only providers whose package is exactly this string count, so other apps'
                    // widgets are never pinned.
                    if (provider != null && provider.getPackageName().equals("pro.health.steptracker.pedometer.free")) {
                        widgetProvider = provider;
                        break;
                    }
                }

                if (widgetProvider != null) {
                    AppWidgetManager pinManager = $aspectOf.fragment.getAppWidgetManager();
                    if (pinManager != null) {
                        pinResult = pinManager.requestPinAppWidget(widgetProvider, null, null);
                    }
                }

                // Without a pin request result the page stays open
                if (!Intrinsics.areEqual(pinResult, Boolean.valueOf(true)) && !Intrinsics.areEqual(pinResult, Boolean.valueOf(false))) {
                    return;
                }

                // Both true and false results advance. For example, with pinning supported and a
                // matching provider, a false from requestPinAppWidget still calls goNext, while
                // finding no matching provider leaves pinResult null and returns above.
                GuideWidgetFragment.goNext($aspectOf.fragment);
            } else {
                GuideWidgetFragment.goNext($aspectOf.fragment);
            }
        } else {
            GuideWidgetFragment.goNext($aspectOf.fragment);
        }

    }

    @Override
    public final void onClick(View view) {
        // onClick never calls onClickAdvice itself; it only hands the listener, view and join
        // point to hookViewClick.
        JoinPoint thisJoinPoint = JoinPointFactory.makeJoinPoint(ajc$staticPart, (Object)this, (Object)this, (Object)view);
        AspectManager.getInstance().hookViewClick((new GuideWidgetFirstClickAction(new Object[]{this, view, thisJoinPoint})).linkClosureAndJoinPoint(69648));
    }
}
