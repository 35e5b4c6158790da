/*
 * Wraps an AdLoader3 as an AdDisplayTask. The constructor copies the loader's ad info, config,
 * timing and identifiers into the base task and points the config's listener at the loader. Every
 * session method delegates to the loader. Showing through the task path runs the loader's canShow
 * and then stops the loader.
 */
package app.ads;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import static app.ads.StringDecoder.decryptString;

public final class AdWrapper2 extends AdDisplayTask implements ShowableSession {

    private final AdLoader3 loader;

    @Override
    public String getSourceTag() {
        return loader.getSourceTag();
    }

    @Override
    public void setSourceTag(String sourceTag) {
        loader.setSourceTag(sourceTag);
    }

    @Override
    public void showAdInternal(int timeoutPosition, long remainingTime, long spentTime) {
        // With no app context, nothing is shown or stopped. The boolean from canShow is discarded
        // here, so the outcome reaches others only through the loader's own reports and events.
        Context context = AdSdk.appContext;
        if (context != null) {
            loader.canShow(context);
            // The loader is stopped right after the show attempt, whether or not the show
            // succeeded.
            loader.stop();
        }
    }

    @Override
    public void setReporter(ValueReporter reporter) {
        Intrinsics.checkNotNullParameter(reporter, decryptString(""));
        loader.setReporter(reporter);
    }

    @Override
    public void stop() {
        loader.stop();
    }

    @Override
    public boolean canShow(Context context) {
        Intrinsics.checkNotNullParameter(context, decryptString(""));
        return this.loader.canShow(context);
    }

    @Override
    public void addSessionListener(Refreshable listener) {
        Intrinsics.checkNotNullParameter(listener, decryptString(""));
        this.loader.addSessionListener(listener);
    }

    @Override
    public void addListener(ResultListener listener) {
        Intrinsics.checkNotNullParameter(listener, decryptString(""));
        this.loader.addListener(listener);
    }

    public AdWrapper2(AdLoader3 loader) {
        super(loader.getAdInfo(), loader.getAdConfig(), loader.getDuration(), loader.getViewType());
        Intrinsics.checkNotNullParameter(loader, decryptString(""));
        this.loader = loader;
        this.setStartTime(loader.getStartTime());
        this.setFormat(loader.getFormat());
        this.setAdType(loader.getAdType());
        this.setAdId(loader.getAdId());
        this.setSlotId(loader.getSlotId());
        // Routes the config's listener events to the loader, which must implement AdListener2 or
        // the cast throws.
        this.getAdConfig().setListener((AdListener2)loader);

    }

}
