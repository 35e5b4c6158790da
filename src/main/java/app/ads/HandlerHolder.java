package app.ads;

import android.os.Handler;
import android.os.HandlerThread;

final class HandlerHolder extends LambdaBase implements NoArgFunction {
    public static final HandlerHolder INSTANCE = new HandlerHolder();

    HandlerHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        return create();
    }

    public final Handler create() {
        HandlerThread handlerThread = new HandlerThread(_StrLiteral.StrPool(""));
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
}
