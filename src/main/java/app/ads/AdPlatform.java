/*
 * One ad network: its name and version, initialisation, a JSON config check, and an ad source per
 * placement kind.
 */
package app.ads;

import android.content.Context;

import org.json.JSONObject;

public interface AdPlatform {
    String getPlatformName();

    String getVersion();

    boolean isInitialized();

    boolean initialize(Context context);

    boolean checkInitConfig(Context context, JSONObject jsonObject);

    AdSource getEmbeddedType();

    AdSource getIncentiveType();

    AdSource getNotificationType();

    AdSource getPopupType();

    AdSource getSpecialStripType();

    AdSource getStripType();
}
