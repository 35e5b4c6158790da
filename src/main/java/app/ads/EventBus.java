/*
 * Process-wide message hub. post pushes any non-null object into one RxJava PublishSubject, which
 * subscribers reach through getSubject. register and unregister keep each owner key's
 * subscriptions together in a CompositeDisposable inside a lazily built map, so unregister can
 * dispose them all at once and drop the key. The map is a plain HashMap with no locking of its
 * own.
 */
package app.ads;

import android.util.Log;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public final class EventBus {

    public static final EventBus INSTANCE = new EventBus();
    private static final String TAG = INSTANCE.getClass().getSimpleName();
    // Registered subjects mapped to their handles, created on first use
    private static final Lazy listeners$delegate = LazyKt.lazy(ListenerMapFactory.INSTANCE);
    /**
     * A PublishSubject delivers only items posted after a subscriber attaches. Nothing earlier is
     * replayed.
     */
    private static final PublishSubject<Object> subject = PublishSubject.create();

    static final KProperty[] METADATA = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EventBus.class), Decryptor.decryptString(""), Decryptor.decryptString("")))};

    private EventBus() {
    }

    public final PublishSubject<Object> getSubject() {
        return subject;
    }

    public final void post(Object msg) {
        Intrinsics.checkNotNullParameter(msg, Decryptor.decryptString(""));
        subject.onNext(msg);
    }

    /**
     * Keys are looked up by the owner's equals and hashCode. An unknown owner only logs a warning.
     * After disposal the group is removed, so a later register for the same owner starts a new
     * CompositeDisposable.
     */
    public final void unregister(Object registerSubject) {
        Intrinsics.checkNotNullParameter(registerSubject, Decryptor.decryptString(""));
        CompositeDisposable requestTask = getListeners().get(registerSubject);
        if (requestTask == null) {
            Log.w(TAG, Decryptor.decryptString(""));
        } else {
            requestTask.dispose();
            getListeners().remove(registerSubject);
        }
    }

    /**
     * An existing group keeps its earlier subscriptions and gains this one. The put stores the
     * same group again when it already existed.
     */
    public final void register(Object registerSubject, Disposable listener) {
        Intrinsics.checkNotNullParameter(registerSubject, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(listener, Decryptor.decryptString(""));
        CompositeDisposable requestTask = getListeners().get(registerSubject);
        if (requestTask == null) {
            requestTask = new CompositeDisposable();
        }
        requestTask.add(listener);
        getListeners().put(registerSubject, requestTask);
    }

    /**
     * The first call runs ListenerMapFactory through the lazy delegate. Later calls return that
     * same HashMap.
     */
    private HashMap<Object, CompositeDisposable> getListeners() {
        Lazy lazy = listeners$delegate;
        KProperty property = METADATA[0];
        Object value = lazy.getValue();
        return (HashMap) value;
    }

    public static final EventBus instance = INSTANCE;
}
