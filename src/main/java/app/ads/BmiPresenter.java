/*
 * Presenter linking a view to a BmiRepository. onLoad hands the repository's latest record to the
 * view, and onSave reads the view's record, tracks its three values, then passes it to the
 * repository. The view may be null; the repository must not be.
 */
package app.ads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BmiPresenter implements BmiContract.Presenter {
    private final BmiContract.View2 view;
    private final BmiRepository repository;

    @Override
    public void onSave() {
        BmiContract.View2 currentView = view;
        StatureRecord record = currentView != null ? currentView.getRecord() : null;
        // With no view or no record each value becomes the string "null", and
        // BmiRepositoryImpl.save then does nothing.
        String weight = String.valueOf(record != null ? Float.valueOf(record.getWeightInKg()) : null);
        String height = String.valueOf(record != null ? Float.valueOf(record.getHeightInCm()) : null);
        String targetWeight = String.valueOf(record != null ? Float.valueOf(record.getTargetWeightInKg()) : null);

        EventTracker5.INSTANCE.trackHeightSetting(weight, height, targetWeight);
        repository.save(record);
    }

    @Override
    public void onLoad() {
        StatureRecord latest = repository.getLatest();
        BmiContract.View2 currentView = view;
        if(currentView != null) currentView.showRecord(latest);
    }

    public BmiPresenter(BmiContract.View2 view, BmiRepository repository) {
        super();
        this.view = view;
        Intrinsics.checkNotNull(repository, "repository");

        this.repository = repository;
    }

    public BmiPresenter(BmiContract.View2 view, BmiRepository bmiRepository, int flags, DefaultConstructorMarker constructorMarker) {
        // With bit value 2 set in flags the given repository is replaced by a new
        // BmiRepositoryImpl: flags 2 ignores bmiRepository, flags 0 keeps it.
        this(view, (flags & 2) != 0 ? (BmiRepository) new BmiRepositoryImpl() : bmiRepository);
    }
}
