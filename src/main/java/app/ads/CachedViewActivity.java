/*
 * Memoizes findViewById per id in a map created on first use. An id that resolved to null is
 * searched again on each call, because a stored null reads as a miss.
 */
package app.ads;

import android.view.View;

import java.util.HashMap;

public abstract class CachedViewActivity extends BaseActivity2 {
    private HashMap viewCache2;

    @Override
    public View findCachedView(int i) {
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }
        View view = (View) this.viewCache2.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache2.put(Integer.valueOf(i), view);
        return view;
    }
}
