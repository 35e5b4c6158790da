/*
 * Runs two loads on the io scheduler for a MinePresenter view and delivers each result on the
 * Android main thread. One load gets the weekly report pending flag and passes it to showLoading.
 * The other gets three lists of gained step achievements and passes them to showAchievements. Each
 * Disposable is handed to the view with addDisposable after subscribing, and the callback removes
 * it once the one result arrives.
 */
package app.ads;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class StepsPresenter {
    /**
     * May be null; every use checks for null first, and a null view skips both the display call
     * and the disposable bookkeeping.
     */
    private MinePresenter view;

    public StepsPresenter(MinePresenter view) {
        this.view = view;
    }

    public final void loadReadyState() {
        // The Disposable sits in a Ref so that the callback, created before subscribe returns, can
        // reach the value assigned on the next line.
        final Ref.ObjectRef subscribe = new Ref.ObjectRef();
        subscribe.element = (Disposable) null;
        subscribe.element = Observable.create(ReportPendingOnSubscribe.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                onResult((Boolean) o);
            }

            public final void onResult(Boolean it) {
                MinePresenter presenter = StepsPresenter.getView(StepsPresenter.this);
                if (presenter != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    presenter.showLoading(it.booleanValue());
                }
                MinePresenter presenter2 = StepsPresenter.getView(StepsPresenter.this);
                if (presenter2 != null) {
                    // The source emits once and never completes, so removing the Disposable here
                    // is the only cleanup after the result.
                    presenter2.removeDisposable((Disposable) subscribe.element);
                }
            }
        });
        MinePresenter presenter = this.view;
        if (presenter != null) {
            // Pairs with the removeDisposable call in the callback.
            presenter.addDisposable((Disposable) subscribe.element);
        }
    }

    public final void loadSteps() {
        Ref.ObjectRef loadData = new Ref.ObjectRef();
        loadData.element = (Disposable) null;
        // The three holders start null and are filled by StepsLoadOnSubscribe on the io thread
        // before it emits, so the callback is the point where they can be read.
        Ref.ObjectRef gained1000Ref = new Ref.ObjectRef();
        gained1000Ref.element = (List) null;
        Ref.ObjectRef gained2000Ref = new Ref.ObjectRef();
        gained2000Ref.element = (List) null;
        Ref.ObjectRef gained5000Ref = new Ref.ObjectRef();
        gained5000Ref.element = (List) null;
        loadData.element = Observable.create(new StepsLoadOnSubscribe<>(gained1000Ref, gained2000Ref, gained5000Ref)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onResult(Boolean it) {
                MinePresenter presenter = StepsPresenter.getView(StepsPresenter.this);
                if (presenter != null) {
                    // The emitted Boolean is not used; the lists are read straight from the
                    // holders.
                    presenter.showAchievements((List) gained1000Ref.element, (List) gained2000Ref.element, (List) gained5000Ref.element);
                }
                MinePresenter presenter2 = StepsPresenter.getView(StepsPresenter.this);
                if (presenter2 != null) {
                    // This source also never completes after its single emission, so the callback
                    // drops its own Disposable from the view.
                    presenter2.removeDisposable((Disposable) loadData.element);
                }
            }

            @Override
            public void accept(Object o) {
                onResult((Boolean) o);
            }
        });
        MinePresenter presenter = this.view;
        if (presenter != null) {
            presenter.addDisposable((Disposable) loadData.element);
        }
    }

    /**
     * Reads the view field when called. The callbacks use it to get the current view at delivery
     * time instead of one captured when subscribing.
     */
    public static final MinePresenter getView(StepsPresenter stepsPresenter) {
        return stepsPresenter.view;
    }
}
