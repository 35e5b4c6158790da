// Stand-in for Google Fit (play-services-fitness) DailyTotalResult: the day's total of one data type, as a data set.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataSet;

public class DailyTotalResult {
    private final DataSet total;

    public DailyTotalResult(DataSet total) {
        this.total = total;
    }

    public DataSet getTotal() {
        return total;
    }
}
