/*
 * Base Fragment that reports page visibility to the shared page tracker and caches views looked up
 * by id. Resume ends a timed event for the page, and pause tracks the fragment with its page
 * params; visibility-hint and hidden-state changes switch tracking on or off. The page name comes
 * from a subclass override, or else from the simple class name. The view cache is cleared when the
 * view is destroyed.
 */
package com.dorvitec.business.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.AppHolder;
import app.ads.SecureStrings;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * 基础Fragment
 */
public class WKBaseFragment extends Fragment {

    private HashMap viewCache;

    @Override
    public void onResume() {
        super.onResume();
        AppHolder.INSTANCE.getPageTracker().endTimedEvent(resolvePageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        AppHolder.INSTANCE.getPageTracker().trackFragment(this,resolvePageName(),getPageParams());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppHolder.INSTANCE.getPageTracker().setFragmentTracking(this,resolvePageName(),isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is inverted so that the tracker receives true when the fragment is visible.
        AppHolder.INSTANCE.getPageTracker().setFragmentTracking(this,resolvePageName(),!hidden);
    }

    /**
     * A non-null override wins; otherwise the simple class name is used, which Java returns as an
     * empty string for anonymous subclasses.
     */
    private final String resolvePageName() {
        String nameFromSubClass = getPageName();
        if (nameFromSubClass != null) return nameFromSubClass;
        String className = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(className,SecureStrings.decryptString(""));
        return className;
    }

    /**
     * 需要自定义页面页面的Fragment请重写该方法
     * */
    public String getPageName(){
        return null;
    }

    /**
     * 获取页面参数的对象
     * */
    public Map<String, Object> getPageParams() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared so that views from the destroyed hierarchy are not returned after
        // the view is recreated.
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * The map is created on first use, and on a miss the id is looked up under the root view and
     * the result stored; a lookup that finds nothing stores null, so it is repeated on the next
     * call. Without a root view the method returns null and caches nothing.
     */
    public  View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
