package app.ads;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    private final RequestTask disposables = new RequestTask();

    protected final RequestTask getDisposables() {
        return this.disposables;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }
}
