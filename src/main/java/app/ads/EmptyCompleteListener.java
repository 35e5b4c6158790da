/*
 * A shared, stateless listener for Google sign-out tasks that ignores the result; it only rejects
 * a null task through the Kotlin null check.
 */
package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

final class EmptyCompleteListener implements OnCompleteListener<Void> {
    public static final EmptyCompleteListener INSTANCE = new EmptyCompleteListener();

    @Override
    public final void onComplete(Task<Void> task) {
        Intrinsics.checkParameterIsNotNull(task, "it");
    }

    EmptyCompleteListener() {
    }
}
