/*
 * ViewModel holding a poster state in LiveData; Companion.get fetches it through
 * ViewModelProviders scoped to the given activity, so fragments of that activity share one
 * instance and its state.
 */
package app.ads;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PosterViewModel extends BaseViewModel {
    public static final Companion companion = new Companion(null);
    private final MutableLiveData<PosterState> stateLiveData = new MutableLiveData<>();

    public enum PosterState {
        NO_POSTER,
        FAILED,
        SHOW,
        CLOSED
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PosterViewModel get(FragmentActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Returns the existing instance for this activity while it lives, and creates one on
            // first use.
            ViewModel viewModel = ViewModelProviders.of(activity).get(PosterViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(ac\u2026rPosterModel::class.java)");
            return (PosterViewModel) viewModel;
        }
    }

    /**
     * The mutable LiveData itself is returned, so callers can both set and observe the state.
     */
    public final MutableLiveData<PosterState> getStateLiveData() {
        return this.stateLiveData;
    }
}
