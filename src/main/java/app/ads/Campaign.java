/*
 * Fixed list of twenty step campaigns, each pairing a string id with an entry id; most entry ids
 * come from TabIdHelper lookups made once, when the enum class initializes. The getters and
 * setters read and change per-constant fields, so a setter call changes that constant for every
 * user in the process.
 */
package app.ads;

public enum Campaign {
    /**
     * Entries 1 to 10 look up indexes 0 to 9; entries 11 to 20 use indexes from 38 onward.
     */
    CAMPAIGN_INFO_1("steps_campaign_1", TabIdHelper.INSTANCE.getTabId(0)),
    CAMPAIGN_INFO_2("steps_campaign_2", TabIdHelper.INSTANCE.getTabId(1)),
    CAMPAIGN_INFO_3("steps_campaign_3", TabIdHelper.INSTANCE.getTabId(2)),
    CAMPAIGN_INFO_4("steps_campaign_4", TabIdHelper.INSTANCE.getTabId(3)),
    CAMPAIGN_INFO_5("steps_campaign_5", TabIdHelper.INSTANCE.getTabId(4)),
    CAMPAIGN_INFO_6("steps_campaign_6", TabIdHelper.INSTANCE.getTabId(5)),
    CAMPAIGN_INFO_7("steps_campaign_7", TabIdHelper.INSTANCE.getTabId(6)),
    CAMPAIGN_INFO_8("steps_campaign_8", TabIdHelper.INSTANCE.getTabId(7)),
    CAMPAIGN_INFO_9("steps_campaign_9", TabIdHelper.INSTANCE.getTabId(8)),
    CAMPAIGN_INFO_10("steps_campaign_10", TabIdHelper.INSTANCE.getTabId(9)),
    CAMPAIGN_INFO_11("steps_campaign_11", TabIdHelper.INSTANCE.getTabId(38)),
    CAMPAIGN_INFO_12("steps_campaign_12", TabIdHelper.INSTANCE.getTabId(39)),
    CAMPAIGN_INFO_13("steps_campaign_13", TabIdHelper.INSTANCE.getTabId(40)),
    CAMPAIGN_INFO_14("steps_campaign_14", TabIdHelper.INSTANCE.getTabId(41)),
    /**
     * Uses a literal entry id instead of a TabIdHelper lookup, so it does not follow changes to
     * that table.
     */
    CAMPAIGN_INFO_15("steps_campaign_15", 4279),
    CAMPAIGN_INFO_16("steps_campaign_16", TabIdHelper.INSTANCE.getTabId(43)),
    CAMPAIGN_INFO_17("steps_campaign_17", TabIdHelper.INSTANCE.getTabId(44)),
    CAMPAIGN_INFO_18("steps_campaign_18", TabIdHelper.INSTANCE.getTabId(45)),
    CAMPAIGN_INFO_19("steps_campaign_19", TabIdHelper.INSTANCE.getTabId(46)),
    CAMPAIGN_INFO_20("steps_campaign_20", TabIdHelper.INSTANCE.getTabId(47));
    private String campaignId;
    /**
     * Integer rather than int because TabIdHelper.getTabId returns an Integer, which other code in
     * this package null-checks.
     */
    private Integer enterId;

    private Campaign(String campaignId, Integer enterId){
        this.campaignId = campaignId;
        this.enterId = enterId;
    }

    public final String getCampaignId() {
        return campaignId;
    }

    public final Integer getEnterId() {
        return enterId;
    }

    /**
     * Enum constants are singletons, so this changes the id for everything that holds the
     * constant.
     */
    public final void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public final void setEnterId(Integer enterId) {
        this.enterId = enterId;
    }
}
