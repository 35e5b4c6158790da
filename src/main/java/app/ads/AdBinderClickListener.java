/*
 * Click listener that routes each click through AspectManager.hookViewClick instead of calling
 * AdBinder itself. The static join point is built once when the class loads and is shared by all
 * instances, and onClickAdvice carries the call through to AdBinder.handleClick.
 */
package app.ads;

import android.view.View;

class AdBinderClickListener implements View.OnClickListener {
    final AdBinder binder;
    /**
     * Set by the static initializer before any instance exists.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    AdBinderClickListener(AdBinder adBinder) {
        this.binder = adBinder;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("", AdBinderClickListener.class);
        joinPoint = factory.createStaticInfo(StringDecryptor.decryptString(""), factory.createMethodSignature(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), "", StringDecryptor.decryptString("")), 0);
    }

    /**
     * Ignores view and point; its only effect is handleClick on the bound AdBinder.
     */
    final static void onClickAdvice(AdBinderClickListener listener, View view, JoinPoint point) {
        listener.binder.handleClick();
    }

    // The click is routed through the single-click aspect, which then runs onClickAdvice
    @Override
    public void onClick(View view) {
        JoinPoint point = JoinPointFactory.createJoinPoint(joinPoint, this, this, view);
        AspectManager aspect = AspectManager.getInstance();
        // The argument order (listener, view, point) matches the parameters of onClickAdvice.
        Object[] args = new Object[]{this, view, point};
        aspect.hookViewClick((new ClickAdvice(args)).linkClosureAndJoinPoint(69648));
    }

    static {
        initJoinPoints();
    }
}
