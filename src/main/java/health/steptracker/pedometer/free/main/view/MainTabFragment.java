/*
 * Turns three fragment callbacks (visibility hint, resume and pause) into active and inactive
 * transitions for main-screen tabs. Subclasses override onActive, onInactive and onFirstActive
 * instead of tracking both conditions themselves. Each callback updates state and then calls
 * dispatchEvent, which checks whether the tab is both user-visible and resumed. A lazily built
 * id-to-view cache is emptied when the view is destroyed.
 */
package health.steptracker.pedometer.free.main.view;

import android.view.View;


import health.steptracker.pedometer.free.common.base.WBaseFragment;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * 主页面的每个tab Fragment的基类
 *
 * 触发时机
 * 1、fragment.userVisibleHint == true
 * 2、fragment.isResumed == true
 */
public abstract class MainTabFragment extends WBaseFragment {

    private boolean userVisible;

    public enum LifecycleEvent {
        ON_USER_VISIBLE_HINT,
        ON_RESUME,
        ON_PAUSE,
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before dispatching so that dispatchEvent sees the new hint.
        userVisible = isVisibleToUser;
        dispatchEvent(LifecycleEvent.ON_USER_VISIBLE_HINT);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchEvent(LifecycleEvent.ON_PAUSE);
    }

    /**
     * Edge-triggered: a callback fires only when the visible-and-resumed answer changes, so
     * repeated onResume calls on a visible tab raise onActive once. On the first activation
     * onFirstActive runs before onActive, and the flag is cleared only after that call returns.
     */
    private final void dispatchEvent(LifecycleEvent event) {
        boolean mActivityResumed = isResumed();
        if (!active && userVisible && mActivityResumed) {
            if (firstActivation) {
                onFirstActive(event);
                firstActivation = false;
            }
            active = true;
            onActive(event);
        } else if (active && (!userVisible || !mActivityResumed)) {
            active = false;
            onInactive(event);
        }
    }

    /**
     * Starts false, so the first time the tab is both visible and resumed counts as a transition.
     */
    private boolean active;

    protected final boolean isActive() {
        return active;
    }

    private boolean firstActivation = true;

    protected void onFirstActive(LifecycleEvent event) {
        Intrinsics.checkNotNullParameter(event, "state");
    }

    protected void onActive(LifecycleEvent event) {
        Intrinsics.checkNotNullParameter(event, "state");
    }

    protected void onInactive(LifecycleEvent event) {
        Intrinsics.checkNotNullParameter(event, "state");
    }

    private HashMap viewCache47;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied here so views from the destroyed hierarchy are not handed out after the view is
        // recreated.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = viewCache47;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks up the id once and reuses the cached view. A cached null is looked up again because
     * get returns null for it. When the fragment has no view yet, it returns null without caching
     * anything.
     */
    @Override
    public View findCachedView(int i) {
        if (viewCache47 == null) {
            viewCache47 = new HashMap();
        }
        View view = (View) viewCache47.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache47.put(i, view);
        }
        return view;
    }

}
