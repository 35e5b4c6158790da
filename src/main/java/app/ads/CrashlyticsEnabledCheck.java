/*
 * Answers the Crashlytics init provider's ppp check with whether AppConfig for the context is
 * enabled.
 */
package app.ads;

import android.content.Context;

import com.crashlytics.android.CrashlyticsInitProvider;

public class CrashlyticsEnabledCheck implements CrashlyticsInitProvider.ppp {
    @Override
    public boolean ppp(Context context) {
        return AppConfig.get(context).isEnabled();
    }
}
