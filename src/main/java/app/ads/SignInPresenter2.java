/*
 * Connects the sign-in screen to DailySignRepository, DailySignDao and a key-value cache. Each
 * network or database method subscribes on an io thread and delivers results on the main thread to
 * the SignPresenter view. It registers the subscription with the view through addDisposable and
 * removes it through removeDisposable once a consumer has run. A Ref.ObjectRef holds the
 * Disposable so the callbacks, built before subscribe returns, can refer to it. cacheSignCheck and
 * loadCachedSignCheck read and write one SignCheckBean synchronously under the DAILY_SIGN_BEAN
 * key.
 */
package app.ads;

import android.os.Parcelable;

import health.steptracker.pedometer.free.main.model.bean.DailySignBean;
import health.steptracker.pedometer.free.main.model.bean.SignCheckBean;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SignInPresenter2 {

    public static final Companion Companion = new Companion(null);
    /**
     * May be null; every callback reads it again and skips the view call when it is.
     */
    private SignPresenter view;

    public SignInPresenter2(SignPresenter view) {
        this.view = view;
    }

    public final void fetchSignCheck() {
        final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = null;
        // Results come back on the main thread. When this method runs on the main thread, a
        // consumer cannot run before the reference is assigned and added below.
        disposableRef.element = DailySignRepository.INSTANCE.querySignStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SignCheckBean>() {
            @Override
            public void accept(SignCheckBean bean) {
                SignPresenter signView = view;
                if (signView != null) {
                    signView.showSignCheck(bean);
                }
                SignPresenter currentView = view;
                if (currentView != null) {
                    currentView.removeDisposable(disposableRef.element);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                String message;
                // A null throwable or message becomes an empty string before it reaches the view.
                if (e == null || (message = e.getMessage()) == null) {
                    message = "";
                }
                SignPresenter signView = view;
                if (signView != null) {
                    signView.showSignError(message);
                }
                SignPresenter currentView = view;
                if (currentView != null) {
                    currentView.removeDisposable(disposableRef.element);
                }
            }
        });
        // Registered after subscribe so that the view holds the live subscription; whichever
        // consumer runs removes it again.
        SignPresenter signView = this.view;
        if (signView != null) {
            signView.addDisposable(disposableRef.element);
        }
    }

    public final void submitSignIn(final int days, String checkInDate, final String source) {
        DailySignRequest request = new DailySignRequest(checkInDate, null, null, 6, null);
        final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = null;
        disposableRef.element = DailySignRepository.INSTANCE.signIn(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DailySignResponse>() {
            @Override
            public void accept(DailySignResponse response) {
                // Success is tracked with an empty error message and failure with the throwable's
                // message, each with the same days and source.
                SignInTracker.instance.trackSignInResult(days, "", source);
                SignPresenter signView = view;
                if (signView != null) {
                    signView.showSignResult(response);
                }
                SignPresenter currentView = view;
                if (currentView != null) {
                    currentView.removeDisposable(disposableRef.element);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                String message;
                if (e == null || (message = e.getMessage()) == null) {
                    message = "";
                }
                SignInTracker.instance.trackSignInResult(days, message, source);
                SignPresenter signView = view;
                if (signView != null) {
                    signView.showSignMessage(message);
                }
                SignPresenter currentView = view;
                if (currentView != null) {
                    currentView.removeDisposable(disposableRef.element);
                }
            }
        });
        SignPresenter signView = this.view;
        if (signView != null) {
            signView.addDisposable(disposableRef.element);
        }
    }

    /**
     * DailySignSaver performs the DAO save on the io thread.
     */
    public final void saveDailySign(DailySignBean bean) {
        final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = null;
        // Only an onNext consumer is given; its Boolean is ignored, and the consumer only removes
        // the disposable.
        disposableRef.element = Observable.create(new DailySignSaver<>(bean)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean saved) {
                SignPresenter signView = view;
                if (signView != null) {
                    signView.removeDisposable(disposableRef.element);
                }
            }
        });
        SignPresenter signView = this.view;
        if (signView != null) {
            signView.addDisposable(disposableRef.element);
        }
    }

    public final void checkTodaySigned() {
        final Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
        disposableRef.element = null;
        // The shared SignedTodayChecker emits true only when today's record exists, has double
        // energy and is signed, and that flag is passed to showLoading.
        disposableRef.element = Observable.create(SignedTodayChecker.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean signed) {
                SignPresenter signView = view;
                if (signView != null) {
                    signView.showLoading(signed.booleanValue());
                }
                SignPresenter currentView = view;
                if (currentView != null) {
                    currentView.removeDisposable(disposableRef.element);
                }
            }
        });
        SignPresenter signView = this.view;
        if (signView != null) {
            signView.addDisposable(disposableRef.element);
        }
    }

    public final void cacheSignCheck(SignCheckBean bean) {
        // A null bean removes the cached entry instead of storing anything.
        if (bean == null) {
            KeyValueStore2.INSTANCE.getStore("DAILY_SIGN_KV").remove("DAILY_SIGN_BEAN");
        } else {
            KeyValueStore2.INSTANCE.getStore("DAILY_SIGN_KV").put("DAILY_SIGN_BEAN", (Parcelable) bean);
        }
    }

    /**
     * Reads from the same store and key that cacheSignCheck writes.
     */
    public final SignCheckBean loadCachedSignCheck() {
        return KeyValueStore2.INSTANCE.getStore("DAILY_SIGN_KV").get("DAILY_SIGN_BEAN", SignCheckBean.class);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
