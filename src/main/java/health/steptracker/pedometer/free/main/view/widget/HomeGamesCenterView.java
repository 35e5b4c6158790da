/*
 * Builds the home games-center block. The constructor inflates the layout, hides the four
 * first-style tiles and shows the style-2 container, then fills the four style-2 participant
 * counts. After that it attaches one click listener to each style-2 tile. All child lookups go
 * through getCachedView, which memoises findViewById results by id in a lazily created map. Each
 * count is read from AppStorage under a per-game key, advanced by bindJoinCount, shown and written
 * back, so every construction moves the stored numbers forward.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AppStorage;
import app.ads.TextFormats;

import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 首页游戏中心的模块
 */
public final class HomeGamesCenterView extends LinearLayout {

    /**
     * Creates the map on first use. When findViewById returns null, that null is stored, and
     * because a null value reads as a miss, the lookup simply runs again on the next call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    private HashMap viewCache;

    private final void initViews(Context context) {

        // Inflation must come before any getCachedView call, because the ids are only found once
        // the layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.eo, this);
        TextView textView = (TextView) getCachedView(R.id.tv_game_desc);

        textView.setText(context.getString(R.string.j9));
        // 将Layout设置为不显现
        ConstraintLayout constraintLayout = (ConstraintLayout) getCachedView(R.id.flying_knife);
        constraintLayout.setVisibility(View.GONE);

        // 将Layout设置为不显现
        ConstraintLayout constraintLayoutScratch = (ConstraintLayout) getCachedView(R.id.scratch_card);
        constraintLayoutScratch.setVisibility(View.GONE);
        // 将Layout设置为不显现
        ConstraintLayout constraintLayoutWheel = (ConstraintLayout) getCachedView(R.id.games_lucky_wheel);
        constraintLayoutWheel.setVisibility(View.GONE);

        // 隐藏内容
        ConstraintLayout constraintLayoutCompetition = (ConstraintLayout) getCachedView(R.id.games_step_competition);
        constraintLayoutCompetition.setVisibility(View.GONE);

        // 游戏Style2
        FrameLayout newStyleLayout = (FrameLayout) getCachedView(R.id.view_home_games_style_2);
        newStyleLayout.setVisibility(View.VISIBLE);

        // 新样式的参与人数
        TextView numberView = (TextView) getCachedView(R.id.tv_flying_knife_2);
        // A missing key yields 0, which bindJoinCount treats as "no count yet".
        int flyingJoinCount = AppStorage.Companion.getInstance().getInt("flying_knife_join_count", 0);
        bindJoinCount(numberView, flyingJoinCount, "flying_knife_join_count");

        // 新样式的参与人数

        TextView numberViewScratch = (TextView) getCachedView(R.id.tv_scratch_card_2);
        int scratchJoinCount = AppStorage.Companion.getInstance().getInt("scratch_card_join_count", 0);
        bindJoinCount(numberViewScratch, scratchJoinCount, "scratch_card_join_count");

        // 新样式的参与人数
        TextView numberViewWheel = (TextView) getCachedView(R.id.tv_lucky_wheel_2);
        int wheelJoinCount = AppStorage.Companion.getInstance().getInt("lucky_wheel_join_count", 0);
        bindJoinCount(numberViewWheel, wheelJoinCount, "lucky_wheel_join_count");

        // 新样式的参与人数
        TextView numberViewCompetition = (TextView) getCachedView(R.id.tv_step_competition_2);
        int competitionJoinCount = AppStorage.Companion.getInstance().getInt("step_competition_join_count", 0);
        bindJoinCount(numberViewCompetition, competitionJoinCount, "step_competition_join_count");
    }

    /**
     * Zero or negative gives a random value in 100000..999999 (both ends included). A value up to
     * 999999 gets 1 or 2 added, for example 123456 becomes 123457 or 123458. Anything above 999999
     * is shown unchanged. A stored 999999 can therefore reach 1000001, after which it stops
     * growing.
     */
    private void bindJoinCount(TextView textView, int joinCount, String saveKey) {
        int dataJoin = joinCount;
        if (dataJoin <= 0) {
            // 构造一个还未记录下来的joinCount的数字
            dataJoin = kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(100000, 999999), kotlin.random.Random.Default);
            textView.setText(TextFormats.formatInteger(dataJoin));
        } else {
            // 在原有数字上随机增加1-2
            if (dataJoin <= 999999) {
                dataJoin += kotlin.ranges.RangesKt.random(new kotlin.ranges.IntRange(1, 2), kotlin.random.Random.Default);// 随机的数值
                textView.setText(TextFormats.formatInteger(dataJoin));
            } else {
                textView.setText(TextFormats.formatInteger(dataJoin));
            }
        }
        // Saved on every call, including the unchanged case, so the next construction starts from
        // the value just shown.
        AppStorage.Companion.getInstance().putInt(saveKey, dataJoin);// 保存更新后的数字
    }

    /**
     * Listeners go only on the style-2 tiles; the hidden first-style tiles get none. Each listener
     * keeps this view so it can use its context.
     */
    private void initListenersStyle() {

        ConstraintLayout gameView2 = (ConstraintLayout) getCachedView(R.id.flying_knife_2);
        gameView2.setOnClickListener(new HomeGamesCenterView$FlyingKnifeClickListener(this));

        ConstraintLayout gameView3 = (ConstraintLayout) getCachedView(R.id.scratch_card_2);
        gameView3.setOnClickListener(new HomeGamesCenterView$ScratchCardClickListener(this));

        ConstraintLayout gameView1 = (ConstraintLayout) getCachedView(R.id.games_lucky_wheel_2);
        gameView1.setOnClickListener(new HomeGamesCenterView$LuckyWheelClickListener(this));

        ConstraintLayout gameView4 = (ConstraintLayout) getCachedView(R.id.games_step_competition_2);
        gameView4.setOnClickListener(new HomeGamesCenterView$StepCompetitionClickListener(this));
    }

    public HomeGamesCenterView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask selects the default style attribute 0 instead of i.
        this(context, attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public HomeGamesCenterView(Context context, AttributeSet attributeSet) {
        // Mask 4 forces the style attribute to 0; the 0 passed for i is ignored.
        this(context, attributeSet, 0, 4, null);
    }

    public HomeGamesCenterView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Runs before initListenersStyle, because the listeners are attached to views that only
        // exist after inflation.
        initViews(context);

        // Listener的事件
        initListenersStyle();

    }

    /**
     * Companion has no members besides its constructors.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
