package app.ads;

import java.util.List;

/**
 * What ReportPresenter hands its report views: the chart groups of one period once they are loaded.
 */
public interface ReportContract {
    interface IRecordView extends BaseView {
        void onRecordsLoaded(Period type, List<RecordGroup> data);
    }
}
