package app.components;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.ads.AppNavigator;
import app.ads.AspectManager;
import app.ads.CachedViewActivity;
import app.ads.ClickAspectRunner;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.OperationManager;

import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CashGiftEnergyActivity extends CachedViewActivity implements View.OnClickListener {
    public static final CashGiftEnergyLauncher companion;
    private HashMap viewCache;
    private static JoinPoint.StaticPart tracePoint;
    private static final void initTracePoint() {
        JoinPointFactory factory = new JoinPointFactory("CashGiftEnergyDlgActivity.kt", CashGiftEnergyActivity.class);
        tracePoint = factory.makeMethodExecution("method-execution", factory.makeMethodSignature("1", "onClick", "health.steptracker.pedometer.free.cashgift.view.CashGiftEnergyDlgActivity", "android.view.View", "v", "", "void"), 46);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bx);
        this.initListeners();
    }

    private final void initListeners() {
        ImageView closeView = (ImageView)this.findCachedView(R.id.iv_close);
        if (closeView != null) {
            closeView.setOnClickListener(this);
        }

        ImageView dailyTaskView = (ImageView)this.findCachedView(R.id.iv_go_daily_task);
        if (dailyTaskView != null) {
            dailyTaskView.setOnClickListener(this);
        }

        ImageView luckyWheelView = (ImageView)this.findCachedView(R.id.iv_go_lucky_wheel);
        if (luckyWheelView != null) {
            luckyWheelView.setOnClickListener(this);
        }

        ImageView homeView = (ImageView)this.findCachedView(R.id.iv_go_home);
        if (homeView != null) {
            homeView.setOnClickListener(this);
        }

    }

    // Dispatches clicks on the dialog's buttons by view id.
    public static final void handleClick(CashGiftEnergyActivity activity, View view, JoinPoint joinPoint) {
        Integer viewId = view != null ? view.getId() : null;
        if (viewId == null || viewId != R.id.iv_close) {
            if (viewId == null || viewId != R.id.iv_go_daily_task) {
                if (viewId == null || viewId != R.id.iv_go_lucky_wheel) {
                    if (viewId != null && viewId == R.id.iv_go_home) {
                        AppNavigator.openMainTab(activity, 0);
                        activity.setResult(20001);
                        activity.finish();
                    }
                } else {
                    NormalWebActivity.Companion.start(activity, OperationManager.INSTANCE.getCollectFragmentUrl(1), 2, "cash_gift");
                    activity.finish();
                }
            } else {
                TaskEnergyActivity.Companion.start((Activity)activity, "cash_gift");
                activity.finish();
            }

        } else {
            activity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(tracePoint, this, this, view);
        AspectManager clickHooks = AspectManager.getInstance();
        Object[] args = new Object[]{this, view, joinPoint};
        clickHooks.hookViewClick(new ClickAspectRunner(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0, 0);
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    static {
        initTracePoint();
        CashGiftEnergyLauncher launcher = new CashGiftEnergyLauncher((DefaultConstructorMarker)null);
        companion = launcher;
    }

    public static final class CashGiftEnergyLauncher {
        public final void launch(Activity activity) {
            if (activity != null) {
                Intent intent = new Intent(activity, CashGiftEnergyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivityForResult(intent, 10001);
            }
        }

        private CashGiftEnergyLauncher() {
        }

        public CashGiftEnergyLauncher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
