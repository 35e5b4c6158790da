package app.ads;

import android.view.View;

/** Passes clicks on an ad's bound view to the ad (AdBase2.bindView). */
public final class AdClickHandler implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoint();
    }

    private final AdBase2 ad;
    private View view;

    private AdClickHandler(AdBase2 ad) {
        this.ad = ad;
    }

    public static AdClickHandler create(AdBase2 ad) {
        return new AdClickHandler(ad);
    }

    public final void bindView(View view) {
        this.view = view;
        view.setOnClickListener(this);
    }

    public final void release() {
        View bound = view;
        if (bound != null) {
            bound.setOnClickListener(null);
        }
        view = null;
    }

    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("AdBase2.java", AdClickHandler.class);
        joinPoint = factory.makeStaticPart("method-execution",
                factory.makeSignature("1", "onClick", "app.ads.AdClickHandler", "android.view.View", "v", "", "void"), 1);
    }

    // Click body, run by the click hook through its closure (StatefulTask).
    public static final void handleClick(AdClickHandler handler, View v, JoinPoint jp) {
        handler.ad.onClicked();
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = JoinPointFactory.makeJoinPoint(joinPoint, this, this, v);
        AspectManager.getInstance().hookViewClick(new StatefulTask(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }
}
