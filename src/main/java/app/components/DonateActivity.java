package app.components;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import app.ads.Analytics2;
import app.ads.BaseActivity2;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DonateActivity extends BaseActivity2 {
    public static final DonateActivityCompanion companion = new DonateActivityCompanion((DefaultConstructorMarker)null);
    private HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ax);
        ImmersionBar bar = ImmersionBar.with(this);
        Intrinsics.checkNotNullExpressionValue(bar, "this");
        bar.transparentStatusBar();
        bar.fitsSystemWindows(false);
        bar.statusBarDarkFont(false);
        bar.init();
        this.initListeners();
        Analytics2.instance.logEvent("charity_page", TuplesKt.to("action", "show"));
    }

    private final void initListeners() {
        ImageView backView = (ImageView)this.findCachedView(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener((View.OnClickListener)(new DonateBackClickListener(this)));
        }

        TextView donateView = (TextView)this.findCachedView(R.id.tv_donate);
        if (donateView != null) {
            donateView.setOnClickListener((View.OnClickListener)(new DonateClickListener(this)));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Analytics2.instance.logEvent("charity_page", TuplesKt.to("action", "back"));
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class DonateActivityCompanion {
        private DonateActivityCompanion() {
        }

        public DonateActivityCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
