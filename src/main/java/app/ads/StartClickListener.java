/*
 * Handles taps on the panel's start button. onClick wraps this listener, the view and a JoinPoint
 * into a LaunchClickAction and hands it to AspectManager.hookViewClick, while the click logic sits
 * in the static handleClick that LaunchClickAction.run calls. handleClick disables the button and
 * signals onStartLoading. It then fades the panel out at once when canProceed is true, or after a
 * 1250 ms spinner otherwise. The JoinPoint static part is built once, when the class loads.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

final class StartClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        JoinPoint pjp = JoinPointFactory.makeJoinPoint(joinPointStaticPart, this, this, view);
        AspectManager.getInstance().hookViewClick(new LaunchClickAction(new Object[]{this, view, pjp}).linkClosureAndJoinPoint(69648)
        );
    }

    static final void handleClick(StartClickListener object, View view, JoinPoint joinPoint) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // Disabled first so a repeated tap cannot start loading twice.
        view.setEnabled(false);
        GdprPanel.GdprListener listener = object.panel.listener;
        if (listener != null) {
            listener.onStartLoading();
        }
        listener = object.panel.listener;
        // A missing listener takes the spinner path too.
        if (listener != null && listener.canProceed()) {
            object.panel.fadeOut();
        } else {

            // The panel still fades out after 1250 ms on this path, whatever canProceed returned,
            // unless visible has been cleared meanwhile.
            View view1 = object.layout;
            ProgressBar progressBar = view1.findViewById(R.id.pb_loading_start);

            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            if (progressBar != null) {

                progressBar.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Visibility condition
                        if (!object.panel.visible) {
                            return;
                        }
                        object.panel.fadeOut();
                    }
                }, 1250L);

            }
        }
    }

    StartClickListener(GdprPanel panel, FrameLayout layout) {
        this.panel = panel;
        this.layout = layout;
    }

    final GdprPanel panel;
    final FrameLayout layout;

    private static JoinPoint.JoinPointSignature joinPointStaticPart;

    static {
        initJoinPoint();
    }

    /**
     * Runs from the static initializer, so joinPointStaticPart exists before any onClick uses it.
     */
    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("LaunchFirstWidget.kt", StartClickListener.class);

        joinPointStaticPart = factory.makeStaticPart("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.launch.LaunchFirstWidget$initOthers$1", "android.view.View", "it", "", "void"), 58);
    }
}
