package app.components;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.reactivex.functions.Action;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ads.AppController;
import app.ads.AppHolder;
import app.ads.BaseActivity2;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import app.ads.MaterialHost;
import app.ads.MissingValueException;
import app.ads.ProgressListener;
import io.reactivex.schedulers.Schedulers;
import app.ads.StringDecryptor;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;

public final class CountdownActivity extends BaseActivity2 {
    public static final CountdownLauncher companion;
    private HashMap viewCache;
    private Disposable timerSubscription;
    private long totalDuration;
    private long remainingDuration;

    public static final long getTotalDuration(CountdownActivity activity) {
        return activity.totalDuration;
    }

    public static final void setRemainingDuration(CountdownActivity activity, long value) {
        activity.remainingDuration = value;
    }

    // Ticks every 100 ms for the remaining time and finishes the activity when done.
    private final void startCountdown() {
        this.timerSubscription = Observable.interval(100L, TimeUnit.MILLISECONDS)
                .take(this.remainingDuration, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        this.onTick((Long) value);
                    }

                    public final void onTick(Long tick) {
                        CountdownActivity activity = CountdownActivity.this;
                        long total = CountdownActivity.getTotalDuration(activity);
                        if (tick == null) {
                            Intrinsics.throwNpe();
                        }

                        long tickValue = tick;
                        long interval = 100;
                        CountdownActivity.setRemainingDuration(activity, total - tickValue * interval);
                        if (AppHolder.controller.getMaterialHost().getResumeMaterial().getProgressListener() != null && tick % (long) 10 == 0L) {
                            ProgressListener listener = AppHolder.controller.getMaterialHost().getResumeMaterial().getProgressListener();
                            if (listener == null) {
                                Intrinsics.throwNpe();
                            }

                            listener.onProgress(tick * interval);
                        }

                    }
                }, (Consumer) ErrorLogger.INSTANCE, new Action() {
                    @Override
                    public final void run() {
                        CountdownActivity.this.finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wkbase_activity_resume_prepage);
        this.totalDuration = AppHolder.controller.getMaterialHost().getResumeMaterial().getResumeDuration();
        this.remainingDuration = this.totalDuration;
        MaterialHost materialHost = AppHolder.controller.getMaterialHost();
        if (materialHost == null) {
            throw new MissingValueException(StringDecryptor.decryptString(""));
        } else {
            Fragment fragment = ((AppController) materialHost).getRuntime().getFragment();
            if (fragment != null) {
                this.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.startCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.timerSubscription != null) {
            Disposable subscription = this.timerSubscription;
            if (subscription == null) {
                Intrinsics.throwNpe();
            }

            subscription.dispose();
            this.timerSubscription = (Disposable) null;
        }

    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    static {
        CountdownLauncher launcher = new CountdownLauncher((DefaultConstructorMarker) null);
        companion = launcher;
    }

    public static final class CountdownLauncher {
        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
            Intent intent = new Intent(context, CountdownActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        private CountdownLauncher() {
        }

        public CountdownLauncher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
