/*
 * Success consumer for StepSyncHandler.modifyStature. It only logs; the contents of the
 * ApiResponse are not inspected.
 */
package app.ads;
import io.reactivex.functions.Consumer;


final class StatureModifySuccessHandler<T> implements Consumer {
    public static final StatureModifySuccessHandler INSTANCE = new StatureModifySuccessHandler<>();

    @Override
    public void accept(Object o) {
        handleModified((ApiResponse) o);
    }

    public final void handleModified(ApiResponse<Object> apiResponse) {
        Logger.log("StepSyncHandler:modify stature data success");
    }
}
