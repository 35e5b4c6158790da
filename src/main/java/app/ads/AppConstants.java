/*
 * Holds string tables that are all produced when the class initializes, by running literals
 * through StringDecoder.decryptString: 101 public constants, two locale-derived keys and four
 * private arrays. The JVM runs the field initializers and then the static block once, in textual
 * order, the first time the class is used, so every value is fixed before any constant or getter
 * can be read. At the end of that block the four arrays are sorted in place, and callers reach
 * them only through the getters on INSTANCE.
 */
package app.ads;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class AppConstants {
    /**
     * Each constant comes from its own decryptString call at class initialization, in order from
     * constant1 to constant101. Because the value comes from a method call, these static finals
     * are not compile-time constants, so other classes read them at run time rather than having
     * them inlined.
     */
    public static final String constant1 = StringDecoder.decryptString("");
    public static final String constant2 = StringDecoder.decryptString("");
    public static final String constant3 = StringDecoder.decryptString("");
    public static final String constant4 = StringDecoder.decryptString("");
    public static final String constant5 = StringDecoder.decryptString("");
    public static final String constant6 = StringDecoder.decryptString("");
    public static final String constant7 = StringDecoder.decryptString("");
    public static final String constant8 = StringDecoder.decryptString("");
    public static final String constant9 = StringDecoder.decryptString("");
    public static final String constant10 = StringDecoder.decryptString("");
    public static final String constant11 = StringDecoder.decryptString("");
    public static final String constant12 = StringDecoder.decryptString("");
    public static final String constant13 = StringDecoder.decryptString("");
    public static final String constant14 = StringDecoder.decryptString("");
    public static final String constant15 = StringDecoder.decryptString("");
    public static final String constant16 = StringDecoder.decryptString("");
    public static final String constant17 = StringDecoder.decryptString("");
    public static final String constant18 = StringDecoder.decryptString("");
    public static final String constant19 = StringDecoder.decryptString("");
    public static final String constant20 = StringDecoder.decryptString("");
    public static final String constant21 = StringDecoder.decryptString("");
    public static final String constant22 = StringDecoder.decryptString("");
    public static final String constant23 = StringDecoder.decryptString("");
    public static final String constant24 = StringDecoder.decryptString("");
    public static final String constant25 = StringDecoder.decryptString("");
    public static final String constant26 = StringDecoder.decryptString("");
    public static final String constant27 = StringDecoder.decryptString("");
    public static final String constant28 = StringDecoder.decryptString("");
    public static final String constant29 = StringDecoder.decryptString("");
    public static final String constant30 = StringDecoder.decryptString("");
    public static final String constant31 = StringDecoder.decryptString("");
    public static final String constant32 = StringDecoder.decryptString("");
    public static final String constant33 = StringDecoder.decryptString("");
    public static final String constant34 = StringDecoder.decryptString("");
    public static final String constant35 = StringDecoder.decryptString("");
    public static final String constant36 = StringDecoder.decryptString("");
    public static final String constant37 = StringDecoder.decryptString("");
    public static final String constant38 = StringDecoder.decryptString("");
    public static final String constant39 = StringDecoder.decryptString("");
    public static final String constant40 = StringDecoder.decryptString("");
    public static final String constant41 = StringDecoder.decryptString("");
    public static final String constant42 = StringDecoder.decryptString("");
    public static final String constant43 = StringDecoder.decryptString("");
    public static final String constant44 = StringDecoder.decryptString("");
    public static final String constant45 = StringDecoder.decryptString("");
    public static final String constant46 = StringDecoder.decryptString("");
    public static final String constant47 = StringDecoder.decryptString("");
    public static final String constant48 = StringDecoder.decryptString("");
    public static final String constant49 = StringDecoder.decryptString("");
    public static final String constant50 = StringDecoder.decryptString("");
    public static final String constant51 = StringDecoder.decryptString("");
    public static final String constant52 = StringDecoder.decryptString("");
    public static final String constant53 = StringDecoder.decryptString("");
    public static final String constant54 = StringDecoder.decryptString("");
    public static final String constant55 = StringDecoder.decryptString("");
    public static final String constant56 = StringDecoder.decryptString("");
    public static final String constant57 = StringDecoder.decryptString("");
    public static final String constant58 = StringDecoder.decryptString("");
    public static final String constant59 = StringDecoder.decryptString("");
    public static final String constant60 = StringDecoder.decryptString("");
    public static final String constant61 = StringDecoder.decryptString("");
    public static final String constant62 = StringDecoder.decryptString("");
    public static final String constant63 = StringDecoder.decryptString("");
    public static final String constant64 = StringDecoder.decryptString("");
    public static final String constant65 = StringDecoder.decryptString("");
    public static final String constant66 = StringDecoder.decryptString("");
    public static final String constant67 = StringDecoder.decryptString("");
    public static final String constant68 = StringDecoder.decryptString("");
    public static final String constant69 = StringDecoder.decryptString("");
    public static final String constant70 = StringDecoder.decryptString("");
    public static final String constant71 = StringDecoder.decryptString("");
    public static final String constant72 = StringDecoder.decryptString("");
    public static final String constant73 = StringDecoder.decryptString("");
    public static final String constant74 = StringDecoder.decryptString("");
    public static final String constant75 = StringDecoder.decryptString("");
    public static final String constant76 = StringDecoder.decryptString("");
    public static final String constant77 = StringDecoder.decryptString("");
    public static final String constant78 = StringDecoder.decryptString("");
    public static final String constant79 = StringDecoder.decryptString("");
    public static final String constant80 = StringDecoder.decryptString("");
    public static final String constant81 = StringDecoder.decryptString("");
    public static final String constant82 = StringDecoder.decryptString("");
    public static final String constant83 = StringDecoder.decryptString("");
    public static final String constant84 = StringDecoder.decryptString("");
    public static final String constant85 = StringDecoder.decryptString("");
    public static final String constant86 = StringDecoder.decryptString("");
    public static final String constant87 = StringDecoder.decryptString("");
    public static final String constant88 = StringDecoder.decryptString("");
    public static final String constant89 = StringDecoder.decryptString("");
    public static final String constant90 = StringDecoder.decryptString("");
    public static final String constant91 = StringDecoder.decryptString("");
    public static final String constant92 = StringDecoder.decryptString("");
    public static final String constant93 = StringDecoder.decryptString("");
    public static final String constant94 = StringDecoder.decryptString("");
    public static final String constant95 = StringDecoder.decryptString("");
    public static final String constant96 = StringDecoder.decryptString("");
    public static final String constant97 = StringDecoder.decryptString("");
    public static final String constant98 = StringDecoder.decryptString("");
    public static final String constant99 = StringDecoder.decryptString("");
    public static final String constant100 = StringDecoder.decryptString("");
    public static final String constant101 = StringDecoder.decryptString("");


    /**
     * Created after all 101 constants but before the static block. The private constructor is
     * empty, so creating the instance this early does not depend on the lists being filled yet.
     */
    public static final AppConstants INSTANCE = new AppConstants();
    /**
     * Set once in the static block from Locale.CHINA's string form, with one substring replaced by
     * another.
     */
    private static final String chineseLocaleKey;

    /**
     * Set once in the static block from Locale.US's string form, using the same replacement as the
     * Chinese key.
     */
    private static final String usLocaleKey;
    /**
     * Each list is sorted during class initialization and keeps any duplicates. This one holds 32
     * entries, secondList 14, thirdList 36 and fourthList 14.
     */
    private static final String[] firstList;
    private static final String[] secondList;
    private static final String[] thirdList;
    private static final String[] fourthList;

    private AppConstants() {
    }

    static {
        // Locale.toString joins the language and the country with an underscore, so this starts as
        // "zh_CN" before the replacement below.
        String locale = Locale.CHINA.toString();
        // If the string were null this throws NullPointerException, so the failure happens during
        // class loading rather than inside the replace call.
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decryptString(""));
        // Matches case-sensitively, since ignoreCase is passed as false. The result is stored once
        // and never recomputed.
        chineseLocaleKey = StringUtils.replaceDefault(locale, StringDecoder.decryptString(""), StringDecoder.decryptString(""), false, 4, null);
        // Starts as "en_US" and then goes through the same checks and replacement as the Chinese
        // key above.
        String locale2 = Locale.US.toString();
        Intrinsics.checkNotNullExpressionValue(locale2, StringDecoder.decryptString(""));
        usLocaleKey = StringUtils.replaceDefault(locale2, StringDecoder.decryptString(""), StringDecoder.decryptString(""), false, 4, null);
        // Each element comes from a separate decryptString call. The order written here does not
        // matter to readers, because the array is sorted a few lines below.
        firstList = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("")};
        // Has 14 entries, the same count as fourthList. The two arrays are built independently, so
        // a change to one has no effect on the other.
        secondList = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("")};
        // Has 36 entries, the largest of the four lists. Like the others, it is only usable in
        // sorted order after the static block finishes.
        thirdList = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("")};
        fourthList = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
                StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("")};

        // Arrays.sort compares with String.compareTo, which uses UTF-16 code units and ignores the
        // device locale. For example, "B" (66) sorts before "a" (97). A null element would throw
        // NullPointerException here, and the class would then fail to initialize.
        Arrays.sort(firstList);
        Arrays.sort(secondList);
        Arrays.sort(thirdList);
        // This is the last step of initialization, so every getter sees all four arrays already
        // sorted.
        Arrays.sort(fourthList);
    }


    /**
     * Returns the internal array itself, not a copy, so callers must treat it as read-only. A
     * write into it changes what every other caller sees and can break the sorted order.
     */
    public final String[] getFirstList() {
        return firstList;
    }

    /**
     * Returns the shared, sorted 14-entry array directly. The same read-only rule as getFirstList
     * applies.
     */
    public final String[] getSecondList() {
        return secondList;
    }

    /**
     * Returns the shared, sorted 36-entry array directly. Writes into it are visible to every
     * caller.
     */
    public final String[] getThirdList() {
        return thirdList;
    }

    /**
     * Returns the shared, sorted 14-entry array directly. Callers must not reorder it or write
     * into it.
     */
    public final String[] getFourthList() {
        return fourthList;
    }
}
