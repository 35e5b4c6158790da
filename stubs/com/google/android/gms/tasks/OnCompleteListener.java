// Stand-in for Google Play services tasks' OnCompleteListener (play-services-tasks): called once a Task completes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
