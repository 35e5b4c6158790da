package app.ads;

import android.view.View;

class InterstitialCloseClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart signature = null;

    final InterstitialActivity activity;

    static {
        initSignature();
    }

    InterstitialCloseClickListener(InterstitialActivity activity) {
        this.activity = activity;
    }

    private static void initSignature() {
        JoinPointFactory factory = new JoinPointFactory("", InterstitialCloseClickListener.class);
        signature = factory.makeStaticPart(EncodedStrings.decryptString(""),
                factory.makeMethodSignature(EncodedStrings.decryptString(""), EncodedStrings.decryptString(""),
                        EncodedStrings.decryptString(""), EncodedStrings.decryptString(""),
                        EncodedStrings.decryptString(""), "", EncodedStrings.decryptString("")), 0);
    }

    static final void closeActivity(InterstitialCloseClickListener obj, View view, JoinPoint joinPoint) {
        obj.activity.finish();
    }

    // The click is routed through the click hook, which ends in closeActivity.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(signature, this, this, v);
        AspectManager hooks = AspectManager.getInstance();
        Object[] args = {this, v, joinPoint};
        hooks.hookViewClick(new CloseClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

}
