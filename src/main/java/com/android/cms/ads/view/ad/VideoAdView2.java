/*
 * Hosts a video ad whose data arrives through setData, which picks slot metadata, video info and
 * play mode and then runs setupAd to build the media controller and a player of the kind given by
 * adConfig.duration. The player reports back through playerListener, which sends tracker requests,
 * updates the controller and relays each callback to externally added listeners. Window
 * visibility, the needResume flag and a deferred pendingRunnable decide when playback starts,
 * resumes or is released. Fullscreen passes the container through the static storedVideoView slot
 * before starting FullscreenVideoActivity, and switchToInline or attachTo restore inline layout;
 * setData must run before layout and controller methods that read adModel.
 */
package com.android.cms.ads.view.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.android.cms.ads.activity.FullscreenVideoActivity;
import com.android.cms.ads.view.AdsMediaController;
import com.android.cms.ads.view.CountdownView;

import app.ads.AdConfig4;
import app.ads.AdError2;
import app.ads.AdPosition;
import app.ads.AdSlot;
import app.ads.ClientInfo;
import app.ads.DefaultPlayer;
import app.ads.DisplayUtils;
import app.ads.Logger5;
import app.ads.MediaController;
import app.ads.NativeVideoPlayer;
import app.ads.Player;
import app.ads.StringCipher;
import app.ads.TrackerRequest;
import app.ads.TrackingError;
import app.ads.WebPanel;
import app.ads.WebViewController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 视频广告容器
 */
public class VideoAdView2 extends AdView<ClientInfo> {
    /**
     * One-slot hand-off: setStoredVideoView fills it and getStoredVideoView returns and clears it,
     * so a second read yields null until it is filled again.
     */
    private static VideoAdView storedVideoView;
    /**
     * Slot metadata from adModel.connection.meta; here maxWidth and adType serve as video width
     * and height, duration picks the player kind, and priority times 1000 is a fallback length.
     */
    private AdSlot adConfig;
    private AdConfig4 videoInfo;
    private ClientInfo adModel;
    private MediaController mediaController;
    private Runnable pendingRunnable;
    private int windowVisibility = View.VISIBLE;
    /**
     * When false, applyPlayerMode always mutes and autoPlay never starts the player.
     */
    private boolean controlByServer = true;
    /**
     * autoPlay only starts playback for 1 or 2; setData forces 2 under the FILL policy.
     */
    private int playMode;
    /**
     * Starts at -1 so the first measure always passes a size to the player.
     */
    private int lastMeasuredHeight = -1;
    private boolean fullscreen = false;
    /**
     * Set after completion or when autoplay is blocked by a hidden window, cleared on start and
     * stop; onWindowVisibilityChanged uses it to restart on VISIBLE or release on GONE.
     */
    private boolean needResume = false;
    private boolean currentVisible = true;
    /**
     * Keys already reported since the last completion, so each milestone callback tracks and
     * relays only once per play-through.
     */
    private Set<String> reportedEvents = new HashSet<>();
    /**
     * Receives every player callback except onPaused; addListener keeps out null and duplicates.
     */
    private List<Player.Listener> listeners = new ArrayList<>();
    private Activity activity;
    private VideoAdView container;
    private View contentView;

    private int videoWidth;
    private int videoHeight;

    private Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onThreeQuarters() {
            // Each milestone follows the same order: skip if already reported, mark it, log, send
            // its tracker event, then relay to listeners.
            if (reportedEvents.contains(StringCipher.decryptString(""))) {
                return;
            }
            reportedEvents.add(StringCipher.decryptString(""));
            Logger5.debug(StringCipher.decryptString(""), StringCipher.decryptString(""));

            sendEvent(StringCipher.decryptString(""), null);
            for (Player.Listener listener : listeners) {
                listener.onThreeQuarters();
            }
        }

        @Override
        public void onHalf() {
            if (reportedEvents.contains(StringCipher.decryptString(""))) {
                return;
            }
            reportedEvents.add(StringCipher.decryptString(""));
            Logger5.debug(StringCipher.decryptString(""), StringCipher.decryptString(""));

            sendEvent(StringCipher.decryptString(""), null);
            for (Player.Listener listener : listeners) {
                listener.onHalf();
            }
        }

        @Override
        public void onQuarter() {
            if (reportedEvents.contains(StringCipher.decryptString(""))) {
                return;
            }
            reportedEvents.add(StringCipher.decryptString(""));
            Logger5.debug(StringCipher.decryptString(""), StringCipher.decryptString(""));
            sendEvent(StringCipher.decryptString(""), null);
            for (Player.Listener listener : listeners) {
                listener.onQuarter();
            }
        }

        @Override
        public void onPaused() {
            Logger5.debug(StringCipher.decryptString(""), StringCipher.decryptString(""));
        }

        @Override
        public void onStarted() {

            if (reportedEvents.contains(StringCipher.decryptString(""))) {
                return;
            }
            // Clearing needResume means a later hidden window no longer triggers release; the
            // controller switches to PLAYING before trackers fire.
            needResume = false;
            reportedEvents.add(StringCipher.decryptString(""));
            Logger5.debug(StringCipher.decryptString(""), StringCipher.decryptString(""));
            mediaController.setState(MediaController.PlaybackState.PLAYING);
            sendEvent(StringCipher.decryptString(""), null);
            for (Player.Listener listener : listeners) {
                listener.onStarted();
            }
        }

        @Override
        public void onCompleted() {
            Logger5.debug(StringCipher.decryptString(""), StringCipher.decryptString(""));
            // needResume lets a later return to VISIBLE call start again, and clearing
            // reportedEvents lets the start and milestone events fire again on replay.
            needResume = true;
            expose();
            reportedEvents.clear();
            mediaController.setState(MediaController.PlaybackState.ENDED);

            // Completion sends two separate tracker events in a row.
            sendEvent(StringCipher.decryptString(""), null);
            sendEvent(StringCipher.decryptString(""), null);

            for (Player.Listener listener : listeners) {
                listener.onCompleted();
            }
        }

        @Override
        public void onProgress(final int progressSecond) {
            String log = StringCipher.decryptString("") + progressSecond;
            Logger5.debug(StringCipher.decryptString(""), log);
            // addPlayerView only adds views while contentView is null, so calling it on every
            // progress tick does work once.
            addPlayerView(0);
            sendEvent(StringCipher.decryptString(""), null);

            for (Player.Listener listener : listeners) {
                listener.onProgress(progressSecond);
            }

            // Defer auto play until the window becomes visible
            if (adModel != null && adModel.config.playWhenVisible > 0 &&
                    getWindowVisibility() != View.VISIBLE) {
                pendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        autoPlay();
                    }
                };
            } else {
                autoPlay();
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            String log = StringCipher.decryptString("") + width
                    + StringCipher.decryptString("") + height
                    + StringCipher.decryptString("") + adConfig.priority;

            Logger5.debug(StringCipher.decryptString(""), log);
            // A zero height falls back to priority times 1000, so a priority of 15 gives 15000 for
            // both the listeners and updateTime.
            if (height == 0) {
                int duration = adConfig.priority;
                height = duration * 1000;
            }

            for (Player.Listener listener : listeners) {
                listener.onVideoSizeChanged(width, height);
            }
            mediaController.updateTime(width, height);
        }

        @Override
        public void onError(String error) {
            String log = StringCipher.decryptString("") + error;
            Logger5.debug(StringCipher.decryptString(""), log);
            reportError(AdError2.ERROR_RENDER_VIDEO_UI_LOAD_VIDEO_CONTENR_ERROR, error);

            for (Player.Listener listener : listeners) {
                listener.onError(error);
            }
            // A null event makes sendEvent use the impression URLs, with VIDEO_ERROR attached.
            sendEvent(null, TrackingError.VIDEO_ERROR);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            String log = String.format(StringCipher.decryptString(""), String.valueOf(isLoading));
            Logger5.debug(StringCipher.decryptString(""), log);
            for (Player.Listener listener : listeners) {
                listener.onLoadingChanged(isLoading);
            }
        }

        @Override
        public void onStopped() {
            Logger5.debug(StringCipher.decryptString(""), StringCipher.decryptString(""));
            needResume = false;
            mediaController.setState(MediaController.PlaybackState.PAUSED);
            sendEvent(StringCipher.decryptString(""), null);
            for (Player.Listener listener : listeners) {
                listener.onStopped();
            }
        }

        @Override
        public void onInfo(String info) {
            if (TextUtils.isEmpty(info)) {
                // An empty or null info falls back to the slot placement, and that value is what
                // the listeners receive.
                info = adConfig.placement;
            }
            reportUrl(info);

            for (Player.Listener listener : listeners) {
                listener.onInfo(info);
            }
        }

        @Override
        public void onVisibilityChanged(boolean isVisible) {
            Logger5.debug(StringCipher.decryptString(""), StringCipher.decryptString(""));
            for (Player.Listener listener : listeners) {
                listener.onVisibilityChanged(isVisible);
            }
            // One of two tracker events is sent depending on isVisible, after the listeners have
            // been told.
            sendEvent(isVisible ? StringCipher.decryptString("") : StringCipher.decryptString(""), null);
        }
    };

    private MediaController.Listener mediaControllerListener = new MediaController.Listener() {
        @Override
        public void onVolumeChanged(boolean volumeEnable) {
            Logger5.debug(VideoAdView2.class, StringCipher.decryptString("") + volumeEnable);
            // player is null after destroy, so every controller request checks it first.
            if (player != null) {
                player.setMuted(volumeEnable);
            }
        }

        @Override
        public void onFullscreenChanged(boolean showEnable) {
            Logger5.debug(VideoAdView2.class, StringCipher.decryptString("") + showEnable);
            // Turning fullscreen off finishes the activity stored by enterFullscreen; turning it
            // on stores the container in the static slot before the activity starts.
            if (!showEnable) {
                if (activity != null) {
                    activity.finish();
                }
            } else {
                VideoAdView2.setStoredVideoView(container);
                FullscreenVideoActivity.start(getContext());
            }
        }

        @Override
        public void onReleaseRequested() {
            Logger5.debug(VideoAdView2.class, StringCipher.decryptString(""));
            if (player != null) {
                player.release();
            }
        }

        @Override
        public void onStartRequested() {
            Logger5.debug(VideoAdView2.class, StringCipher.decryptString(""));
            if (player != null) {
                player.start();
            }
        }
    };
    private Player player;

    public VideoAdView2(@NonNull Context context) {
        super(context);
        // Gives player a value before setData runs; createPlayer later replaces it.
        player = new DefaultPlayer(context);
    }

    public static VideoAdView getStoredVideoView() {
        VideoAdView temp = storedVideoView;
        storedVideoView = null;
        return temp;
    }

    private void applyLayoutSize() {
        // Posted so it runs after pending layout, when a measured width is more likely; a width of
        // 0 falls back to the screen width, and the whole step is skipped while fullscreen.
        post(new Runnable() {
            @Override
            public void run() {
                if (!fullscreen) {
                    int width = getMeasuredWidth();
                    if (width == 0) {
                        width = getContext().getResources().getDisplayMetrics().widthPixels;
                    }

                    // Keeps the video aspect: width 1080 with a 1280x720 video gives height 607.
                    int height = (int) (width * (videoHeight * 1.0 / videoWidth));
                    if (adModel.policy == AdPosition.FIT) {
                        Point fitSize = DisplayUtils.fitSize(context,
                                videoInfo.width, videoInfo.height);
                        float fitRatio = (videoWidth + 0f) / fitSize.x;
                        float fitRatioHeight = (videoHeight + 0f) / fitSize.y;
                        // Dividing by the larger ratio makes both sides fit: a 1280x720 video in a
                        // 640x640 fit size gives ratios 2.0 and 1.125, so 640x360.
                        if (fitRatio > fitRatioHeight) {
                            width = (int) (videoWidth / fitRatio);
                            height = (int) (videoHeight / fitRatio);
                        } else {
                            width = (int) (videoWidth / fitRatioHeight);
                            height = (int) (videoHeight / fitRatioHeight);
                        }
                    }

                    if (adModel.policy == AdPosition.FILL) {
                        // FILL overrides any computed size with MATCH_PARENT in both directions.
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                        height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }

                    // The cast expects the view to sit in a FrameLayout-style parent, as attachTo
                    // and switchToInline arrange.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * Builds the controller only once; setMediaController can supply one first. It reads
     * adModel.policy, so setData must have run.
     */
    private void ensureMediaController() {
        if (mediaController != null) {
            return;
        }
        mediaController = new AdsMediaController(getContext());
        mediaController.setOnClickListener(new RetryClickListener(this));
        mediaController.setMediaControllerListener(mediaControllerListener);
        mediaController.setHidden(false);
        if (adModel.policy == AdPosition.FILL) {
            mediaController.setFullscreen(true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Only a change in height pushes a new size to the player.
        if (height != lastMeasuredHeight && player != null) {
            player.setSize(getMeasuredWidth(), getMeasuredHeight());
            lastMeasuredHeight = height;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The deferred autoplay runs before the visibility bookkeeping below.
        if (visibility == View.VISIBLE && pendingRunnable != null) {
            pendingRunnable.run();
            pendingRunnable = null;
        }

        // INVISIBLE is folded into GONE, so moving between those two does not count as a change.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            visibility = View.GONE;
        }

        // The stored visibility only changes while a player exists. On GONE with needResume the
        // player is released and needResume stays true so the next VISIBLE restarts it.
        if (visibility != windowVisibility && player != null) {
            windowVisibility = visibility;
            if (windowVisibility == View.VISIBLE && needResume) {
                player.start();
            } else if (windowVisibility == View.GONE && needResume) {
                player.release();
                if (windowVisibility == View.GONE) {
                    needResume = true;
                }
            }
        }
    }

    /**
     * Starts the player only under server control, mode 1 or 2, a visible window or keepPlaying
     * above 0, and currentVisible; a hidden window without keepPlaying marks needResume, while
     * currentVisible false does nothing.
     */
    private void autoPlay() {
        if (controlByServer) {
            if (playMode == 1
                    || playMode == 2) {
                if (windowVisibility == View.VISIBLE
                        || (adModel != null && adModel.config.keepPlaying > 0)) {
                    if (player != null && currentVisible) {
                        player.start();
                    }
                } else {
                    needResume = true;
                }
            }
        }
    }

    private void removeFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /**
     * Needs adConfig from setData. A failure in createPlayer is mapped by player kind to an error
     * code, and unknown kinds keep NOTSUPPORT_PLAYER.
     */
    void setupAd() {
        ensureMediaController();
        videoWidth = adConfig.maxWidth;
        videoHeight = adConfig.adType;
        try {
            createPlayer(adConfig.duration);
        } catch (Exception e) {
            AdError2 errorCode = AdError2.ERROR_RENDER_VIDEO_UI_ERROR_NOTSUPPORT_PLAYER;
            switch (adConfig.duration) {
                case 1:
                    errorCode = AdError2.ERROR_RENDER_VIDEO_NATIVE_UI_ERROR;
                    break;
                case 2:
                    errorCode = AdError2.ERROR_RENDER_VIDEO_H5_UI_ERROR;
                    break;
                case 3:
                    errorCode = AdError2.ERROR_RENDER_VIDEO_VPAID_UI_ERROR;
                    break;
                default:
                    break;
            }

            reportError(errorCode);
        }
    }

    @Override
    protected void renderContent() {
    }

    /**
     * Kind 1 is native with the controller hidden, 2 a web panel with it hidden, 3 a
     * WebViewController given the token with it shown; other values report an error and keep the
     * sourceless DefaultPlayer. mediaController must exist first.
     */
    public void createPlayer(int duration) {
        Player p = new DefaultPlayer(getContext());
        switch (duration) {
            case 2:
                WebPanel webPanel = new WebPanel(getContext());
                webPanel.setSource(adConfig.mediaUrl, "");
                mediaController.setHidden(true);
                p = webPanel;

                break;
            case 3:
                p = new WebViewController(getContext());
                p.setSource(adConfig.mediaUrl, adConfig.token);
                mediaController.setHidden(false);

                break;
            case 1:
                p = new NativeVideoPlayer(getContext());
                p.setSource(adConfig.mediaUrl, "");
                mediaController.setHidden(true);

                break;
            default:
                reportError(AdError2.ERROR_RENDER_VIDEO_UI_ERROR_NOTSUPPORT_PLAYER);
                break;
        }
        applyPlayerMode(p, playMode);
        p.setListener(playerListener);
        player = p;
    }

    /**
     * Under server control modes 0 and 2 unmute and mode 1 mutes and shows volume off, leaving
     * other modes untouched; without server control it always mutes.
     */
    private void applyPlayerMode(Player player, int mode) {
        if (controlByServer) {
            if (mode == 0) {
                player.setMuted(false);
            }

            if (mode == 1) {
                player.setMuted(true);
                mediaController.setVolumeOn(false);
            }

            if (mode == 2) {
                player.setMuted(false);
            }
        } else {
            player.setMuted(true);
            mediaController.setVolumeOn(false);
        }
    }

    /**
     * A null event selects the impression URLs; a null or empty list sends nothing, the tag is tag
     * plus a space plus slotId, and any exception is logged rather than thrown.
     */
    private void sendEvent(String event, TrackingError error) {
        try {
            List<String> trackers;
            if (event == null) {
                trackers = adConfig.impressionUrls;
            } else {
                trackers = adConfig.getTrackerList(event);
            }

            if (trackers == null || trackers.isEmpty()) {
                return;
            }

            new TrackerRequest(trackers)
                    .setTag(adConfig.tag + " " + adConfig.slotId)
                    .setFormat(adConfig.format)
                    .setError(error)
                    .send();
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }

    private void addPlayerView(int startMode) {
        // A startMode of 0 becomes priority times 1000, so priority 30 gives the controller an
        // initial 30000.
        if (startMode == 0) {
            startMode = adConfig.priority * 1000;
        }
        // If getView returns null nothing is added and the next call tries again; the controller
        // is added after the content so it draws on top.
        if (contentView == null) {
            contentView = player.getView();
            if (contentView != null) {
                addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                addView((View) mediaController, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mediaController.updateTime(0, startMode);
            }
        }
    }

    private void setCountdownHidden(boolean hidden) {
        if (container != null) {
            // Only a view with that tag that is a CountdownView in the container is toggled.
            View view = container.findViewWithTag(StringCipher.decryptString(""));
            if (view instanceof CountdownView) {
                view.setVisibility(hidden ? GONE : VISIBLE);
            }
        }
    }

    @Override
    public void destroy() {
        // With keepPlaying above 0 destroy does nothing and playback continues; otherwise errors
        // from pause are logged and player is cleared.
        if (adModel != null && adModel.config.keepPlaying > 0) {
            return;
        }

        if (player != null) {
            try {
                player.pause();
            } catch (Throwable e) {
                Logger5.printStackTrace(e);
            }
            player = null;
        }
    }

    public void switchToInline() {
        // Clearing activity keeps a later fullscreen-off from finishing an activity; the height-0
        // params are replaced once applyLayoutSize's posted task runs.
        activity = null;
        addPlayerView(0);
        setLayoutParams(createLayoutParams(false));
        applyLayoutSize();
        if (mediaController != null) {
            mediaController.setFullscreen(false);
        }
        setCountdownHidden(false);
    }

    public FrameLayout.LayoutParams createLayoutParams(boolean fullscreen) {
        // Also records the mode, which applyLayoutSize reads; inline params start at height 0
        // until that task sets a size.
        this.fullscreen = fullscreen;
        FrameLayout.LayoutParams params;
        if (fullscreen) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    0);
        }
        params.gravity = Gravity.CENTER;
        return params;
    }

    public void enterFullscreen(Activity activity) {
        // While fullscreen is set applyLayoutSize leaves the layout alone; the activity is kept so
        // fullscreen-off can finish it.
        fullscreen = true;
        this.activity = activity;
        if (mediaController != null) {
            mediaController.setFullscreen(true);
        }
        setCountdownHidden(true);
    }

    public void addListener(Player.Listener listener) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setVolumeEnable(boolean volumeEnabled) {
        if (player != null) {
            // The flag goes straight to setMuted.
            player.setMuted(volumeEnabled);
        }
    }

    public void setCurrentVisible(boolean currentVisible) {
        this.currentVisible = currentVisible;
    }

    public void setFullscreenEnable(boolean fullscreenEnabled) {
        // Takes the same path as a fullscreen toggle from the controller.
        mediaControllerListener.onFullscreenChanged(fullscreenEnabled);
    }

    public void removePreDrawListener() {
        if (player != null) {
            // Only starts the player when one exists.
            player.start();
        }
    }

    public void setMediaController(MediaController mediaController) {
        // A controller set before setData stops ensureMediaController from building its own.
        this.mediaController = mediaController;
    }

    public void attachTo(VideoAdView container) {
        // A view can have only one parent, so it leaves the old one before the container adds it;
        // applyLayoutSize then replaces the height-0 params.
        removeFromParent();
        addPlayerView(0);
        this.container = container;
        this.container.addView(this, createLayoutParams(false));
        applyLayoutSize();

        if (mediaController != null) {
            mediaController.setFullscreen(false);
        }
    }

    public static void setStoredVideoView(VideoAdView videoView) {
        // Read and cleared by getStoredVideoView.
        storedVideoView = videoView;
    }

    public void setControlByServer(boolean controlByServer) {
        this.controlByServer = controlByServer;
    }

    @Override
    public void setData(ClientInfo adModel) {
        // adModel, videoInfo and adConfig must all be set before setupAd, which runs right away
        // and builds the controller and player.
        this.adModel = adModel;
        videoInfo = adModel.config;
        adConfig = adModel.connection.meta;
        playMode = videoInfo.playMode;
        if (adModel.policy == AdPosition.FILL) {
            playMode = 2;
        }
        setupAd();
    }
}
