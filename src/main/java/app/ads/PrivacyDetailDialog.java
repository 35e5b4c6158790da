/*
 * Privacy detail dialog built on BasePrivacyDialog. bindViews inflates a fixed layout, captures
 * its message text and two buttons, and hides all three. The standard setPositiveButton and
 * setNegativeButton calls are redirected to these custom buttons instead of the AlertDialog's own.
 * A button click goes through its click listener class, which logs via the static sendEvent, calls
 * the caller's listener and dismisses. onAccept and sendEvent both build a map with the source URL
 * and a value and send it to the ConsentManager4 singleton.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyDetailDialog extends BasePrivacyDialog {
    /**
     * Assigned only in bindViews, which runs inside the base constructor; these fields have no
     * initializer, so those assignments survive.
     */
    private AppCompatButton negativeButton;
    private AppCompatButton positiveButton;

    public PrivacyDetailDialog(Context context, String cURL) {
        super(context, R.style.Theme_Privacy_Detail_Dialog, cURL);
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(cURL, StringDecryptor.decryptString(""));
    }

    /**
     * Static bridge that lets the click listener classes reach the private trackEvent.
     */
    public static final void sendEvent(PrivacyDetailDialog dialog, String event, String value) {
        dialog.trackEvent(event, value);
    }

    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener listener) {
        return (AlertDialog.Builder) applyNegativeButton(charSequence, listener);
    }

    /**
     * Button setup goes to the layout's own buttons, so the AlertDialog's built-in buttons are
     * never configured through this class.
     */
    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener listener) {
        return (AlertDialog.Builder) applyPositiveButton(charSequence, listener);
    }

    /**
     * Called from the base constructor before this class's constructor body runs. Views missing
     * from the layout stay null and the matching setters then do nothing. Everything starts
     * hidden, so only parts that are later given text appear.
     */
    @Override
    protected void bindViews() {
        LayoutInflater inflater = getInflater();
        if (inflater == null) {
            Intrinsics.throwNpe();
        }
        // Inflated with a null parent because the builder attaches the view itself through
        // setView.
        this.setContentView(inflater.inflate(R.layout.privacy_detail_dialog_layout, null));
        View contentView = this.getContentView();
        if (contentView == null) {
            Intrinsics.throwNpe();
        }
        this.setMessageView((AppCompatTextView) contentView.findViewById(R.id.privacy_policy_detail_text));
        View buttonView = this.getContentView();
        if (buttonView == null) {
            Intrinsics.throwNpe();
        }
        this.negativeButton = (AppCompatButton) buttonView.findViewById(R.id.privacy_detail_negative_btn);
        View positiveView = this.getContentView();
        if (positiveView == null) {
            Intrinsics.throwNpe();
        }
        this.positiveButton = (AppCompatButton) positiveView.findViewById(R.id.privacy_detail_positive_btn);
        if (this.getMessageView() != null) {
            AppCompatTextView messageView = this.getMessageView();
            if (messageView == null) {
                Intrinsics.throwNpe();
            }
            messageView.setVisibility(View.GONE);
        }

        if (this.negativeButton != null) {
            AppCompatButton negativeButton = this.negativeButton;
            if (negativeButton == null) {
                Intrinsics.throwNpe();
            }
            negativeButton.setVisibility(View.GONE);
        }

        if (this.positiveButton != null) {
            AppCompatButton positiveButton = this.positiveButton;
            if (positiveButton == null) {
                Intrinsics.throwNpe();
            }
            positiveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Null text fails the parameter check. Empty text hides the button but still sets its text and
     * click listener, while non-empty text shows it. A null listener is allowed, and a click then
     * only logs and dismisses. Does nothing if the layout had no positive button.
     */
    public PrivacyDetailDialog applyPositiveButton(CharSequence cText, DialogInterface.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(cText, StringDecryptor.decryptString(""));
        if (this.positiveButton != null) {
            if (TextUtils.isEmpty(cText)) {
                AppCompatButton positiveButton = this.positiveButton;
                if (positiveButton == null) {
                    Intrinsics.throwNpe();
                }
                positiveButton.setVisibility(View.GONE);
            } else {
                AppCompatButton positiveButton = this.positiveButton;
                if (positiveButton == null) {
                    Intrinsics.throwNpe();
                }
                positiveButton.setVisibility(View.VISIBLE);
            }

            AppCompatButton positiveButton = this.positiveButton;
            if (positiveButton == null) {
                Intrinsics.throwNpe();
            }
            positiveButton.setText(cText);
            AppCompatButton positiveButton1 = this.positiveButton;
            if (positiveButton1 == null) {
                Intrinsics.throwNpe();
            }
            // A new listener replaces any earlier one, so only the latest callback is kept.
            positiveButton1.setOnClickListener(new PositiveClickListener(this, listener));
        }
        return this;
    }


    /**
     * Same rules as applyPositiveButton, applied to the negative button.
     */
    public PrivacyDetailDialog applyNegativeButton(CharSequence cText, DialogInterface.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(cText, StringDecryptor.decryptString(""));
        if (this.negativeButton != null) {
            if (TextUtils.isEmpty(cText)) {
                AppCompatButton negativeButton = this.negativeButton;
                if (negativeButton == null) {
                    Intrinsics.throwNpe();
                }
                negativeButton.setVisibility(View.GONE);
            } else {
                AppCompatButton negativeButton = this.negativeButton;
                if (negativeButton == null) {
                    Intrinsics.throwNpe();
                }
                negativeButton.setVisibility(View.VISIBLE);
            }

            AppCompatButton negativeButton = this.negativeButton;
            if (negativeButton == null) {
                Intrinsics.throwNpe();
            }
            negativeButton.setText(cText);
            AppCompatButton negativeButton1 = this.negativeButton;
            if (negativeButton1 == null) {
                Intrinsics.throwNpe();
            }
            negativeButton1.setOnClickListener(new NegativeClickListener(this, listener));
        }

        return this;
    }

    /**
     * DialogHelper calls this right after its show attempt, so one event is logged each time the
     * dialog is displayed that way.
     */
    @Override
    public void onAccept() {
        this.trackEvent(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
    }

    /**
     * The action is a fixed prefix joined with the given event name, and the map holds the source
     * URL and the given value. getInstance creates the manager if needed, and the event is dropped
     * there while no callback is registered.
     */
    private final void trackEvent(String params, String params1) {
        String params2 = StringDecryptor.decryptString("");
        String params3 = StringDecryptor.decryptString("") + params;
        Map map = new HashMap();
        map.put(StringDecryptor.decryptString(""), this.getSourceUrl());
        map.put(StringDecryptor.decryptString(""), params1);
        ConsentManager4.accessor.getInstance(this.getHostContext()).trackEvent(params2, params3, map);
    }
}
