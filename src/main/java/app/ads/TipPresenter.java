/*
 * Shows on-screen toast messages through ToastCompat. One kind is plain text near the bottom; the
 * others are centered custom layouts with optional icon and tip lines. Each public show method
 * needs a non-null context and non-empty text, and otherwise does nothing. It then posts a
 * Runnable to a Handler on the main Looper, so a caller on any thread gets the toast built and
 * shown later on the UI thread. Every runnable holds one static lock while it replaces and
 * configures the shared currentToast field.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TipPresenter {
    /**
     * Both names refer to the same object, and all state lives in static fields, so it makes no
     * difference which name a caller uses.
     */
    public static final TipPresenter instance = new TipPresenter();
    public static final TipPresenter INSTANCE = instance;
    /**
     * Bound to the main Looper when the class loads, so runnables posted from any thread run on
     * the UI thread, where the toast and its views are created.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the most recently created toast, and each runnable reassigns it before configuring it.
     * It stays null until the first runnable runs, which is why every read below is null-checked.
     */
    private static ToastCompat currentToast;
    /**
     * A single monitor shared by all four runnables, so one runnable's replace, configure and show
     * steps are not interleaved with another holder of this lock.
     */
    private static final Object lock = new Object();

    /**
     * The private constructor leaves instance as the only object of this class.
     */
    private TipPresenter() {}

    // Accessors used by the runnables posted to the main thread
    public static final Object getLock(TipPresenter presenter) {
        // The presenter argument is ignored, so the same static lock is returned for any value,
        // including null.
        return lock;
    }

    public static final void setCurrentToast(TipPresenter presenter, ToastCompat toast) {
        // Overwrites the field without cancelling the toast it held before. Callers hold lock so
        // that this write and their later reads stay paired.
        currentToast = toast;
    }

    /**
     * Like the other accessors, it ignores its argument and reads the static field.
     */
    public static final ToastCompat getCurrentToast(TipPresenter presenter) {
        return currentToast;
    }

    /**
     * Delegates with duration 0 and the application context, so the posted runnable keeps no
     * reference to the caller's own context.
     */
    public void showToast(Context context, String text) {
        // Throws if text is null, before the emptiness check can run.
        Intrinsics.checkNotNullParameter(text, StringDecryptor.decryptString("VRZX"));
        // A null context or empty text returns silently, with no toast and no error.
        if (context != null && !TextUtils.isEmpty(text)) {
            showToastWithDuration(context.getApplicationContext(), text, 0);
        }
    }

    /**
     * Creates the toast with duration 0, then applies the caller's duration, the text and bottom
     * gravity, and shows it.
     */
    @SuppressLint("ShowToast")
    public void showToastWithDuration(Context context, final String text, final int duration) {
        Intrinsics.checkNotNullParameter(text, StringDecryptor.decryptString("VRZX"));
        if (context != null && !TextUtils.isEmpty(text)) {
            // Returns at once; the toast appears only when the main thread runs this runnable, and
            // calls are handled in the order they were posted.
            mainHandler.post(new Runnable() {
                public final void run() {
                    synchronized (TipPresenter.getLock(TipPresenter.instance)) {
                        try {
                            // The new toast replaces the field; any earlier toast stays on screen
                            // until its own duration ends.
                            TipPresenter.setCurrentToast(TipPresenter.instance, ToastCompat.makeText(context.getApplicationContext(), text, 0));
                            // Each step re-reads the field and null-checks it, so a null result
                            // from makeText skips configuration and show rather than throwing.
                            ToastCompat localToastCompat = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (localToastCompat != null) {
                                localToastCompat.setDuration(duration);
                            }
                            localToastCompat = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (localToastCompat != null) {
                                localToastCompat.setText(text);
                            }
                            localToastCompat = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (localToastCompat != null) {
                                // Bottom-centered horizontally, raised 180 units from the bottom
                                // edge by the y offset.
                                localToastCompat.setGravity(Gravity.BOTTOM, 0, 180);
                            }
                            localToastCompat = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (localToastCompat != null) {
                                localToastCompat.show();
                                Unit unit = Unit.INSTANCE;
                            }
                        } catch (Exception e) {
                            // Any exception while building or showing is printed and swallowed, so
                            // the caller never learns that no toast appeared.
                            e.printStackTrace();
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }
            });
        }
    }


    /**
     * Builds a centered toast made with duration 1 from the custom layout, filled with the icon
     * resource, the text and an optional tip line. Both text views get typefaces from
     * TypefaceCache.
     */
    @SuppressLint("ShowToast")
    public void showIconToast(Context context, final String text, final String tip, final int icon) {
        if (context != null && !TextUtils.isEmpty(text)) {
            mainHandler.post(new Runnable() {
                public final void run() {
                    synchronized (TipPresenter.getLock(TipPresenter.instance)) {
                        try {
                            ToastCompat toast = TipPresenter.getCurrentToast(TipPresenter.instance);
                            // The toast left from an earlier call, if any, gets duration 1 before
                            // the field is replaced. It is not cancelled here.
                            if (toast != null) {
                                toast.setDuration(1);
                            }
                            TipPresenter.setCurrentToast(TipPresenter.instance, ToastCompat.makeText(context.getApplicationContext(), text, 1));
                            toast = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (toast != null) {
                                toast.setGravity(Gravity.CENTER, 0, 0);
                            }
                            // Uses the caller's context here, whereas makeText above received the
                            // application context.
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecryptor.decryptString(""));
                            if (inflater == null) {
                                // The throw is caught below, so a missing inflater means no toast
                                // is shown.
                                throw new MissingValueException(StringDecryptor.decryptString(""));
                            }
                            // With a null root, the layout's root view is inflated without parent
                            // layout params.
                            View view = inflater.inflate(R.layout.layout_custom_toast_view, (ViewGroup) null);
                            TextView contentView = (TextView) view.findViewById(R.id.tv_toast_custom_msg);
                            TextView tipView = (TextView) view.findViewById(R.id.tv_toast_custom_msg_tip);
                            ImageView iconView = (ImageView) view.findViewById(R.id.icon);
                            // iconView is used without a null check. If the layout lacks that id,
                            // the NullPointerException lands in the catch and no toast appears.
                            iconView.setImageResource(icon);

                            // Throws if the message view is missing from the layout; the catch
                            // below turns that into no toast.
                            Intrinsics.checkNotNullExpressionValue(contentView, StringDecryptor.decryptString(""));
                            contentView.setTypeface(TypefaceCache.getTypeface(context, StringDecryptor.decryptString("")));
                            Intrinsics.checkNotNullExpressionValue(tipView, StringDecryptor.decryptString(""));
                            tipView.setTypeface(TypefaceCache.getTypeface(context, StringDecryptor.decryptString("")));
                            contentView.setText(text);
                            // With a null or empty tip, the tip view keeps whatever visibility and
                            // text the layout gives it.
                            if (!TextUtils.isEmpty(tip)) {
                                tipView.setText(tip);
                                tipView.setVisibility(View.VISIBLE);
                            }
                            toast = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (toast != null) {
                                // Replaces the default view that makeText built with the inflated
                                // layout.
                                toast.setView(view);
                            }
                            toast = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (toast != null) {
                                toast.show();
                                Unit unit = Unit.INSTANCE;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }
            });
        }
    }

    /**
     * Same flow as showIconToast, but the icon view is hidden, no typeface is set, and the tip
     * view is only checked when a tip is given.
     */
    @SuppressLint("ShowToast")
    public void showTipToast(Context context, final String text, final String tip) {
        if (context != null && !TextUtils.isEmpty(text)) {
            mainHandler.post(new Runnable() {
                public final void run() {
                    synchronized (TipPresenter.getLock(TipPresenter.instance)) {
                        try {
                            ToastCompat toast = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (toast != null) {
                                toast.setDuration(1);
                            }
                            TipPresenter.setCurrentToast(TipPresenter.instance, ToastCompat.makeText(context.getApplicationContext(), text, 1));
                            toast = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (toast != null) {
                                toast.setGravity(Gravity.CENTER, 0, 0);
                            }
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecryptor.decryptString(""));
                            if (inflater == null) {
                                throw new MissingValueException(StringDecryptor.decryptString(""));
                            }
                            View V = inflater.inflate(R.layout.layout_custom_toast_view, (ViewGroup) null);
                            TextView contentView = (TextView) V.findViewById(R.id.tv_toast_custom_msg);
                            TextView tipView = (TextView) V.findViewById(R.id.tv_toast_custom_msg_tip);
                            ImageView iconView = (ImageView) V.findViewById(R.id.icon);
                            // Unlike the icon variant, a layout without an icon view is tolerated
                            // here.
                            if (iconView != null) {
                                iconView.setVisibility(View.GONE);
                            }
                            Intrinsics.checkNotNullExpressionValue(contentView, StringDecryptor.decryptString(""));
                            contentView.setText(text);
                            if (!TextUtils.isEmpty(tip)) {
                                // tipView is checked only on this branch, so a missing tip view
                                // fails only when a tip is given.
                                Intrinsics.checkNotNullExpressionValue(tipView, StringDecryptor.decryptString(""));
                                tipView.setText(tip);
                                tipView.setVisibility(View.VISIBLE);
                            }
                            toast = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (toast != null) {
                                toast.setView(V);
                            }
                            toast = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (toast != null) {
                                toast.show();
                                Unit unit = Unit.INSTANCE;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }
            });
        }
    }

    /**
     * Centered toast made with duration 0 from a separate layout that holds only a message view;
     * it has no icon or tip line.
     */
    @SuppressLint("ShowToast")
    public void showTopToast(Context context, final String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            mainHandler.post(new Runnable() {
                public final void run() {
                    synchronized (TipPresenter.getLock(TipPresenter.instance)) {
                        try {
                            ToastCompat toast = TipPresenter.getCurrentToast(TipPresenter.instance);
                            // The earlier toast, if any, gets duration 0 before being replaced; it
                            // is not cancelled.
                            if (toast != null) {
                                toast.setDuration(0);
                            }
                            TipPresenter.setCurrentToast(TipPresenter.instance, ToastCompat.makeText(context.getApplicationContext(), text, 0));
                            toast = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (toast != null) {
                                toast.setGravity(Gravity.CENTER, 0, 0);
                            }
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecryptor.decryptString(""));
                            if (inflater == null) {
                                throw new MissingValueException(StringDecryptor.decryptString(""));
                            }
                            // Uses layout_custom_top_toast_view, so only the message id is looked
                            // up here.
                            View view = inflater.inflate(R.layout.layout_custom_top_toast_view, (ViewGroup) null);
                            TextView contentView = (TextView) view.findViewById(R.id.tv_toast_custom_msg);
                            Intrinsics.checkNotNullExpressionValue(contentView, StringDecryptor.decryptString(""));
                            // Sets only the text; any other view in this layout keeps its
                            // layout-defined content.
                            contentView.setText(text);
                            toast = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (toast != null) {
                                toast.setView(view);
                            }
                            toast = TipPresenter.getCurrentToast(TipPresenter.instance);
                            if (toast != null) {
                                toast.show();
                                Unit unit = Unit.INSTANCE;
                            }
                        } catch (Exception e) {
                            // As in the other variants, failures are printed and dropped, and the
                            // field may still hold the new toast even though it was never shown.
                            e.printStackTrace();
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }
            });
        }
    }
}
