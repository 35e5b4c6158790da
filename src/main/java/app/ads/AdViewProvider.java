/*
 * Declares lookups that take an ad's container view and return its child views: icon, media,
 * title, description, call-to-action, choice and brand marks.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;

public interface AdViewProvider {
    ImageView getOptIconView(View view);

    ImageView getFlurryBrandLogo(View view);

    View getAdChoiceView(View view);

    View getMediaView(View container);

    View getIconView(View container);

    View getTitleView(View container);

    View getDescriptionView(View container);

    View getCTAView(View container);
}
