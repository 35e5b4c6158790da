package app.ads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

/** Ties a subscription to a screen: it is disposed when the screen is destroyed. */
public final class DisposableBinder {

    private DisposableBinder() {
    }

    public static void bind(final Disposable disposable, LifecycleOwner owner) {
        if (disposable == null || owner == null) {
            return;
        }
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            disposable.dispose();
            return;
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            }
        });
    }
}
