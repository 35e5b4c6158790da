/*
 * A three-tab card on ConstraintLayout: each tab has a title, a message and its own sign-up
 * button. Which controls show comes from three pieces of state: the status set through
 * setCompStatus, the signed-up position set through setSignedUpPos, and the selected tab changed
 * by clicks. refreshState recomputes every visibility, selection and icon from that state, and the
 * two setters and tab clicks call it, while the text setters write straight to their views. Clicks
 * go to onClick, pass through AspectManager and reach handleClick_aroundBody, which updates the
 * tab and reports to the ActionListener. Listeners are bound in the constructor and on attach, and
 * cleared on detach.
 */
package health.steptracker.pedometer.free.comp.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.AppConfig3;
import app.ads.AppContext;
import app.ads.CardViewActionTask;

import health.steptracker.pedometer.free.widget.LoadingView;

import java.util.List;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CompCardView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Set once by the static initializer before any instance exists, and handed to each onClick
     * dispatch.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    public static final CompCardView.Companion Companion = new CompCardView.Companion((DefaultConstructorMarker)null);
    private ActionListener actionListener;
    /**
     * Read by refreshState: 0 makes the sign-up controls active and shows the countdown on every
     * tab, 1 shows signedUpBtn and 2 shows the progress text and bar, both only on the signed-up
     * tab. Any other value only makes the sign-up controls inactive and hides the countdown away
     * from the signed-up tab.
     */
    private int compStatus;
    /**
     * -1 matches no tab, so until a position is set the selected tab's sign-up button stays
     * visible and none of the signed-up views appear.
     */
    private int signedUpPos = -1;
    /**
     * Tab index 0, 1 or 2; only tab clicks change it, and refreshState uses it to index cardMsgs,
     * so it must stay within that list's three entries.
     */
    private int cardSelectedPos;
    /**
     * One message per tab, in tab order; the constructor fills it with three empty strings so
     * refreshState can index it before setCardMsg is ever called.
     */
    private final List<String> cardMsgs;
    private final View signUpEasyDivider;
    private final View signUpMiddleDivider;
    private final View signUpHardDivider;
    private final TextView signUpEasyTextItem;
    private final TextView signUpMiddleTextItem;
    private final TextView signUpHardTextItem;
    private final TextView cardMsg;
    private final View signedUpBtn;
    private final TextView progressText;
    private final ProgressBar progressBar;
    private final TextView countDownText;
    private final LoadingView loadingView;
    private final View signUpEasyBtn;
    private final TextView signUpEasyBtnText;
    private final ImageView signUpEasyBtnIcon;
    private final View signUpMiddleBtn;
    private final TextView signUpMiddleBtnDescText;
    private final TextView signUpMiddleBtnText;
    private final ImageView signUpMiddleBtnIcon;
    private final View signUpHardBtn;
    private final TextView signUpHardBtnDescText;
    private final TextView signUpHardBtnText;
    private final ImageView signUpHardBtnIcon;

    public CompCardView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.cardMsgs = CollectionsKt.mutableListOf(new String[]{"", "", ""});
        // Inflating into this view must come before every findViewById below, because those
        // lookups search the inflated children.
        View.inflate(context, R.layout.dx, (ViewGroup)this);
        View view = this.findViewById(R.id.t6);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpEasyTextItem)");
        this.signUpEasyTextItem = (TextView)view;
        view = this.findViewById(R.id.th);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpMiddleTextItem)");
        this.signUpMiddleTextItem = (TextView)view;
        view = this.findViewById(R.id.tb);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpHardTextItem)");
        this.signUpHardTextItem = (TextView)view;
        view = this.findViewById(R.id.t5);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpEasyDivider)");
        this.signUpEasyDivider = view;
        view = this.findViewById(R.id.tg);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpMiddleDivider)");
        this.signUpMiddleDivider = view;
        view = this.findViewById(R.id.ta);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpHardDivider)");
        this.signUpHardDivider = view;
        view = this.findViewById(R.id.dk);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.cardMsg)");
        this.cardMsg = (TextView)view;
        view = this.findViewById(R.id.t2);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpEasyBtn)");
        this.signUpEasyBtn = view;
        view = this.findViewById(R.id.tc);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpMiddleBtn)");
        this.signUpMiddleBtn = view;
        view = this.findViewById(R.id.t7);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpHardBtn)");
        this.signUpHardBtn = view;
        view = this.findViewById(R.id.tf);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpMiddleBtnText)");
        this.signUpMiddleBtnText = (TextView)view;
        view = this.findViewById(R.id.t_);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpHardBtnText)");
        this.signUpHardBtnText = (TextView)view;
        view = this.findViewById(R.id.ti);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signedUpBtn)");
        this.signedUpBtn = view;
        view = this.findViewById(R.id.q_);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.progressText)");
        this.progressText = (TextView)view;
        view = this.findViewById(R.id.q9);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.progressBar)");
        this.progressBar = (ProgressBar)view;
        view = this.findViewById(R.id.ey);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.countDownText)");
        this.countDownText = (TextView)view;
        view = this.findViewById(R.id.n7);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.loadingView)");
        this.loadingView = (LoadingView)view;
        view = this.findViewById(R.id.t4);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpEasyBtnText)");
        this.signUpEasyBtnText = (TextView)view;
        view = this.findViewById(R.id.t3);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpEasyBtnIcon)");
        this.signUpEasyBtnIcon = (ImageView)view;
        view = this.findViewById(R.id.td);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpMiddleBtnDescText)");
        this.signUpMiddleBtnDescText = (TextView)view;
        view = this.findViewById(R.id.te);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpMiddleBtnIcon)");
        this.signUpMiddleBtnIcon = (ImageView)view;
        view = this.findViewById(R.id.t8);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpHardBtnDescText)");
        this.signUpHardBtnDescText = (TextView)view;
        view = this.findViewById(R.id.t9);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.signUpHardBtnIcon)");
        this.signUpHardBtnIcon = (ImageView)view;
        // refreshState needs every view field and cardMsgs to be set, so it runs last; with status
        // 0 and tab 0 it shows the first tab, its sign-up button active and an empty message.
        this.setClickListeners();
        this.refreshState();
    }

    public final int getCompStatus() {
        return this.compStatus;
    }

    /**
     * Each setter redraws at once through refreshState, so setting both status and position
     * redraws twice; the final state is the same in either order.
     */
    public final void setCompStatus(int status) {
        this.compStatus = status;
        this.refreshState();
    }

    public final int getSignedUpPos() {
        return this.signedUpPos;
    }

    public final void setSignedUpPos(int position) {
        this.signedUpPos = position;
        this.refreshState();
    }

    // The click is dispatched through the aspect, which ends up in handleClick_aroundBody.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.ppp(onClickJoinPoint, this, this, v);
        AspectManager aspect = AspectManager.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspect.hookViewClick(new CardViewActionTask(args).linkClosureAndJoinPoint(69648));
    }

    public final void setCardTitle(String left, String middle, String right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(middle, "middle");
        Intrinsics.checkNotNullParameter(right, "right");
        this.signUpEasyTextItem.setText(left);
        this.signUpMiddleTextItem.setText(middle);
        this.signUpHardTextItem.setText(right);
    }

    /**
     * Unlike the title and button setters, this does not redraw: cardMsg shows the new text only
     * on the next refreshState, triggered by setCompStatus, setSignedUpPos or a tab click. The
     * list ends up with exactly three entries, one per tab index.
     */
    public final void setCardMsg(String left, String middle, String right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(middle, "middle");
        Intrinsics.checkNotNullParameter(right, "right");
        this.cardMsgs.clear();
        this.cardMsgs.add(left);
        this.cardMsgs.add(middle);
        this.cardMsgs.add(right);
    }

    /**
     * The easy button gets no text here; its label changes only through refreshSignUpTexts.
     */
    public final void setCardBtnText(String middle, String right) {
        Intrinsics.checkNotNullParameter(middle, "middle");
        Intrinsics.checkNotNullParameter(right, "right");
        this.signUpMiddleBtnText.setText(middle);
        this.signUpHardBtnText.setText(right);
    }

    /**
     * Only the three button containers change; their child texts and icons keep the enabled state
     * refreshState gave them.
     */
    public final void setButtonsEnabled(boolean enabled) {
        this.signUpEasyBtn.setEnabled(enabled);
        this.signUpMiddleBtn.setEnabled(enabled);
        this.signUpHardBtn.setEnabled(enabled);
    }

    /**
     * With progress 350 and max 1000 the text reads "350/1000", and the span colors characters 0
     * to 3, which is the "350" part.
     */
    public final void setCompProgress(int progress, int max) {
        String str1 = String.valueOf(progress);
        String str2 = str1 + '/' + max;
        SpannableString spannableString = new SpannableString(str2);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.getContext(), R.color.bs)), 0, str1.length(), 34);
        this.progressText.setText(spannableString);
        // The max goes first so that the progress is not clamped to the previous max.
        this.progressBar.setMax(max);
        this.progressBar.setProgress(progress);
    }

    public final void setCountDown(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.countDownText.setText(text);
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            this.loadingView.show();
        } else {
            this.loadingView.hide();
        }

    }

    public final int getCardSelectedPos() {
        return this.cardSelectedPos;
    }

    /**
     * Rebuilds the whole card from compStatus, signedUpPos and cardSelectedPos, touching every
     * view it controls, so it can be called any number of times without depending on the previous
     * look.
     */
    private final void refreshState() {
        boolean signUpActive = false;
        // Only status 0 makes the sign-up buttons look active: it sets them selected, enables
        // their texts and picks the first icon of each pair.
        if (this.compStatus == 0) {
            signUpActive = true;
        }

        // Each case selects one title, shows only its divider and hides the other tabs' buttons;
        // the selected tab's own button hides as well when that tab is the signed-up one, leaving
        // room for the status views below.
        switch(this.cardSelectedPos) {
            case 0:
                this.signUpEasyTextItem.setSelected(true);
                this.signUpMiddleTextItem.setSelected(false);
                this.signUpHardTextItem.setSelected(false);
                this.signUpEasyDivider.setVisibility(View.VISIBLE);
                this.signUpMiddleDivider.setVisibility(View.INVISIBLE);
                this.signUpHardDivider.setVisibility(View.INVISIBLE);
                this.signUpEasyBtn.setVisibility(this.signedUpPos != this.cardSelectedPos ? View.VISIBLE : View.GONE);
                this.signUpMiddleBtn.setVisibility(View.GONE);
                this.signUpHardBtn.setVisibility(View.GONE);
                break;
            case 1:
                this.signUpEasyTextItem.setSelected(false);
                this.signUpMiddleTextItem.setSelected(true);
                this.signUpHardTextItem.setSelected(false);
                this.signUpEasyDivider.setVisibility(View.INVISIBLE);
                this.signUpMiddleDivider.setVisibility(View.VISIBLE);
                this.signUpHardDivider.setVisibility(View.INVISIBLE);
                this.signUpEasyBtn.setVisibility(View.GONE);
                this.signUpMiddleBtn.setVisibility(this.signedUpPos != this.cardSelectedPos ? View.VISIBLE : View.GONE);
                this.signUpHardBtn.setVisibility(View.GONE);
                break;
            case 2:
                this.signUpEasyTextItem.setSelected(false);
                this.signUpMiddleTextItem.setSelected(false);
                this.signUpHardTextItem.setSelected(true);
                this.signUpEasyDivider.setVisibility(View.INVISIBLE);
                this.signUpMiddleDivider.setVisibility(View.INVISIBLE);
                this.signUpHardDivider.setVisibility(View.VISIBLE);
                this.signUpEasyBtn.setVisibility(View.GONE);
                this.signUpMiddleBtn.setVisibility(View.GONE);
                this.signUpHardBtn.setVisibility(this.signedUpPos != this.cardSelectedPos ? View.VISIBLE : View.GONE);
        }

        this.signUpEasyBtn.setSelected(signUpActive);
        this.signUpEasyBtnText.setEnabled(signUpActive);
        this.signUpEasyBtnIcon.setImageResource(signUpActive ? R.drawable.n2 : R.drawable.n3);
        this.signUpMiddleBtn.setSelected(signUpActive);
        this.signUpMiddleBtnDescText.setEnabled(signUpActive);
        this.signUpMiddleBtnText.setEnabled(signUpActive);
        this.signUpMiddleBtnIcon.setImageResource(signUpActive ? R.drawable.n6 : R.drawable.n7);
        this.signUpHardBtn.setSelected(signUpActive);
        this.signUpHardBtnDescText.setEnabled(signUpActive);
        this.signUpHardBtnText.setEnabled(signUpActive);
        this.signUpHardBtnIcon.setImageResource(signUpActive ? R.drawable.n6 : R.drawable.n7);
        // Indexes cardMsgs by the selected tab, so the list must hold an entry for each of the
        // positions 0 to 2.
        this.cardMsg.setText(this.cardMsgs.get(this.cardSelectedPos));
        View signedUpView = this.signedUpBtn;
        int visibility;
        // signedUpBtn takes the place of the hidden sign-up button only in status 1 on the
        // signed-up tab.
        if (this.compStatus == 1 && this.signedUpPos == this.cardSelectedPos) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        signedUpView.setVisibility(visibility);
        View progressView = (View)this.progressText;
        if (this.compStatus == 2 && this.signedUpPos == this.cardSelectedPos) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        progressView.setVisibility(visibility);
        progressView = this.progressBar;
        // The same condition as the progress text, first reduced to 1 or 0 and then mapped to a
        // visibility, so the text and bar always appear together.
        if (this.compStatus == 2 && this.signedUpPos == this.cardSelectedPos) {
            visibility = 1;
        } else {
            visibility = 0;
        }

        int barVisibility;
        if (visibility != 0) {
            barVisibility = View.VISIBLE;
        } else {
            barVisibility = View.GONE;
        }

        progressView.setVisibility(barVisibility);
        TextView countDownView = this.countDownText;
        // The condition reduces to status not 0 and tab not signed up, which hides the countdown
        // with INVISIBLE so its space stays; for example status 2, signed-up position 1 and
        // selected tab 0 hide it, while selecting tab 1 shows it along with the progress.
        if (this.compStatus != 0 && (this.compStatus == 0 || this.signedUpPos != this.cardSelectedPos)) {
            barVisibility = View.INVISIBLE;
        } else {
            barVisibility = View.VISIBLE;
        }

        countDownView.setVisibility(barVisibility);
    }

    /**
     * Acts only when AppConfig3 reports the flag enabled, putting the same string resource on the
     * easy button text and on both description texts; otherwise the current texts stay.
     */
    public final void refreshSignUpTexts() {
        if (AppConfig3.instance.isRewardTryAgainEnabled()) {
            this.signUpEasyBtnText.setText(AppContext.INSTANCE.getContext().getString(R.string.i5));
            this.signUpMiddleBtnDescText.setText(AppContext.INSTANCE.getContext().getString(R.string.i5));
            this.signUpHardBtnDescText.setText(AppContext.INSTANCE.getContext().getString(R.string.i5));
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already bound the listeners, so on first attach this only sets each one
        // again to the same view.
        this.setClickListeners();
    }

    private void setClickListeners() {
        // One listener, this view, serves all seven clickable children; handleClick_aroundBody
        // tells them apart by id.
        OnClickListener listener = this;
        this.signUpEasyTextItem.setOnClickListener(listener);
        this.signUpMiddleTextItem.setOnClickListener(listener);
        this.signUpHardTextItem.setOnClickListener(listener);
        this.signUpEasyBtn.setOnClickListener(listener);
        this.signUpMiddleBtn.setOnClickListener(listener);
        this.signUpHardBtn.setOnClickListener(listener);
        this.cardMsg.setOnClickListener(listener);
    }

    /**
     * Detaching drops the action listener and every click listener. Click listeners are set again
     * when the view is attached, and the action listener comes back through setActionListener.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.actionListener = (CompCardView.ActionListener)null;
        this.signUpEasyTextItem.setOnClickListener((OnClickListener)null);
        this.signUpMiddleTextItem.setOnClickListener((OnClickListener)null);
        this.signUpHardTextItem.setOnClickListener((OnClickListener)null);
        this.signUpEasyBtn.setOnClickListener((OnClickListener)null);
        this.signUpMiddleBtn.setOnClickListener((OnClickListener)null);
        this.signUpHardBtn.setOnClickListener((OnClickListener)null);
        this.cardMsg.setOnClickListener((OnClickListener)null);
    }

    /**
     * A null listener is rejected here, and detach clears the field, so a host must call this
     * again after the view is reattached.
     */
    public final void setActionListener(ActionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.actionListener = listener;
    }

    /**
     * Takes the view as a parameter instead of using this, and matches the clicked id against the
     * children found in the constructor.
     */
    public static final void handleClick_aroundBody(CompCardView view, View clickedView, JoinPoint joinPoint) {
        // A null clicked view gives a null id, which fails every branch, so nothing happens.
        Integer viewId = clickedView != null ? clickedView.getId() : null;
        if (viewId != null && viewId == R.id.t6) {
            // Tab clicks update and redraw even with no listener set; only the notification is
            // skipped. Clicking the tab already selected still redraws and notifies again.
            view.cardSelectedPos = 0;
            view.refreshState();
            if (view.actionListener != null) {
                view.actionListener.onTabSelected(view.cardSelectedPos);
            }
        } else if (viewId != null && viewId == R.id.th) {
            view.cardSelectedPos = 1;
            view.refreshState();
            if (view.actionListener != null) {
                view.actionListener.onTabSelected(view.cardSelectedPos);
            }
        } else if (viewId != null && viewId == R.id.tb) {
            view.cardSelectedPos = 2;
            view.refreshState();
            if (view.actionListener != null) {
                view.actionListener.onTabSelected(view.cardSelectedPos);
            }
        } else if (viewId != null && viewId == R.id.t2) {
            // All three sign-up buttons report the same pair, the selected tab and then the
            // signed-up position (-1 if none was set); since refreshState shows only the selected
            // tab's button, the first value tells which button was pressed.
            if (view.actionListener != null) {
                view.actionListener.onButtonClick(view.cardSelectedPos, view.signedUpPos);
            }
        } else if (viewId != null && viewId == R.id.tc) {
            if (view.actionListener != null) {
                view.actionListener.onButtonClick(view.cardSelectedPos, view.signedUpPos);
            }
        } else if (viewId != null && viewId == R.id.t7) {
            if (view.actionListener != null) {
                view.actionListener.onButtonClick(view.cardSelectedPos, view.signedUpPos);
            }
        } else if (viewId != null && viewId == R.id.dk && view.actionListener != null) {
            // A message click reports only the selected tab, not the message text.
            view.actionListener.onMessageClick(view.cardSelectedPos);
        }

    }

    /**
     * Runs from the static block when the class loads, so onClickJoinPoint is ready before any
     * instance can be clicked.
     */
    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("CompCardView.kt", CompCardView.class);
        onClickJoinPoint = factory.ppp("method-execution", factory.ppp("1", "onClick", "health.steptracker.pedometer.free.comp.view.CompCardView", "android.view.View", "v", "", "void"), 113);
    }

    // Bridge for Kotlin default arguments: bits of the mask mark the arguments to default.
    public CompCardView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CompCardView(Context context, AttributeSet attrs) {
        // Mask 4 sets only the bit for defStyleAttr, so attrs pass through and defStyleAttr
        // becomes 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public CompCardView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs and defStyleAttr both take their defaults, null and
        // 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    static {
        initJoinPoints();
    }

    /**
     * Has no members; its only instance is the static Companion field.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Callbacks arrive on the click path after the state changes: onTabSelected gets the new tab
     * index, onButtonClick gets the selected tab and then the signed-up position, and
     * onMessageClick gets the selected tab.
     */
    public interface ActionListener {
        void onTabSelected(int position);

        void onButtonClick(int position1, int position2);

        void onMessageClick(int position);
    }
}
