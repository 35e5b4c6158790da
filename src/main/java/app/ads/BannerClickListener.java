/*
 * Handles a tap on a home operation banner by handing it to AspectManager instead of acting
 * directly. onClick builds a JoinPoint from the static signature prepared when the class loads. It
 * packs the listener, view and JoinPoint into a task and passes that task to hookViewClick.
 * handleClick holds the navigation and tracking: it opens NormalWebActivity with a URL chosen by
 * the banner's act name and logs a home module click.
 */
package app.ads;

import android.text.TextUtils;
import android.view.View;

import app.components.NormalWebActivity;

final class BannerClickListener implements View.OnClickListener {
    final OperationActBean operation;
    final HomeOperationActAdapter screen;
    final HomeOperationActAdapter.BannerViewHolder holder;

    /**
     * Built once in the static initializer and shared by every listener instance; onClick needs it
     * to be set.
     */
    private static JoinPoint.JoinPointSignature staticPart;

    BannerClickListener(OperationActBean operationActBean, HomeOperationActAdapter screen, HomeOperationActAdapter.BannerViewHolder holder) {
        this.operation = operationActBean;
        this.screen = screen;
        this.holder = holder;
    }

    private static void initJoinPoint() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("HomeOperationActAdapter.kt",
                BannerClickListener.class);
        staticPart = joinPointFactory.makeStaticPart("method-execution",
                joinPointFactory.makeMethodSig("11", "onClick",
                        "health.steptracker.pedometer.free.main.view.widget.HomeOperationActAdapter$onBindViewHolder$$inlined$run$lambda$1", "android.view.View", "it", "", "void"), 59);
    }

    /**
     * A cash-reward act opens OperationManager's cash URL with mode 3 and logs cash_banner. Every
     * other act name opens its own actUrl with mode 2 and logs fragments_banner; a null actUrl
     * becomes an empty string.
     */
    static final void handleClick(BannerClickListener listener, View view, JoinPoint joinPoint) {
        if (TextUtils.equals(listener.operation.getActName(), OperaActType.OPERA_ACT_TYPE_FRAGMENTS.getNames())) {
            NormalWebActivity.Companion4.start(listener.screen.getContext(), listener.operation.getActUrl() != null ? listener.operation.getActUrl() : "", 2, "banner_puzzle");

            SignInTracker.INSTANCE.trackHomeModuleClick("fragments_banner");
        } else if (TextUtils.equals(listener.operation.getActName(), OperaActType.OPERA_ACT_TYPE_CASH_REWARD.getNames())) {
            NormalWebActivity.Companion4.start(listener.screen.getContext(), OperationManager.INSTANCE.getCashActivityUrl("normal"), 3, "banner_puzzle");

            SignInTracker.INSTANCE.trackHomeModuleClick("cash_banner");
        } else {
            NormalWebActivity.Companion4.start(listener.screen.getContext(), listener.operation.getActUrl() != null ? listener.operation.getActUrl() : "", 2, "banner_puzzle");

            SignInTracker.INSTANCE.trackHomeModuleClick("fragments_banner");
        }
    }

    @Override
    public final void onClick(View clickView) {
        //通过切面执行原始点击逻辑
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(staticPart, this, this, clickView);
        AspectManager aspectManager = AspectManager.getInstance();
        Object[] args = new Object[]{this, clickView, joinPoint};
        aspectManager.hookViewClick(new ShowAchieveTask(args).linkClosureAndJoinPoint(69648));
    }

    static {
        initJoinPoint();
    }
}
