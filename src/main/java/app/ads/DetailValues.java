package app.ads;

import android.content.Context;

/**
 * Values a RightDetailViewModel row shows: a title, a detail read for the given context, and the
 * flag the row is shown bold for (null when none is set).
 */
public final class DetailValues {
    private DetailValues() {
    }

    public interface Entry {
        String getTitle();

        String getDetail(Context context);

        Boolean getFlag(Context context);
    }
}
