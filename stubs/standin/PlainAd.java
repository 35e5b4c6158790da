// Shared by the ad-network stand-ins in stubs/: the plain ad they all serve (title, body, call-to-action, solid colour).
package standin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public final class PlainAd {
    public static final int COLOR = Color.rgb(0x5c, 0x6b, 0xc0);

    public final String network;
    public final String unit;
    public final String title;
    public final String body;
    public final String callToAction;

    public PlainAd(String network, String unit) {
        this.network = network;
        this.unit = unit == null ? "" : unit;
        this.title = network + " ad";
        this.body = "A sample ad from " + network + (this.unit.isEmpty() ? "" : " (" + this.unit + ")");
        this.callToAction = "Open";
    }

    public Drawable image() {
        return new ColorDrawable(COLOR);
    }

    private static WeakReference<Activity> resumed = new WeakReference<>(null);
    private static Application tracking;

    /**
     * Follows the app's resumed activity from the application context, so that ads created with the
     * application context (as the networks allow) can still be shown over the screen in front.
     */
    public static synchronized void track(Context context) {
        if (context == null) return;
        Context app = context.getApplicationContext();
        if (tracking != null && tracking == app) return;
        if (!(app instanceof Application)) return;
        resumed = new WeakReference<>(context instanceof Activity ? (Activity) context : null);
        tracking = (Application) app;
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) { resumed = new WeakReference<>(a); }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                if (resumed.get() == a) resumed = new WeakReference<>(null);
            }
        });
    }

    /** A solid placeholder image as a file in the app's cache, for the ad APIs that hand out image addresses. */
    public static Uri imageUri(Context context) {
        File file = new File(context.getCacheDir(), "plain_ad_image.png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLOR);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                return Uri.EMPTY;
            }
        }
        return Uri.fromFile(file);
    }

    /** Runs on the main looper, after the caller returns, as the networks deliver their callbacks. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A view with the ad's image colour, title, body and button; clicks go to onClick. */
    public View view(Context context, final Runnable onClick) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        View image = new View(context);
        image.setBackground(image());
        box.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView t = new TextView(context);
        t.setText(title);
        box.addView(t);
        TextView b = new TextView(context);
        b.setText(body);
        box.addView(b);
        Button cta = new Button(context);
        cta.setText(callToAction);
        cta.setOnClickListener(v -> { if (onClick != null) onClick.run(); });
        box.addView(cta);
        return box;
    }

    /**
     * Shows the ad full screen over the activity (the context while it runs, else the app's resumed activity),
     * with a close button. Returns null (nothing shown) when there is no running activity.
     */
    public Dialog showFullScreen(Context context, Runnable onClick, final Runnable onClose) {
        if (tracking == null) track(context);
        if (!(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            context = resumed.get();
        }
        if (context == null || ((Activity) context).isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close);
        root.addView(view(context, onClick), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> { if (onClose != null) onClose.run(); });
        dialog.show();
        return dialog;
    }
}
