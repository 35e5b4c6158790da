// Stand-in for Play services' Response: a Task answer that wraps an API call's result.
package com.google.android.gms.common.api;

public class Response<R> {
    private R result;

    public void setResult(R result) {
        this.result = result;
    }
}
