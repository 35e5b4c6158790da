package app.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import health.steptracker.pedometer.free.exit.ExitAppFragment;

/**
 * The exit screen shown after the main screen's exit interstitial closes: it hosts ExitAppFragment
 * (the exit background) for a moment and then closes, leaving the app.
 */
public final class ExitProgressActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    /** How long the exit screen stays before it closes. */
    static final long EXIT_DELAY_MS = 1500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ExitAppFragment.Companion.createInstance())
                    .commit();
        }
        handler.postDelayed(finishTask, EXIT_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(finishTask);
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context) {
            Intent intent = new Intent(context, ExitProgressActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
