/*
 * Tags the tasks of a TaskEnergyList with their category name, changing the items in place. Every
 * item in the rookie list gets the rookie category, and every item in the daily list gets the
 * daily category.
 */
package app.ads;

import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyItem;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyList;

import java.util.Iterator;
import java.util.List;

public final class TaskPreparationKt {
    /**
     * The list itself must not be null, but either task list may be null and is then skipped. Any
     * category already set on an item is overwritten.
     */
    public static final void prepareTask(TaskEnergyList $this$prepareTask) {
        List rookieTasks = $this$prepareTask.getRookieTasks();
        if (rookieTasks != null) {
            Iterator rookieIterator = rookieTasks.iterator();

            while(rookieIterator.hasNext()) {
                TaskEnergyItem rookieItem = (TaskEnergyItem)rookieIterator.next();
                rookieItem.setTaskCategory(app.ads.TaskCategory.TASK_CATEGORY_ROOKIE.getNames());
            }
        }

        List dailyTasks = $this$prepareTask.getDailyTasks();
        if (dailyTasks != null) {
            Iterator dailyIterator = dailyTasks.iterator();

            while(dailyIterator.hasNext()) {
                TaskEnergyItem dailyItem = (TaskEnergyItem)dailyIterator.next();
                dailyItem.setTaskCategory(app.ads.TaskCategory.TASK_CATEGORY_DAILY.getNames());
            }
        }

    }
}
