/*
 * Receives the downloaded risk control configuration and writes each threshold into
 * AdRiskControl's store only when it is positive.
 */
package app.ads;
import io.reactivex.functions.Consumer;

final class ConfigConsumer implements Consumer {
    public static final ConfigConsumer INSTANCE = new ConfigConsumer();

    @Override
    public void accept(Object o) {
        AdRiskControlConfig config = (AdRiskControlConfig) o;
        // Zero or negative values are ignored, so the previously stored value, or the default of
        // 10, stays in effect.
        if (config.getShouldShowMinCount() > 0) {
            AdRiskControl.setShouldShowMinCount(AdRiskControl.INSTANCE, config.getShouldShowMinCount());
            Logger8.d("AdRiskControlHelper", "downloadAdRiskControlConfig -> shouldShowMinCount: " + config.getShouldShowMinCount());
        }
        // The same rule applies to the ratio limit: a non-positive value keeps the stored limit or
        // the 0.1 default.
        if (config.getLockMaxLimit() > 0) {
            AdRiskControl.setLockMaxLimit(AdRiskControl.INSTANCE, config.getLockMaxLimit());
            Logger8.d("AdRiskControlHelper", "downloadAdRiskControlConfig -> lockMaxLimit: " + config.getLockMaxLimit());
        }
    }
}
