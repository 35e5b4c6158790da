package app.ads;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** Picks the media file to play: the largest one within the size limit, else the smallest one offered. */
class MediaSelector {
    private final int limit;
    private final List<ErrorInfo2> candidates = new ArrayList<>();

    MediaSelector(int limit) {
        this.limit = limit;
    }

    void add(ErrorInfo2 candidate) {
        candidates.add(candidate);
    }

    @Nullable
    ErrorInfo2 pick() {
        ErrorInfo2 best = null;
        ErrorInfo2 smallest = null;
        for (ErrorInfo2 candidate : candidates) {
            int size = candidate.column * candidate.line;
            if (smallest == null || size < smallest.column * smallest.line) {
                smallest = candidate;
            }
            if ((limit <= 0 || Math.max(candidate.column, candidate.line) <= limit)
                    && (best == null || size > best.column * best.line)) {
                best = candidate;
            }
        }
        return best != null ? best : smallest;
    }
}
