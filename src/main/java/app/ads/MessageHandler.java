package app.ads;

import android.os.Handler;
import android.os.Looper;

/** A main-thread Handler that passes each message to the given callback. */
public class MessageHandler extends Handler {

    public MessageHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
