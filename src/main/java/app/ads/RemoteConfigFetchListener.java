/*
 * Completion callback that fetchRemoteConfig attaches to each fetch, run on that helper's
 * single-thread executor. On success it activates the fetched values so later getString calls read
 * them; on failure it only logs, leaving the previously active values in place.
 */
package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class RemoteConfigFetchListener<TResult> implements OnCompleteListener<Void> {
    public static final RemoteConfigFetchListener INSTANCE = new RemoteConfigFetchListener<>();

    RemoteConfigFetchListener() {
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            FirebaseRemoteConfigHelper.getRemoteConfigOf(FirebaseRemoteConfigHelper.INSTANCE).activateFetched();
            Logger.log("FireBaseRemoteConfigHelper do remote fetch success");
        } else {
            Logger.log("FireBaseRemoteConfigHelper do remote fetch failed");
        }

    }

}
