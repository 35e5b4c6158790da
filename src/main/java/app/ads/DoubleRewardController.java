/*
 * Runs the double-reward step of the daily sign-in popup: it shows a rewarded ad, claims gold for
 * the reward, then closes the screen with a result and notifies a listener. signCheck, rewardNum,
 * signDays, checkType and the tags are read from fields, so they must be set before
 * showDoubleReward runs. countSignedDays derives signedCount from signCheck. showDoubleReward
 * hands AdHelper callbacks that drive the loading view and button, a six-second timeout,
 * handleAdResult, claimReward and setResultAndClose. Each path that closes sets activity result 11
 * with REWARD_NUM, calls onClosed, tracks a popup-close event and then calls onRewardGranted.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import health.steptracker.pedometer.free.gold.bean.GoldResponseData;
import health.steptracker.pedometer.free.main.model.bean.DailySignBean;
import health.steptracker.pedometer.free.main.model.bean.SignCheckBean;
import health.steptracker.pedometer.free.widget.LoadingView;

import java.util.ArrayList;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DoubleRewardController {
    public static final Companion Companion = new Companion(null);
    /**
     * Placement key given to TabIdHelper.getTabId; the resulting id is used to show the ad, to
     * track timeouts and to choose the failure toast.
     */
    private int adPlacement = 25;
    private boolean adLoaded;
    private String checkType;
    private DoubleRewardListener listener;
    /**
     * Multiplies rewardNum in claimReward; nothing in this class changes it, so the claimed amount
     * equals rewardNum.
     */
    private int multiplier = 1;
    private String pageTag = "";
    private int resultCode = 11;
    private int rewardNum;
    private boolean rewarded;
    private int signDays;
    private SignCheckBean signCheck;
    /**
     * Signed entries in signCheck's current period; it is filled only by countSignedDays and
     * reported by showDoubleReward.
     */
    private int signedCount;
    private String sourceTag = "";

    /**
     * onSignCheckLoaded fires after a successful ad result with the current signCheck; onClosed
     * fires inside setResultAndClose, before onRewardGranted.
     */
    public interface DoubleRewardListener {
        void onRewardGranted();

        void onSignCheckLoaded(SignCheckBean signCheckBean);

        void onClosed();
    }

    public final SignCheckBean getSignCheck() {
        return this.signCheck;
    }

    public final void setSignCheck(SignCheckBean signCheckBean) {
        this.signCheck = signCheckBean;
    }

    public final void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public final int getAdPlacement() {
        return this.adPlacement;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    public final void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public final void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public final String getSourceTag() {
        return this.sourceTag;
    }

    public final void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public final String getPageTag() {
        return this.pageTag;
    }

    public final void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public final int getSignDays() {
        return this.signDays;
    }

    public final int getSignedCount() {
        return this.signedCount;
    }

    public final boolean isRewarded() {
        return this.rewarded;
    }

    public final void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public final void setListener(DoubleRewardListener doubleRewardListener) {
        this.listener = doubleRewardListener;
    }

    public final void setAdLoaded(boolean adLoaded) {
        this.adLoaded = adLoaded;
    }

    public final boolean isAdLoaded() {
        return this.adLoaded;
    }

    public final int getRewardNum() {
        return this.rewardNum;
    }

    /**
     * The callbacks read the listener field each time they run, so later ad or network callbacks
     * notify nobody.
     */
    public final void clearListener() {
        this.listener = null;
    }

    /**
     * Returns as soon as the ad is requested; the outcome arrives through the callbacks below.
     * source is used only by the daily-checkin report at the end.
     */
    public final void showDoubleReward(final Activity mActivity, final LoadingView loading_view, final TextView tv_sign_double_reward, String source) {
        // Flag shared by the loading callback, the timeout runnable and the result callback; the
        // timeout acts only while it is still true.
        final Ref.BooleanRef isAdLoading = new Ref.BooleanRef();
        AdHelper adHelper = AdHelper.INSTANCE;
        Context context = mActivity;
        Integer adId = TabIdHelper.INSTANCE.getTabId(this.adPlacement);
        Function0<Unit> onAdLoading = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loading_view.show();
                tv_sign_double_reward.setEnabled(false);
                isAdLoading.element = true;
                // Stop waiting for the ad if it has not loaded after 6 seconds
                tv_sign_double_reward.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If no result has cleared the flag, the load is logged as timed out and
                        // handled as a failure, which hides the spinner, shows a toast and
                        // re-enables the button.
                        if (isAdLoading.element) {
                            AdLoadTracker.INSTANCE.trackLoadTimeout(TabIdHelper.INSTANCE.getTabId(getAdPlacement()));
                            handleAdResult(mActivity, false, loading_view, tv_sign_double_reward);
                        }
                    }
                }, 6000L);
                return Unit.INSTANCE;
            }
        };
        Function1<Boolean, Unit> onAdResult = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean success) {
                boolean succeeded = success.booleanValue();
                isAdLoading.element = false;
                handleAdResult(mActivity, succeeded, loading_view, tv_sign_double_reward);
                // Only a successful result hands the listener the current signCheck; a failed one
                // just re-enables the button inside handleAdResult.
                if (succeeded) {
                    DoubleRewardListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onSignCheckLoaded(getSignCheck());
                    }
                }
                return Unit.INSTANCE;
            }
        };
        Function0<Unit> onAdClosed = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                setResultAndClose(mActivity);
                SignInTracker.instance.trackSignInPopupClose(getSignDays(), "ads", LoginSession.INSTANCE.isLoggedIn(), getSourceTag());
                DoubleRewardListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onRewardGranted();
                }
                return Unit.INSTANCE;
            }
        };
        // The function passed after the null claims the gold through claimReward, while onAdClosed
        // closes the screen without claiming.
        AdHelper.showRewardAd$default(adHelper, context, adId, onAdLoading, onAdResult, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                claimReward(mActivity, loading_view);
                return Unit.INSTANCE;
            }
        }, onAdClosed, 16, null);
        // Runs right after the ad is requested, not after its result, with signedCount as last
        // computed by countSignedDays.
        TaskEnergyManager.INSTANCE.reportDailyCheckin("double_click", source, this.signDays, this.signedCount);
    }

    /**
     * Does nothing while the activity is finishing, so rewarded stays unchanged and the spinner
     * stays up. On failure the toast is R.string.ct when the placement's status equals
     * AdErrorCode.FBD and R.string.i6 otherwise, and the button is re-enabled for another try.
     */
    private final void handleAdResult(Activity activity, boolean success, LoadingView loadingView, TextView tvSignDoubleReward) {
        if (!activity.isFinishing()) {
            loadingView.hide();
            if (!success) {
                Integer tabId = TabIdHelper.INSTANCE.getTabId(this.adPlacement);
                TipPresenter.instance.showToast(AppHolder.INSTANCE.getContext(), activity.getString((tabId != null && StatusRegistry.INSTANCE.getStatus(tabId.intValue()) == AdErrorCode.FBD) ? R.string.ct : R.string.i6));
                tvSignDoubleReward.setEnabled(true);
                return;
            }
            // Set only on a successful result while the activity is still alive.
            this.rewarded = true;
        }
    }

    /**
     * The result is set before onClosed, so a listener that finishes the activity in that callback
     * still delivers code 11 with the extra.
     */
    private final void setResultAndClose(Activity activity) {
        activity.setResult(11, buildResultIntent());
        DoubleRewardListener listener2 = this.listener;
        if (listener2 != null) {
            listener2.onClosed();
        }
    }

    private final Intent buildResultIntent() {
        Intent intent = new Intent();
        // Carries the base rewardNum, not the multiplied amount claimed in claimReward; with
        // multiplier 1 the two match.
        intent.putExtra("REWARD_NUM", this.rewardNum);
        return intent;
    }

    @SuppressLint({"CheckResult"})
    private final void claimReward(final Activity activity, final LoadingView loadingView) {
        // Example: rewardNum 30 with multiplier 1 claims 30. A reward of zero or less skips the
        // network call and closes at once.
        int actualReward = this.rewardNum * this.multiplier;
        if (actualReward <= 0) {
            setResultAndClose(activity);
            SignInTracker.instance.trackSignInPopupClose(this.signDays, "ads", LoginSession.INSTANCE.isLoggedIn(), this.sourceTag);
            DoubleRewardListener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onRewardGranted();
                return;
            }
            return;
        }
        loadingView.show();
        GoldManager instance5 = GoldManager.Companion.getInstance();
        String str = this.checkType;
        // A null checkType falls back to "checkin" as the reward type.
        if (str == null) {
            str = "checkin";
        }
        // The claim runs on an io thread and reports on the main thread. Success and failure both
        // hide the loading view, close and notify onRewardGranted, so the popup closes even when
        // the claim fails.
        instance5.reward(str, actualReward, "double").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GoldResponseData>() {
            @Override
            public void accept(GoldResponseData data) {
                loadingView.hide();
                setResultAndClose(activity);
                SignInTracker.instance.trackSignInPopupClose(getSignDays(), "ads", LoginSession.INSTANCE.isLoggedIn(), getSourceTag());
                DoubleRewardListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onRewardGranted();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                String message = e.getMessage();
                String errorMessage = message == null ? "" : message;
                Logger.log(errorMessage);
                e.printStackTrace();
                loadingView.hide();
                setResultAndClose(activity);
                SignInTracker.instance.trackSignInPopupClose(getSignDays(), "ads", LoginSession.INSTANCE.isLoggedIn(), getSourceTag());
                DoubleRewardListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onRewardGranted();
                }
            }
        });
    }

    /**
     * Counts from zero on each call, so repeated calls don't add up; a null signCheck or period
     * leaves 0. Example: a period of seven entries with three signed gives 3.
     */
    public final void countSignedDays() {
        this.signedCount = 0;
        SignCheckBean signCheckBean = this.signCheck;
        if (signCheckBean != null) {
            ArrayList<DailySignBean> currentPeriod = signCheckBean.getCurrentPeriod();
            if (currentPeriod != null) {
                for (DailySignBean item : currentPeriod) {
                    if (item.isSigned()) {
                        this.signedCount++;
                    }
                }
            }
        }
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one for the static
     * field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
