package app.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.AppVersion;
import app.ads.BaseActivity2;
import app.ads.ChallengeAnalytics;
import app.ads.CompetitionConfig;
import app.ads.DateUtils3;
import app.ads.Difficulty;
import app.ads.GoldManager;
import app.ads.StepCoreHandler;
import app.ads.TipPresenter;

import health.steptracker.pedometer.free.comp.view.CompCardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import pro.health.steptracker.pedometer.free.R;

/**
 * The step competition screen: one tab per difficulty, each signed up for with its energy cost.
 * A sign-up records today as the challenge enrol date and answers the opener with RESULT_OK.
 */
public final class CompActivity extends BaseActivity2 {
    /** Request code the web page's "start step challenge" call waits on. */
    public static final int REQUEST_CODE = 1005;

    public static final Launcher Launcher = new Launcher();
    public static final Launcher launcher = Launcher;
    public static final Launcher Companion = Launcher;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private CompCardView card;
    private String source;

    public static void start(Context context, String source) {
        Launcher.start(context, source);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public void start(Context context, String source) {
            if (context != null) {
                Intent intent = new Intent(context, CompActivity.class);
                intent.putExtra("source", source);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }

        public void launch(Context context, String source) {
            start(context, source);
        }

        /** Started for a result, so the opener learns whether the user signed up. */
        public void start(Activity activity, Context context, String source) {
            if (activity != null) {
                Intent intent = new Intent(context, CompActivity.class);
                intent.putExtra("source", source);
                activity.startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comp_activity);
        source = getIntent() != null ? getIntent().getStringExtra("source") : null;
        if (source == null && getIntent() != null) source = getIntent().getStringExtra("from");
        card = (CompCardView) findCachedView(R.id.comp_card);
        Difficulty[] levels = Difficulty.values();
        card.setCardTitle(String.valueOf(levels[0].getTarget()), String.valueOf(levels[1].getTarget()), String.valueOf(levels[2].getTarget()));
        card.setCardMsg(String.valueOf(levels[0].getConsume()), String.valueOf(levels[1].getConsume()), String.valueOf(levels[2].getConsume()));
        card.setCardBtnText(String.valueOf(levels[1].getConsume()), String.valueOf(levels[2].getConsume()));
        card.refreshSignUpTexts();
        card.setActionListener(new CompCardView.ActionListener() {
            @Override
            public void onTabSelected(int position) {
            }

            @Override
            public void onButtonClick(int position, int signedUpPos) {
                signUp(levels[position]);
            }

            @Override
            public void onMessageClick(int position) {
                ChallengeAnalytics.INSTANCE.trackRuleTouch();
            }
        });
        View back = findCachedView(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        refresh();
        ChallengeAnalytics.INSTANCE.trackPageAppear(String.valueOf(CompetitionConfig.INSTANCE.getCompetitionState()), source != null ? source : "",
                AppVersion.INSTANCE.isNetworkAvailable(this));
    }

    /** Shows the stored competition: state, the signed-up tab, today's progress and the date. */
    private void refresh() {
        CompetitionConfig config = CompetitionConfig.INSTANCE;
        int state = config.getCompetitionState();
        int signedUpPos = -1;
        if (state != 0) {
            Difficulty[] levels = Difficulty.values();
            for (int i = 0; i < levels.length; i++) {
                if (levels[i].getTarget() == config.getSignedUpTarget()) {
                    signedUpPos = i;
                }
            }
        }
        card.setCompStatus(state);
        card.setSignedUpPos(signedUpPos);
        if (state == 2) {
            card.setCompProgress(StepCoreHandler.getInstance().getCurrentSteps(), config.getSignedUpTarget());
        }
        card.setCountDown(config.getCompetitionDate());
    }

    /**
     * Only while no competition runs. A free level signs up at once; a paid one first spends its
     * energy on the coin server, and a refusal (not enough energy, no network) is shown as a toast.
     */
    private void signUp(Difficulty level) {
        if (CompetitionConfig.INSTANCE.getCompetitionState() != 0) {
            return;
        }
        if (level.getConsume() <= 0) {
            onSignedUp(level);
            return;
        }
        card.setLoading(true);
        card.setButtonsEnabled(false);
        disposables.add(GoldManager.companion.getInstance().consume("step_competition", level.getConsume(), String.valueOf(level.getTarget()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    card.setLoading(false);
                    card.setButtonsEnabled(true);
                    onSignedUp(level);
                }, error -> {
                    card.setLoading(false);
                    card.setButtonsEnabled(true);
                    ChallengeAnalytics.INSTANCE.trackEnrollResult("Fail", String.valueOf(level.getTarget()), CompetitionConfig.INSTANCE.getCompetitionDate());
                    TipPresenter.instance.showToast(this, error.getMessage() != null ? error.getMessage() : "");
                }));
    }

    private void onSignedUp(Difficulty level) {
        CompetitionConfig.INSTANCE.signUp(level.getTarget());
        CompetitionConfig.INSTANCE.setChallengeEnrollDate(DateUtils3.today());
        ChallengeAnalytics.INSTANCE.trackEnrollResult("Success", String.valueOf(level.getTarget()), CompetitionConfig.INSTANCE.getCompetitionDate());
        setResult(RESULT_OK);
        refresh();
    }

    @Override
    public void finish() {
        ChallengeAnalytics.INSTANCE.trackPageClose(String.valueOf(CompetitionConfig.INSTANCE.getCompetitionState()));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
