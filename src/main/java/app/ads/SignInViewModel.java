/*
 * ViewModel exposing gold and coin counts as LiveData. It registers itself as a GoldManager
 * balance listener when built and unregisters in onCleared, and between those goldCountData
 * changes only through onBalanceChanged. updateGold and queryGold start refresh requests whose
 * success consumers ignore the results, so any new gold count shown here arrives through the
 * listener.
 */
package app.ads;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class SignInViewModel extends BaseViewModel implements GoldManager.BalanceListener {
    private final MutableLiveData<Integer> coinsData = new MutableLiveData<>();
    private final MutableLiveData<Integer> goldCountData = new MutableLiveData<>();

    @Override
    public void onBalanceChanged(int i) {
        // postValue accepts calls from any thread and hands the value to the main thread.
        this.goldCountData.postValue(Integer.valueOf(i));
    }

    public final LiveData<Integer> getCoinsData() {
        return this.coinsData;
    }

    public final LiveData<Integer> getGoldCountData() {
        return this.goldCountData;
    }

    public final void updateGold() {
        CompositeDisposable disposables = getDisposables();
        // Work runs on Schedulers.io() and results arrive on AndroidSchedulers.mainThread(). The subscription is kept with
        // getDisposables().
        Disposable subscribe = GoldManager.Companion.getInstance().queryConfigAndInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(UpdateResultHandler.INSTANCE, UpdateErrorLogger.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(subscribe, "GoldManager.instance.upd\u2026          }\n            )");
        // Adding it to the shared CompositeDisposable lets it be disposed with the view model's
        // other subscriptions.
        disposables.add(subscribe);
    }

    public final void queryGold() {
        CompositeDisposable disposables = getDisposables();
        // Same pattern as updateGold, but it requests only queryInfo and logs failures with
        // QueryErrorLogger.
        Disposable subscribe = GoldManager.Companion.getInstance().queryInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(QueryResultHandler.INSTANCE, QueryErrorLogger.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(subscribe, "GoldManager.instance.que\u2026          }\n            )");
        disposables.add(subscribe);
    }

    public SignInViewModel() {
        GoldManager.Companion.getInstance().addBalanceListener((GoldManager.BalanceListener) this);
        Integer valueOf;
        // Logged-out users start at 0 instead of the manager's balance; setValue needs the main
        // thread, so this constructor must run there.
        if (LoginSession.INSTANCE.isLoggedIn()) {
            valueOf = Integer.valueOf(GoldManager.Companion.getInstance().getBalance());
        } else {
            valueOf = Integer.valueOf(0);
        }
        this.goldCountData.setValue(valueOf);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Undoes the registration made in the constructor.
        GoldManager.Companion.getInstance().removeBalanceListener((GoldManager.BalanceListener) this);
    }
}
