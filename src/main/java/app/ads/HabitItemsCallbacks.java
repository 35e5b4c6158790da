package app.ads;

import java.util.List;

public interface HabitItemsCallbacks {
    interface HabitItemsLoadedListener extends BaseView {
        /**
         * Receives the loaded habit items for the given day, together with the sugar value.
         */
        void onItemsLoaded(int day, int sugar, List<HabitItem> items);
    }
}
