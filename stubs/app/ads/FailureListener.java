// Stand-in for Google Play services tasks' OnFailureListener, under the name the dynamic-link page uses: called with a Task's error.
package app.ads;

public interface FailureListener {
    void onFailure(Exception e);
}
