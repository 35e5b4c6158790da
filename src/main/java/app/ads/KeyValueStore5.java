package app.ads;

import android.content.Context;

/** Another name of the named key-value store (`new KeyValueStore5(context, name)`): see KeyValueStore. */
public final class KeyValueStore5 extends KeyValueStore {

    public KeyValueStore5(Context context, String name) {
        super(context, name);
    }
}
