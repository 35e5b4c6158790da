/*
 * Shows a video ad through a VideoAdView2 player and can replace it with a companion web view when
 * the ad data carries verified companion material. setData stores the ad data and registers a
 * player listener, so it must run before renderContent, which reads that data without null checks.
 * renderContent forwards the player's error, redirect and exposure events to the base class, sizes
 * the view, starts or feeds the player, attaches it, schedules the label and binds the click. When
 * playback starts and companion content exists, the player is hidden and the web view is loaded,
 * sized and tracked; companion clicks are tracked and reported.
 */
package com.android.cms.ads.view.ad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.belvivia.ads.banner.CompanionWebView;

import app.ads.AdError2;
import app.ads.AdLifecycle;
import app.ads.AdMaterial;
import app.ads.AdPosition;
import app.ads.ClientInfo;
import app.ads.Decryptor;
import app.ads.DisplayUtils;
import app.ads.Logger5;
import app.ads.PlayerListenerAdapter;
import app.ads.UrlTracker;
import app.ads.UrlBuilder;
import app.ads.ViewLoadListener;

import java.util.ArrayList;
import java.util.Map;

public class VideoAdView extends AdView<ClientInfo> {
    /**
     * Created either as a hidden placeholder in renderContent or on first use in
     * setupCompanionView, and set to null by destroy.
     */
    private CompanionWebView companionWebView;
    private VideoAdView2 videoAdPlayer;
    /**
     * Receives onShow after companion content is loaded and onHide on page or SSL errors.
     */
    private AdLifecycle companionListener;

    public VideoAdView(@NonNull Context c) {
        super(c);
        videoAdPlayer = new VideoAdView2(getContext());
    }

    /**
     * Only when the config asks for fullscreen and the position is FULLSCREEN is the view given a
     * black background and the full screen size, centered; in any other case the existing layout
     * is left alone.
     */
    private void applyFullScreenLayout() {
        if (adData.config.fullscreen && adData.policy == AdPosition.FULLSCREEN) {
            setBackgroundColor(Color.BLACK);
            Point screenSize = DisplayUtils.getScreenSize(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenSize.x, screenSize.y);
            params.gravity = Gravity.CENTER;
            
            setLayoutParams(params);
        }
    }

    /**
     * Every link from the data down to the material is null-checked, so a missing level gives
     * false rather than an exception, and unverified data never counts as having a companion.
     */
    private boolean hasCompanionAd() {
        return adData != null && adData.verified &&
               adData.connection != null &&
               adData.connection.meta != null &&
               adData.connection.meta.material != null &&
               adData.connection.meta.material.hasContent();
    }

    /**
     * Returns without changes unless the player is a direct child of this view.
     */
    private void showCompanion() {
        AdMaterial m = adData.connection.meta.material;
        if (videoAdPlayer.getParent() != this || videoAdPlayer == null) return;

        videoAdPlayer.setVisibility(GONE);
        setupCompanionView(m);

        Point size = DisplayUtils.fitSize(getContext(), m.width, m.height);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size.x, size.y);
        lp.gravity = Gravity.CENTER;

        // A view that already has a parent cannot be added again, so the placeholder from
        // renderContent only gets new layout parameters.
        if (companionWebView.getParent() == null) {
            addView(companionWebView, lp);
        } else {
            companionWebView.setLayoutParams(lp);
        }

        // Each URL in videoUrls is tracked once per call, counting as the companion being shown.
        if (m.videoUrls != null) {
            for (String url : m.videoUrls) {
                UrlTracker.track(url, (Map) null);
            }
        }
    }

    /**
     * Picks what to load: when imageUrl and clickUrl are both set and imageUrl matches either of
     * two decrypted patterns, a string built from clickUrl and videoUrl; otherwise one built from
     * the title, or failing that from the description; with none of these nothing is loaded.
     */
    private void loadCompanionContent(WebView webView, AdMaterial material) {
        if (!TextUtils.isEmpty(material.imageUrl) && !TextUtils.isEmpty(material.clickUrl)) {
            if (material.imageUrl.toLowerCase().startsWith(Decryptor.decryptString(""))) {
                String videoElement = String.format(Decryptor.decryptString(""),
                                                   material.clickUrl, material.videoUrl);
                webView.loadUrl(videoElement);
                return;
            } else if (material.imageUrl.toLowerCase().equals(Decryptor.decryptString(""))) {
                String videoElement = String.format(Decryptor.decryptString(""),
                                                   material.clickUrl, material.videoUrl);
                webView.loadUrl(videoElement);
                return;
            }
        }

        if (!TextUtils.isEmpty(material.title)) {
            String html = String.format(Decryptor.decryptString(""), material.title);
            webView.loadUrl(html);
        } else if (!TextUtils.isEmpty(material.description)) {
            String html = String.format(Decryptor.decryptString(""), material.description);
            webView.loadUrl(html);
        }
    }

    /**
     * Reuses the existing web view, so the placeholder becomes the visible companion; the client
     * is replaced on every call so callbacks use the current material.
     */
    private void setupCompanionView(final AdMaterial material) {
        if (companionWebView == null) companionWebView = new CompanionWebView(getContext());
        companionWebView.setVisibility(VISIBLE);
        companionWebView.getSettings().setJavaScriptEnabled(true);
        companionWebView.setVerticalScrollBarEnabled(false);
        companionWebView.setHorizontalScrollBarEnabled(false);
        

        companionWebView.setWebViewClient(new WebViewClient() {
            @Override 
            public void onPageFinished(WebView view, String url) { 
                super.onPageFinished(view, url); 
                // Material content is loaded only after the base page has finished, and onShow
                // follows that request.
                loadCompanionContent(view, material);
                if (companionListener != null) companionListener.onShow();
            }
            @Override 
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { 
                super.onReceivedError(view, errorCode, description, failingUrl); 
                if (companionListener != null) companionListener.onHide();
            }
            @Override 
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { 
                super.onReceivedSslError(view, handler, error); 
                if (companionListener != null) companionListener.onHide();
            }
            @Override 
            public boolean shouldOverrideUrlLoading(WebView view, String url) { 
                handleCompanionClick(url, material); 
                return true; 
            }
        });
        
        String baseUrl = UrlBuilder.build(Decryptor.decryptString(""));
        companionWebView.loadUrl(baseUrl);
    }

    /**
     * Click tracking URLs fire before the click is reported; an empty URL falls back to the
     * material's videoUrl.
     */
    private void handleCompanionClick(String url, AdMaterial m) {
        if (m.imageUrls != null) {
            for (String u : m.imageUrls) {
                UrlTracker.track(u, (Map) null);
            }
        }
        reportUrl(TextUtils.isEmpty(url) ? m.videoUrl : url);
    }

    private void setVideoData(ClientInfo adData) {
        this.adData = adData;
        // With playMode above zero the player gets the data now and renderContent only renders;
        // otherwise renderContent passes the data later.
        if (adData != null && adData.config.playMode > 0) {
            videoAdPlayer.setData(adData);
        }
        videoAdPlayer.addListener(new PlayerListenerAdapter() {
            @Override 
            public void onStarted() {
                super.onStarted();
                // The companion replaces the player only after playback has started.
                if (hasCompanionAd()) showCompanion();
            }
        });
    }

    public VideoAdView2 getVideoAdView() { 
        // The fallback player is not stored, so it is never attached to this view or released by
        // destroy.
        return videoAdPlayer == null ? new VideoAdView2(getContext()) : videoAdPlayer; 
    }

    @Override 
    public void destroy() {
        super.destroy();
        // A failure in the player's destroy is logged so that the web view is still stopped and
        // released.
        if (videoAdPlayer != null) { 
            try { 
                videoAdPlayer.destroy(); 
            } catch (Throwable e) { 
                Logger5.printStackTrace(e); 
            } 
        }
        if (companionWebView != null) { 
            companionWebView.stopLoading(); 
            companionWebView.destroy(); 
            companionWebView = null; 
        }
    }

    @Override
    protected void renderContent() {
        
        // Render start and finish are ignored; errors, redirects and exposure go to the base
        // class's reporting.
        videoAdPlayer.setViewLoadListener(new ViewLoadListener() {
            @Override 
            public void onRenderStart() {}

            @Override 
            public void onRendered() {}
            
            @Override 
            public void onError(AdError2 error, String msg) { 
                reportError(error, msg); 
            }
            
            @Override 
            public void onRedirect(String url) { 
                reportUrl(url); 
            }
            
            @Override 
            public void onExpose() { 
                expose(); 
            }
        });

        applyFullScreenLayout();

        
        if (adData.config.playMode > 0) {
            videoAdPlayer.renderContent();
        } else {
            videoAdPlayer.setData(adData);
        }

        // Adds a hidden placeholder so that showCompanion later resizes it instead of adding a
        // second view.
        if (hasCompanionAd()) {
            companionWebView = new CompanionWebView(context);
            companionWebView.setVisibility(GONE);
            addView(companionWebView);
        }

        videoAdPlayer.attachTo(this);
        
        
        // The label is added after a 300 ms delay.
        postDelayed(new Runnable() {
            @Override 
            public void run() { 
                addLabel(); 
            }
        }, 300L);
        
        
        bindClick(adData.connection.status);
    }

    /**
     * Reapplies the fullscreen sizing and switches the player to inline mode.
     */
    public void removePreDrawListener() { 
        applyFullScreenLayout(); 
        videoAdPlayer.switchToInline(); 
    }

    public void setCompanionStateListener(AdLifecycle l) { 
        this.companionListener = l; 
    }

    @Override 
    public void setData(ClientInfo cd) { 
        setVideoData(cd); 
    }
}
