/*
 * Combiner for Observable.zip that pairs a GoldConfig with a GoldInfoData, config first. zip calls
 * it once per pair of items, so each result waits for both sources to emit.
 */
package app.ads;

import io.reactivex.functions.BiFunction;

import health.steptracker.pedometer.free.gold.bean.GoldConfig;
import health.steptracker.pedometer.free.gold.bean.GoldInfoData;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class ConfigInfoZipper<T1, T2, R> implements BiFunction<GoldConfig, GoldInfoData, Pair<? extends GoldConfig, ? extends GoldInfoData>> {
    public static final ConfigInfoZipper instance = new ConfigInfoZipper<>();

    @Override
    public final Pair<GoldConfig, GoldInfoData> apply(GoldConfig goldConfig, GoldInfoData goldInfo) {
        Intrinsics.checkNotNullParameter(goldConfig, "goldConfig");
        Intrinsics.checkNotNullParameter(goldInfo, "goldInfo");
        return new Pair<>(goldConfig, goldInfo);
    }
}
