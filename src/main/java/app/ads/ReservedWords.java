/*
 * Holds a fixed list of words and answers exact-match membership through isReserved. The
 * constructor is private, so the only instance is built lazily by ReservedWordsFactory and reached
 * through InstanceHolder.getInstance or its companion alias.
 */
package app.ads;

import java.util.ArrayList;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.LazyThreadSafetyMode;

public final class ReservedWords {
    public static final InstanceHolder holder = new InstanceHolder(null);
    private final ArrayList<String> words;

    /**
     * Synchronized mode makes the first getValue from any thread build the instance once, while
     * concurrent callers wait and receive that same object.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ReservedWordsFactory.INSTANCE);

    /**
     * Adds 25 entries in a fixed order. Nothing shown changes the list afterwards.
     */
    private ReservedWords() {
        ArrayList<String> tmp = new ArrayList<>();
        words = tmp;
        tmp.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
        words.add(StringDecryptor.decryptString(""));
    }

    public ReservedWords(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy getLazyInstance() { return lazyInstance; }

    /**
     * Rejects null, then compares with equals, so matching is exact and case-sensitive.
     */
    public final boolean isReserved(String text) {
        Intrinsics.checkNotNullParameter(text, StringDecryptor.decryptString(""));
        return words.contains(text);
    }

    public static final class InstanceHolder {
        // ссылка на свойство, через которое лениво отдается экземпляр
        static final KProperty[] delegates = new KProperty[] {
           (KProperty) Reflection.property1(new PropertyReference1Impl(
               Reflection.getOrCreateKotlinClass(InstanceHolder.class),
               StringDecryptor.decryptString(""),
               StringDecryptor.decryptString("")))
        };

        private InstanceHolder() {
        }

        public InstanceHolder(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call returns the same lazily built instance; only the first call runs the factory.
         */
        public final ReservedWords getInstance() {
            Lazy lazy = ReservedWords.getLazyInstance();
            KProperty property = delegates[0];
            return (ReservedWords) lazy.getValue();
        }
    }

    /**
     * Refers to the same InstanceHolder object as holder.
     */
    public static final InstanceHolder companion = holder;
}
