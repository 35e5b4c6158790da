/*
 * Handles the cancel button of the Google Fit dialog in MineFragment. onClick builds a join point
 * from the static part prepared at class load. It passes the join point, the listener and the view
 * through a MineListenerTask to AspectManager.hookViewClick. handleClick re-reads
 * FitPermissionHelper.isAuthorized and sets the cb_gfit switch to match, so cancelling leaves the
 * row showing the current authorization state.
 */
package health.steptracker.pedometer.free.mine.view;

import pro.health.steptracker.pedometer.free.R;
import android.view.View;

import app.ads.AspectManager;
import app.ads.MineListenerTask;
import app.ads.FitPermissionHelper;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

import health.steptracker.pedometer.free.widget.ListItemView;

public final class JoinPointClickListener implements View.OnClickListener {
    /**
     * Created once in the static block and shared by all instances and clicks.
     */
    private static JoinPoint.StaticPart joinPointInfo;
    final MineFragment fragment;

    JoinPointClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View it) {
        JoinPoint joinPointMakeJP = JoinPointFactory.createJoinPoint(joinPointInfo, this, this, it);
        AspectManager.getInstance().hookViewClick(new MineListenerTask(new Object[]{this, it, joinPointMakeJP}).linkClosureAndJoinPoint(69648));
    }

    static {
        JoinPointFactory joinPointFactory = new JoinPointFactory("MineFragment.kt", JoinPointClickListener.class);
        joinPointInfo = joinPointFactory.makeMethodExecution("method-execution", joinPointFactory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.mine.view.MineFragment$showCommonDialog$2", "android.view.View", "it", "", "void"), 318);
    }

    /**
     * The view and join point are not used. The fragment's view must already exist, because the
     * cached row is cast and used directly.
     */
    public static final void handleClick(JoinPointClickListener joinPointClickListener, View view, JoinPoint joinPoint) {
        ((ListItemView) joinPointClickListener.fragment.findCachedView(R.id.cb_gfit)).setSwitchChecked(FitPermissionHelper.INSTANCE.isAuthorized(joinPointClickListener.fragment.getContext()));
    }
}
