/*
 * Drives the premium purchase page. initData asks the presenter to load products, and
 * onProductsLoaded keeps the first product and writes its title into the price text. Four click
 * listeners in this package handle terms, privacy, purchase and restore, and reach private members
 * through the static accessors here. Purchase and restore results come back through the
 * PremiumView callbacks, and a success posts a PremiumChangedEvent and resets navigation to main
 * on the UI thread. A lazily built analytics tracker is shared by the fragment and the listeners.
 * Views are looked up once and cached until onDestroyView clears the cache.
 */
package health.steptracker.pedometer.free.premium;

import app.ads.Reflection;

import pro.health.steptracker.pedometer.free.R;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.ads.EventBus;
import app.ads.AppSettings3;
import app.ads.BasePresenter;
import app.ads.BillingResult2;
import app.ads.EventTracker9;
import app.ads.Lazies;
import app.ads.NullChecks;
import app.ads.PremiumChangedEvent;
import app.ads.PremiumPurchasePresenter;
import app.ads.PremiumSku;
import app.ads.ServiceConfig3;
import app.ads.TargetRecord;
import app.ads.TipPresenter;

import health.steptracker.pedometer.free.common.base.mvpbase.BMvpFragment;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.text.StringsKt;

/**
 * Premium purchase page with purchase, restore, terms and privacy actions.
 */
public final class PremiumPurchaseFragment extends BMvpFragment implements PremiumPurchasePresenter.PremiumView {

    /**
     * Array holding one property reference; getAnalytics indexes element 0, so the array must keep
     * at least one entry.
     */
    static final KProperty[] propertyDelegates = {(KProperty) Reflection.property(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PremiumPurchaseFragment.class), "dp", "getDp()Lhealth/steptracker/pedometer/free/common/dp/SharedIDpRecord;"))};
    public static final Companion Companion = new Companion(null);
    private HashMap viewCache50;
    /**
     * First product from the last onProductsLoaded call, or null if none has arrived or the list
     * was empty; the pay listener reads it through selectedProductOf to tag its click event.
     */
    private TargetRecord selectedProduct;
    /**
     * Tracker built on the first getAnalytics call, which reads the fragment arguments at that
     * moment; arguments set after that first call are not seen.
     */
    private final Lazy analytics;

    public PremiumPurchaseFragment() {
        Lazy lazyOf;
        lazyOf = Lazies.lazy(new AnalyticsParamsProvider());
        this.analytics = lazyOf;
    }

    /**
     * Static accessors give the listener classes in this package access to private members of the
     * fragment.
     */
    public static final PremiumPurchasePresenter presenterOf(PremiumPurchaseFragment fragment) {
        return fragment.getPurchasePresenter();
    }

    public static final void launchPurchase(PremiumPurchaseFragment fragment) throws JSONException {
        fragment.launchPurchaseFlow();
    }

    public static final EventTracker9 analyticsOf(PremiumPurchaseFragment fragment) {
        return fragment.getAnalytics();
    }

    public static final void trackPremiumClickFor(PremiumPurchaseFragment fragment, String label) {
        fragment.trackPremiumClick(label);
    }

    public static final TargetRecord selectedProductOf(PremiumPurchaseFragment fragment) {
        return fragment.selectedProduct;
    }

    @Override
    public int getLayoutId() {
        return pro.health.steptracker.pedometer.free.R.layout.fragment_premium_purchase;
    }

    @Override
    public BasePresenter createPresenter() {
        return createPurchasePresenter();
    }

    private PremiumPurchasePresenter getPurchasePresenter() {
        return (PremiumPurchasePresenter) getPresenter();
    }

    public PremiumPurchasePresenter createPurchasePresenter() {
        return new PremiumPurchasePresenter(getAnalytics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is normally the first getAnalytics call, so the tracker and its "source" parameter
        // are built here.
        getAnalytics().trackEvent("VIP_PAGE_SHOW");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        loadProducts();
    }

    @Override
    public void bindListeners() {
        ((TextView) findCachedView(R.id.tv_terms)).setOnClickListener(new TermsClickListener(this));
        ((TextView) findCachedView(R.id.tv_privacy)).setOnClickListener(new PrivacyClickListener(this));
        ((ConstraintLayout) findCachedView(R.id.cl_pay)).setOnClickListener(new PurchaseClickListener(this));
        // findCachedView returns null when the view is not in the layout, so restore is bound only
        // if present; the three views above are used without a check and must exist.
        TextView restoreBtn = (TextView) findCachedView(R.id.tv_restore);
        if (restoreBtn != null) {
            restoreBtn.setOnClickListener(new RestoreClickListener(this));
        }
    }

    private void loadProducts() {
        PremiumPurchasePresenter presenter = getPurchasePresenter();
        // getPresenter can return null, and in that case no products are requested.
        if (presenter != null) presenter.loadProducts();
    }

    private void launchPurchaseFlow() throws JSONException {
        // The debug flag picks the test SKU, otherwise the monthly SKU. The start event is tracked
        // before the presenter check, so it is logged even when no purchase is launched.
        PremiumSku targetSku = AppSettings3.INSTANCE.isUsePremiumDebugSku()
                ? PremiumSku.PREMIUM_INAPP_TEST
                : PremiumSku.PREMIUM_MONTH;
        getAnalytics().trackEvent("VIP_PURCHASE_START", "product", targetSku.getSku());
        PremiumPurchasePresenter presenter = getPurchasePresenter();
        if (presenter != null) {
            FragmentActivity activity = getActivity();
            // The purchase needs a host activity, so a detached fragment throws here instead of
            // launching.
            if (activity == null) NullChecks.throwNpe();
            NullChecks.checkNotNullExpressionValue(activity, "activity!!");
            presenter.launchPurchase(activity, targetSku);
        }
    }

    private void onPremiumActivated() {
        // The event is posted first. If the fragment has no activity, only the event goes out and
        // navigation is left alone.
        EventBus.INSTANCE.post(new PremiumChangedEvent(true));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new PremiumActivatedRunnable(activity));
        }
    }

    private void trackPremiumClick(String which) {
        getAnalytics().trackEvent("premium_page_click", "action", which);
    }

    @Override
    public void showLoading(String msg) {
        NullChecks.checkNotNullParameter(msg, "loadingMsg");
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onProductsLoaded(boolean success, List<TargetRecord> products) {
        // getOrNull with index 0 yields null for an empty list, and the success flag is not
        // consulted. For example, an empty list leaves selectedProduct null and the text shows
        // "$9.99".
        selectedProduct = products != null ? CollectionsKt.getOrNull(products, 0) : null;
        TextView descView = (TextView) findCachedView(R.id.tv_desc);
        // This throws if tv_desc cannot be found, for example when the callback arrives after the
        // view was destroyed.
        NullChecks.checkNotNullExpressionValue(descView, "tv_desc");
        TargetRecord product = selectedProduct;
        String price;
        // The product title is shown as the price, with "$9.99" used when there is no product or
        // its title is null. A product titled "X" formats premium_price_desc with "X".
        if (product == null || (price = product.getTitle()) == null) {
            price = "$9.99";
        }
        descView.setText(getString(pro.health.steptracker.pedometer.free.R.string.premium_price_desc, price));
    }

    @Override
    public void onRestoreResult(boolean success) {
        // Only a successful restore activates premium; a failed restore just shows the failure
        // toast.
        if (success) {
            String message = getString(pro.health.steptracker.pedometer.free.R.string.st_restore_success);
            NullChecks.checkNotNullExpressionValue(message, "getString(R.string.st_restore_success)");
            TipPresenter.instance.showToast(getContext(), message);
            onPremiumActivated();
        } else {
            String message = getString(pro.health.steptracker.pedometer.free.R.string.st_restore_failed);
            NullChecks.checkNotNullExpressionValue(message, "getString(R.string.st_restore_failed)");
            TipPresenter.instance.showToast(getContext(), message);
        }
    }

    @Override
    public void onPurchaseSuccess(String sku) {
        NullChecks.checkNotNullParameter(sku, "sku");
        onPremiumActivated();
    }

    @Override
    public void onPurchaseError(String sku, BillingResult2 error) {
        NullChecks.checkNotNullParameter(sku, "sku");
        NullChecks.checkNotNullParameter(error, "error");
        // The toast appears only for a non-success result; a success result arriving here shows
        // nothing.
        if (!error.isSuccess()) {
            String message = getString(pro.health.steptracker.pedometer.free.R.string.st_billing_failed);
            NullChecks.checkNotNullExpressionValue(message, "getString(R.string.st_billing_failed)");
            TipPresenter.instance.showToast(getContext(), message);
        }
    }

    private EventTracker9 getAnalytics() {
        Lazy analyticsLazy = analytics;
        KProperty property2 = propertyDelegates[0];
        // Lazy.getValue runs AnalyticsParamsProvider on the first call and returns the same
        // tracker afterwards.
        return (EventTracker9) analyticsLazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops ids from resolving to views of the destroyed hierarchy when a
        // new view is created.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache50;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int i) {
        // The map is created on the first lookup and reused until clearViewCache empties it.
        if (this.viewCache50 == null) {
            this.viewCache50 = new HashMap();
        }
        View view2 = (View) this.viewCache50.get(i);
        if (view2 == null) {
            View view = getView();
            // With no root view, either before it is created or after it is destroyed, null is
            // returned and nothing is cached.
            if (view == null) {
                return null;
            }
            view2 = view.findViewById(i);
            // A null lookup result is stored too, but get returns null for it, so the next call
            // searches the view again.
            this.viewCache50.put(i, view2);
        }
        return view2;
    }


    @Override
    public void initView(View view) {
        NullChecks.checkNotNullParameter(view, "view");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /** Builds the analytics tracker, tagged with the "source" argument when one is given. */
    private final class AnalyticsParamsProvider extends Lambda<EventTracker9> implements Function0<EventTracker9> {
        AnalyticsParamsProvider() {
            super(0);
        }

        @Override
        public final EventTracker9 invoke() {
            String source;
            Bundle arguments = PremiumPurchaseFragment.this.getArguments();
            // A missing arguments bundle or a missing "source" key both fall back to the empty
            // string.
            if (arguments == null || (source = arguments.getString("source")) == null) {
                source = "";
            }
            NullChecks.checkNotNullExpressionValue(source, "arguments?.getString(KEY_SOURCE) ?: \"\"");
            HashMap<String, Object> params = new HashMap<>();
            CharSequence charSequence = source;
            // Blank sources are left out. For example, "home" gives {"source": "home"}, while ""
            // or "  " gives an empty map.
            if (!(charSequence == null || StringsKt.isBlank(charSequence))) {
                params.put("source", source);
            }
            return ServiceConfig3.INSTANCE.createConfig(params);
        }
    }
}
