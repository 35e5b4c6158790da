package app.ads;

import java.util.Map;

/**
 * The in-house ad controller. Only its listener is written here: what the in-house ads report to their owners
 * (loaded, failed, refreshed, closed). An owner implements the events it needs.
 */
public class CmsRefreshController {

    public interface AdListener2 {
        default void onRefresh() {
        }

        default void onAdData(Map<String, String> data) {
        }

        default void onAdLoaded() {
        }

        default void onError(AdError2 error) {
        }

        default void onCmsStart() {
        }

        default void onCmsEnd() {
        }

        default void onCmsLoaded(Map<String, String> extras) {
        }

        default void onCmsError(AdError2 error) {
        }

        default void onClosed() {
        }
    }
}
