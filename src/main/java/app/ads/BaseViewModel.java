/*
 * ViewModel base that owns one CompositeDisposable for subclass subscriptions; onCleared disposes
 * them when the ViewModel is discarded.
 */
package app.ads;

import androidx.lifecycle.ViewModel;
import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }
}
