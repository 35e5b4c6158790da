/*
 * Plain mutable holder for a referrer and a campaign string, both null until their setters run;
 * its Companion has no members and is built only through the marker constructor.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReferrerInfo {
    public static final Companion Companion = new Companion(null);

    private String campaign;

    private String referrer;

    public final String getReferrer() {
        return referrer;
    }

    public final void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public final String getCampaign() {
        return campaign;
    }

    public final void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
