/*
 * Zero-argument initializer handed to LazyKt.lazy for AbTestManager's store. Each invoke makes a
 * new empty MockGroupStore, but the lazy calls it only once.
 */
package app.ads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CacheFactory extends Lambda<MockGroupStore> implements Function0<MockGroupStore> {
    public static final CacheFactory INSTANCE = new CacheFactory();

    @Override
    public final MockGroupStore invoke() {
        return new MockGroupStore();
    }

    CacheFactory() {
        super(0);
    }
}
