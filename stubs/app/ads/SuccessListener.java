// Stand-in for Google Play services tasks' OnSuccessListener, under the name the dynamic-link page uses: called with a Task's result.
package app.ads;

public interface SuccessListener<TResult> {
    void onSuccess(TResult result);
}
