/*
 * MVP base fragment. It creates a presenter on each attach, attaches itself as the presenter's
 * view, and detaches it again on detach. The root view is inflated once from getLayoutId and
 * reused across view recreations. onViewCreated then runs initView, marks the view as created, and
 * calls bindListeners and then initData. setUserVisibleHint calls onDataLoaded at most once per
 * instance, at the first visible hint after the view exists. showLoading and hideLoading share one
 * lazily built LoadingDialog, which onDestroy dismisses and drops.
 */
package health.steptracker.pedometer.free.common.base.mvpbase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.ads.BasePresenter;
import app.ads.BaseView;
import app.ads.LoadingDialog;
import app.ads.MissingValueException;
import app.ads.StringDecryptor;

import health.steptracker.pedometer.free.common.base.WBaseFragment;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class BMvpFragment<T extends BasePresenter<BaseView>> extends WBaseFragment implements BaseView {
    /**
     * Null until the first onAttach; each attach replaces it with a new presenter from
     * createPresenter.
     */
    @Nullable
    private T presenter;

    @Nullable
    public final T getPresenter() {
        return this.presenter;
    }

    @Override
    public void onAttach(@NonNull  Context context) {
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        super.onAttach(context);
        // A new presenter is made on every attach, so nothing kept in the previous presenter
        // carries over.
        this.presenter = this.createPresenter();
        T presenter = this.presenter;
        if (presenter != null) {
            presenter.attachView((BaseView)this, context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        T presenter = this.presenter;
        if (presenter != null) {
            // Keeps the presenter reference; only the next onAttach replaces it.
            presenter.detachView(false);
        }

    }

    /**
     * Inflates the root view once and reuses it, detaching it from any previous parent.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNull(inflater, StringDecryptor.decryptString(""));
        // Inflated with attachToRoot false so the fragment framework adds it to the container
        // itself. Later calls reuse the same hierarchy instead of inflating again.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(this.getLayoutId(), container,false);
        }
        ViewParent parent = null;
        // A reused root can still be attached to its parent from the previous view lifecycle. It
        // is removed first because a view can have only one parent, and adding it again would
        // throw IllegalStateException.
        if ((this.rootView != null ?  rootView.getParent() :null) != null) {
            if (this.rootView != null) {
                parent = this.rootView.getParent();
            }
            if (parent == null) {
                throw new MissingValueException(StringDecryptor.decryptString(""));
            }

            ViewGroup parentGroup = (ViewGroup)parent;
            if (parentGroup != null) {
                 parentGroup.removeView(this.rootView);
            }
        }

        return this.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNull(view, StringDecryptor.decryptString(""));
        super.onViewCreated(view, savedInstanceState);
        // initView prepares the views before listeners are bound and before initData fills them.
        this.initView(view);
        // Set only after initView, so setUserVisibleHint can trigger onDataLoaded only once the
        // views exist.
        this.viewCreated = true;
        this.bindListeners();
        this.initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(@NonNull View view);

    protected abstract void bindListeners();


    @NonNull
    public abstract T createPresenter();

    @Override
    public void onDestroyView() {
        // WBaseFragment.onDestroyView calls clearViewCache, which resolves to this class's
        // override, so this class's cache is already cleared there.
        super.onDestroyView();
        this.onViewDestroyed();
        // Cleared so that visibility hints arriving before the next onViewCreated do not trigger
        // onDataLoaded.
        this.viewCreated = false;
        clearViewCache();

    }

    /**
     * Hook for subclasses to release view references; the default does nothing.
     */
    protected void onViewDestroyed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog and drops the reference so it does not outlive the fragment; a
        // later showLoading builds a fresh one.
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            if (dialog != null) {
                dialog.dismiss();
            }

            this.loadingDialog = null;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: a visible hint before the view exists does nothing, the first visible hint
        // afterwards calls onDataLoaded, and later hints skip it because dataLoaded is never
        // reset.
        if (isVisibleToUser && this.getIsViewCreated() && !dataLoaded) {
            dataLoaded = true;
            this.onDataLoaded();
        }
    }

    public final boolean getIsViewCreated() {
        return this.viewCreated;
    }

    protected void onDataLoaded() {
    }

    @Override
    public void showLoading(String text) {
        Intrinsics.checkNotNull(text, StringDecryptor.decryptString(""));
        // Without an activity there is no window to show the dialog in, so the call returns.
        if (getActivity() == null) {
            return;
        }
        // Built once and reused by both showLoading and hideLoading.
        if (this.loadingDialog == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(activity, StringDecryptor.decryptString(""));
            Context context = activity;
            this.loadingDialog = new  LoadingDialog(context);
        }
        // Shows the dialog only when the activity is not finishing and the fragment is not hidden.
        // A dialog that is already showing keeps its current message.
        if (((getActivity()) != null ) &&  !getActivity().isFinishing() && !isHidden()) {
            LoadingDialog dialog = loadingDialog;
            if (dialog != null && !dialog.isShowing()) {
                LoadingDialog current = this.loadingDialog;
                if (current != null) {
                    current.showMessage(text);
                }
            }


        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() == null) {
            return;
        }
        // Builds the dialog here too when it is absent, so the field is set afterwards and the
        // dismiss below runs on it.
        if (this.loadingDialog == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(activity, StringDecryptor.decryptString(""));
            Context context = activity;
            this.loadingDialog = new LoadingDialog(context);
        }
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * findCachedView and clearViewCache here override WBaseFragment's, so instances of this class
     * use only this map and never the parent's.
     */
    private HashMap viewCache33;

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache33;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache33 == null) {
            this.viewCache33 = new HashMap();
        }

        View view = (View)this.viewCache33.get(viewId);
        // A stored null counts as a miss, so the lookup is repeated against the current root.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache33.put(viewId, view);
        }

        return view;


    }
    /**
     * True from the end of initView in onViewCreated until onDestroyView.
     */
    private boolean viewCreated;
    /**
     * Set when onDataLoaded first runs and never reset, so the callback fires at most once per
     * instance.
     */
    private  boolean dataLoaded;

    protected abstract void initData();

    /**
     * Kept after the view is destroyed so onCreateView can reuse it instead of inflating again.
     */
    private View rootView;
    private  LoadingDialog loadingDialog;
}
