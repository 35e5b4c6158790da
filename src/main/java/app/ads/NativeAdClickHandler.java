/*
 * Click listener for a bound native ad view. onClick builds a join point from the static signature
 * and passes it, wrapped in a StateTask, to the aspect manager's view-click hook. onClickAdvice
 * forwards the click to the wrapped AdInfo and then notifies the owner that it was opened. The
 * signature is built once when the class loads.
 */
package app.ads;

import android.view.View;

final class NativeAdClickHandler implements View.OnClickListener {

    NativeAdClickHandler(NativeAdWrapper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        JoinPoint state = JoinPointFactory.createJoinPoint(signature, this, this, v);
        AspectManager.getInstance().hookViewClick(new StateTask(
                new Object[]{ this, v, state }).linkClosureAndJoinPoint(69648));
    }

    // Actual click handling, run through the click hook's closure.
    static final void onClickAdvice(NativeAdClickHandler $this, View view, JoinPoint state) {
        // The AdInfo is told of the click before the owner reports it as opened.
        NativeAdWrapper.getNativeAd($this.owner).onClick();
        $this.owner.notifyOpened();
    }

    private static void initAspect() {
        JoinPointFactory factory = new JoinPointFactory(StringDecryptor.decryptString(""), NativeAdClickHandler.class);
        signature = factory.makeStaticPart(StringDecryptor.decryptString(""), factory.makeSignature(StringDecryptor.decryptString(""),
                StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""),
                StringDecryptor.decryptString(""), "", StringDecryptor.decryptString("")), 45);
    }
    static { NativeAdClickHandler.initAspect(); }

    /**
     * Set by the static block before any instance exists, so onClick finds it already built.
     */
    private static JoinPoint.StaticPart signature;

    final NativeAdWrapper owner;
}
