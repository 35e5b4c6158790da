package app.ads;

import java.util.regex.Pattern;

/** Media types a video ad's files are sorted by: playable video first, then script, then image. */
final class AdPatterns {
    static final Pattern firstPattern = Pattern.compile("video/.*", Pattern.CASE_INSENSITIVE);
    static final Pattern secondPattern = Pattern.compile("image/.*", Pattern.CASE_INSENSITIVE);
    static final Pattern thirdPattern = Pattern.compile("(application|text)/(x-)?javascript", Pattern.CASE_INSENSITIVE);

    private AdPatterns() {
    }
}
