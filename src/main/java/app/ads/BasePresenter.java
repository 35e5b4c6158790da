/*
 * Base presenter that keeps its view and context from attachView until detachView. It also tracks
 * RxJava subscriptions in a CompositeDisposable created on the first addDisposable. getView
 * returns null before attaching and after detaching, and isViewAttached reports which case
 * applies.
 */
package app.ads;

import android.content.Context;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public class BasePresenter<V extends BaseView> {
    private CompositeDisposable disposables;
    private Context mContext;
    private V mView;

    protected final V getView() {
        return this.mView;
    }

    protected final Context getContext() {
        return this.mContext;
    }

    protected final boolean isViewAttached() {
        return this.mView != null;
    }

    public void attachView(V view, Context context) {
        Intrinsics.checkNotNullParameter(view, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        this.mView = view;
        this.mContext = context;
    }

    public void detachView(boolean force) {
        if (this.mContext != null) {
            this.mContext = null;
        }
        if (this.mView != null) {
            this.mView = null;
        }
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            // clear disposes every tracked subscription but leaves the composite usable, so a
            // presenter attached again can keep adding to it.
            disposables.clear();
        }

    }

    public void addDisposable( io.reactivex.disposables.Disposable disposable) {
        // A null disposable is ignored. A composite that has already been disposed accepts
        // nothing, so in that case the disposable is not tracked.
        if ((disposable == null)) {
            return;
        }
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        if ((this.disposables != null)) {
            CompositeDisposable disposables = this.disposables;
            if (!disposables.isDisposed()) {
                disposables = this.disposables;
                if ((disposables != null)) {
                    disposables.add(disposable);
                }
            }
        }

    }

    public void removeDisposable( io.reactivex.disposables.Disposable disposable) {
        if ((disposable != null)) {
            CompositeDisposable disposables = this.disposables;
            if ((disposables != null)) {
                disposables = this.disposables;
                if (disposables == null || (!disposables.isDisposed())) {
                    disposables = this.disposables;
                    if ((disposables != null)) {
                        // CompositeDisposable.remove also disposes the disposable it takes out.
                        disposables.remove(disposable);
                    }
                }
            }
        }

    }
}
