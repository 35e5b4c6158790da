package app.ads;

import android.os.Handler;
import android.os.HandlerThread;

import app.ads.drc;
import app.ads.kiu;

final class CapHandlerFactory extends drc implements kiu {

    public static final CapHandlerFactory INSTANCE = new CapHandlerFactory();

    @Override
    public Object invoke() {
        return createHandler();
    }

    // Handler on its own background thread
    public final Handler createHandler() {
        HandlerThread handlerThread = new HandlerThread(StringDecryptor.decryptString(""));
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    CapHandlerFactory() {
        super(0);
    }

}
