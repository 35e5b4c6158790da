/*
 * Connects a HabitPlanPresenter helper to a HabitsPlanPresenter view callback. The constructor
 * registers a PlanListener on the helper that forwards item, plan-list and plan-detail results to
 * the callback. The other methods start helper loads or run one-off background jobs. The three Rx
 * methods build an Observable on Schedulers.io(), deliver on the main thread and dispose their own
 * subscription from inside the consumer through a Ref holder. release() calls the helper's
 * clearListener.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class HabitPlanPresenter2 {
    /**
     * Assigned only in the constructor, so the null checks around it never fail after
     * construction.
     */
    private HabitPlanPresenter helper;
    /**
     * May be null; every forwarding path checks it before use and silently skips the call when it
     * is null.
     */
    private final HabitsPlanPresenter callback;

    public HabitPlanPresenter2(HabitsPlanPresenter callback) {
        this.callback = callback;
        this.helper = new HabitPlanPresenter();
        HabitPlanPresenter planHelper;
        if ((planHelper = this.helper) != null) {
            // The anonymous listener captures this presenter and reads the callback afresh through
            // getCallback on each event.
            planHelper.setListener(new HabitPlanPresenter.PlanListener() {
                @Override
                public void onItemUpdated(HabitPlanItem item) {
                    HabitsPlanPresenter presenter;
                    if ((presenter = getCallback(HabitPlanPresenter2.this)) != null) {
                        presenter.showPlanItem(item);
                    }

                }

                @Override
                public void onPlansLoaded(List<HabitPlan> plans) {
                    HabitsPlanPresenter presenter;
                    if ((presenter = getCallback(HabitPlanPresenter2.this)) != null) {
                        presenter.showPlans(plans);
                    }

                }

                @Override
                public void onPlanLoaded(HabitPlanData planResult, boolean isJoined, boolean isChanged) {
                    HabitsPlanPresenter presenter;
                    if (isJoined) {
                        if ((presenter = getCallback(HabitPlanPresenter2.this)) != null) {
                            presenter.onJoined(planResult != null ? planResult.getName() : null);
                        }
                    } else if (isChanged) {
                        if ((presenter = getCallback(HabitPlanPresenter2.this)) != null) {
                            presenter.onChanged(planResult != null ? planResult.getName() : null);
                        }
                    }

                    if ((presenter = getCallback(HabitPlanPresenter2.this)) != null) {
                        presenter.showPlanDetail(planResult);
                    }

                }
            });
        }

    }

    /**
     * Reads the participating plan name on Schedulers.io() and delivers it on AndroidSchedulers.mainThread(). If no name is
     * emitted, nothing is shown and this subscription is never disposed here.
     */
    public final void subscribeHabitPlanName() {
        // The Ref lets the consumer reach the Disposable, which is stored only after subscribe
        // returns.
        final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = (Disposable)null;
        // Loading runs on the io scheduler and showMessage runs on the main thread, so the
        // callback is touched only from the UI thread.
        disposableRef.element = (Disposable)Observable.create((ObservableOnSubscribe)HabitPlanNameLoader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                this.handleName((String)value);
            }

            public final void handleName(String it) {
                HabitsPlanPresenter presenter;
                if ((presenter = getCallback(HabitPlanPresenter2.this)) != null) {
                    presenter.showMessage(it);
                }

                // one-shot subscription: dispose once the value has arrived
                Disposable disposable;
                // The null check covers a value delivered before the assignment on the line that
                // builds the chain has completed.
                if ((disposable = (Disposable)disposableRef.element) != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }

            }
        });
    }

    public final void onPlanItemChanged(int day) {
        HabitPlanPresenter planHelper;
        if ((planHelper = this.helper) != null) {
            // day is passed through to the helper unchanged.
            planHelper.loadPlans(day);
        }

    }

    public final void addPlanItem(String name, int day) {
        HabitPlanPresenter planHelper;
        if ((planHelper = this.helper) != null) {
            // The boolean is the only difference between addPlanItem (true) and removePlanItem
            // (false).
            planHelper.loadPlanItems(name, day, true);
        }

    }

    public final void removePlanItem(String name, int day) {
        HabitPlanPresenter planHelper;
        if ((planHelper = this.helper) != null) {
            planHelper.loadPlanItems(name, day, false);
        }

    }

    public final void updatePlanItem(String type, String name, int value) {
        HabitPlanPresenter planHelper;
        if ((planHelper = this.helper) != null) {
            // type, name and value are passed through unchanged; no validation happens here.
            planHelper.loadItemAndApply(type, name, value);
        }

    }

    /**
     * Every call starts its own thread, outside Rx, so the caller gets no completion signal, and
     * an exception ends only that thread.
     */
    public final void saveHabitPlanNameAsync(final String name) {
        (new Thread(new Runnable() {
            @Override
            public final void run() {
                // Reads the field when the thread runs, not when the method is called.
                HabitPlanPresenter planHelper = helper;
                if (planHelper != null) {
                    planHelper.incrementFinishedDays(name);
                }

            }
        })).start();
    }

    /**
     * Loads plans through HabitPlanListLoader on the io scheduler and appends the filtered list on
     * the main thread, then disposes after the first list. No error consumer is given, so an error
     * goes to RxJava's global error handler.
     */
    public final void loadHabitItems() {
        final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = (Disposable)null;
        disposableRef.element = (Disposable)Observable.create((ObservableOnSubscribe)HabitPlanListLoader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                this.handlePlans((List)value);
            }

            public final void handlePlans(List<HabitPlan> list) {
                HabitsPlanPresenter presenter;
                if ((presenter = getCallback(HabitPlanPresenter2.this)) != null) {
                    // The list is appended, not replaced, so calling this twice shows the plans
                    // twice unless the callback removes duplicates.
                    presenter.appendPlans(list);
                }

                Disposable disposable;
                if ((disposable = (Disposable)disposableRef.element) != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }

            }
        });
    }

    /**
     * Computes a score on the io scheduler from a copy of items and shows it as progress on the
     * main thread. A null items list counts as empty, a null helper gives 0, and any error makes
     * the error consumer show 0. A non-null callback therefore gets exactly one showProgress call
     * per invocation.
     */
    public final void countFinishedItems(final ArrayList<HabitPlanItem> items) {
        final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = (Disposable)null;
        disposableRef.element = (Disposable)Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public final void subscribe(ObservableEmitter<Integer> emitter) {
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                // The copy is taken on the io thread when the job runs, so calculateHealthScore
                // works on its own list rather than the caller's.
                ArrayList<HabitPlanItem> list = new ArrayList<>();
                ArrayList<HabitPlanItem> source;
                if ((source = items) != null) {
                    list.addAll((Collection)source);
                }

                HabitPlanPresenter planHelper = getHelper(HabitPlanPresenter2.this);
                emitter.onNext(planHelper != null ? planHelper.calculateHealthScore(list) : 0);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                this.handleCount((Integer)value);
            }

            public final void handleCount(Integer it) {
                HabitsPlanPresenter presenter;
                if ((presenter = getCallback(HabitPlanPresenter2.this)) != null) {
                    // Checks the boxed Integer before unboxing, so a null value fails with a clear
                    // message instead of a NullPointerException.
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    presenter.showProgress(it.intValue());
                }

                Disposable disposable;
                if ((disposable = (Disposable)disposableRef.element) != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                this.handleError((Throwable)value);
            }

            // Errors from the copy or from calculateHealthScore end up here; they reset the
            // progress to 0 and dispose the subscription.
            public final void handleError(Throwable throwable) {
                HabitsPlanPresenter presenter;
                if ((presenter = getCallback(HabitPlanPresenter2.this)) != null) {
                    presenter.showProgress(0);
                }

                Disposable disposable;
                if ((disposable = (Disposable)disposableRef.element) != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }

            }
        });
    }

    /**
     * Only detaches the helper's listener; Rx jobs already running still deliver to the callback.
     */
    public final void release() {
        HabitPlanPresenter planHelper;
        if ((planHelper = this.helper) != null) {
            planHelper.clearListener();
        }

    }

    /**
     * Static accessors let the anonymous inner classes read the private fields.
     */
    public static final HabitsPlanPresenter getCallback(HabitPlanPresenter2 owner) {
        return owner.callback;
    }

    public static final HabitPlanPresenter getHelper(HabitPlanPresenter2 owner) {
        return owner.helper;
    }
}
