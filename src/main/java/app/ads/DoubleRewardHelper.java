/*
 * Shows a reward ad behind a loading view and a reward button, and reports ad start and finish to
 * an optional listener. showDoubleRewardAd picks the ad id, then hands AdHelper a set of
 * callbacks. One disables the button, shows the loading view and arms a ten-second timeout; one
 * takes the load result; two only forward onAdStart. These callbacks share the isAdLoading flag,
 * which lets the timeout tell whether a result already arrived. requestAd clears the listener and
 * drops any pending poster for the id.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import health.steptracker.pedometer.free.widget.LoadingView;
import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class DoubleRewardHelper {

    /**
     * Optional; every notification is skipped while it is null, and requestAd resets it to null.
     */
    private DoubleRewardListener listener;

    private final void finishAdLoad(Activity activity, Integer tabId, boolean success, LoadingView loading, TextView tvReward) {
        // Returns before touching any view once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        loading.hide();
        int errorString;
        if (!success) {
            // The message depends on the status StatusRegistry holds for this id: R.string.ct for
            // AdErrorCode.FBD, and R.string.i6 otherwise or when the id is null.
            if (tabId != null && StatusRegistry.INSTANCE.getStatus(tabId) == AdErrorCode.FBD) {
                errorString = R.string.ct;
            } else {
                errorString = R.string.i6;
            }
            TipPresenter toastUtil = TipPresenter.instance;
            Context context = (Context) AppHolder.INSTANCE.getContext();
            String string = activity.getString(errorString);
            Intrinsics.checkNotNullExpressionValue(string, "mActivity.getString(errorString)");
            toastUtil.showToast(context, string);
            // Only failure re-enables the button; on success it stays disabled.
            tvReward.setEnabled(true);
        }
    }

    // Variant with default arguments: bit 0x20 of the mask means tabIdPoster was omitted.
    public static void showDoubleReward(DoubleRewardHelper doubleRewardHelper, Activity activity, LoadingView loadingView, TextView textView, int tabId, int webType, int tabIdPoster, int defaults, Object marker) {
        if ((defaults & 32) != 0) {
            tabIdPoster = -1;
        }
        doubleRewardHelper.showDoubleRewardAd(activity, loadingView, textView, tabId, webType, tabIdPoster);
    }

    public final void showDoubleRewardAd(Activity mActivity, LoadingView loading_view, TextView tv_double_reward, int tabId, int webType, int tabIdPoster) {
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Intrinsics.checkNotNullParameter(loading_view, "loading_view");
        Intrinsics.checkNotNullParameter(tv_double_reward, "tv_double_reward");
        // A positive tabIdPoster is used as the ad id directly; zero or a negative value,
        // including the -1 default, falls back to the id mapped from tabId.
        Integer adsId = tabIdPoster > 0 ? Integer.valueOf(tabIdPoster) : TabIdHelper.INSTANCE.getTabId(tabId);
        // Shared by the loading callback, its timeout and the result callback; it is set to true
        // when loading starts and cleared when the result callback runs.
        final Ref.BooleanRef isAdLoading = new Ref.BooleanRef();

        AdHelper adHelper = AdHelper.INSTANCE;
        Context mActivity2 = (Context) mActivity;
        Integer adsId2 = adsId;
        Function0 function0 = new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                tv_double_reward.setEnabled(false);
                isAdLoading.element = true;
                loading_view.show();
                // View.postDelayed runs this check on the UI thread after 10000 ms, and it acts
                // only if no result has cleared isAdLoading by then.
                tv_double_reward.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (isAdLoading.element) {
                            // On timeout the pending poster for adsId is dropped. onAdFinish and
                            // the failure path then run only when the toggle returned false.
                            PosterLoader.INSTANCE.removePoster(adsId);
                            if (DebouncedToggle.INSTANCE.toggle(adsId)) {
                                // A true toggle counts as success: the loading view hides, the
                                // button stays disabled and the listener hears onAdStart.
                                DoubleRewardHelper.this.finishAdLoad(mActivity, adsId, true, loading_view, tv_double_reward);
                                DoubleRewardListener listener = DoubleRewardHelper.this.listener;
                                if (listener != null) {
                                    listener.onAdStart(webType);
                                }
                            } else {
                                DoubleRewardListener listener = DoubleRewardHelper.this.listener;
                                if (listener != null) {
                                    listener.onAdFinish(webType);
                                }
                                DoubleRewardHelper.this.finishAdLoad(mActivity, adsId, false, loading_view, tv_double_reward);
                            }
                        }
                    }
                }, 10000L);
                return Unit.INSTANCE;
            }
        };
        Function1 function1 = new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean success) {
                // Clearing the flag first makes a later timeout do nothing.
                isAdLoading.element = false;
                finishAdLoad(mActivity, adsId2, success, loading_view, tv_double_reward);
                // On failure the listener hears onAdFinish after the toast; success sends nothing
                // here.
                if (!success) {
                    DoubleRewardListener listener = DoubleRewardHelper.this.listener;
                    if (listener != null) {
                        listener.onAdFinish(webType);
                    }
                }
                return Unit.INSTANCE;
            }
        };

        // startAction and action4 do the same thing: both forward onAdStart with this webType.
        Function0 startAction = new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                DoubleRewardListener listener = DoubleRewardHelper.this.listener;
                if (listener != null) {
                    listener.onAdStart(webType);
                }
                return Unit.INSTANCE;
            }
        };

        Function0 action4 = new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                DoubleRewardListener listener = DoubleRewardHelper.this.listener;
                if (listener != null) {
                    listener.onAdStart(webType);
                }
                return Unit.INSTANCE;
            }
        };

        AdHelper.showRewardAd$default(adHelper, mActivity2, adsId2, (Function0<Unit>) function0, function1, null, action4, startAction, 16, null);
    }

    public final void setListener(DoubleRewardListener listener) {
        this.listener = listener;
    }

    // Variant with default arguments: bit 0x2 of the mask means tabIdPoster was omitted.
    public static void requestAd(DoubleRewardHelper doubleRewardHelper, int tabId, int tabIdPoster, int defaults, Object marker) {
        if ((defaults & 2) != 0) {
            tabIdPoster = -1;
        }
        doubleRewardHelper.requestAd(tabId, tabIdPoster);
    }

    public final void requestAd(int tabId, int tabIdPoster) {
        // With the listener dropped first, no start or finish callback reaches the old listener
        // until setListener is called again.
        listener = (DoubleRewardListener) null;
        // Same id rule as showDoubleRewardAd: a positive tabIdPoster wins, otherwise the id mapped
        // from tabId is used.
        if (tabIdPoster > 0) {
            PosterLoader.INSTANCE.removePoster(tabIdPoster);
        } else {
            PosterLoader.INSTANCE.removePoster(TabIdHelper.INSTANCE.getTabId(tabId));
        }
    }

    public interface DoubleRewardListener {
        void onAdStart(int webType);

        void onAdFinish(int webType);
    }
}
