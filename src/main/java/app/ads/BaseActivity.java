/*
 * Base activity that places a toolbar above a frame container. onCreate sets the base layout, and
 * the overridden setContentView inflates each subclass layout into that container instead of
 * replacing the whole screen. Up navigation goes to an optional click listener, or finishes the
 * activity when none is set. The startActivity variant registers a one-shot lifecycle callback,
 * launches the activity, and hands the created instance of the requested class to the caller's
 * callback.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends AppCompatActivity {
    private FrameLayout container;
    /**
     * useToolbar and useDefaultNavigation are read only in onCreate, so a subclass must change
     * them before calling super.onCreate for the change to take effect.
     */
    private boolean useToolbar = true;
    private boolean useDefaultNavigation = true;
    View.OnClickListener navigationClickListener = null;

    public Toolbar toolbar;


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Hardware acceleration is requested before super.onCreate, and only on Lollipop or newer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        super.onCreate(bundle);
        // The superclass version is called directly because this class's own setContentView would
        // inflate into container, which has not been looked up yet.
        super.setContentView(R.layout.webcomponent_base_activity_layout);

        toolbar = (Toolbar) findViewById(R.id.base_toolbar);
        container = (FrameLayout) findViewById(R.id.base_container);

        if(useToolbar) {
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // With default navigation off, toolbar taps go through ToolbarNavClickListener, which
            // forwards them to navigationClickListener.
            if (!useDefaultNavigation)
                toolbar.setNavigationOnClickListener(new ToolbarNavClickListener(this));
        }
        else toolbar.setVisibility(View.GONE);
    }

    // Child layouts are inflated into the container below the toolbar
    @Override
    public void setContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, container, true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Without a listener, up just finishes the activity; returning true tells the framework
        // the event was handled.
        if (useToolbar) {
            // The listener receives null as its View here.
            if (navigationClickListener != null) navigationClickListener.onClick(null);
            else finish();
            return true;
        } else return super.onSupportNavigateUp();
    }

    public void setNavigationClickListener(View.OnClickListener listener) {
        navigationClickListener = listener;
    }

    /**
     * Needs useToolbar to be true, since only then is the toolbar set as the support action bar.
     */
    protected void applyTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /** Told of the activity startActivity opens once it is created. */
    public interface Callback<T extends Activity> {
        void run(T activity);
    }

    /**
     * The callback is registered before the intent is sent, so it cannot miss the new activity's
     * onActivityCreated.
     */
    public <T extends Activity> void startActivity(final Class<T> activityClass, Bundle extras, final Callback<T> callback) {
        final Application application = getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                if (activityClass.isInstance(activity)) {
                    // Unregistering on the first match makes the callback run once; activities of
                    // other classes created in the meantime are ignored.
                    application.unregisterActivityLifecycleCallbacks(this);
                    callback.run(activityClass.cast(activity));
                }
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        Intent intent = new Intent(this, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
