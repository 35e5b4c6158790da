/*
 * Fixed table pairing a campaign name with a campaign id. Several names share one id, and "amazon"
 * and "Amazon" are separate entries, so names are matched with their case.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public enum CampaignInfo {
    REAL_CAMPAIGN_INFO_AMAZON_1("amazon", "steps_campaign_8"),
    REAL_CAMPAIGN_INFO_AMAZON_2("Amazon", "steps_campaign_8"),
    REAL_CAMPAIGN_INFO_DISEASE("disease", "steps_campaign_1"),
    REAL_CAMPAIGN_INFO_STRESS("stress", "steps_campaign_1"),
    REAL_CAMPAIGN_INFO_MONEY("money", "steps_campaign_16"),
    REAL_CAMPAIGN_INFO_WATER("water", "steps_campaign_18");

    /**
     * Not final: the setters below can replace it.
     */
    private String campaign;
    private String campaignId;

    CampaignInfo(String campaign, String campaignId) {
        this.campaign = campaign;
        this.campaignId = campaignId;
    }


    public final String getCampaign() {
        return this.campaign;
    }

    public final String getCampaignId() {
        return this.campaignId;
    }

    /**
     * Each constant is a single instance, so a setter changes that constant's value for every user
     * of the enum for the rest of the process.
     */
    public final void setCampaign(String campaign) {
        Intrinsics.checkNotNullParameter(campaign, "<set-?>");
        this.campaign = campaign;
    }

    public final void setCampaignId(String campaignId) {
        Intrinsics.checkNotNullParameter(campaignId, "<set-?>");
        this.campaignId = campaignId;
    }
}
