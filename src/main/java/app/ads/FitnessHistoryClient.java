/*
 * Reads fitness history by turning each PendingCall from one shared HistoryApi object into a Task.
 * The client is built with zzad.zzoz and default settings, and both methods pass the
 * GoogleApiClient from asGoogleApiClient to that API. readData hands its pending call and a fresh
 * DataReadResponse to PendingResultTasks.toResponseTask, while readDailyTotal maps the result to
 * its total DataSet.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.internal.fitness.zzad;
import com.google.android.gms.internal.fitness.zzde;
import com.google.android.gms.tasks.Task;

public class FitnessHistoryClient extends ApiClientBase<ApiDefinition.Options.NoOptions> {
    /**
     * Static, so every client instance issues its calls through the same zzde object.
     */
    private static final HistoryApi HISTORY_API = new zzde();

    protected FitnessHistoryClient(@RecentlyNonNull Context context, @RecentlyNonNull ApiDefinition.Options.NoOptions options) {
        super(context, zzad.zzoz, options, ApiClientBase.Settings.DEFAULT);
    }

    @RecentlyNonNull
    public Task<DataReadResponse> readData(@RecentlyNonNull DataReadRequest dataReadRequest) {
        return PendingResultTasks.toResponseTask(HISTORY_API.readData(asGoogleApiClient(), dataReadRequest), new DataReadResponse());
    }

    @RecentlyNonNull
    public Task<DataSet> readDailyTotal(@RecentlyNonNull DataType dataType) {
        // A null total goes to Checks.notNull instead of completing the task with null.
        return PendingResultTasks.toTask(HISTORY_API.readDailyTotal(asGoogleApiClient(), dataType),
                result -> (DataSet) Checks.notNull(result.getTotal()));
    }
}
