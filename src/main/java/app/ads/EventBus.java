package app.ads;

import android.util.Log;

import java.util.HashMap;

public final class EventBus {

    public static final EventBus INSTANCE = new EventBus();
    private static final String TAG = INSTANCE.getClass().getSimpleName();
    // Registered subjects mapped to their handles, created on first use
    private static final LazyValue listeners$delegate = Lazies.lazy(ListenerMapFactory.INSTANCE);
    private static final MessageSubject<Object> subject = Subjects.getDefault().publish();

    static final Property2[] METADATA = {(Property2) Reflection2.property(new PropertyRef(Reflection2.getOrCreateKotlinClass(EventBus.class), Decryptor.decryptString(""), Decryptor.decryptString("")))};

    private EventBus() {
    }

    public final MessageSubject<Object> getSubject() {
        return subject;
    }

    public final void post(Object msg) {
        Preconditions.checkParameterIsNotNull(msg, Decryptor.decryptString(""));
        subject.onNext(msg);
    }

    public final void unregister(Object registerSubject) {
        Preconditions.checkParameterIsNotNull(registerSubject, Decryptor.decryptString(""));
        RequestTask requestTask = getListeners().get(registerSubject);
        if (requestTask == null) {
            Log.w(TAG, Decryptor.decryptString(""));
        } else {
            requestTask.cancel();
            getListeners().remove(registerSubject);
        }
    }

    public final void register(Object registerSubject, ListenerHandle listener) {
        Preconditions.checkParameterIsNotNull(registerSubject, Decryptor.decryptString(""));
        Preconditions.checkParameterIsNotNull(listener, Decryptor.decryptString(""));
        RequestTask requestTask = getListeners().get(registerSubject);
        if (requestTask == null) {
            requestTask = new RequestTask();
        }
        requestTask.add(listener);
        getListeners().put(registerSubject, requestTask);
    }

    private HashMap<Object, RequestTask> getListeners() {
        LazyValue lazy = listeners$delegate;
        Property2 property = METADATA[0];
        Object value = lazy.getValue();
        return (HashMap) value;
    }
}
