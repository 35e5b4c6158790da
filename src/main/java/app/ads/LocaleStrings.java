/*
 * Holds a fixed set of strings produced once, during class initialization, by
 * StringDecoder.decryptString, plus two texts derived from the US and English locale names. The
 * static block fills the cachedText fields, computes the two locale texts, and then assigns every
 * cachedText field a second time, so the later values are the ones readers see. Callers reach the
 * values through the single instance field, whose getters read the static fields directly. All
 * work happens in the static initializer, so a failure in StringDecoder surfaces as an
 * ExceptionInInitializerError on first use, and the class stays unusable afterwards.
 */
package app.ads;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class LocaleStrings {

    /**
     * Fifty-one static, non-final slots that the static block writes twice; only the first two
     * have getters in this class.
     */
    private static String cachedText01;
    private static String cachedText02;
    private static String cachedText03;
    private static String cachedText04;
    private static String cachedText05;
    private static String cachedText06;
    private static String cachedText07;
    private static String cachedText08;
    private static String cachedText09;
    private static String cachedText10;
    private static String cachedText11;
    private static String cachedText12;
    private static String cachedText13;
    private static String cachedText14;
    private static String cachedText15;
    private static String cachedText16;
    private static String cachedText17;
    private static String cachedText18;
    private static String cachedText19;
    private static String cachedText20;
    private static String cachedText21;
    private static String cachedText22;
    private static String cachedText23;
    private static String cachedText24;
    private static String cachedText25;
    private static String cachedText26;
    private static String cachedText27;
    private static String cachedText28;
    private static String cachedText29;
    private static String cachedText30;
    private static String cachedText31;
    private static String cachedText32;
    private static String cachedText33;
    private static String cachedText34;
    private static String cachedText35;
    private static String cachedText36;
    private static String cachedText37;
    private static String cachedText38;
    private static String cachedText39;
    private static String cachedText40;
    private static String cachedText41;
    private static String cachedText42;
    private static String cachedText43;
    private static String cachedText44;
    private static String cachedText45;
    private static String cachedText46;
    private static String cachedText47;
    private static String cachedText48;
    private static String cachedText49;
    private static String cachedText50;
    private static String cachedText51;

    /**
     * Reads a static field through an instance method, so callers go through
     * LocaleStrings.instance; the value is fixed once the static block has finished.
     */
    public final String getUsLocaleText() {
        return usLocaleText;
    }

    /**
     * Returns the English-locale text built in the static block; like the US text, it is final and
     * cannot change after class initialization.
     */
    public final String getEnglishLocaleText() {
        return englishLocaleText;
    }

    /**
     * Returns whatever the second pass of the static block stored, because that pass runs last and
     * nothing else in this class writes the field.
     */
    public final String getCachedText01() {
        return cachedText01;
    }

    /**
     * Follows the same rule as getCachedText01: the value comes from the second assignment to
     * cachedText02.
     */
    public final String getCachedText02() {
        return cachedText02;
    }

    /**
     * These are blank static finals, so Java requires exactly one assignment to each before the
     * static block ends; the locale steps below provide it, and a second assignment would not
     * compile.
     */
    private static final String usLocaleText;
    private static final String englishLocaleText;

    /**
     * Private, so the instance field at the end of the class holds the only object this class
     * creates.
     */
    private LocaleStrings() {
    }

    static {
        // First pass over all fifty-one fields, in order 01 to 51, before any locale work; an
        // exception from any call aborts class initialization.
        cachedText01 = StringDecoder.decryptString("");
        cachedText02 = StringDecoder.decryptString("");
        cachedText03 = StringDecoder.decryptString("");
        cachedText04 = StringDecoder.decryptString("");
        cachedText05 = StringDecoder.decryptString("");
        cachedText06 = StringDecoder.decryptString("");
        cachedText07 = StringDecoder.decryptString("");
        cachedText08 = StringDecoder.decryptString("");
        cachedText09 = StringDecoder.decryptString("");
        cachedText10 = StringDecoder.decryptString("");
        cachedText11 = StringDecoder.decryptString("");
        cachedText12 = StringDecoder.decryptString("");
        cachedText13 = StringDecoder.decryptString("");
        cachedText14 = StringDecoder.decryptString("");
        cachedText15 = StringDecoder.decryptString("");
        cachedText16 = StringDecoder.decryptString("");
        cachedText17 = StringDecoder.decryptString("");
        cachedText18 = StringDecoder.decryptString("");
        cachedText19 = StringDecoder.decryptString("");
        cachedText20 = StringDecoder.decryptString("");
        cachedText21 = StringDecoder.decryptString("");
        cachedText22 = StringDecoder.decryptString("");
        cachedText23 = StringDecoder.decryptString("");
        cachedText24 = StringDecoder.decryptString("");
        cachedText25 = StringDecoder.decryptString("");
        cachedText26 = StringDecoder.decryptString("");
        cachedText27 = StringDecoder.decryptString("");
        cachedText28 = StringDecoder.decryptString("");
        cachedText29 = StringDecoder.decryptString("");
        cachedText30 = StringDecoder.decryptString("");
        cachedText31 = StringDecoder.decryptString("");
        cachedText32 = StringDecoder.decryptString("");
        cachedText33 = StringDecoder.decryptString("");
        cachedText34 = StringDecoder.decryptString("");
        cachedText35 = StringDecoder.decryptString("");
        cachedText36 = StringDecoder.decryptString("");
        cachedText37 = StringDecoder.decryptString("");
        cachedText38 = StringDecoder.decryptString("");
        cachedText39 = StringDecoder.decryptString("");
        cachedText40 = StringDecoder.decryptString("");
        cachedText41 = StringDecoder.decryptString("");
        cachedText42 = StringDecoder.decryptString("");
        cachedText43 = StringDecoder.decryptString("");
        cachedText44 = StringDecoder.decryptString("");
        cachedText45 = StringDecoder.decryptString("");
        cachedText46 = StringDecoder.decryptString("");
        cachedText47 = StringDecoder.decryptString("");
        cachedText48 = StringDecoder.decryptString("");
        cachedText49 = StringDecoder.decryptString("");
        cachedText50 = StringDecoder.decryptString("");
        cachedText51 = StringDecoder.decryptString("");

        // Locale.US.toString() yields "en_US", the language and country codes joined by an
        // underscore.
        String usLocale = Locale.US.toString();
        // Kotlin's replace swaps every occurrence of the first decoded string for the second and
        // matches case exactly because ignoreCase is false; if the first string does not occur,
        // the text stays "en_US".
        usLocaleText = StringsKt.replace(usLocale, StringDecoder.decryptString(""), StringDecoder.decryptString(""), false);

        // Locale.ENGLISH has a language but no country, so toString() yields just "en".
        String englishLocale = Locale.ENGLISH.toString();
        // Applies the same case-sensitive replacement to "en" with its own pair of decode calls,
        // which run after the two for the US text.
        englishLocaleText = StringsKt.replace(englishLocale, StringDecoder.decryptString(""), StringDecoder.decryptString(""), false);

        // Second pass: assigns all fifty-one fields again in the same order, and because these are
        // the last writes, their results are what the getters return.
        cachedText01 = StringDecoder.decryptString("");
        cachedText02 = StringDecoder.decryptString("");
        cachedText03 = StringDecoder.decryptString("");
        cachedText04 = StringDecoder.decryptString("");
        cachedText05 = StringDecoder.decryptString("");
        cachedText06 = StringDecoder.decryptString("");
        cachedText07 = StringDecoder.decryptString("");
        cachedText08 = StringDecoder.decryptString("");
        cachedText09 = StringDecoder.decryptString("");
        cachedText10 = StringDecoder.decryptString("");
        cachedText11 = StringDecoder.decryptString("");
        cachedText12 = StringDecoder.decryptString("");
        cachedText13 = StringDecoder.decryptString("");
        cachedText14 = StringDecoder.decryptString("");
        cachedText15 = StringDecoder.decryptString("");
        cachedText16 = StringDecoder.decryptString("");
        cachedText17 = StringDecoder.decryptString("");
        cachedText18 = StringDecoder.decryptString("");
        cachedText19 = StringDecoder.decryptString("");
        cachedText20 = StringDecoder.decryptString("");
        cachedText21 = StringDecoder.decryptString("");
        cachedText22 = StringDecoder.decryptString("");
        cachedText23 = StringDecoder.decryptString("");
        cachedText24 = StringDecoder.decryptString("");
        cachedText25 = StringDecoder.decryptString("");
        cachedText26 = StringDecoder.decryptString("");
        cachedText27 = StringDecoder.decryptString("");
        cachedText28 = StringDecoder.decryptString("");
        cachedText29 = StringDecoder.decryptString("");
        cachedText30 = StringDecoder.decryptString("");
        cachedText31 = StringDecoder.decryptString("");
        cachedText32 = StringDecoder.decryptString("");
        cachedText33 = StringDecoder.decryptString("");
        cachedText34 = StringDecoder.decryptString("");
        cachedText35 = StringDecoder.decryptString("");
        cachedText36 = StringDecoder.decryptString("");
        cachedText37 = StringDecoder.decryptString("");
        cachedText38 = StringDecoder.decryptString("");
        cachedText39 = StringDecoder.decryptString("");
        cachedText40 = StringDecoder.decryptString("");
        cachedText41 = StringDecoder.decryptString("");
        cachedText42 = StringDecoder.decryptString("");
        cachedText43 = StringDecoder.decryptString("");
        cachedText44 = StringDecoder.decryptString("");
        cachedText45 = StringDecoder.decryptString("");
        cachedText46 = StringDecoder.decryptString("");
        cachedText47 = StringDecoder.decryptString("");
        cachedText48 = StringDecoder.decryptString("");
        cachedText49 = StringDecoder.decryptString("");
        cachedText50 = StringDecoder.decryptString("");
        cachedText51 = StringDecoder.decryptString("");
    }

    /**
     * Java runs static initializers in textual order, so placing this after the static block means
     * every field above is set before this object exists.
     */
    public static final LocaleStrings instance = new LocaleStrings();
}
