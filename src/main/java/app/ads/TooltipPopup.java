/*
 * Shows a text tooltip in a PopupWindow below an anchor view, styled blue or black, and closes it
 * after a timeout or when the bubble is clicked. show builds a BubbleLayout, measures it against
 * the activity's decor view and shows it as a drop-down, then picks the pointer that faces the
 * anchor from whether the window ended up above it; a scroll listener on the anchor's view tree
 * repeats that choice while the window shows. The anchor is held weakly, so each step first checks
 * it still exists, and dismiss removes the scroll listener and closes the window.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.login.R;

import java.lang.ref.WeakReference;

public class TooltipPopup {
    private final String text;
    /**
     * Weak so a showing tooltip does not keep a removed anchor view alive.
     */
    private final WeakReference<View> anchorRef;
    /**
     * Taken from the anchor at construction; show casts it to Activity, so the anchor must belong
     * to an activity.
     */
    private final Context context;
    private Style style = Style.BLUE;
    /**
     * In milliseconds; zero or less turns off the automatic dismiss.
     */
    private long timeout = 6000;
    private BubbleLayout bubbleLayout;
    private PopupWindow popupWindow;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // The listener may still be registered after the anchor is collected, so it does
            // nothing then.
            if (anchorRef.get() == null) {
                return;
            }
            // Scrolling can flip the popup between below and above the anchor, so the pointer is
            // chosen again.
            if (popupWindow != null && popupWindow.isShowing()) {
                if (popupWindow.isAboveAnchor()) {
                    bubbleLayout.showBottomPointer();
                } else {
                    bubbleLayout.showTopPointer();
                }
            }
        }
    };

    public enum Style {
        /**
         * 蓝色
         */
        BLUE,
        /**
         * 黑色
         */
        BLACK
    }

    public TooltipPopup(String text, View anchorView) {
        this.text = text;
        this.anchorRef = new WeakReference<>(anchorView);
        this.context = anchorView.getContext();
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void show() {
        // Without the anchor there is nothing to position against, so nothing is built or shown.
        if (anchorRef.get() == null) {
            return;
        }
        bubbleLayout = new BubbleLayout(context);
        TextView body = bubbleLayout.findViewById(R.id.com_facebook_tooltip_bubble_view_text_body);
        body.setText(text);

        if (style == Style.BLUE) {
            bubbleLayout.bodyFrame.setBackgroundResource(R.drawable.com_facebook_tooltip_blue_background);
            bubbleLayout.bottomPointer.setImageResource(R.drawable.com_facebook_tooltip_blue_bottomnub);
            bubbleLayout.topPointer.setImageResource(R.drawable.com_facebook_tooltip_blue_topnub);
            bubbleLayout.closeButton.setImageResource(R.drawable.com_facebook_tooltip_blue_xout);
        } else {
            bubbleLayout.bodyFrame.setBackgroundResource(R.drawable.com_facebook_tooltip_black_background);
            bubbleLayout.bottomPointer.setImageResource(R.drawable.com_facebook_tooltip_black_bottomnub);
            bubbleLayout.topPointer.setImageResource(R.drawable.com_facebook_tooltip_black_topnub);
            bubbleLayout.closeButton.setImageResource(R.drawable.com_facebook_tooltip_black_xout);
        }

        // Throws ClassCastException if the anchor's context is not an Activity.
        Activity activity = (Activity) (context);
        View decorView = activity.getWindow().getDecorView();
        int decorViewWidth = decorView.getWidth();
        int decorViewHeight = decorView.getHeight();

        // Added before the window shows so early scrolls update the pointer; addScrollListener
        // removes any earlier registration first, so repeated show calls register it only once.
        addScrollListener();
        // AT_MOST lets the bubble wrap its text without exceeding the window; e.g. on a 1080 by
        // 1920 decor view a long text wraps to at most 1080 px wide.
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(
                decorViewWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(decorViewHeight, View.MeasureSpec.AT_MOST));
        // The window takes the measured size, which stays fixed while the pointers swap.
        popupWindow = new PopupWindow(bubbleLayout, bubbleLayout.getMeasuredWidth(), bubbleLayout.getMeasuredHeight());
        popupWindow.showAsDropDown(anchorRef.get());

        // Only after showAsDropDown does isAboveAnchor tell whether the window had to go above the
        // anchor.
        updateArrow();
        if (this.timeout > 0) {
            // Posted on the bubble's handler, so the dismiss runs on the UI thread when the
            // timeout ends.
            bubbleLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, this.timeout);
        }
        popupWindow.setTouchable(true);
        // The click goes through TooltipPopup$3 and the click hook before the tooltip is
        // dismissed.
        bubbleLayout.setOnClickListener(new TooltipPopup$3(this));
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    private void updateArrow() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        // Above the anchor the bottom pointer faces it; below the anchor the top pointer does.
        if (popupWindow.isAboveAnchor()) {
            bubbleLayout.showBottomPointer();
        } else {
            bubbleLayout.showTopPointer();
        }
    }

    /**
     * Can run before show: with no window only the listener removal happens.
     */
    public void dismiss() {
        removeScrollListener();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void addScrollListener() {
        removeScrollListener();
        if (anchorRef.get() != null) {
            anchorRef.get().getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    /**
     * Skipped once the anchor is collected, since its view tree can no longer be reached.
     */
    private void removeScrollListener() {
        if (anchorRef.get() != null) {
            anchorRef.get().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
    }

    /**
     * Inflates the bubble layout into itself and keeps its pointers, body frame and close button,
     * which show styles directly through these private fields.
     */
    class BubbleLayout extends FrameLayout {
        private ImageView topPointer;
        private ImageView bottomPointer;
        private View bodyFrame;
        private ImageView closeButton;

        public BubbleLayout(Context context) {
            super(context);
            initViews();
        }

        private void initViews() {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            inflater.inflate(R.layout.com_facebook_tooltip_bubble, this);
            topPointer = findViewById(R.id.com_facebook_tooltip_bubble_view_top_pointer);
            bottomPointer = findViewById(R.id.com_facebook_tooltip_bubble_view_bottom_pointer);
            bodyFrame = findViewById(R.id.com_facebook_body_frame);
            closeButton = findViewById(R.id.com_facebook_button_xout);
        }

        public void showTopPointer() {
            topPointer.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden pointer's space, so swapping pointers
            // after measurement does not change the bubble's size inside the fixed-size window.
            bottomPointer.setVisibility(INVISIBLE);
        }

        public void showBottomPointer() {
            topPointer.setVisibility(View.INVISIBLE);
            bottomPointer.setVisibility(VISIBLE);
        }
    }
}
