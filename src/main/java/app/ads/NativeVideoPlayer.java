package app.ads;

import android.content.Context;

/**
 * Player for native video ads (source kind 1): the device's own video playback.
 */
public class NativeVideoPlayer extends DefaultPlayer {
    public NativeVideoPlayer(Context context) {
        super(context);
    }
}
