/*
 * Click handler for the sync banner. onSyncClick returns when the fragment is detached. Without a
 * network it shows a toast on the app context; with a network but no Fit authorization it posts
 * GOOGLE_FIT_REQUEST on the bus and logs it. When online and authorized it does nothing. The
 * fragment listens for GOOGLE_FIT_REQUEST_RESULT and then re-evaluates the banner. onClick passes
 * this listener, the view and a join point, wrapped in a BaseReportPageSyncClickInvoker, to
 * AspectManager.hookViewClick.
 */
package health.steptracker.pedometer.free.record.view;

import android.content.Context;
import android.view.View;

import app.ads.AppHolder;
import app.ads.AspectManager;
import app.ads.BaseReportPageSyncClickInvoker;
import app.ads.ComMsgEvent;
import app.ads.EventBus;
import app.ads.FitPermissionHelper;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.Logger;
import app.ads.AppVersion;
import app.ads.TipPresenter;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

/**
 * 同步数据
 *
 */
public final class SyncStepsClickListener implements View.OnClickListener {
    /**
     * Static and shared by every instance; filled once by createJoinPoint in the static block.
     */
    private static JoinPoint.StaticPart joinPoint;
    final BaseReportPageFragment fragment;

    @Override
    public void onClick(View it) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(SyncStepsClickListener.joinPoint, this, this, it);
        AspectManager aspectManager = AspectManager.getInstance();
        Object[] params = new Object[]{this, it, joinPoint};
        BaseReportPageSyncClickInvoker invoker = new BaseReportPageSyncClickInvoker(params);
        aspectManager.hookViewClick(invoker.linkClosureAndJoinPoint(69648));
    }

    /**
     * Builds the static join point info of onClick
     */
    private static void createJoinPoint()
    {
        JoinPointFactory factory = new JoinPointFactory("BaseReportPageFragment.kt", SyncStepsClickListener.class);
        joinPoint = factory.makeMethodExecution("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.record.view.BaseReportPageFragment$initWidget$1", "android.view.View", "it", "", "void"),184);
    }

    SyncStepsClickListener(BaseReportPageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Click body: shows a network error or requests Google Fit access
     */
    public static final void onSyncClick(SyncStepsClickListener listener, View it, JoinPoint joinPoint) {
        if (listener.fragment.getContext() == null) {
            return;
        } else {
            // The network check comes first, so a user without a connection sees the toast and no
            // Fit request is sent.
            if (!AppVersion.INSTANCE.isNetworkAvailable(AppHolder.instance.getAppContext())) {
                TipPresenter toastUtil = TipPresenter.instance;
                Context context = AppHolder.instance.getAppContext();
                String message = listener.fragment.getString(R.string.or);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.network_error)");
                toastUtil.showToast(context, message);
            } else if (!FitPermissionHelper.isAuthorized(listener.fragment.getContext())) {
                EventBus.INSTANCE.post(ComMsgEvent.GOOGLE_FIT_REQUEST);
                Logger.log("RxBus.send(ComMsgEvent.GOOGLE_FIT_REQUEST)");
            }
        }
    }

    static {
        createJoinPoint();
    }
}
