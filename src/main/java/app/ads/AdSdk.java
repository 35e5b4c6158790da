package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.components.PushService2;

public class AdSdk {
    /** The mediation engine, as the session timer and the engine config reach it. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public MediationManager getInstance() {
            return MediationManager.companion.getInstance();
        }

        /** The engine the ad activities show through (ActivityStack's). */
        public AdLayoutManager getSdkEngine() {
            return ActivityStack.INSTANCE.getEngine();
        }

        public EventTracker getAnalytics() {
            return ActivityStack.INSTANCE.getAnalytics();
        }
    }


    private static String channel;

    public static AppInfoProvider getInfoProvider() {
        return infoProvider;
    }

    private static AppInfoProvider infoProvider;

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    private static ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void loadInto(final ImageView imageView, String url) {
            ImageFetcher.load(url, new ImageFetcher.ImageCallback() {
                @Override
                public void onLoaded(@Nullable Bitmap icon) {
                    if (icon != null) {
                        imageView.setImageBitmap(icon);
                    }
                }
            });
        }
    };

    public static String getChannel() {
        return channel;
    }

    private static boolean initialized = false;
    static Context appContext;
    public static boolean debugLogging;
    public static EventTracker analyticsListener;

    /*
     * Initialize the SDK.
     */
    public static void init(Context context, String channelId, AppInfoProvider infoProvider) {
        AdSdk.channel = channelId;
        appContext = context;
        AdSdk.infoProvider = infoProvider;
        if (!initialized) {
            try {
                PageCache.init();
                ReportParams.loadDeviceInfo(appContext);
                PushService2.start2(appContext);
                LogManager.init(context);
            } catch (Exception e) {
                Logger5.printStackTrace(e);
            }
            initialized = true;
        }
    }

    public static void sendReports(boolean enabled) {
        try {
            if (appContext != null) {
                PrefsStore3 store = new PrefsStore3(appContext);
                store.writeEnabled(enabled);

                if (enabled) {
                    LocationTracker tracker = new LocationTracker(appContext);
                    tracker.requestLocation();
                }
            }
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }
    }

    /*
     * Get the global application context. This may be null
     * if the SDK has not been initialized yet.
     */
    public static Context getContext() {
        return appContext;
    }

    public interface ImageLoader {

        void loadInto(ImageView imageView, String url);

    }

    public interface AppInfoProvider {

        String getAppId();

        String getAppKey();

    }

}
