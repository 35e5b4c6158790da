/*
 * Drives a consent overlay inflated into a caller's FrameLayout. attach inflates the layout and
 * stores the listener. reveal then does three things: it fills the policy line with two tappable
 * links, fades in the start button after 2000 ms and the policy line after 2250 ms, and wires the
 * start button to a StartClickListener. The visible flag is shared with StartClickListener and
 * checked by every delayed step, so work still queued after detach does nothing. fadeOut notifies
 * the listener, then fades the whole container out over 250 ms and hides it. attach must run
 * before reveal, because reveal returns early while no container is stored.
 */
package app.ads;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.components.LaunchActivity;

import health.steptracker.pedometer.free.widget.tv.MontserratMediumTextView;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class GdprPanel {

    /**
     * Set by reveal and cleared by detach. Posted runnables, the fade-out end and
     * StartClickListener read it to skip work once the panel is gone.
     */
    boolean visible;

    private FrameLayout container;
    /**
     * Package-visible so StartClickListener can call it. detach nulls it, so every call site
     * checks it for null.
     */
    GdprListener listener;

    public interface GdprListener {

        void onStartLoading();

        void onUserAgreementClick();

        void onPrivacyPolicyClick();

        /**
         * Asked by StartClickListener after onStartLoading: true fades the panel out at once,
         * false shows a spinner and fades out after 1250 ms.
         */
        boolean canProceed();

        /**
         * Called by fadeOut before the fade starts, not when it ends.
         */
        void onDismissing();
    }

    /**
     * Inflates the panel layout as children of group and keeps group for later view lookups;
     * reveal needs this first.
     */
    public final void attach(FrameLayout group, GdprListener listener) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.listener = listener;
        Context context = group.getContext();
        container = group;
        View.inflate(context, R.layout.ev, group);
    }

    /**
     * The inflated views stay; clearing only the flag and listener turns pending runnables and
     * link taps into no-ops.
     */
    public final void detach() {
        this.visible = false;
        listener = null;
    }

    public final void reveal() {
        FrameLayout frame = container;
        if (frame == null) {
            return;
        }
        visible = true;
        if (frame == null) {
            Intrinsics.throwNpe();
        }
        applyPolicyText(frame);
        scheduleEntrance();
        bindStartClick();
    }

    /**
     * Hands the panel and frame to the listener; a layout without v_gdpr_start is left with no
     * click handler.
     */
    private void bindStartClick() {
        FrameLayout frame = container;
        if (frame == null) {
            return;
        }
        if (frame == null) {
            Intrinsics.throwNpe();
        }
        View container = frame;
        ConstraintLayout vGdprStart = container.findViewById(R.id.v_gdpr_start);
        if (vGdprStart != null) {
            vGdprStart.setOnClickListener(new StartClickListener(this, frame));
        }
    }

    /**
     * Package-visible for StartClickListener.
     */
    void fadeOut() {
        GdprListener listener = this.listener;
        if (listener != null) {
            listener.onDismissing();
        }

        AlphaAnimation alphaAnimation = new AlphaAnimation(
                1F, 0F);
        alphaAnimation.setDuration(250L);
        alphaAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // After detach the container is left as it is rather than set to GONE.
                if (!visible) {
                    return;
                }
                FrameLayout container = GdprPanel.this.container;
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
            }
        });

        FrameLayout container = GdprPanel.this.container;
        if (container != null) {
            container.startAnimation(alphaAnimation);
        }
    }

    /**
     * Posts two delayed reveals on the views' own queues: the start button after 2000 ms with
     * R.anim.p, the policy text 250 ms later with R.anim.av. Each one checks visible first.
     */
    private void scheduleEntrance() {
        FrameLayout frame = container;
        if (frame == null) {
            return;
        }
        if (frame == null) {
            Intrinsics.throwNpe();
        }
        Context context = frame.getContext();
        View view = frame;

        ConstraintLayout vgdpl = view.findViewById(R.id.v_gdpr_start);
        vgdpl.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (!visible) {
                    return;
                }
                View view = frame;
                ConstraintLayout vGdprStart = view.findViewById(R.id.v_gdpr_start);
                Intrinsics.checkNotNullExpressionValue(vGdprStart, "group.v_gdpr_start");
                vGdprStart.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.p);
                (view.findViewById(R.id.v_gdpr_start)).startAnimation(animation);
            }
        }, 2000L);

        MontserratMediumTextView tv_policy = view.findViewById(R.id.tv_policy);
        tv_policy.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (!visible) {
                    return;
                }
                View view = frame;
                MontserratMediumTextView tvPolicy = view.findViewById(R.id.tv_policy);
                Intrinsics.checkNotNullExpressionValue(tvPolicy, "group.tv_policy");
                tvPolicy.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.av);
                (view.findViewById(R.id.tv_policy)).startAnimation(animation);
            }
        }, 2250L);
    }

    /**
     * Formats R.string.mo with the privacy-policy text as first argument and the user-agreement
     * text as second, then makes each substring a colored link that calls the matching listener
     * method. For example, if the result were "See Privacy Policy and Terms", the privacy link
     * would cover characters 4 to 18.
     */
    private void applyPolicyText(FrameLayout layout) {
        Context context = layout.getContext();
        String userAgree = context.getString(R.string.mr);
        Intrinsics.checkNotNullExpressionValue(userAgree, "context.getString(R.stri\u2026unch_gdpr_user_agreement)");
        String privacyPolicy = context.getString(R.string.mp);
        Intrinsics.checkNotNullExpressionValue(privacyPolicy, "context.getString(R.stri\u2026unch_gdpr_privacy_policy)");
        String policy = context.getString(R.string.mo, privacyPolicy, userAgree);
        Intrinsics.checkNotNullExpressionValue(policy, "context.getString(R.stri\u2026privacyPolicy, userAgree)");
        SpannableString sbs = new SpannableString(policy);

        int textColo = ContextCompat.getColor(context, R.color.iu);

        applyClickableSpan(sbs, policy, userAgree, new LaunchActivity.ColoredLinkSpan(textColo) {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                // ColoredLinkSpan's own handling runs before the listener is told.
                super.onClick(widget);
                GdprListener listener = GdprPanel.this.listener;
                if (listener != null) {
                    listener.onUserAgreementClick();
                }
            }

        });

        applyClickableSpan(sbs, policy, privacyPolicy, new LaunchActivity.ColoredLinkSpan(textColo) {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                super.onClick(widget);
                GdprListener listener = GdprPanel.this.listener;
                if (listener != null) {
                    listener.onPrivacyPolicyClick();
                }
            }
        });

        View view = layout;
        MontserratMediumTextView service = view.findViewById(R.id.tv_policy);
        Intrinsics.checkNotNullExpressionValue(service, "group.tv_policy");
        service.setText(sbs);
        service = view.findViewById(R.id.tv_policy);
        Intrinsics.checkNotNullExpressionValue(service, "group.tv_policy");
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        service.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Places span at the index StringUtils.indexOf reports from offset 0, ending at start plus
     * will.length(), exclusive. SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start join the
     * span, but not text inserted at the end.
     */
    private void applyClickableSpan(SpannableString spannableString, String text, String will, ClickableSpan span) {
        int start = StringUtils.indexOf(text, will, 0, false);
        spannableString.setSpan(span, start, will.length() + start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
