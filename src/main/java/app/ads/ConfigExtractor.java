/*
 * RxJava mapper that unwraps the GoldConfig from a GoldConfigData response and fails the stream
 * when the config is absent.
 */
package app.ads;

import io.reactivex.functions.Function;

import health.steptracker.pedometer.free.gold.bean.GoldConfig;
import health.steptracker.pedometer.free.gold.bean.GoldConfigData;
import kotlin.jvm.internal.Intrinsics;

final class ConfigExtractor<T, R> implements Function<T, R> {
    public static final ConfigExtractor instance = new ConfigExtractor<>();

    /**
     * A null config throws ErrorResponse2. A throw inside map becomes onError, so subscribers get
     * that error instead of a null item. The catch rethrows every Throwable unchanged.
     */
    public final GoldConfig extractConfig(GoldConfigData it) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            if (it.getConfig() == null) {
                throw (Throwable)(new ErrorResponse2("config.reward_types is null"));
            } else {
                return it.getConfig();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    ConfigExtractor() {
    }

    @Override
    public Object apply(Object data) {
        return this.extractConfig((GoldConfigData)data);
    }
}
