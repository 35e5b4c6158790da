package app.ads;

import android.annotation.SuppressLint;

import app.ads.drf;
import app.ads.koq;
import app.ads.kor;
import app.ads.kra;
import app.ads.krb;
import app.ads.krs;
import app.ads.kuf;

import java.util.List;

public final class StepSyncHandler {
    public static final StepSyncHandler INSTANCE = new StepSyncHandler();

    private StepSyncHandler() {
    }

    /**
     * Uploads local step records only when the current user matches the last user and is logged
     * in. Otherwise it falls back to pulling the full history, which itself returns early if
     * logged out.
     */
    public final void uploadStepData() {
        if (!LoginSession.INSTANCE.isSameAsLastUser() || !LoginSession.INSTANCE.isLoggedIn()) {
            Logger.log("StepSyncHandler:upload step data by batch error: not the same login user");
            queryAllStepData();
        } else {
            // Both holders are created before subscribing so the emitter can fill the list and the
            // subscriber can read it and dispose this subscription.
            drf.ppo dispose = new drf.ppo<>();
            dispose.element = (kor) null;
            drf.ppo list = new drf.ppo<>();
            list.element = (List) null;
            dispose.element = kra.create((krs) new LocalStepBatchCheckEmitter(list)).subscribeOn(kuf.ppr()).subscribe((koq) new StepBatchUploadSubscriber(list, dispose));
        }
    }

    /**
     * The returned subscription is discarded, so a running query cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public final void queryAllStepData() {
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            return;
        }
        // Mask 4 makes the request use the default GMT offset instead of the null time zone. The
        // range runs from a fixed start date to today.
        StepQueryRequest stepQueryRequest = new StepQueryRequest("20190101", DateUtils3.getTodayCode(), null, 4, null);
        StepSyncRepository.INSTANCE.queryStepRecords(stepQueryRequest).subscribeOn(kuf.ppr()).subscribe((koq) AllStepQuerySuccessHandler.INSTANCE, (koq) AllStepQueryErrorHandler.INSTANCE);
    }

    @SuppressLint("CheckResult")
    public final void queryTodayStepData() {
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            return;
        }
        StepQueryRequest stepQueryRequest = new StepQueryRequest(DateUtils3.getTodayCode(), DateUtils3.getTodayCode(), null, 4, null);
        // Only this query adds observeOn(krb.ppp()), so its success handler runs on that scheduler
        // rather than on kuf.ppr().
        StepSyncRepository.INSTANCE.queryStepRecords(stepQueryRequest).subscribeOn(kuf.ppr()).observeOn(krb.ppp()).subscribe((koq) TodayStepSuccessHandler.INSTANCE, (koq) TodayStepQueryErrorHandler.INSTANCE);
    }

    public final void modifyStepData() {
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            return;
        }
        drf.ppo dispose = new drf.ppo<>();
        dispose.element = (kor) null;
        drf.ppo step = new drf.ppo<>();
        step.element = (StepData) null;
        // TodayStepLoader stores today's record in the shared holder. The subscriber sends it,
        // then disposes this subscription.
        dispose.element = kra.create((krs) new TodayStepLoader(step)).subscribeOn(kuf.ppr()).subscribe((koq) new StepModifySubscriber(step, dispose));
    }

    public final void modifyStature(StatureRecord statureRecord) {
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            return;
        }
        // A null record is silently ignored; nothing is sent.
        if (statureRecord != null) {
            StepSyncRepository.INSTANCE.modifyStature(statureRecord).subscribeOn(kuf.ppr()).subscribe((koq) StatureModifySuccessHandler.INSTANCE, (koq) StatureModifyErrorHandler.INSTANCE);
        }
    }

    @SuppressLint("CheckResult")
    public final void queryLastStature() {
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            return;
        }
        // The query carries a record created for now, not a stored one.
        StepSyncRepository.INSTANCE.queryLastStature(StatureRecord.Companion.createNow()).subscribeOn(kuf.ppr()).subscribe((koq) LastStatureSuccessHandler.INSTANCE, (koq) LastStatureQueryErrorHandler.INSTANCE);
    }

    public final void uploadStature() {
        if (!LoginSession.INSTANCE.isSameAsLastUser() || !LoginSession.INSTANCE.isLoggedIn()) {
            Logger.log("StepSyncHandler:upload stature data by batch error: not the same login user");
            queryAllStature();
        } else {
            drf.ppo dispose = new drf.ppo<>();
            dispose.element = (kor) null;
            drf.ppo list = new drf.ppo<>();
            list.element = (List) null;
            dispose.element = kra.create((krs) new LocalStatureBatchCheckEmitter(list)).subscribeOn(kuf.ppr()).subscribe((koq) new StatureBatchUploadSubscriber(list, dispose));
        }
    }

    @SuppressLint("CheckResult")
    public final void queryAllStature() {
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            return;
        }
        StatureQueryRequest statureQueryRequest = new StatureQueryRequest("20190101", DateUtils3.getTodayCode(), null, 4, null);
        StepSyncRepository.INSTANCE.queryStatureHistory(statureQueryRequest).subscribeOn(kuf.ppr()).subscribe((koq) AllStatureQuerySuccessHandler.INSTANCE, (koq) AllStatureQueryErrorHandler.INSTANCE);
    }
}
