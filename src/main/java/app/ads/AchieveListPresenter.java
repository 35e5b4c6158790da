/*
 * Loads the achievement summary away from the main thread and hands it to a view. load subscribes
 * an Observable whose LoadAchieveEmitter builds the list into a holder shared with the consumer.
 * The consumer then shows the list on the main thread and removes its own subscription from the
 * view. The view receives the same subscription through addDisposable once subscribe returns.
 */
package app.ads;

import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedList;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;
import io.reactivex.schedulers.Schedulers;

public final class AchieveListPresenter {
    /**
     * Can be null. Every use checks it first, so with no view the list is still built but never
     * shown.
     */
    private final AchieveGainedPresenter view;

    public AchieveListPresenter(AchieveGainedPresenter view2) {
        this.view = view2;
    }

    /**
     * Static accessor that the anonymous consumer uses to reach the view field of the enclosing
     * presenter.
     */
    public static final AchieveGainedPresenter access$getRepository$p(AchieveListPresenter presenter) {
        return presenter.view;
    }

    /**
     * Builds the list on Schedulers.io() and delivers it on the main thread. LoadAchieveEmitter writes
     * the shared holder before it emits, so the list is set by the time onLoaded reads it.
     */
    public final void load() {
        // Holder shared with the background emitter, which writes the built list into it.
        final Ref.ObjectRef list = new Ref.ObjectRef<>();
        list.element = null;
        // The Disposable needs a holder because the consumer must refer to the subscription that
        // subscribe is still creating.
        final Ref.ObjectRef disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = null;
        disposableRef.element = Observable.create(new LoadAchieveEmitter<Boolean>(list)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) {
                onLoaded(result);
            }

            public final void onLoaded(Boolean it) {
                AchieveGainedPresenter presenter = AchieveListPresenter.access$getRepository$p(AchieveListPresenter.this);
                if (presenter != null) {
                    presenter.showAchieveList((AchieveGainedList) list.element);
                }
                // The view is looked up again for removal, so the same null check covers both
                // calls.
                AchieveGainedPresenter presenter2 = AchieveListPresenter.access$getRepository$p(AchieveListPresenter.this);
                if (presenter2 != null) {
                    presenter2.removeDisposable((Disposable) disposableRef.element);
                }
            }
        });
        AchieveGainedPresenter achieveGainedPresenter = this.view;
        if (achieveGainedPresenter != null) {
            achieveGainedPresenter.addDisposable((Disposable) disposableRef.element);
        }
    }
}
