/*
 * Deprecated interface for history reads: each method takes a GoogleApiClient plus a data type or
 * a DataReadRequest and returns a PendingCall typed to the matching result class.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResult;

@Deprecated
public interface HistoryApi {
    @RecentlyNonNull
    PendingCall<DailyTotalResult> readDailyTotal(@RecentlyNonNull GoogleApiClient client, @RecentlyNonNull DataType dataType);

    @RecentlyNonNull
    PendingCall<DataReadResult> readData(@RecentlyNonNull GoogleApiClient client, @RecentlyNonNull DataReadRequest dataReadRequest);
}
