/*
 * Base fragment that gives subclasses a context that is never null, plus a per-fragment cache of
 * views looked up by id. All the context accessors return the same value, falling back to the
 * application context held by AppContext3 when the fragment has none. The view cache fills lazily
 * from the fragment's root view and is cleared in onDestroyView.
 */
package health.steptracker.pedometer.free.common.base;

import android.content.Context;
import android.view.View;

import com.dorvitec.business.base.WKBaseFragment;

import app.ads.AppContext3;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public abstract class WBaseFragment extends WKBaseFragment {

    /**
     * Returns the fragment's context, or the application context when detached.
     */
    @NotNull
    public final Context resolvePageName() {
        Context context = this.getContext();
        return context != null ? context : (Context)AppContext3.instance.getContext();
    }

    /** The same context, under the names ExitAppFragment and HabitsMainFragment call. */
    @NotNull
    public final Context getHostContext() {
        return resolvePageName();
    }

    @NotNull
    public final Context getFragmentContext() {
        return resolvePageName();
    }

    /** The same context, under the name MainV2Fragment calls. */
    @NotNull
    public final Context ensureContext() {
        return resolvePageName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references into the destroyed hierarchy; without this, findCachedView would keep
        // returning old views after the view is recreated.
        clearViewCache();
    }

    /**
     * Maps a boxed view id to the view found for it; created on the first lookup.
     */
    private HashMap viewCache32;

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache32;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache32 == null) {
            this.viewCache32 = new HashMap();
        }

        View view = (View)this.viewCache32.get(viewId);
        // A stored null also counts as a miss, so the search is repeated. Example: the first call
        // for an id runs findViewById and stores the result, and the second call returns the
        // stored view without searching.
        if (view == null) {
            View root = this.getView();
            // With no root view yet, or none any more, the method returns null and caches nothing.
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache32.put(viewId, view);
        }

        return view;
    }
}
