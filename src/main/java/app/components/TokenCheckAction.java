package app.components;

import android.text.TextUtils;

import app.ads.Decryptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ads.ChannelManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that checks token and flushes telemetry.
 */
final class TokenCheckAction extends Lambda implements Function0 {

    final RegionSelectListener listener;

    TokenCheckAction(RegionSelectListener listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        checkToken();
        return Unit.INSTANCE;
    }

    public final void checkToken() {
        ChannelManager manager = ChannelManager.getInstance();
        Intrinsics.checkNotNull(manager, Decryptor.decryptString(""));
        if (TextUtils.isEmpty(manager.loadValue())) {
            ChannelManager.getInstance().flush(listener.context.getApplicationContext(), 0);
        } else {
            ChannelManager.getInstance().flush(listener.context.getApplicationContext(), 1);
        }
    }
}
