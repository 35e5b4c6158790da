/*
 * Entry points that keep step and stature data in sync between StepRecordDao and the server
 * through StepSyncRepository, with all work subscribed on Schedulers.io(). Batch uploads happen in
 * two stages: an Observable.create source writes local records into a Ref.ObjectRef, and a
 * subscriber reads that Ref, uploads, and disposes through a second Ref that holds its own
 * subscription. Both upload outcomes trigger a full history download afterwards.
 */
package app.ads;

import android.annotation.SuppressLint;


import java.util.List;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class StepSyncHandler {
    public static final StepSyncHandler INSTANCE = new StepSyncHandler();

    private StepSyncHandler() {
    }

    /**
     * Uploads only when the logged-in user matches the previous one. Otherwise nothing is sent and
     * the server history is fetched instead; that fetch returns at once if nobody is logged in.
     */
    public final void uploadStepData() {
        if (!LoginSession.INSTANCE.isSameAsLastUser() || !LoginSession.INSTANCE.isLoggedIn()) {
            Logger.log("StepSyncHandler:upload step data by batch error: not the same login user");
            queryAllStepData();
        } else {
            // The emitter and the subscriber share these refs. dispose receives the handle from
            // subscribe so the subscriber can end the subscription after handling its one value.
            Ref.ObjectRef dispose = new Ref.ObjectRef<>();
            dispose.element = (Disposable) null;
            Ref.ObjectRef list = new Ref.ObjectRef<>();
            list.element = (List) null;
            dispose.element = Observable.create((ObservableOnSubscribe) new LocalStepBatchCheckEmitter(list)).subscribeOn(Schedulers.io()).subscribe((Consumer) new StepBatchUploadSubscriber(list, dispose));
        }
    }

    @SuppressLint("CheckResult")
    public final void queryAllStepData() {
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            return;
        }
        // Passing null with mask 4 makes the request use DateUtil's GMT offset. The range runs
        // from a fixed start to today's date code.
        StepQueryRequest stepQueryRequest = new StepQueryRequest("20190101", DateUtils3.getTodayCode(), null, 4, null);
        StepSyncRepository.INSTANCE.queryStepRecords(stepQueryRequest).subscribeOn(Schedulers.io()).subscribe((Consumer) AllStepQuerySuccessHandler.INSTANCE, (Consumer) AllStepQueryErrorHandler.INSTANCE);
    }

    @SuppressLint("CheckResult")
    public final void queryTodayStepData() {
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            return;
        }
        // Start and end are both today's code, so the reply covers one day;
        // TodayStepSuccessHandler looks only at its first entry.
        StepQueryRequest stepQueryRequest = new StepQueryRequest(DateUtils3.getTodayCode(), DateUtils3.getTodayCode(), null, 4, null);
        // Only this query adds observeOn(AndroidSchedulers.mainThread()), so its success handler runs on that scheduler
        // rather than on Schedulers.io().
        StepSyncRepository.INSTANCE.queryStepRecords(stepQueryRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) TodayStepSuccessHandler.INSTANCE, (Consumer) TodayStepQueryErrorHandler.INSTANCE);
    }

    /**
     * Loads today's local record through TodayStepLoader and passes it to StepModifySubscriber,
     * which skips the request when there is no record.
     */
    public final void modifyStepData() {
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            return;
        }
        Ref.ObjectRef dispose = new Ref.ObjectRef<>();
        dispose.element = (Disposable) null;
        Ref.ObjectRef step = new Ref.ObjectRef<>();
        step.element = (StepData) null;
        dispose.element = Observable.create((ObservableOnSubscribe) new TodayStepLoader(step)).subscribeOn(Schedulers.io()).subscribe((Consumer) new StepModifySubscriber(step, dispose));
    }

    public final void modifyStature(StatureRecord statureRecord) {
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            return;
        }
        // A null record is ignored without a log.
        if (statureRecord != null) {
            StepSyncRepository.INSTANCE.modifyStature(statureRecord).subscribeOn(Schedulers.io()).subscribe((Consumer) StatureModifySuccessHandler.INSTANCE, (Consumer) StatureModifyErrorHandler.INSTANCE);
        }
    }

    @SuppressLint("CheckResult")
    public final void queryLastStature() {
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            return;
        }
        // The request body is the companion's default StatureRecord. The reply is applied by
        // LastStatureSuccessHandler.
        StepSyncRepository.INSTANCE.queryLastStature(StatureRecord.Companion.createDefault()).subscribeOn(Schedulers.io()).subscribe((Consumer) LastStatureSuccessHandler.INSTANCE, (Consumer) LastStatureQueryErrorHandler.INSTANCE);
    }

    /**
     * Same as uploadStepData, but for stature: a different or logged-out user skips the upload and
     * falls back to queryAllStature.
     */
    public final void uploadStature() {
        if (!LoginSession.INSTANCE.isSameAsLastUser() || !LoginSession.INSTANCE.isLoggedIn()) {
            Logger.log("StepSyncHandler:upload stature data by batch error: not the same login user");
            queryAllStature();
        } else {
            Ref.ObjectRef dispose = new Ref.ObjectRef<>();
            dispose.element = (Disposable) null;
            Ref.ObjectRef list = new Ref.ObjectRef<>();
            list.element = (List) null;
            dispose.element = Observable.create((ObservableOnSubscribe) new LocalStatureBatchCheckEmitter(list)).subscribeOn(Schedulers.io()).subscribe((Consumer) new StatureBatchUploadSubscriber(list, dispose));
        }
    }

    @SuppressLint("CheckResult")
    public final void queryAllStature() {
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            return;
        }
        // Uses the same date range and time-zone fallback as queryAllStepData, sent as a
        // StatureQueryRequest. AllStatureQuerySuccessHandler saves the reply.
        StatureQueryRequest statureQueryRequest = new StatureQueryRequest("20190101", DateUtils3.getTodayCode(), null, 4, null);
        StepSyncRepository.INSTANCE.queryStatureHistory(statureQueryRequest).subscribeOn(Schedulers.io()).subscribe((Consumer) AllStatureQuerySuccessHandler.INSTANCE, (Consumer) AllStatureQueryErrorHandler.INSTANCE);
    }
}
