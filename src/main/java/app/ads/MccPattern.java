package app.ads;

import java.util.regex.Pattern;

/** A compiled regular expression: whole-text match. */
public class MccPattern {
    protected final Pattern pattern;

    public MccPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public final boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
