// Stand-in for Google Fit's obfuscated history API implementation zzde (play-services-fitness): reads the Fit history, which holds nothing here (no Fit service records data on this machine), so a read succeeds with no data points.
package com.google.android.gms.internal.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;

import app.ads.HistoryApi;
import app.ads.PendingCall;

public final class zzde implements HistoryApi {
    private static final Status SUCCESS = new Status(0, null);
    /** DataSource type of data derived from other sources, as a daily total is. */
    private static final int TYPE_DERIVED = 1;

    @Override
    public PendingCall<DailyTotalResult> readDailyTotal(GoogleApiClient client, DataType dataType) {
        checkClient(client);
        PendingCall<DailyTotalResult> call = new PendingCall<>();
        DataSet total = new DataSet(new DataSource(dataType, TYPE_DERIVED, ""), new ArrayList<DataPoint>());
        call.complete(SUCCESS, new DailyTotalResult(total));
        return call;
    }

    @Override
    public PendingCall<DataReadResult> readData(GoogleApiClient client, DataReadRequest dataReadRequest) {
        checkClient(client);
        PendingCall<DataReadResult> call = new PendingCall<>();
        call.complete(SUCCESS, new DataReadResult());
        return call;
    }

    private static void checkClient(GoogleApiClient client) {
        if (client == null) {
            throw new NullPointerException("GoogleApiClient must not be null");
        }
    }
}
