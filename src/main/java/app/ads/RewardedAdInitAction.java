/*
 * Shared no-argument function that makes the shared RewardedAdManager load a new rewarded ad;
 * RewardedAdManager posts it as its delayed retry after a load failure.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RewardedAdInitAction extends Lambda implements Function0 {

    public final void preload() {
        RewardedAdManager.preloadAd(RewardedAdManager.instance);
    }

    RewardedAdInitAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.preload();
        return Unit.INSTANCE;
    }

    public static final RewardedAdInitAction INSTANCE = new RewardedAdInitAction();
}
