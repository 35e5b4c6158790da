/*
 * Parses and orders version strings of the form main.sub[.increment][feature][-STAGE[n]], such as
 * 1.2.3-BETA2. Ordering compares main, sub and increment, then the feature text, then the stage,
 * then the stage number. equals follows that ordering, hashCode uses the rebuilt string, and as a
 * Number the value is main, or main and sub joined for float and double.
 */
package app.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class Version extends Number implements Comparable<Version> {

    private static final char VERSION_SEPARATOR = '.';

    private static final char STAGE_PREFIX = '-';

    private int main = 1;

    private int sub = 0;

    private int increment = 0;

    private Stage stage = Stage.RELEASE;

    private int stageVersion = 0;

    private String feature = "";

    private Version() {}

    /**
     * Worked example for "1.2.3-BETA2": main is 1, the rest "2.3-BETA2" gives sub 2, ".3-BETA2"
     * gives increment 3, then "-BETA" is found at index 0, the digit after it gives stageVersion
     * 2, and feature is empty.
     */
    public static Version parse(String versionString) {
        Version v = new Version();
        // Null or empty text throws NumberFormatException, as does text with no dot or with a dot
        // at index 0.
        if (TextUtils.isEmpty(versionString)) {
            throw new NumberFormatException(versionString);
        }
        int splitIndex = versionString.indexOf(VERSION_SEPARATOR);
        if (splitIndex <= 0) {
            throw new NumberFormatException(versionString);
        }
        // Rejects a leading character below '0', such as '+' or '-', which Integer.parseInt would
        // otherwise accept as a sign.
        if (versionString.charAt(0) < '0') {
            throw new NumberFormatException(versionString);
        }
        v.main = Integer.parseInt(versionString.substring(0, splitIndex));
        String subVersion = versionString.substring(splitIndex + 1);

        int index;
        for (index = 0; subVersion.length() > index && Character.isDigit(subVersion.charAt(index)); index ++) {}

        // sub must begin with a digit, so "1.x" throws.
        if (index == 0) {
            throw new NumberFormatException(versionString);
        } else {
            String sub = subVersion.substring(0, index);
            v.sub = Integer.parseInt(sub);
            subVersion = subVersion.substring(index);
        }
        if (subVersion.length() > 0 && subVersion.charAt(0) == VERSION_SEPARATOR) {

            for (index = 1; subVersion.length() > index && Character.isDigit(subVersion.charAt(index)); index++) {}

            // Only 1 to 9 increment digits are taken, which keeps the value within int range;
            // otherwise the dot stays in the remainder and ends up in feature, so "1.2." gets
            // feature ".".
            if (index >= 2 && index <= 10) {
                String increment = subVersion.substring(1, index);
                v.increment = Integer.parseInt(increment);
                subVersion = subVersion.substring(index);
            }
        }
        // Stages are searched in declaration order, ALPHA then BETA then RC, and the first marker
        // found anywhere in the remainder wins; RELEASE is never searched for.
        for (Stage stage : Stage.values()) {

            if (Stage.RELEASE.equals(stage) || !subVersion.contains(STAGE_PREFIX + stage.name())) {
                continue;
            }
            v.stage = stage;
            int startIndex = subVersion.indexOf(STAGE_PREFIX + stage.name());
            int endIndex = startIndex + stage.name().length() + 1;
            // Found stage
            index = endIndex;
            while (subVersion.length() > index && Character.isDigit(subVersion.charAt(index))) {
                index++;
            }
            if (index > endIndex) {
                v.stageVersion = Integer.parseInt(subVersion.substring(endIndex, index));
            } else  {
                v.stageVersion = 0;
            }
            // Text before the marker becomes feature; with the marker at the start, text after the
            // stage number becomes feature instead, so "1.2-RC1x" gets feature "x".
            if (startIndex > 0) {
                v.feature = subVersion.substring(0, startIndex);
            } else {
                v.feature = subVersion.substring(index);
            }
            break;
        }
        // With no stage marker the whole remainder is the feature; the search is case-sensitive,
        // so "1.2-beta" is a release with feature "-beta".
        if (Stage.RELEASE.equals(v.stage)) {
            v.feature = subVersion;
        }
        return v;
    }

    @Override
    public int compareTo(@NonNull Version another) {
        if (this.main != another.main) {
            return this.main - another.main;
        }
        if (this.sub != another.sub) {
            return this.sub - another.sub;
        }
        if (this.increment != another.increment) {
            return this.increment - another.increment;
        }
        if (!TextUtils.equals(feature, another.feature)) {
            return feature.compareTo(another.feature);
        }
        if (!(stage.equals(another.stage))) {
            return stage.ordinal() - another.stage.ordinal();
        }
        // Two releases that tie up to this point are equal; stageVersion is compared only between
        // pre-release stages.
        if (Stage.RELEASE.equals(stage)) {
            return 0;
        }
        return this.stageVersion - another.stageVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Version) {
            return compareTo((Version) obj) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals, because toString prints each field that compareTo compares and omits
        // only zero values, such as increment in "1.2.0", which prints as "1.2".
        return toString().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(main);
        sb.append(VERSION_SEPARATOR);
        sb.append(sub);
        if (increment != 0) {
            sb.append(VERSION_SEPARATOR);
            sb.append(increment);
        }
        sb.append(feature);
        if (!Stage.RELEASE.equals(stage)) {
            sb.append(STAGE_PREFIX);
            sb.append(stage.name());
            if (stageVersion != 0) {
                sb.append(stageVersion);
            }
        }
        return sb.toString();
    }

    @Override
    public int intValue() {
        // Only main, so "1.2" and "1.9" give the same int value.
        return this.main;
    }

    @Override
    public long longValue() {
        return this.main;
    }

    @Override
    public float floatValue() {
        // Parses main and sub joined by a StringDecryptor string; increment, feature and stage
        // play no part.
        return Float.parseFloat(main + StringDecryptor.decryptString("Fg==") + sub);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(main + StringDecryptor.decryptString("Fg==") + sub);
    }

    /** Release stage of a version string ("1.2-BETA3"); a later stage orders higher. */
    public enum Stage {
        ALPHA, BETA, RC, RELEASE
    }
}
