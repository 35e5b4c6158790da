package app.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A regular expression that splits text around its matches. */
public final class SplitPattern extends MccPattern {
    public SplitPattern(String regex) {
        super(regex);
    }

    /** The parts around the matches; limit 0 means no limit (trailing empty parts are kept). */
    public final List<String> split(CharSequence input, int limit) {
        return new ArrayList<>(Arrays.asList(pattern.split(input, limit == 0 ? -1 : limit)));
    }
}
