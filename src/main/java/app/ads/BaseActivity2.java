package app.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/**
 * Base of most screens: an AppCompat activity whose views are looked up once and then kept
 * (subclasses set their own status bar through ImmersionBar in onCreate).
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    private HashMap<Integer, View> viewCache;

    /**
     * A launcher intent (MAIN + LAUNCHER) that reaches a screen on top of the app's running task, as when the home
     * icon is tapped again: the screen is asked to finish (onFinishRequested) so the running task shows instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (!isTaskRoot() && intent != null && Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            onFinishRequested();
        }
    }

    /** Called from onCreate when this screen should finish at once; screens that can honour it override it. */
    public void onFinishRequested() {
    }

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
