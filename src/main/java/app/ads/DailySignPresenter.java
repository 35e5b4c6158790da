/*
 * Drives the sign-in and task-energy screen: each method starts a request on the io scheduler,
 * takes the result on the Android main thread and hands it to the TaskEnergyPresenter in view,
 * with separate display calls for success and failure. Each subscription's Disposable is
 * registered through view.addDisposable once subscribe returns, and the result callbacks pass it
 * back to view.removeDisposable. loadTaskEnergy and loadConsumeList show a cached copy first, then
 * display and re-save the fresh result. loadSignCheck caches its bean for getSavedSignBean. Every
 * use of view is null-checked.
 */
package app.ads;

import android.os.Parcelable;

import health.steptracker.pedometer.free.gold.bean.GoldInfoData;
import health.steptracker.pedometer.free.main.model.bean.DailySignBean;
import health.steptracker.pedometer.free.main.model.bean.SignCheckBean;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeList;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyList;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class DailySignPresenter {

    /**
     * Receives all results. When it is null, results are dropped, but the requests still run and
     * the caches are still written.
     */
    private TaskEnergyPresenter view;

    public DailySignPresenter(TaskEnergyPresenter view) {
        this.view = view;
    }

    public final void loadGoldInfo() {
        // A mutable holder lets the anonymous consumers, which can only capture effectively final
        // locals, read the Disposable that subscribe returns after they were created. Every method
        // below uses the same pattern.
        final Ref.ObjectRef disposable = new Ref.ObjectRef();
        disposable.element = (Disposable) null;
        // The balance query runs on the io scheduler. The stream then switches to the main thread
        // before either consumer runs, so view methods are called on the UI thread.
        disposable.element = TaskEnergyRepo.instance
                .queryEnergyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoldInfoData>() {
                    public final void accept(GoldInfoData data) {
                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            Integer balance;
                            // A null response or a null balance shows 0 instead of failing on
                            // unboxing. A response with balance 120 shows 120, and one with no
                            // balance shows 0.
                            int value = data != null && (balance = data.getBalance()) != null ? balance.intValue() : 0;
                            presenter.showCoins(value);
                        }

                        // Releases this subscription from the view's tracking once its single
                        // result has been handled.
                        TaskEnergyPresenter presenter2 = DailySignPresenter.this.view;
                        if (presenter2 != null) {
                            presenter2.removeDisposable((Disposable) disposable.element);
                        }

                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable e) {
                        String message;
                        // A null throwable, or one without a message, becomes an empty string, so
                        // the view always receives non-null text. Every error consumer in this
                        // class does the same.
                        if (e != null && (message = e.getMessage()) != null) {
                            // nothing
                        } else {
                            message = "";
                        }

                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            presenter.showMessage(message);
                        }

                        TaskEnergyPresenter presenter2 = DailySignPresenter.this.view;
                        if (presenter2 != null) {
                            presenter2.removeDisposable((Disposable) disposable.element);
                        }

                    }
                });
        // Results are delivered through the main-thread scheduler, so a caller on the main thread
        // reaches this registration before either consumer can run and remove the Disposable.
        TaskEnergyPresenter presenter = this.view;
        if (presenter != null) {
            presenter.addDisposable((Disposable) disposable.element);
        }

    }

    public final void loadSignCheck() {
        final Ref.ObjectRef disposable = new Ref.ObjectRef();
        disposable.element = (Disposable) null;
        disposable.element = DailySignRepository.INSTANCE
                .querySignStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SignCheckBean>() {
                    public final void accept(SignCheckBean bean) {
                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            presenter.showSignCheck(bean);
                        }

                        // Caches the returned bean for getSavedSignBean after it has been shown.
                        // This runs even when view is null.
                        DailySignPresenter.this.saveSignBean(bean);
                        TaskEnergyPresenter presenter2 = DailySignPresenter.this.view;
                        if (presenter2 != null) {
                            presenter2.removeDisposable((Disposable) disposable.element);
                        }

                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable e) {
                        String message;
                        if (e != null && (message = e.getMessage()) != null) {
                            // nothing
                        } else {
                            message = "";
                        }

                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            // Load failures go to showNotifyText, not the showMessage used by
                            // loadGoldInfo.
                            presenter.showNotifyText(message);
                        }

                        TaskEnergyPresenter presenter2 = DailySignPresenter.this.view;
                        if (presenter2 != null) {
                            presenter2.removeDisposable((Disposable) disposable.element);
                        }

                    }
                });
        TaskEnergyPresenter presenter = this.view;
        if (presenter != null) {
            presenter.addDisposable((Disposable) disposable.element);
        }

    }

    /**
     * signType and source are not put into the request. They are only passed to SignInTracker
     * together with the outcome.
     */
    public final void checkIn(final int signType, String checkInDate, final String source) {
        // Only checkInDate and the fixed value 6 are set. The other constructor arguments are
        // null.
        DailySignRequest request = new DailySignRequest(checkInDate, null, null, 6, null);
        final Ref.ObjectRef disposable = new Ref.ObjectRef();
        disposable.element = (Disposable) null;
        disposable.element = DailySignRepository.INSTANCE
                .signIn(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DailySignResponse>() {
                    public final void accept(DailySignResponse response) {
                        // Success is tracked with an empty message and failure with the error
                        // text. The error text is also empty when the throwable carries no
                        // message.
                        SignInTracker.instance.trackSignInResult(signType, "", source);
                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            // The whole response is passed to showDialog, and none of its fields
                            // are read here.
                            presenter.showDialog(response);
                        }

                        TaskEnergyPresenter presenter2 = DailySignPresenter.this.view;
                        if (presenter2 != null) {
                            presenter2.removeDisposable((Disposable) disposable.element);
                        }

                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable e) {
                        String message;
                        if (e != null && (message = e.getMessage()) != null) {
                            // nothing
                        } else {
                            message = "";
                        }

                        // The failure is tracked before the notice is shown, and tracking happens
                        // even when view is null.
                        SignInTracker.instance.trackSignInResult(signType, message, source);
                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            presenter.showNotice(message);
                        }

                        TaskEnergyPresenter presenter2 = DailySignPresenter.this.view;
                        if (presenter2 != null) {
                            presenter2.removeDisposable((Disposable) disposable.element);
                        }

                    }
                });
        TaskEnergyPresenter presenter = this.view;
        if (presenter != null) {
            presenter.addDisposable((Disposable) disposable.element);
        }

    }

    public final void saveDailySign(DailySignBean bean) {
        final Ref.ObjectRef disposable = new Ref.ObjectRef();
        disposable.element = (Disposable) null;
        // Wraps the database save in an Observable so that it runs on the io scheduler instead of
        // the calling thread.
        disposable.element = Observable
                .create(new SaveSignSource(bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    // The emitted value is ignored. This callback only releases the Disposable.
                    public final void accept(Boolean saved) {
                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            presenter.removeDisposable((Disposable) disposable.element);
                        }

                    }
                });
        TaskEnergyPresenter presenter = this.view;
        if (presenter != null) {
            presenter.addDisposable((Disposable) disposable.element);
        }

    }

    public final void loadSignStatus() {
        final Ref.ObjectRef disposable = new Ref.ObjectRef();
        disposable.element = (Disposable) null;
        // SignStatusSource.instance is shared, and each subscription runs its lookup for today's
        // date again.
        disposable.element = Observable
                .create(SignStatusSource.instance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    public final void accept(Boolean signed) {
                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            // The source emits a value converted from a primitive boolean, so
                            // unboxing it here cannot meet null.
                            presenter.showSignState(signed.booleanValue());
                        }

                        TaskEnergyPresenter presenter2 = DailySignPresenter.this.view;
                        if (presenter2 != null) {
                            presenter2.removeDisposable((Disposable) disposable.element);
                        }

                    }
                });
        TaskEnergyPresenter presenter = this.view;
        if (presenter != null) {
            presenter.addDisposable((Disposable) disposable.element);
        }

    }

    private final void saveSignBean(SignCheckBean bean) {
        // The store name and key are fixed strings, and getSavedSignBean uses the same pair, so a
        // change to either must be made in both places.
        StoreKV store = StoreKV.Companion.getStore("DAILY_SIGN_KV");
        // A null bean removes the entry instead of storing null, so getSavedSignBean then finds no
        // entry.
        if (bean == null) {
            store.remove("DAILY_SIGN_BEAN");
        } else {
            // The bean is stored as a Parcelable, so SignCheckBean must implement Parcelable or
            // this cast throws at run time.
            store.put("DAILY_SIGN_BEAN", (Parcelable) bean);
        }

    }

    public final SignCheckBean getSavedSignBean() {
        // Reads back the bean that loadSignCheck last cached in the same store and key.
        return StoreKV.Companion.getStore("DAILY_SIGN_KV").get("DAILY_SIGN_BEAN", SignCheckBean.class);
    }

    public final void loadTaskEnergy() {
        // A cached list is shown at once, with false as the second argument, before the network
        // request starts. The network result below passes true.
        TaskEnergyList saved = TaskEnergyManager.INSTANCE.loadTaskEnergyList();
        if (saved != null) {
            TaskEnergyPresenter presenter = this.view;
            if (presenter != null) {
                presenter.showTaskList(TaskEnergyManager.INSTANCE.refreshTasks(saved), false);
            }

        }

        // The fourth argument is 2 when AppConfig3 reports the new task center style and 1
        // otherwise.
        TaskEnergyRequest request = new TaskEnergyRequest(null, null, null, AppConfig3.instance.isNewTaskCenterStyle() ? 2 : 1, false, 23, null);
        final Ref.ObjectRef disposable = new Ref.ObjectRef();
        disposable.element = (Disposable) null;
        disposable.element = TaskEnergyRepo.instance
                .queryTaskEnergyList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskEnergyList>() {
                    public final void accept(TaskEnergyList taskList) {
                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            // The view gets the refreshed list, but the raw network list is what
                            // gets saved. The next loadTaskEnergy therefore runs refreshTasks
                            // again on the cached copy.
                            presenter.showTaskList(TaskEnergyManager.INSTANCE.refreshTasks(taskList), true);
                        }

                        TaskEnergyManager.INSTANCE.saveTaskEnergyList(taskList);
                        TaskEnergyPresenter presenter2 = DailySignPresenter.this.view;
                        if (presenter2 != null) {
                            presenter2.removeDisposable((Disposable) disposable.element);
                        }

                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable e) {
                        String message;
                        if (e != null && (message = e.getMessage()) != null) {
                            // nothing
                        } else {
                            message = "";
                        }

                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            // On failure only the error is reported, so any cached list shown
                            // earlier stays on screen.
                            presenter.showTaskError(message);
                        }

                        TaskEnergyPresenter presenter2 = DailySignPresenter.this.view;
                        if (presenter2 != null) {
                            presenter2.removeDisposable((Disposable) disposable.element);
                        }

                    }
                });
        TaskEnergyPresenter presenter = this.view;
        if (presenter != null) {
            presenter.addDisposable((Disposable) disposable.element);
        }

    }

    public final void loadTaskCategory(final String taskCategory, final int coinValue) {
        // Uses the same style selection as loadTaskEnergy, with taskCategory as the first request
        // argument.
        TaskEnergyRequest request = new TaskEnergyRequest(taskCategory, null, null, AppConfig3.instance.isNewTaskCenterStyle() ? 2 : 1, false, 22, null);
        final Ref.ObjectRef disposable = new Ref.ObjectRef();
        disposable.element = (Disposable) null;
        disposable.element = TaskEnergyRepo.instance
                .claimTaskReward(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskEnergyResponse>() {
                    public final void accept(TaskEnergyResponse response) {
                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            // Shows the caller's taskCategory and coinValue. The response's own
                            // coin fields are not read.
                            presenter.showRewardResult(taskCategory, coinValue);
                        }

                        TaskEnergyPresenter presenter2 = DailySignPresenter.this.view;
                        if (presenter2 != null) {
                            presenter2.removeDisposable((Disposable) disposable.element);
                        }

                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable e) {
                        String message;
                        if (e != null && (message = e.getMessage()) != null) {
                            // nothing
                        } else {
                            message = "";
                        }

                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            // Failure also passes taskCategory and coinValue along with the
                            // message, so the view knows which claim it is reporting on.
                            presenter.showTaskResult(message, taskCategory, coinValue);
                        }

                        TaskEnergyPresenter presenter2 = DailySignPresenter.this.view;
                        if (presenter2 != null) {
                            presenter2.removeDisposable((Disposable) disposable.element);
                        }

                    }
                });
        TaskEnergyPresenter presenter = this.view;
        if (presenter != null) {
            presenter.addDisposable((Disposable) disposable.element);
        }

    }

    public final void loadConsumeList() {
        // Uses the same cache-then-network order as loadTaskEnergy: any saved list is shown at
        // once and later replaced by the fetched one.
        TaskEnergyConsumeList list = TaskEnergyManager.INSTANCE.loadConsumeList();
        if (list != null) {
            TaskEnergyPresenter presenter = this.view;
            if (presenter != null) {
                presenter.showConsumeList(list);
            }

        }

        final Ref.ObjectRef disposable = new Ref.ObjectRef();
        disposable.element = (Disposable) null;
        disposable.element = TaskEnergyRepo.instance
                .queryCoinUsage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskEnergyConsumeList>() {
                    public final void accept(TaskEnergyConsumeList töList) {
                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            presenter.showConsumeList(töList);
                        }

                        // Saved after it is shown. Unlike the task list, the object cached here is
                        // the same one that was displayed.
                        TaskEnergyManager.INSTANCE.saveConsumeList(töList);
                        TaskEnergyPresenter presenter2 = DailySignPresenter.this.view;
                        if (presenter2 != null) {
                            presenter2.removeDisposable((Disposable) disposable.element);
                        }

                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable e) {
                        String message;
                        if (e != null && (message = e.getMessage()) != null) {
                            // nothing
                        } else {
                            message = "";
                        }

                        TaskEnergyPresenter presenter = DailySignPresenter.this.view;
                        if (presenter != null) {
                            // Failures are reported through showConsumeResult.
                            presenter.showConsumeResult(message);
                        }

                        TaskEnergyPresenter presenter2 = DailySignPresenter.this.view;
                        if (presenter2 != null) {
                            presenter2.removeDisposable((Disposable) disposable.element);
                        }

                    }
                });
        TaskEnergyPresenter presenter = this.view;
        if (presenter != null) {
            presenter.addDisposable((Disposable) disposable.element);
        }

    }




}
