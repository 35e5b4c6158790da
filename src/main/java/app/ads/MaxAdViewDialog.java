/*
 * Shows a MaxAdView centered in a translucent full-screen dialog, over a half-transparent black
 * backdrop, with a white close button at the bottom. onCreate builds this layout and sizes the ad
 * from its format's dp size. The close button and the backdrop both get listeners that call
 * dismiss. dismiss removes the ad view from the container before closing, so the view no longer
 * has this parent.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdViewDialog extends Dialog {
    private MaxAdView adView;
    
    private MaxAdFormat adFormat;
    
    private Activity activity;
    
    private RelativeLayout container;
    
    public MaxAdViewDialog(final MaxAdView adView, final MaxAdFormat adFormat, final Activity activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.adView = adView;
        this.adFormat = adFormat;
        this.activity = activity;
        this.requestWindowFeature(1);
    }
    
    @Override
    public void dismiss() {
        // Relies on onCreate having run, since the container is only created there.
        this.container.removeView(this.adView);
        super.dismiss();
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Format sizes are in dp; for example, a 320 by 50 format becomes 640 by 100 pixels on a
        // density-2 screen.
        final int dpToPx = AppLovinSdkUtils.dpToPx(this.activity, this.adFormat.getSize().getWidth());
        final int dpToPx2 = AppLovinSdkUtils.dpToPx(this.activity, this.adFormat.getSize().getHeight());
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dpToPx, dpToPx2);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.adView.setLayoutParams(layoutParams);
        // The close button is a 60 dp square, centered horizontally on the bottom edge.
        final int dpToPx3 = AppLovinSdkUtils.dpToPx(this.activity, 60);
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(dpToPx3, dpToPx3);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        final ImageButton imageButton = new ImageButton(this.activity);
        imageButton.setLayoutParams(layoutParams2);
        imageButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.applovin_ic_x_mark));
        imageButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageButton.setColorFilter(Color.WHITE);
        imageButton.setBackground(null);
        imageButton.setOnClickListener(new CloseButtonClickListener(this));
        (this.container = new RelativeLayout(this.activity)).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // As an ARGB color, Integer.MIN_VALUE is 0x80000000: alpha 0x80 over black, so about
        // half-transparent black.
        this.container.setBackgroundColor(Integer.MIN_VALUE);
        // The button is added before the ad view, so the ad draws on top wherever the two overlap.
        this.container.addView(imageButton);
        this.container.addView(this.adView);
        // Clicks on the empty backdrop reach this listener and also dismiss the dialog.
        this.container.setOnClickListener(new BackdropClickListener(this));
        this.setContentView(this.container);
    }
}
