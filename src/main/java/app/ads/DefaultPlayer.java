package app.ads;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

/**
 * The video ad's own player: plays the source URL in a VideoView and reports start, progress, quartiles,
 * completion and errors to its listener.
 */
public class DefaultPlayer extends BasePlayer {
    private VideoView videoView;
    private boolean muted;
    private MediaPlayer mediaPlayer;

    public DefaultPlayer(Context context) {
        super(context);
    }

    private VideoView ensureView() {
        if (videoView == null) {
            videoView = new VideoView(context);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer = mp;
                    applyVolume();
                    if (listener != null) {
                        listener.onLoadingChanged(false);
                        listener.onProgress(mp.getDuration() / 1000);
                    }
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPolling();
                    notifyCompleted();
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    stopPolling();
                    notifyError(what + ":" + extra);
                    return true;
                }
            });
        }
        return videoView;
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = muted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void setSource(String url, String type) {
        super.setSource(url, type);
        if (!TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onLoadingChanged(true);
            }
            ensureView().setVideoURI(Uri.parse(url));
        }
    }

    @Override
    protected void pollProgress() {
        if (videoView != null && videoView.isPlaying()) {
            notifyVideoSize(videoView.getCurrentPosition(), videoView.getDuration());
        }
    }

    @Override
    public void start() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ensureView().start();
        startPolling();
        notifyStarted();
    }

    @Override
    public void pause() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            stopPolling();
            if (listener != null) {
                listener.onPaused();
            }
        }
    }

    @Override
    public void release() {
        stopPolling();
        if (videoView != null) {
            videoView.stopPlayback();
            notifyStopped();
        }
        mediaPlayer = null;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        applyVolume();
    }

    @Override
    public View getView() {
        return ensureView();
    }
}
