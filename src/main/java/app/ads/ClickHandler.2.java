package app.ads;

import android.view.View;

final class ClickHandler implements View.OnClickListener {

    ClickHandler(NativeAdWrapper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        AspectJoinPoint state = JoinPointFactory.createJoinPoint(signature, this, this, v);
        ClickHooks.getInstance().hookViewClick(new StateTask(
                new Object[]{ this, v, state }).linkClosureAndJoinPoint(69648));
    }

    // Actual click handling, run through the click hook's closure.
    static final void onClickAdvice(ClickHandler $this, View view, AspectJoinPoint state) {
        NativeAdWrapper.getNativeAd($this.owner).onClick();
        $this.owner.notifyOpened();
    }

    private static void initAspect() {
        JoinPointFactory factory = new JoinPointFactory(StringDecryptor.decryptString(""), ClickHandler.class);
        signature = factory.makeStaticPart(StringDecryptor.decryptString(""), factory.makeSignature(StringDecryptor.decryptString(""),
                StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""),
                StringDecryptor.decryptString(""), "", StringDecryptor.decryptString("")), 45);
    }
    static { ClickHandler.initAspect(); }

    private static AspectJoinPoint.JoinPointSignature signature;

    final NativeAdWrapper owner;
}
