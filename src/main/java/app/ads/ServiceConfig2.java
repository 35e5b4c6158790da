/*
 * Supplies fixed SDK settings through the SdkEnvironment interface. Most getters return constants,
 * nulls or new provider objects; getName reads the current login token, so its result changes as
 * the user signs in or out. Debug is always off, and setDebug ignores its argument.
 */
package app.ads;


import java.util.ArrayList;
import java.util.HashMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceConfig2 implements SdkEnvironment {

    @Override public ReportSwitch getSwitch() {
        return PollingScheduler.INSTANCE;
    }

    /**
     * A new provider is created on each call; the fallback store below returns the user license
     * page instead.
     */
    @Override public RegionCode getStore() {
        return new PrivacyPolicyUrlProvider();
    }

    @Override public ArrayList<String> getTags() {
        return CollectionsKt.arrayListOf(new String[]{"93b95b5b6ab7cf12470280db80242fa273952535"});
    }

    @Override public RegionCode getFallbackStore() {
        return new UserLicenseUrlProvider();
    }

    @Override public String getName() {
        return LoginSession.INSTANCE.getToken();
    }

    @Override public boolean isDebug() {
        return false;
    }

    /**
     * Returns null rather than an empty map, as getLabels does, so callers must check for null.
     */
    @Override public HashMap<Integer, String> getErrorMessages() {
        return null;
    }

    /**
     * Creates a new RegionHostProvider on each call; an unknown region is not rejected here but
     * only when that provider's getters run.
     */
    @Override public ConfigSource resolve(Region2 region) {
        Intrinsics.checkNotNullParameter(region, "region");
        return new RegionHostProvider(region);
    }

    @Override public void setDebug(boolean debug) {
    }

    @Override public String getVersion() {
        return "";
    }

    @Override public HashMap<Integer, String> getLabels() {
        return null;
    }

    @Override public String getAppId() {
        return "20210407163330";
    }
}
