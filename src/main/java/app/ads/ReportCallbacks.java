package app.ads;

import java.util.List;

public interface ReportCallbacks {
    interface ReportLoadedListener extends BaseView {
        /**
         * The wildcard type accepts a list of any StatureHistory subtype, read-only.
         */
        void onReportLoaded(StatureRecord bmiRecord, List<? extends StatureHistory> list);
    }
}
