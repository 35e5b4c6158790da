package app.ads;

import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeList;

/**
 * The subclass keeps TaskEnergyConsumeList as a type argument for JSON parsing.
 */
public final class ConsumeListType extends com.google.gson.reflect.TypeToken<TaskEnergyConsumeList> {
    ConsumeListType() {
    }
}
