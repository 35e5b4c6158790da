/*
 * Debug screen that builds a centre-snapping month wheel, wires eight buttons and two check boxes
 * to listener classes, and serves cached view lookups to those listeners. onCreate must inflate
 * the layout before the three init steps run, because each of them finds views in it. Most
 * listeners keep a reference to this activity and call getView from their static handlers to read
 * input fields. The check boxes, the energy button and the wheel use listeners that do not hold
 * the activity.
 */
package app.components;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppSettings3;
import app.ads.CalendarItem;
import app.ads.CalendarRangeBuilder;
import app.ads.CenterSnapRecycler;
import app.ads.ReportAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;

public final class DebugTestActivity extends Activity {
    /**
     * Created through the marker constructor with null, so a single shared Companion exists per
     * class load.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Maps a view id, boxed as an Integer, to the View found for it; created lazily on the first
     * getView call.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the init calls, because findViewById returns null until the layout is
        // set and the checkNotNull calls below would then throw.
        this.setContentView(R.layout.ah);
        this.initTimeWheel();
        this.initListeners();
        this.initPremium();
    }

    // Centre-snapping wheel over the calendar items
    private final void initTimeWheel() {
        CalendarRangeBuilder calendarRangeBuilder = new CalendarRangeBuilder();
        // The first value is the list of calendar items shown in the wheel, and the second is the
        // index the wheel starts centred on.
        Pair<ArrayList<CalendarItem>, Integer> monthsOfYear = calendarRangeBuilder.getMonthsOfYear();
        RecyclerView recyclerWheel = (RecyclerView) getView(R.id.recycler_view_time_wheel);
        // Throws if the layout lacks the recycler, so a missing view fails here rather than inside
        // CenterSnapRecycler.
        Intrinsics.checkNotNull(recyclerWheel, "recycler_view_time_wheel");
        CenterSnapRecycler.BaseAdapter2<ReportAdapter.ItemHolder> wheelAdapter = new ReportAdapter(this, monthsOfYear.getFirst());
        CenterSnapRecycler.BaseAdapter2<ReportAdapter.ItemHolder> wheelAdapter2 = wheelAdapter;
        int currentIndex = ((Number) monthsOfYear.getSecond()).intValue();
        CenterSnapRecycler centerWheelSnap = new CenterSnapRecycler(recyclerWheel, wheelAdapter2, currentIndex);
        // Scroll changes and final selection use separate listeners; both recolour the TextView
        // children, highlighting the centred one and un-highlighting the other.
        centerWheelSnap.setCenterChangedListener(new WheelScrollListener());
        centerWheelSnap.setItemSelectedListener(new WheelItemListener());
    }

    // Wire up the debug buttons
    private final void initListeners() {
        Button btnOpenWKBaseWebView = (Button) getView(R.id.btnOpenWKBaseWebView);
        // Each button is optional: when its id is missing from the layout, getView yields null and
        // that listener is simply not attached.
        if (btnOpenWKBaseWebView != null) {
            btnOpenWKBaseWebView.setOnClickListener((new OpenWebViewClickListener(this)));
        }

        Button btnMkBuglyCrash = (Button) getView(R.id.btnMkBuglyCrash);
        if (btnMkBuglyCrash != null) {
            btnMkBuglyCrash.setOnClickListener((new CrashClickListener(this)));
        }

        Button btnInsertSteps = (Button) getView(R.id.btn_insert_steps);
        if (btnInsertSteps != null) {
            btnInsertSteps.setOnClickListener(new InsertStepsClickListener(this));
        }

        Button btnEnergyDialog = (Button) getView(R.id.btn_energy_dialog);
        if (btnEnergyDialog != null) {
            // The energy button shares one static listener instance because that listener holds no
            // activity; the other buttons each get a new listener bound to this activity.
            btnEnergyDialog.setOnClickListener(EnergyDialogClickListener.instance);
        }

        Button btnUploadSteps = (Button) getView(R.id.btn_upload_steps);
        if (btnUploadSteps != null) {
            btnUploadSteps.setOnClickListener((new UploadStepsClickListener(this)));
        }

        Button btnSaveMediaSource = (Button) getView(R.id.btnSaveMediaSource);
        if (btnSaveMediaSource != null) {
            btnSaveMediaSource.setOnClickListener((new SaveMediaSourceClickListener(this)));
        }

        Button btn_ab_mock = (Button) getView(R.id.btn_ab_mock);
        if (btn_ab_mock != null) {
            btn_ab_mock.setOnClickListener(new AbMockClickListener(this));
        }

        Button btnMediationDebugger = (Button) getView(R.id.btn_applovin);
        if (btnMediationDebugger != null) {
            btnMediationDebugger.setOnClickListener(new MediationDebuggerClickListener(this));
        }
    }

    private final void initPremium() {
        CheckBox cbMockVip = (CheckBox) getView(R.id.cb_mock_vip);
        Intrinsics.checkNotNull(cbMockVip, "cb_mock_vip");
        // The saved state is applied before the listener is attached, because setChecked fires an
        // attached OnCheckedChangeListener and would otherwise write the same value back and rerun
        // the premium update.
        cbMockVip.setChecked(AppSettings3.INSTANCE.isMockVip());
        ((CheckBox) getView(R.id.cb_mock_vip)).setOnCheckedChangeListener(MockVipCheckedListener.instance);
        CheckBox cbUsePurchaseTest = (CheckBox) getView(R.id.cb_premium_test);
        Intrinsics.checkNotNull(cbUsePurchaseTest, "cb_premium_test");
        // Same order as the mock VIP box: restore the stored flag first, then attach the listener.
        cbUsePurchaseTest.setChecked(AppSettings3.INSTANCE.isUsePremiumDebugSku());
        ((CheckBox) getView(R.id.cb_premium_test)).setOnCheckedChangeListener(PremiumTestCheckedListener.instance);
    }

    // Caches findViewById results per id
    public View getView(int id_) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null is indistinguishable from a missing entry, so ids not found in the layout
        // are looked up again on every call.
        View view = (View) this.viewCache.get(id_);
        if (view == null) {
            view = this.findViewById(id_);
            this.viewCache.put(id_, view);
        }
        return view;
    }

    // Companion class
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter is ignored and only forwards to the private constructor; it is how
         * the static Companion field is built.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
