/*
 * Pairs each raw attribution source string with the media source name that
 * CampaignHelper.mediaSourceOf returns for it. The constructor takes the source first, so
 * "unityads_int" maps to "unity". The setters change the shared enum constants for every later
 * lookup.
 */
package app.ads;

public enum MediaSource {
    MEDIA_SOURCE_FACEBOOK("Facebook Ads", "Facebook"),
    MEDIA_SOURCE_UNITY("unityads_int", "unity");
    
    private java.lang.String mediaSource;
    
    private java.lang.String source;
    
    MediaSource(java.lang.String source, java.lang.String mediaSource) {
        this.source = source;
        this.mediaSource = mediaSource;
    }
    
    public final java.lang.String getMediaSource() {
        return mediaSource;
    }
    
    public final java.lang.String getSource() {
        return source;
    }
    
    public final void setMediaSource(java.lang.String mediaSource) {
        this.mediaSource = mediaSource;
    }
    
    public final void setSource(java.lang.String source) {
        this.source = source;
    }
}
