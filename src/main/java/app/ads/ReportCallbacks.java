package app.ads;

import java.util.List;

public interface ReportCallbacks {
    interface ReportLoadedListener extends BaseView {
        /**
         * The wildcard type accepts a list of any HistoryBmi subtype, read-only.
         */
        void onReportLoaded(BmiRecord bmiRecord, List<? extends HistoryBmi> list);
    }
}
