/*
 * Banner view for the fragment-card puzzle: it inflates its layout, starts hidden, and wires its
 * go-to and close buttons to GoToClickListener and CloseClickListener. Callers set source and
 * gotoActClick, then call show, which makes the view visible, animates the go-to button and logs a
 * show event. The close path logs a close event, animates, and hides the view when that animation
 * ends. Child views are looked up through a lazy id cache.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.Analytics2;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import health.steptracker.pedometer.free.widget.RoundCornerImgView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 碎片卡入口View
 *
 * @property [source] 上报事件需要的参数
 * @property [gotoActClick] GOTO按钮点击事件
 *
 */
public final class FragmentsActEnterView extends RelativeLayout {

    public FragmentsActEnterView(Context context, AttributeSet attributeSet) {
        // Passes mask 4 so the bridging constructor substitutes a defStyle of 0.
        this(context, attributeSet, 0, 4, null);
    }
    public FragmentsActEnterView(Context context, AttributeSet attributeSet, int defStyle, int i2, DefaultConstructorMarker constructorMarker) {
        // Bit 4 of the mask marks defStyle as omitted and replaces it with 0; for example, mask 4
        // with defStyle 7 still yields 0.
        this(context, attributeSet, (i2 & 4) != 0 ? 0 : defStyle);
    }

    public FragmentsActEnterView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates into this view before initListeners, so the button ids it looks up exist.
        LayoutInflater.from(context).inflate(R.layout.i4, this);
        hideByDefault();
        initListeners();
    }

    /**
     * Static bridge that lets CloseClickListener.handleClick reach the private playCloseAnimation.
     */
    public static final void closeView(FragmentsActEnterView view) {
        view.playCloseAnimation();
    }

    /**
     * 点击事件
     * */
    private Function0<Unit> gotoActClick;

    public final Function0<Unit> getGotoActClick() {
        return this.gotoActClick;
    }

    /**
     * Read only at click time by GoToClickListener, so it can be set or replaced after
     * construction; while it is null, a click only logs.
     */
    public final void setGotoActClick(Function0<Unit> function0) {
        this.gotoActClick = function0;
    }

    /**
     * 来源
     * */
    private String source;

    public final String getSource() {
        return this.source;
    }

    /**
     * Sent with the show, close and claim analytics events, and stays null if never set.
     */
    public final void setSource(String str) {
        this.source = str;
    }

    /**
     * 默认隐藏
     * */
    private final void hideByDefault() {
        setVisibility(View.GONE);
    }

    /**
     * 监听
     * */
    private final void initListeners() {
        // Each button gets its listener only if the inflated layout contains it.
        RoundCornerImgView roundCornerImgView = (RoundCornerImgView) findCachedView(R.id.view_go_to);
        if (roundCornerImgView != null) {
            roundCornerImgView.setOnClickListener(new GoToClickListener(this));
        }
        View findCachedView = findCachedView(R.id.view_close);
        if (findCachedView != null) {
            findCachedView.setOnClickListener(new CloseClickListener(this));
        }
    }

    /**
     * 更新提示文本
     * */
    public final void setTips(String str) {
        // Throws on null text, and also throws if tv_tips is absent from the layout.
        Intrinsics.checkNotNullParameter(str, "text");
        TextView textView = (TextView) findCachedView(R.id.tv_tips);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_tips");
        textView.setText(str);
    }

    /**
     * 执行展示
     * */
    public final void show() {
        setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.a1);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "animationOpen");
        // A repeat count of 1 plays the animation twice in total.
        loadAnimation.setRepeatCount(1);
        RoundCornerImgView roundCornerImgView = (RoundCornerImgView) findCachedView(R.id.view_go_to);
        if (roundCornerImgView != null) {
            roundCornerImgView.startAnimation(loadAnimation);
        }
        // Logged on every call, so calling show repeatedly produces repeated show events.
        Analytics2.instance.trackEvent("puzzle_claim_bar", TuplesKt.to("action", "show"), TuplesKt.to("source", source));
    }

    /**
     * 执行关闭
     * */
    private final void playCloseAnimation() {
        // The close event is logged before the animation starts, so it is recorded even though
        // hiding is deferred.
        Analytics2.instance.trackEvent("puzzle_claim_bar", TuplesKt.to("action", "close"), TuplesKt.to("source", source));
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.a3);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "animationClose");
        loadAnimation.setRepeatCount(1);
        RoundCornerImgView roundCornerImgView = (RoundCornerImgView) findCachedView(R.id.view_go_to);
        if (roundCornerImgView != null) {
            roundCornerImgView.startAnimation(loadAnimation);
        }
        // Hiding waits for onAnimationEnd so that the close animation plays out before the view
        // becomes GONE.
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }
        });
    }

    private HashMap viewCache;

    /**
     * Same lazy cache as MainTabFragment, but it searches this view's own children. Null results
     * are stored, yet they are retried on the next call because get returns null for them.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
