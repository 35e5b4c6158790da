/*
 * Shows a guide asking the user to exempt the app from battery optimization; other code opens it
 * through the static launcher. onClick wraps each click in a join point and passes it to
 * AspectManager. handleClick holds the reaction by view id: tracking set or close, then finishing.
 * Showing, acting and closing are each reported to BatteryOptimizeHelper, and onDestroy marks the
 * guide as shown however the screen ends.
 */
package app.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AppHelper;
import app.ads.AspectManager;
import app.ads.BatteryOptimizeHelper;
import app.ads.CachedViewActivity;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.ViewActionTask2;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GuideBatteryOptimizeActivity extends CachedViewActivity implements View.OnClickListener {
    public static final GuideBatteryOptimizeActivity.Launcher launcher;
    /**
     * Created lazily by findCachedView and maps view ids to looked-up views.
     */
    private HashMap viewCache29;
    private static JoinPoint.JoinPointSignature onClickJoinPoint;

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void launch(Context context) {
            // A null context is silently ignored. NEW_TASK lets callers start this screen from a
            // context that is not an activity.
            if (context != null) {
                Intent intent = new Intent(context, GuideBatteryOptimizeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.al);
        initViews();
    }

    private final void initViews() {
        // Logged on each onCreate, including recreation.
        BatteryOptimizeHelper.INSTANCE.trackBatteryGuideAction("show");
        ((TextView) findCachedView(R.id.tv_btn)).setOnClickListener(this);
        ((ImageView) findCachedView(R.id.iv_close)).setOnClickListener(this);
    }

    public static final void handleClick(GuideBatteryOptimizeActivity guideBatteryOptimizeActivity, View view, JoinPoint joinPoint) {
        // A null view gives a null id, so neither branch runs and the screen stays open.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.tv_btn) {
            BatteryOptimizeHelper.INSTANCE.trackBatteryGuideAction("set");
            AppHelper appHelper = AppHelper.INSTANCE;
            Context context = guideBatteryOptimizeActivity;
            String packageName = guideBatteryOptimizeActivity.getPackageName();
            Intrinsics.checkNotNull(packageName, "this.packageName");
            appHelper.requestIgnoreBatteryOptimization(context, packageName);
            guideBatteryOptimizeActivity.finish();
        } else if (valueOf != null && valueOf.intValue() == R.id.iv_close) {
            BatteryOptimizeHelper.INSTANCE.trackBatteryGuideAction("close");
            guideBatteryOptimizeActivity.finish();
        }
    }

    @Override 
    public void onClick(View view) {
        // Builds a join point from the static signature with this activity and the view, then
        // wraps the same values in a task for AspectManager.
        JoinPoint makeJoinPoint = JoinPointFactory.makeJoinPoint(onClickJoinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick(new ViewActionTask2(new Object[]{this, view, makeJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override 
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destruction, so leaving through close, the action button or the system
        // marks the guide as shown alike.
        BatteryOptimizeHelper.INSTANCE.markBatteryGuideShown();
    }

    @Override 
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override 
    public void onBackPressed() {
    }

    @Override 
    public View findCachedView(int i) {
        // The map is created on the first lookup. A missing id is stored as null, so it is looked
        // up again on later calls.
        if (this.viewCache29 == null) {
            this.viewCache29 = new HashMap();
        }
        View view = (View) this.viewCache29.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache29.put(Integer.valueOf(i), view);
        }
        return view;
    }

    // Builds the static join point used by the click aspect
    private static void initJoinPoints() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("GuideBatteryOptimizeActivity.kt", GuideBatteryOptimizeActivity.class);
        onClickJoinPoint = joinPointFactory.makeStaticPart("method-execution", joinPointFactory.makeSignature("1", "onClick", "health.steptracker.pedometer.free.guide.view.battery.GuideBatteryOptimizeActivity", "android.view.View", "v", "", "void"), 41);
    }

    static {
        initJoinPoints();
        launcher = new Launcher(null);
    }
}
