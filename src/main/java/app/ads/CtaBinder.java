/*
 * Prepares a native ad view for its call-to-action. It first has the wrapped AbstractNativeAd
 * unregister any view it holds, then turns off clicks on a Button CTA view and passes the view to
 * the ad's canBind. The one binder is fixed at construction, and both bindCta and unbind go
 * through it. unbind can therefore be called on its own to release a view without binding a new
 * one.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CtaBinder {
    private static String tag;
    public static final Companion Companion;
    /**
     * The only collaborator; every bind and unbind call is forwarded to this ad object.
     */
    private final AbstractNativeAd binder;
    private View lastView;

    static {
        CtaBinder.tag = StringDecryptor.decryptString("");
        Companion = new Companion((DefaultConstructorMarker)null);
        CtaBinder.tag = StringDecryptor.decryptString("");
    }

    public CtaBinder(AbstractNativeAd abstractNativeAd) {
        Intrinsics.checkNotNullParameter((Object)abstractNativeAd, StringDecryptor.decryptString(""));
        this.binder = abstractNativeAd;
    }

    private final boolean canBind(Context context, View view) {
        return this.binder.canBind(context, view);
    }

    public final void bindCta(Context context, View view, AdViewProvider adViewProvider, List<? extends AdItem> list) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(view, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(list, StringDecryptor.decryptString(""));
        // unregisterView runs before any other step, so a view from an earlier bindCta is released
        // before the new one is set up.
        this.unbind();
        if (AdSdk.debugLogging) {
            DebugLog.INSTANCE.info(CtaBinder.tag, new StringBuilder().append(StringDecryptor.decryptString("")).append((Object)context).append(StringDecryptor.decryptString("")).append((Object)view).append(StringDecryptor.decryptString("")).append((Object)adViewProvider).append(StringDecryptor.decryptString("")).append(list).toString());
        }
        this.lastView = null;
        if (adViewProvider != null) {
            View ctaView = adViewProvider.getCTAView(view);
            // Only a Button CTA view is made non-clickable; a null provider, a null CTA view or a
            // view of another type is left unchanged.
            if (ctaView != null && ctaView instanceof Button) {
                ((Button)ctaView).setClickable(false);
            }
        }
        this.canBind(context, view);
        // The tag is written after canBind whatever canBind returned, so it is set on every
        // bindCta call.
        view.setTag((Object)StringDecryptor.decryptString(""));
    }

    public final void unbind() {
        this.binder.unregisterView();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
