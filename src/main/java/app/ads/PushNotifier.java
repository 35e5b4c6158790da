/*
 * Handles push messages in two directions. showNotification turns a Firebase RemoteMessage into a
 * system notification whose tap intent relaunches the app and carries the message data as extras.
 * handleExtras runs on an incoming intent, reads up to four URL extras and passes each non-empty
 * one to its own handler: in-app event recording, tracked link opening, activity launch or the
 * deep-link router. State shared between calls lives in static fields: the cached small-icon
 * resource, the last downloaded bitmaps and the list of notification ids already used. Both paths
 * flush analytics at the end, but only when they run to completion.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class PushNotifier {

    /**
     * Hold the last downloaded images; each notification that has image URLs overwrites them.
     */
    private static Bitmap bigPicture;
    private static Bitmap largeIcon;

    /**
     * Small-icon resource, looked up once and then reused. 0 means it has not been resolved yet.
     */
    private static int iconRes;

    /**
     * Keys used to look up values in the push data map and in the intent extras.
     */
    private static String keyTitle = StringDecryptor.decryptString("");

    private static String keyTrackUrl = StringDecryptor.decryptString("");

    private static String keyInAppUrl = StringDecryptor.decryptString("");
    private static String keyIntentUrl = StringDecryptor.decryptString("");
    private static String keyDeepLinkUrl = StringDecryptor.decryptString("");

    private static String keyBigPictureUrl = StringDecryptor.decryptString("");
    private static String keyPayload = StringDecryptor.decryptString("");
    private static String keyClickAction = StringDecryptor.decryptString("");
    private static String keyIconUrl = StringDecryptor.decryptString("");

    private static String senderKey = StringDecryptor.decryptString("");

    public final String getSenderKey() {
        return senderKey;
    }

    private static final int notificationCode = 291;
    private static final String TAG = PushNotifier.class.getSimpleName();

    public static final PushNotifier INSTANCE = new PushNotifier();

    private PushNotifier() {}

    /**
     * Returns true when at least one of the handlers reports success. Every handler whose extra is
     * present runs, not just the first one.
     */
    public final boolean handleExtras(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        // A null intent or an intent with no extras returns false before any analytics flush.
        if (intent == null) {
            return false;
        } else {
            final String EXTRA_DATA = StringDecryptor.decryptString("");

            boolean result = false;

            AppCore.INSTANCE.logStart(EXTRA_DATA);

            Bundle extras;
            if ((extras = intent.getExtras()) == null) {
                return false;
            } else {
                // Each key is read in its own try and then removed from the bundle. A missing key
                // yields null, which TextUtils.isEmpty treats as empty, so that handler is
                // skipped.
                String inAppUrl = "";

                try {
                    inAppUrl = extras.getString(keyInAppUrl);
                    extras.remove(keyInAppUrl);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                String trackUrl = "";

                try {
                    trackUrl = extras.getString(keyTrackUrl);
                    extras.remove(keyTrackUrl);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                String intentUrl = "";

                try {
                    intentUrl = extras.getString(keyIntentUrl);
                    extras.remove(keyIntentUrl);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                String routerUrl = "";
                try {
                    routerUrl = extras.getString(keyDeepLinkUrl);
                    extras.remove(keyDeepLinkUrl);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The handlers run in a fixed order: in-app, tracked link, activity, router.
                // Example: with both an in-app URL and a router URL present, both handlers run and
                // the result is true.
                if (!TextUtils.isEmpty(inAppUrl)) {
                    if (inAppUrl == null) {
                        Intrinsics.throwJavaNpe();
                    }

                    // trackEvent returns true even when recording fails, so a non-empty in-app URL
                    // alone makes the result true.
                    if (trackEvent(inAppUrl)) {
                        result = true;
                    }
                }

                if (!TextUtils.isEmpty(trackUrl)) {
                    if (trackUrl == null) {
                        Intrinsics.throwJavaNpe();
                    }

                    if (trackAndOpen(context, trackUrl)) {
                        result = true;
                    }
                }

                if (!TextUtils.isEmpty(intentUrl)) {
                    if (intentUrl == null) {
                        Intrinsics.throwJavaNpe();
                    }

                    if (openActivity(context, intentUrl)) {
                        result = true;
                    }
                }

                if (!TextUtils.isEmpty(routerUrl)) {
                    if (routerUrl == null) {
                        Intrinsics.throwJavaNpe();
                    }

                    if (openViaRouter(context, routerUrl)) {
                        result = true;
                    }
                }

                AppCore.INSTANCE.getAnalytics().flush();
                return result;
            }
        }
    }

    /**
     * Always returns true; failures inside the router are not reflected in the result.
     */
    private final boolean openViaRouter(Context context, String url) {
        DeepLinkRouter2 router = new DeepLinkRouter2();
        Uri uri = Uri.parse(url);
        Intrinsics.checkNotNull(uri, StringDecryptor.decryptString(""));
        router.handleDeepLink(context, uri);
        return true;
    }

    // The value holds one or more URIs; the second one is tried when the first cannot be opened.
    private final boolean openActivity(Context context, String url) {
        CharSequence input = (CharSequence) url;
        String separator = StringDecryptor.decryptString("");
        // A limit of 0 keeps every split part, including empty ones, which the step below then
        // trims from the end.
        List<String> parts = new SplitPattern(separator).split(input, 0);

        // Drop trailing empty parts.
        List<String> trimmed = null;
        if (!parts.isEmpty()) {
            ListIterator<String> iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (iterator.previous().length() != 0) {
                    // After previous(), nextIndex() is the index of the element just read, so
                    // adding 1 keeps it. Example: ["a", "b", ""] finds "b" at index 1 and keeps
                    // the first 2 parts.
                    trimmed = ListHelpers.take((Iterable<String>) parts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        if (trimmed == null) {
            trimmed = ListHelpers.emptyList();
        }

        Object[] array = trimmed.toArray(new String[0]);
        if (array == null) {
            throw new MissingValueException(StringDecryptor.decryptString(""));
        } else {
            String[] urls = (String[]) array;

            // NEW_TASK is needed because the context passed in may not be an activity.
            Intent i = new Intent(StringDecryptor.decryptString(""));
            i.setData(Uri.parse(urls[0]));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                context.startActivity(i);
                return true;
            } catch (Exception firstError) {
                // With only one URI, the retry launches the same data again.
                if (urls.length > 1) {
                    i.setData(Uri.parse(urls[1]));
                }

                try {
                    context.startActivity(i);
                    return true;
                } catch (Exception secondError) {
                    // Both failures are printed and false is returned only when the second launch
                    // also fails.
                    secondError.printStackTrace();
                    firstError.printStackTrace();
                    return false;
                }
            }
        }
    }

    private final boolean trackAndOpen(Context context, String url) {
        try {
            // The event is tracked before the link is opened. Any exception from either step
            // returns false.
            AppCore.INSTANCE.getAnalytics().track(StringConstants.INSTANCE.getLinkOpenedEvent());
            IntentLauncher.instance.openLink(context, url);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final void showNotification(Context context, RemoteMessage message) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        if (message == null) {
            return;
        }

        AppCore core = AppCore.INSTANCE;
        String tag = TAG;
        Intrinsics.checkNotNull((Object) tag, StringDecryptor.decryptString(""));
        core.log(tag, StringDecryptor.decryptString(""));

        Map<String, String> data = message.getData();
        Intrinsics.checkNotNull(data, StringDecryptor.decryptString(""));

        // A message with a click-action value is only counted in analytics: no notification is
        // posted and no flush happens.
        if (data != null && !TextUtils.isEmpty(data.get(keyClickAction))) {
            AppCore.INSTANCE.getAnalytics().track(StringConstants.INSTANCE.getClickActionEvent());
            return;
        }

        // Without a launch intent for the app, no notification is shown and nothing is tracked.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        if (intent != null) {
            if (intent == null) {
                Intrinsics.throwJavaNpe();
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Together these flags make a tap start the app in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            if (data != null && data.size() != 0) {
                // Every data entry is copied into the intent as a string extra, so the launched
                // activity receives the push payload.
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }

            if (AppCore.INSTANCE.getPushRouter().getInterceptor() != null) {
                PushInterceptor interceptor = AppCore.INSTANCE.getPushRouter().getInterceptor();
                if (interceptor == null) {
                    Intrinsics.throwJavaNpe();
                }

                // A registered interceptor may return a different intent, and that intent is the
                // one used for the tap.
                intent = interceptor.apply(intent);
            }

            int notificationCode = nextNotificationId();
            // The request code differs for each notification, so pending intents for different
            // pushes do not replace one another's extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context, notificationCode, intent, 1073741824);
            String big = null;
            String icon = null;
            if (data != null) {
                big = data.get(keyBigPictureUrl);
                icon = data.get(keyIconUrl);
            }

            RemoteMessage.Notification notification = message.getNotification();
            String title = null;
            String body = null;
            if (notification != null) {
                title = notification.getTitle();
                body = notification.getBody();
            }

            // A message with neither a title nor a body posts nothing. By this point a
            // notification id has already been used up.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(body)) {
                return;
            }

            Uri notificationUri = RingtoneManager.getDefaultUri(2);
            CharSequence titleText;
            if (TextUtils.isEmpty(title)) {
                titleText = "";
            } else {
                titleText = title;
            }

            CharSequence bodyText;
            if (TextUtils.isEmpty(body)) {
                bodyText = "";
            } else {
                bodyText = body;
            }

            int colorResId = -1;

            try {
                // Reads the app's manifest metadata. The small icon comes from a metadata entry,
                // or from the app icon when that entry is 0 or missing. The lookup happens only
                // while iconRes is 0.
                ApplicationInfo appInfo = AppCore.INSTANCE.getContext().getPackageManager().getApplicationInfo(AppCore.INSTANCE.getContext().getPackageName(), 128);
                if (appInfo != null && appInfo.metaData != null) {
                    if (iconRes == 0) {
                        iconRes = appInfo.metaData.getInt(StringDecryptor.decryptString(""));
                        if (iconRes == 0) {
                            iconRes = appInfo.icon;
                        }
                    }

                    // Bundle.getInt gives 0 for a missing key, so colorResId stays -1 only when
                    // the metadata could not be read at all.
                    colorResId = appInfo.metaData.getInt(StringDecryptor.decryptString(""));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder((Context) AppCore.INSTANCE.getContext(), NotificationChannelHelper.INSTANCE.getChannelId());

            // Images are downloaded synchronously on the calling thread. A failed download returns
            // null, and the notification is then built without that image.
            if (icon != null) {
                largeIcon = downloadBitmap(icon);
                if (largeIcon != null) {
                    builder.setLargeIcon(largeIcon);
                }
            }

            if (big != null) {
                bigPicture = downloadBitmap(big);
                if (bigPicture != null) {
                    builder.setStyle((NotificationCompat.Style) (new NotificationCompat.BigPictureStyle()).bigPicture(bigPicture));
                }
            }

            // An unknown color resource only prints a trace and the notification keeps its default
            // color.
            if (colorResId != -1) {
                try {
                    builder.setColor(ContextCompat.getColor(context, colorResId));
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            // Auto-cancel removes the notification once it is tapped.
            Notification notificationObj = builder.setContentTitle(titleText).setContentText(bodyText).setContentIntent(contentIntent).setSound(notificationUri)
                    .setSmallIcon(iconRes).setAutoCancel(true).build();
            Intrinsics.checkNotNull(notificationObj, StringDecryptor.decryptString(""));
            // The shown count and the interceptor tracking run before notify, so they are recorded
            // even if posting then throws.
            AppCore.INSTANCE.getAnalytics().trackCount(StringConstants.INSTANCE.getNotificationShownEvent(), 1);
            if (data != null && AppCore.INSTANCE.getPushRouter().getInterceptor() != null) {
                PushInterceptor interceptor = AppCore.INSTANCE.getPushRouter().getInterceptor();
                if (interceptor == null) {
                    Intrinsics.throwJavaNpe();
                }

                interceptor.track(data);
            }

            NotificationManager manager = (NotificationManager) context.getSystemService(StringDecryptor.decryptString(""));
            if (manager != null) {
                try {
                    // Posted under the random id chosen above, not the class constant.
                    manager.notify(notificationCode, notificationObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            AppCore.INSTANCE.getAnalytics().flush();
        }
    }

    /**
     * Records the value in the event store and tracks the in-app event. Any failure only prints a
     * trace, and the method still returns true.
     */
    private final boolean trackEvent(String appScheme) {
        AppCore.INSTANCE.log(TAG, StringDecryptor.decryptString("") + appScheme);

        try {
            AppCore.INSTANCE.getEventStore().record(appScheme);
            AppCore.INSTANCE.getAnalytics().track(StringConstants.INSTANCE.getInAppEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Ids handed out during this process's lifetime; entries are only added, never removed.
     */
    private static final ArrayList<Integer> usedIds = new ArrayList<>();

    // Picks a random id not handed out before, starting with 0.
    private final int nextNotificationId() {
        Random random = new Random();
        int nr;

        // The first call returns 0. After that, random values in 0..9999 are drawn until one is
        // not in the list. Example: with 0 and 42 used, a draw of 42 is rejected and drawing
        // continues.
        for (nr = 0; usedIds.contains(nr); nr = random.nextInt(10000)) {
        }

        usedIds.add(Integer.valueOf(nr));
        return nr;
    }

    public final Bitmap downloadBitmap(String url) {
        Intrinsics.checkNotNullParameter(url, StringDecryptor.decryptString(""));

        try {
            // The call blocks until connected. A non-HTTP URL fails the cast to HttpURLConnection,
            // and that exception, like any other, is caught below and returns null.
            URLConnection urlConnection = (new URL(url)).openConnection();
            if (urlConnection != null) {
                HttpURLConnection connection = (HttpURLConnection) urlConnection;
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // Returns null when the response cannot be decoded as an image.
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                return bitmap;
            } else {
                throw new MissingValueException(StringDecryptor.decryptString(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
