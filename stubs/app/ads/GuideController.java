// Stands for the guide controller (Controller) of the bundled newbie-guide library, under the name the app gives it.
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.lifecycle.V4ListenerFragment;

import java.util.List;

/**
 * Shows a guide's pages one at a time as a dimmed layer over the activity with holes at the
 * highlighted views. Taps on a highlight go to its style's listener; with a cancelable page a tap
 * elsewhere moves to the next page, and past the last page the guide is removed. It is removed
 * too when the fragment's view is destroyed.
 */
public final class GuideController implements ProgressCallback {
    private static final String PREFS = "guide_layer";
    private static final int BACKGROUND = 0xB3000000;

    private final Fragment fragment;
    private final String label;
    private final boolean alwaysShow;
    private final List<HighlightPage> pages;
    private GuideView current;
    private int currentIndex = -1;

    GuideController(GuideLayer.Builder builder) {
        this.fragment = builder.fragment;
        this.label = builder.label;
        this.alwaysShow = builder.alwaysShow;
        this.pages = builder.pages;
    }

    public void show() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!alwaysShow && prefs.getBoolean(label, false)) {
            return;
        }
        prefs.edit().putBoolean(label, true).apply();
        V4ListenerFragment listenerFragment = new V4ListenerFragment();
        listenerFragment.setListener(new FragmentLifecycleListener() {
            @Override public void onStart() { }
            @Override public void onStop() { }
            @Override public void onDestroyView() { remove(); }
            @Override public void onDestroy() { }
        });
        fragment.getChildFragmentManager().beginTransaction().add(listenerFragment, PREFS).commitAllowingStateLoss();
        showPage(0);
    }

    public void showPage(int index) {
        Activity activity = fragment.getActivity();
        removeCurrent();
        if (activity == null || index < 0 || index >= pages.size()) {
            currentIndex = -1;
            return;
        }
        currentIndex = index;
        ViewGroup content = activity.findViewById(android.R.id.content);
        current = new GuideView(activity, pages.get(index));
        content.addView(current, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        removeCurrent();
        currentIndex = -1;
    }

    @Override
    public void onProgress(int page) {
        showPage(page);
    }

    @Override
    public void onComplete() {
        remove();
    }

    private void removeCurrent() {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    @SuppressLint("ViewConstructor")
    private final class GuideView extends FrameLayout {
        private final HighlightPage page;
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideView(Context context, HighlightPage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // tips are placed once the layer knows its size
            post(() -> {
                removeAllViews();
                for (HighlightArea area : page.areas) {
                    RectF rect = area.rectIn(this);
                    if (rect != null && area.style != null && area.style.tipGuide != null) {
                        area.style.tipGuide.addTo(this, rect);
                    }
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawColor(BACKGROUND);
            for (HighlightArea area : page.areas) {
                RectF rect = area.rectIn(this);
                if (rect != null) {
                    canvas.drawRoundRect(rect, area.round, area.round, holePaint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            for (HighlightArea area : page.areas) {
                RectF rect = area.rectIn(this);
                if (rect != null && rect.contains(event.getX(), event.getY())) {
                    if (area.style != null && area.style.onClickListener != null) {
                        area.style.onClickListener.onClick(area.target);
                    }
                    return true;
                }
            }
            if (page.cancelable) {
                showPage(currentIndex + 1);
            }
            return true;
        }
    }
}
