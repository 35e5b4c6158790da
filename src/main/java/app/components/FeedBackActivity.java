/*
 * Shows a two-column grid of feedback categories, lets the user tap one to reveal its explanation,
 * and records each step as a "feedback_page" analytics event tagged with the launch source. The
 * source comes from the launching intent, written by FeedBackCompanion.start and read once through
 * a lazy delegate. Item taps update selectedItem, which the helpful and not-helpful button
 * listeners read later, so those buttons report a category only after an item was tapped. Views
 * are looked up through findCachedView, which memoises findViewById per id.
 */
package app.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import app.ads.AppLogger;
import app.ads.CachedViewActivity;
import app.ads.FeedBackAdapter;


import health.steptracker.pedometer.free.mine.model.bean.FeedBackConsumeItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.collections.CollectionsKt;

public final class FeedBackActivity extends CachedViewActivity {

    /**
     * Evaluated on first access by SourceLambda, so the intent extra is read once and later reads
     * return the cached string.
     */
    private final Lazy source$delegate = LazyKt.lazy((Function0) new SourceLambda());
    private FeedBackAdapter adapter;
    private FeedBackConsumeItem selectedItem;

    /**
     * Lazily created map from view id to the view found for it; only findCachedView touches it.
     */
    private HashMap viewCache9;
    /**
     * Kotlin reflection description of the lazily delegated String property secSource, kept
     * alongside source$delegate.
     */
    static final KProperty[] propertyDelegates = {(KProperty) kotlin.jvm.internal.Reflection.property1(
            new PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeedBackActivity.class), "secSource", "getSecSource()Ljava/lang/String;"))};
    public static final FeedBackCompanion companion = new FeedBackCompanion(null);

    // Reads the "source" extra of the launching intent, empty when absent.
    private final class SourceLambda extends Lambda<String> implements Function0<String> {
        SourceLambda() {
            super(0);
        }

        @Override
        public final String invoke() {
            String stringExtra;
            Intent intent = getIntent();
            return (intent == null || (stringExtra = intent.getStringExtra("source")) == null) ? "" : stringExtra;
        }
    }

    /**
     * Static accessor the listener classes and the item callback use to get the launch source; it
     * forces the lazy read if nothing has read it yet.
     */
    public static final String sourceOf(FeedBackActivity feedBackActivity) {
        return feedBackActivity.syncFirebaseToken();
    }

    /**
     * Returns the cached launch source, never null because SourceLambda maps a missing intent or
     * extra to an empty string.
     */
    private final String syncFirebaseToken() {
        Lazy lazy = this.source$delegate;
        KProperty property2 = propertyDelegates[0];
        return (String) lazy.getValue();
    }

    /**
     * Returns the current adapter, which is null until setupRecyclerView has run.
     */
    public final FeedBackAdapter hasMatchingActivity() {
        return this.adapter;
    }

    public final FeedBackConsumeItem getSelectedItem() {
        return this.selectedItem;
    }

    public final void setSelectedItem(FeedBackConsumeItem feedBackConsumeItem) {
        this.selectedItem = feedBackConsumeItem;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.ak);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.jq);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        // Logs the page impression before the list is built; the source is resolved here for the
        // first time.
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("action", "show");
        extras.put("source", syncFirebaseToken());
        AppLogger.instance.logWithExtras("feedback_page", (Map) extras);

        setupRecyclerView();
        setupListeners();
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_feed_back);
        if (recyclerView != null) {
            // Two columns: the seven items from buildFeedBackItems fill four rows, the last
            // holding one item.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }
        FeedBackActivity feedBackActivity = this;
        // The adapter is created before its listener and items so both are attached before it is
        // handed to the RecyclerView.
        this.adapter = new FeedBackAdapter(feedBackActivity);

        FeedBackAdapter feedBackAdapter = this.adapter;
        if (feedBackAdapter != null) {
            feedBackAdapter.setListener(new FeedBackAdapter.FeedBackListener() {
                @Override
                public void onItemClick(FeedBackConsumeItem feedBackConsumeItem) {
                    // Each tap reveals the explanation panel and shows the tapped item's
                    // explanation text; the panel stays visible afterwards.
                    LinearLayout linearLayout = (LinearLayout) FeedBackActivity.this.findCachedView(R.id.ll_feed_back_explain);
                    linearLayout.setVisibility(View.VISIBLE);
                    TextView textView = (TextView) FeedBackActivity.this.findCachedView(R.id.tv_feed_back_expline);
                    textView.setText(FeedBackActivity.this.getString(feedBackConsumeItem.getExplain()));
                    FeedBackAdapter currentAdapter = FeedBackActivity.this.hasMatchingActivity();
                    if (currentAdapter != null) {
                        currentAdapter.getItems();
                    }
                    FeedBackAdapter hasMatchingActivity = FeedBackActivity.this.hasMatchingActivity();
                    List<FeedBackConsumeItem> items = hasMatchingActivity != null ? hasMatchingActivity.getItems() : null;
                    if (items != null) {
                        // Clears every selection first so at most one item in the list is marked
                        // selected.
                        for (FeedBackConsumeItem feedBackConsumeItem2 : items) {
                            feedBackConsumeItem2.setIsSelect(false);
                        }
                    }
                    // When the item belongs to the adapter's list it was just cleared, so the
                    // toggle sets it to true; tapping the selected item again keeps it selected.
                    feedBackConsumeItem.setIsSelect(true ^ feedBackConsumeItem.getIsSelect());
                    // Stored for HelpfulListener and NotHelpfulListener, which read the category
                    // from it.
                    FeedBackActivity.this.setSelectedItem(feedBackConsumeItem);

                    HashMap<String, Object> extras = new HashMap<>();
                    extras.put("action", "click");
                    extras.put("source", sourceOf(FeedBackActivity.this));
                    extras.put("click_record", "tag");
                    extras.put("click_tag", FeedBackActivity.this.getString(feedBackConsumeItem.getCategory()));
                    AppLogger.instance.logWithExtras("feedback_page", (Map) extras);
                    FeedBackAdapter hasMatchingActivity2 = FeedBackActivity.this.hasMatchingActivity();
                    if (hasMatchingActivity2 != null) {
                        // A full refresh is used because two items can change state: the
                        // previously selected one and the tapped one.
                        hasMatchingActivity2.notifyDataSetChanged();
                    }
                }
            });
        }

        FeedBackAdapter feedBackAdapter2 = this.adapter;
        if (feedBackAdapter2 != null) {
            feedBackAdapter2.setItems(buildFeedBackItems(feedBackActivity));
        }

        recyclerView.setAdapter((RecyclerView.Adapter<?>) this.adapter);
    }

    /**
     * Each listener gets this activity so its handler can finish it and read selectedItem and the
     * source.
     */
    private final void setupListeners() {
        ((ImageView) findCachedView(R.id.iv_back)).setOnClickListener(new FeedBackBackClickListener(this));
        ((TextView) findCachedView(R.id.feed_back_helpful)).setOnClickListener((View.OnClickListener) new HelpfulListener(this));
        ((TextView) findCachedView(R.id.feed_back_not_helpful)).setOnClickListener((View.OnClickListener) new NotHelpfulListener(this));
    }

    /**
     * The system back path logs the same "back" event as the back icon in
     * FeedBackBackClickListener.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        AppLogger.instance.logKeyValue("feedback_page", "action", "back");
    }

    public static final class FeedBackCompanion {
        private FeedBackCompanion() {
        }

        public FeedBackCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * A null context is ignored. The source is stored as the "source" extra; a null source is
         * read back as an empty string through SourceLambda.
         */
        public final void start(Context context, String source) {
            if (context != null) {
                Intent intent = new Intent(context, FeedBackActivity.class);
                intent.putExtra("source", source);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Builds a new fixed-order list of seven items, each from two string resource ids and false;
     * four items share R.string.iy as their second id.
     */
    public final List<FeedBackConsumeItem> buildFeedBackItems(Context context) {
        return CollectionsKt.listOf(new FeedBackConsumeItem[]{new FeedBackConsumeItem(R.string.io, R.string.iv, false),
                new FeedBackConsumeItem(R.string.ip, R.string.iw, false),
                new FeedBackConsumeItem(R.string.iq, R.string.iy, false),
                new FeedBackConsumeItem(R.string.ir, R.string.iy, false),
                new FeedBackConsumeItem(R.string.is, R.string.iy, false),
                new FeedBackConsumeItem(R.string.it, R.string.ix, false),
                new FeedBackConsumeItem(R.string.iu, R.string.iy, false)});
    }

    /**
     * Memoises findViewById per id. A missing view is stored as null, which get returns like a
     * miss, so such ids are looked up again on each call.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache9 == null) {
            this.viewCache9 = new HashMap();
        }
        Object obj = this.viewCache9.get(id);
        if (obj == null) {
            obj = findViewById(id);
            this.viewCache9.put(id, obj);
        }
        return (View) obj;
    }

}
