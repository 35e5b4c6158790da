/*
 * Gson type token for TaskEnergyConsumeList; loadConsumeList passes its getType() to fromJson.
 */
package app.ads;

import com.google.gson.reflect.TypeToken;

import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeList;

public final class ConsumeListType extends TypeToken<TaskEnergyConsumeList> {
    ConsumeListType() {
    }
}
