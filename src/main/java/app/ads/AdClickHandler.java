package app.ads;

import android.view.View;

/** Passes clicks on an ad's bound view to the ad (AdBase2.bindView). */
public final class AdClickHandler implements View.OnClickListener {
    private final AdBase2 ad;
    private View view;

    private AdClickHandler(AdBase2 ad) {
        this.ad = ad;
    }

    public static AdClickHandler create(AdBase2 ad) {
        return new AdClickHandler(ad);
    }

    public final void bindView(View view) {
        this.view = view;
        view.setOnClickListener(this);
    }

    public final void release() {
        View bound = view;
        if (bound != null) {
            bound.setOnClickListener(null);
        }
        view = null;
    }

    @Override
    public void onClick(View v) {
        ad.onClicked();
    }
}
