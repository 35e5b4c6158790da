// Stand-in for Google Play services' PendingResultUtil, under the name the app's Fit history client copy gives it: turns a PendingCall into a Task (a failed status fails the task with ApiException).
package app.ads;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResultTasks {
    public interface Converter<R, T> {
        T convert(R result);
    }

    private PendingResultTasks() {
    }

    public static <R, T> Task<T> toTask(PendingCall<R> call, final Converter<R, T> converter) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        call.addListener((status, result) -> {
            if (status.getStatusCode() <= 0) {
                source.setResult(converter.convert(result));
            } else {
                source.setException(new ApiException(status));
            }
        });
        return source.getTask();
    }

    public static <R, T extends Response<R>> Task<T> toResponseTask(PendingCall<R> call, final T response) {
        return toTask(call, result -> {
            response.setResult(result);
            return response;
        });
    }
}
