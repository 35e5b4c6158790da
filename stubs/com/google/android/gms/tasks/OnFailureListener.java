// Stand-in for Google Play services tasks' OnFailureListener: called with a Task's error.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
