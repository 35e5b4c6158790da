package app.ads;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import health.steptracker.pedometer.free.comp.model.bean.CompResult;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The step competition's outcome for the home screen: once the result day of a signed-up
 * competition has come, the steps of its progress day are held against the target, the sign-up is
 * cleared and the result is posted once. A won competition's energy comes from the coin server.
 */
public final class CompetitionViewModel extends ViewModel {
    /** The reward type the coin server books a competition win under. */
    public static final String REWARD_TYPE = "step_competition";

    private final MutableLiveData<CompResult> resultLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean resultChecked;

    public static CompetitionViewModel get(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner).get(CompetitionViewModel.class);
    }

    public CompetitionViewModel() {
        checkResult();
    }

    public final LiveData<CompResult> getResultLiveData() {
        return resultLiveData;
    }

    /** True once the stored competition has been looked at, whether or not it had a result. */
    public final boolean isResultChecked() {
        return resultChecked;
    }

    private void checkResult() {
        CompetitionConfig config = CompetitionConfig.INSTANCE;
        if (config.isCompleted()) {
            int target = config.getSignedUpTarget();
            String progressDate = config.getCompProgressDate();
            String resultDate = config.getCompResultDate();
            int steps = stepsOf(progressDate);
            config.clearSignUp();
            ChallengeAnalytics.INSTANCE.trackResult(steps >= target ? "Success" : "Fail", String.valueOf(target), progressDate);
            resultLiveData.setValue(new CompResult(resultDate, progressDate, target, steps >= target));
        }
        resultChecked = true;
    }

    private static int stepsOf(String date) {
        List<StepData> records = StepRecordDao.queryByDate(date);
        return records == null || records.isEmpty() ? 0 : records.get(0).getStep();
    }

    /** The energy a won competition earns: a tenth of its step target (1000 steps give 100). */
    public static int rewardFor(int target) {
        return target / 10;
    }

    /**
     * Asks the coin server for a won competition's energy; the callback gets the energy booked. A
     * refusal or a failed call is shown as a toast and the callback is not called.
     */
    public final void requestReward(int target, Function1<? super Integer, Unit> callback) {
        final int coins = rewardFor(target);
        disposables.add(GoldManager.companion.getInstance().reward(REWARD_TYPE, coins, String.valueOf(target))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.invoke(coins), error -> {
                    String message = error.getMessage();
                    TipPresenter.instance.showToast(AppContext.INSTANCE.getContext(), message != null ? message : "");
                }));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
