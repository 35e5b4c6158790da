/*
 * Builds an AppCompat alert dialog whose body is a custom view. The constructor wraps the caller's
 * context in the given theme, makes a themed inflater and calls the subclass's bindViews, which
 * must inflate the content view and store it with setContentView; the builder then attaches it
 * with setView. Title and message setters are redirected to the custom text views. create() keeps
 * the built dialog so getDialog and dismissDialog can reach it, and show() falls back to an
 * unshown dialog if showing throws.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base builder for the privacy dialogs; subclasses inflate their content in {@link #bindViews()}.
 */
public abstract class BasePrivacyDialog extends androidx.appcompat.app.AlertDialog.Builder {

	private Context context;
	private String sourceUrl;
	/**
	 * Set only in create(), so getDialog and dismissDialog see null until the dialog has been
	 * built.
	 */
	private AlertDialog dialog;
	private final int theme;

	private AppCompatTextView titleView;
	private AppCompatTextView messageView;
	private View contentView;
	private LayoutInflater inflater;

	protected final Context getHostContext() {
		return context;
	}

	@Override
	public AlertDialog.Builder setMessage(CharSequence message) {
		return (AlertDialog.Builder)this.setMessageText(message);
	}

	@Override
	public AlertDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
		// Routed to setDismissCallback, which calls super directly; calling
		// this.setOnDismissListener there would recurse forever.
		return (AlertDialog.Builder) this.setDismissCallback(dismissListener);
	}

	@Override
	public AlertDialog.Builder setTitle(CharSequence title) {
		return (AlertDialog.Builder) setTitleText(title);
	}

	public BasePrivacyDialog(Context context, int theme, String sourceUrl) {
		// Each createThemedContext call makes a new ContextThemeWrapper, so the builder and the
		// inflater in initView get separate wrappers with the same theme.
		super(ThemeWrapperHelper.createThemedContext(helper, context, theme), theme);
		Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
		Intrinsics.checkNotNullParameter(sourceUrl, StringDecryptor.decryptString(""));

		this.context = context;
		this.theme = theme;

		// A null or empty URL is rejected here, after context and theme are stored but before any
		// view exists.
		if (TextUtils.isEmpty(sourceUrl)) {
			throw new IllegalArgumentException(StringDecryptor.decryptString(""));
		}

		this.sourceUrl = sourceUrl;
		// initView runs the abstract bindViews while this constructor is still running, before
		// subclass field initializers. A subclass field assigned in bindViews must have no
		// initializer, or the initializer would overwrite it afterwards.
		this.initView();
	}


	protected final LayoutInflater getInflater() {
		return this.inflater;
	}

	protected final void setContentView(View view) {
		this.contentView = view;
	}

	protected final View getContentView() {
		return this.contentView;
	}

	protected final AppCompatTextView getMessageView() {
		return this.messageView;
	}

	protected final void setMessageView(AppCompatTextView appCompatTextView) {
		this.messageView = appCompatTextView;
	}

	protected final AlertDialog getDialog() {
		return this.dialog;
	}

	public final String getSourceUrl() {
		return this.sourceUrl;
	}


    public static final class ThemeWrapperHelper {
		private ThemeWrapperHelper() {
		}

		public ThemeWrapperHelper(DefaultConstructorMarker marker) {
			this();
		}

		public static final Context createThemedContext(ThemeWrapperHelper helper, Context context, int theme) {
			return helper.wrapContext(context, theme);
		}

		private final Context wrapContext(Context context, int theme) {
			Context themedContext = (Context)(new ContextThemeWrapper(context, theme));
			return themedContext;
		}
    }

	public static final ThemeWrapperHelper helper = new ThemeWrapperHelper(null);


	private void initView() {
		// Inflating through the themed context makes the subclass layout use the theme passed to
		// the constructor.
		LayoutInflater inflater = LayoutInflater.from(ThemeWrapperHelper.createThemedContext(helper, context, theme));
		this.inflater = (LayoutInflater)inflater;
		this.bindViews();
		// Receives whatever bindViews stored; if bindViews never called setContentView, null is
		// passed.
		this.setView(this.contentView);
	}

	protected abstract void bindViews();

	public abstract void onAccept();

	@Override
	public AlertDialog create() {
		// AlertDialog.Builder.show() calls create() itself, so this override also runs on the show
		// path and fills the field either way.
		this.dialog = super.create();
		if (this.dialog == null) {
			Intrinsics.throwNpe();
		}

		Window dialogWindow = dialog.getWindow();
		if (dialogWindow != null) {
			if (this.dialog == null) {
				Intrinsics.throwNpe();
			}

			dialogWindow = this.dialog.getWindow();
			if (dialogWindow == null) {
				Intrinsics.throwNpe();
			}

			dialogWindow.setCallback((Window.Callback)this.dialog);
		}

		return dialog;
	}

	@Override
	public AlertDialog show() {
		AlertDialog shownDialog;
		try {
			shownDialog = super.show();
			Intrinsics.checkNotNullExpressionValue(shownDialog, StringDecryptor.decryptString(""));
			return shownDialog;
		} catch (Exception e) {
			e.printStackTrace();
			// If showing throws, the exception is printed and a newly built dialog that was never
			// shown is returned. Since super.create() bypasses this class's create(), the dialog
			// field is not updated to it.
			shownDialog = super.create();
			Intrinsics.checkNotNullExpressionValue(shownDialog, StringDecryptor.decryptString(""));
			return shownDialog;
		}
	}

	/**
	 * Does nothing while titleView is null. Otherwise "" hides the view with GONE so it takes no
	 * space, and "Terms" sets the text and shows the view.
	 */
	public BasePrivacyDialog setTitleText(CharSequence text) {
		if (this.titleView != null) {
			AppCompatTextView textView = titleView;
			if (TextUtils.isEmpty(text)) {
				if (textView != null) {
					textView.setVisibility(View.GONE);
				}
			} else {
				if (textView != null) {
					textView.setText(text);
				}

				if (textView != null) {
					textView.setVisibility(View.VISIBLE);
				}
			}
		}

		return this;
	}

	/**
	 * Same rule applied to messageView, which subclasses assign in bindViews; before that, or if
	 * the layout lacks the view, the call has no effect.
	 */
	public BasePrivacyDialog setMessageText(CharSequence text) {
		if (this.messageView != null) {
			AppCompatTextView textView = messageView;
			if (TextUtils.isEmpty(text)) {
				if (textView != null) {
					textView.setVisibility(View.GONE);
				}
			} else {
				if (textView != null) {
					textView.setText(text);
				}

				if (textView != null) {
					textView.setVisibility(View.VISIBLE);
				}
			}
		}

		return this;
	}



	public BasePrivacyDialog setDismissCallback(DialogInterface.OnDismissListener listener) {
		Intrinsics.checkNotNullParameter(listener, StringDecryptor.decryptString(""));
		super.setOnDismissListener(listener);
		return this;
	}

	/**
	 * Dismisses only a dialog that create() stored and that is currently showing, so repeated
	 * calls or a call before showing do nothing.
	 */
	public final void dismissDialog() {
		AlertDialog d = this.dialog;
		if (d != null && d.isShowing()) {
			d.dismiss();
		}

	}
}
