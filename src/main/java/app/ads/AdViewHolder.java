package app.ads;

import android.view.View;
import android.widget.ImageView;

/** The views of a native ad layout that an ad's assets are bound into. */
public interface AdViewHolder {
    View getStoreView();

    View getAdChoicesView();

    View getPriceView();

    View getCallToActionView();

    View getBodyView();

    View getAdvertiserView();

    View getHeadlineView();

    ImageView getIconView();

    ImageView getImageView();

    View getRatingView();
}
