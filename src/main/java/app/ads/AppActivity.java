/*
 * Base for services that also take intents by broadcast: each instance registers a receiver in
 * onCreate for an action made of the package name, a decoded piece and its own class name, and
 * unregisters it in onDestroy. The receiver pulls a wrapped Intent out of an extra and passes it
 * to handleIntent, the same hook BaseService uses for start commands and binder calls.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppActivity extends BaseService {

    @NotNull
    public static final String ACTION_PREFIX = StringDecryptor.decryptString("");

    public static final Accessor accessor = new Accessor(null);

    /**
     * Created with the instance; the same object registered in onCreate must be the one
     * unregistered in onDestroy.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@NotNull Context context, @NotNull Intent intent) {
            Intrinsics.checkNotNull(context, "context");
            Intrinsics.checkNotNull(intent, "intent");
            MainRunner.logger.debug(StringDecryptor.decryptString("") + AppActivity.this
                    .getClassName());
            Parcelable parcelableExtra = intent.getParcelableExtra(StringDecryptor.decryptString("")
            );
            Intent intent1 = (Intent) parcelableExtra;
            MainRunner.logger.debug(StringDecryptor.decryptString("") + intent1 + AppActivity
                    .this.getClassName());
            // A broadcast without the extra is logged and dropped.
            if (intent1 == null) {
                MainRunner.logger.warn(StringDecryptor.decryptString("") + intent1);
                return;
            }
            // The inner intent's extras are unparcelled with this service's class loader so
            // app-defined Parcelable extras can be found.
            intent1.setExtrasClassLoader(AppActivity.this.getClassLoader());
            AppActivity.this.handleIntent(intent1);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PackageInfo2.instance.getPackageName((Context) this) + StringDecryptor
                .decryptString("") + getClass().getName());
        // From Android 13 (API 33) a context-registered receiver needs an export flag;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(receiver);
    }

    public static final class Accessor {
        private Accessor() {
        }

        public Accessor(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Static bridge to the protected getClassName.
     */
    public static final String classNameOf(AppActivity receiver) {
        return receiver.getClassName();
    }
}
