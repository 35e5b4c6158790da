package app.ads;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/**
 * Base of most screens: an AppCompat activity whose views are looked up once and then kept
 * (subclasses set their own status bar through ImmersionBar in onCreate).
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    private HashMap<Integer, View> viewCache;

    /** The view with this id, found once and then served from the cache. */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
