/*
 * An abstract native ad view. The constructor inflates the layout id that the subclass supplies,
 * looks up the title, icon, media, detail, rating and action views, and routes clicks on every
 * child view to one ClickListener. setData only stores the ClientInfo. renderContent then fills
 * the views from it, calls expose, schedules addLabel for one second later and binds clicks by the
 * connection status.
 */
package com.belvivia.ads.banner;

import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.cms.ads.view.AdImageView;
import com.android.cms.ads.view.MediaView;
import com.android.cms.ads.view.ScoreView;
import com.android.cms.ads.view.ad.AdView;
import com.android.cms.ads.view.ad.VideoAdView;

import app.ads.AdSdk;
import app.ads.ClientInfo;
import app.ads.ViewUtils;

import java.util.List;

public abstract class BaseNativeBanner extends AdView<ClientInfo> {
    protected Button actionButton;
    protected TextView titleView;
    protected ScoreView ratingView;
    protected TextView detailView;
    protected MediaView mediaView;
    protected ImageView iconView;

    public BaseNativeBanner(Context context) {
        super(context);
        initViews();
        bindClickListeners();
    }


    /**
     * Field initializers run after super() but before the constructor body, so this listener
     * already exists when bindClickListeners attaches it.
     */
    private View.OnClickListener clickListener = new ClickListener(BaseNativeBanner.this);

    private void bindClickListeners() {
        // Each view that getAllChildViews returns gets the same listener, so a tap anywhere on the
        // banner is handled alike.
        List<View> list = ViewUtils.getAllChildViews(this);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setOnClickListener(clickListener);
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(removePreDrawListener(), this);
        // A lookup yields null when the layout lacks that id. bindData checks only detailView and
        // mediaView for null; the other views are used without a check.
        titleView = findViewById(R.id.txtViewTitle);
        iconView = findViewById(R.id.imgViewIcon);
        mediaView = (MediaView) findViewById(R.id.diplayViewContainer);
        detailView = findViewById(R.id.txtViewDetail);
        ratingView = findViewById(R.id.ratingView);
        actionButton = findViewById(R.id.btnAction);
    }


    private void loadImage(ImageView imageView, String imageUrl) {
        AdSdk.getImageLoader().loadInto(imageView, imageUrl);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mediaView != null) {
            mediaView.release();
        }
    }

    /**
     * Needs adData from setData first. A rating of zero or below hides the rating view instead of
     * showing the value.
     */
    protected void bindData() {
        titleView.setText(adData.connection.title);
        if (detailView != null) {
            detailView.setText(adData.connection.description);
        }
        if (adData.connection.rating > 0) {
            ratingView.setVisibility(VISIBLE);
            ratingView.setRating(adData.connection.rating);
        } else {
            ratingView.setVisibility(GONE);
        }
        loadImage(iconView, adData.connection.icon.url);
        actionButton.setText(adData.connection.buttonText);
        if (mediaView != null) {
            loadMedia(mediaView);
        }
    }

    @Override
    protected void renderContent() {
        bindData();
        expose();
        // addLabel runs one second after rendering, posted to this view's message queue.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                addLabel();
            }
        }, 1000);
        bindClick(adData.connection.status);
    }


    /**
     * Video takes priority over the thumbnail. With non-null video, a VideoAdView receives the
     * whole adData. Otherwise an AdImageView, sized to the thumbnail's width and height, loads the
     * thumbnail URL. Both are built on the application context.
     */
    public void loadMedia(MediaView view){
        if(adData.connection.video!=null){
            VideoAdView videoAdView = new VideoAdView(view.getContext().getApplicationContext());
            videoAdView.setData(adData);
            view.setContent(videoAdView);
        }else{
            AdImageView imageView = new AdImageView(view.getContext().getApplicationContext());
            imageView.setImageSize(adData.connection.thumbnail.width,adData.connection.thumbnail.height);
            AdSdk.getImageLoader().loadInto(imageView,adData.connection.thumbnail.url);
            view.setContent(imageView);
        }
    }

    /**
     * Returns the layout resource to inflate, whatever its name suggests. It is called during the
     * base constructor, before any subclass field is initialised.
     */
    protected abstract int removePreDrawListener();

    @Override
    public void setData(ClientInfo queryResult) {
        this.adData = queryResult;
    }


}
