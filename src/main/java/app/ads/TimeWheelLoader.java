/*
 * Queries one page of step records synchronously through StepRecordDao and passes it, with the
 * type and index, to the presenter's showHistory; with no presenter the query still runs and its
 * result is dropped.
 */
package app.ads;

import java.util.ArrayList;

final public class TimeWheelLoader {
    private StepHistoryPresenter listener;
    public TimeWheelLoader(StepHistoryPresenter listener) {
        this.listener = listener;
    }

    public void loadRecords(final int type, final int clickedValidIndex,final String arg) {

        final ArrayList<StepData> historyList;
        historyList = StepRecordDao.Companion.queryPage(clickedValidIndex, arg);
        if( listener != null){
            listener.showHistory(type,clickedValidIndex,historyList);
        }
    }
}
