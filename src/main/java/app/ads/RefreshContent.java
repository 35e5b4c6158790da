package app.ads;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The middle content of a pull-to-refresh layout, as RefreshKernel.getRefreshContent hands it out.
 */
public interface RefreshContent {
    @NonNull
    View getView();
}
