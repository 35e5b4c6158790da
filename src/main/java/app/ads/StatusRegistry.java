/*
 * Keeps an AdErrorCode and an int value for each integer key in two concurrent maps, held in
 * static fields and shared across the process.
 */
package app.ads;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class StatusRegistry {

    public static final StatusRegistry INSTANCE = new StatusRegistry();

    private static final ConcurrentHashMap<Integer, AdErrorCode> statuses = new ConcurrentHashMap<>();

    private static final ConcurrentHashMap<Integer, Integer> values = new ConcurrentHashMap<>();

    private StatusRegistry (){}

    public final void remove(int key){
        statuses.remove(key);
        values.remove(key);
    }

    /**
     * Stores CFG together with the value, while setStatus leaves any stored value in place.
     */
    public final void setConfigStatus(int key, int value){
        statuses.put(key, AdErrorCode.CFG);
        values.put(key, value);
    }

    public final void setStatus(int key, AdErrorCode status){
        Intrinsics.checkNotNull(status, StringDecryptor.decryptString(""));
        statuses.put(key, status);
    }

    public final AdErrorCode getStatus(int key){
        AdErrorCode code = statuses.get(key);
        if (code == null){
            // Unknown keys read as N here and as 0 from getValue.
            code = AdErrorCode.N;
        }
        return code;
    }

    public final int getValue(int key){
        Integer v = values.get(key);
        if(v != null){
            return v;
        }
        return 0;
    }

}
