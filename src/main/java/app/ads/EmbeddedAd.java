package app.ads;

import android.widget.ImageView;

import java.util.List;

/** A loaded in-feed ad whose assets (title, body, call to action, image) are bound into a layout. */
public interface EmbeddedAd extends AdSession {
    String getSourceTag();

    void setSourceTag(String tag);

    int getPlacementId();

    int getPlacementType();

    String getExtraInfo();

    String getAdSource();

    String getCallToAction();

    String getAdBody();

    String getAdTitle();

    boolean isClickable();

    void loadImageInto(ImageView imageView);

    void onItemsLoaded(List<? extends AdItem> items, boolean fromCache);

    void recordImpression();

    default void addShowCallback(Refreshable callback) {
        addSessionListener(callback);
    }

    default void destroy() {
        stop();
    }
}
