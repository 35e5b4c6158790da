/*
 * Works out which ad campaign and media source the install belongs to, and answers campaign checks
 * from that. The campaign id and the media source are kept in the default key-value store under
 * "CAMPAIGN_INFO" and "MEDIA_SOURCE". saveCampaignInfo writes only while the stored campaign is
 * empty, so the first saved value wins, and getCurrentCampaign adds an app-link fallback on top of
 * it. findCampaignId and mediaSourceOf map raw text to ids without touching the store. Every is…
 * check reads the stored campaign again, so its answer changes as soon as a campaign is saved.
 */
package app.ads;

import android.net.Uri;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignHelper {
    
    private CampaignHelper() {
    }
    
    public static final app.ads.CampaignHelper INSTANCE = new CampaignHelper();
    
    // Returns the id of the campaign whose keyword occurs earliest in the text.
    public final java.lang.String findCampaignId(java.lang.String text) {
        CharSequence sequence = text;
        // TextUtils.isEmpty is true for null as well as "", so both return null here; text that
        // contains no keyword also ends with null.
        if (TextUtils.isEmpty(sequence)) {
            return null;
        }
        String campaignId = null;
        CampaignInfo[] keywords = CampaignInfo.values();
        int earliestIndex = Integer.MAX_VALUE;
        for (CampaignInfo keyword : keywords) {
            int index;
            if (text != null) {
                index = StringUtils.indexOf(sequence, keyword.getCampaign(), 0, false, 6, null);
            } else {
                index = -1;
            }
            // The strict < keeps the earlier enum constant on ties. Example: keywords A and B
            // found at 2 and 5 in "xxAyyB": A sets earliestIndex to 2, then 5 < 2 fails, so A's id
            // is returned.
            if (index > -1 && index < earliestIndex) {
                campaignId = keyword.getCampaignId();
                earliestIndex = index;
            }
        }
        return campaignId;
    }
    
    public final java.lang.String mediaSourceOf(java.lang.String source) {
        CharSequence sequence = source;
        if (TextUtils.isEmpty(sequence)) {
            return "";
        }
        // Exact, case-sensitive match on the raw source: "unityads_int" yields "unity", while
        // "Unity" or any unmatched value yields "".
        for (MediaSource mediaSource : MediaSource.values()) {
            if (TextUtils.equals(sequence, mediaSource.getSource())) {
                return mediaSource.getMediaSource();
            }
        }
        return "";
    }
    
    public final void saveMediaSource(java.lang.String value) {
        KeyValueStore4.getDefaultStore().putString("MEDIA_SOURCE", value);
    }
    
    public final java.lang.String getMediaSource() {
        String mediaSource = KeyValueStore4.getDefaultStore().getString("MEDIA_SOURCE", "");
        // Turns a null from the store into "" so callers can compare the result without null
        // checks.
        return mediaSource == null ? "" : mediaSource;
    }
    
    // Falls back to the campaign id carried by the app link and stores it.
    public final java.lang.String getCurrentCampaign() {
        String campaign = getCampaignInfo();
        Logger8.i("t_camp_info", "current_camp - " + campaign);
        // Only an empty stored campaign triggers the app-link lookup; a stored campaign is
        // returned as it is.
        if (TextUtils.isEmpty(campaign)) {
            Uri uri = AppModules.Companion.getAppLinkHandler().getUri();
            Logger8.i("t_camp_info", "app link uri - " + uri);
            if (uri != null) {
                String queryParameter = uri.getQueryParameter("steps_campaign_id");
                Logger8.i("t_camp_info", "query camp from app link - " + queryParameter);
                if (!TextUtils.isEmpty(queryParameter)) {
                    // The stored value is empty at this point, so this save does write, and later
                    // calls return it without reading the link.
                    INSTANCE.saveCampaignInfo(queryParameter);
                    return queryParameter;
                }
            }
            // Returns null, not "", when neither the store nor the link has a campaign.
            return null;
        }
        return campaign;
    }
    
    public final java.lang.String getCampaignInfo() {
        String campaign = KeyValueStore4.getDefaultStore().getString("CAMPAIGN_INFO", "");
        return campaign == null ? "" : campaign;
    }
    
    // Only the first campaign ever seen is kept.
    public final void saveCampaignInfo(java.lang.String campaign) {
        if (TextUtils.isEmpty(getCampaignInfo())) {
            KeyValueStore4.getDefaultStore().putString("CAMPAIGN_INFO", campaign);
        }
    }
    
    public final boolean isDefaultCampaign() {
        return Intrinsics.areEqual((Object) getCampaignInfo(), (Object) Campaign.CAMPAIGN_INFO_1.getCampaignId());
    }
    
    public final HabitPlanType getCampaignPlan() {
        String campaign = getCampaignInfo();
        if (!TextUtils.isEmpty(campaign)) {
            return Intrinsics.areEqual((Object) campaign, (Object) Campaign.CAMPAIGN_INFO_1.getCampaignId()) ? HabitPlanType.HABIT_PLAN_HEALTHY_LIFESTYLE
                    : HabitPlanType.HABIT_PLAN_HEALTHY_LIFESTYLE;
        }
        return HabitPlanType.HABIT_PLAN_HEALTHY_LIFESTYLE;
    }
    
    public final boolean isCampaign8Or16Checked() {
        String campaign = getCampaignInfo();
        if (!TextUtils.isEmpty(campaign)) {
            // Gives the same result as isCampaign8Or16 but reads the store once instead of up to
            // four times.
            return Intrinsics.areEqual((Object) campaign, (Object) Campaign.CAMPAIGN_INFO_8.getCampaignId())
                    || Intrinsics.areEqual((Object) campaign, (Object) Campaign.CAMPAIGN_INFO_16.getCampaignId());
        }
        return false;
    }
    
    /**
     * The home habits plan runs for every campaign but 8 and 16 (those get no habits presenter).
     */
    public final boolean isHabitsPlanEnabled() {
        return !isCampaign8Or16Checked();
    }

    public final boolean isCampaign8() {
        if (!TextUtils.isEmpty(getCampaignInfo())) {
            if (TextUtils.equals(getCampaignInfo(), Campaign.CAMPAIGN_INFO_8.getCampaignId())) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean isCampaign16() {
        if (!TextUtils.isEmpty(getCampaignInfo())) {
            if (TextUtils.equals(getCampaignInfo(), Campaign.CAMPAIGN_INFO_16.getCampaignId())) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean isUnitySource() {
        return TextUtils.equals(getMediaSource(), "unity");
    }
    
    public final boolean isCampaign8Or16() {
        return isCampaign8() || isCampaign16();
    }
    
    public final boolean isCampaign18() {
        if (!TextUtils.isEmpty(getCampaignInfo())) {
            if (TextUtils.equals(getCampaignInfo(), Campaign.CAMPAIGN_INFO_18.getCampaignId())) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean isOrganic() {
        // The match against "ORGANIC" is case-sensitive, and an empty stored value gives false.
        return !TextUtils.isEmpty(getCampaignInfo())
                && TextUtils.equals(getCampaignInfo(), "ORGANIC");
    }
}
