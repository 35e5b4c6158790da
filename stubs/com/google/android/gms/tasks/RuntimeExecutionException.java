// Stand-in for Google Play services tasks' RuntimeExecutionException (play-services-tasks): wraps the failure of a Task read with getResult().
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
