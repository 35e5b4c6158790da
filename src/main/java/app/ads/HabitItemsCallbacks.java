package app.ads;

import java.util.List;

public interface HabitItemsCallbacks {
    interface HabitItemsLoadedListener extends BaseView {
        /**
         * Receives a loaded page of step-history days (page index and page size as requested).
         */
        void onItemsLoaded(int page, int pageSize, List<StepData> items);
    }
}
