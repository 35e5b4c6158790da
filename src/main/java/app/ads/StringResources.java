/*
 * Builds, once per class load, forty-three strings and thirty-four string arrays from
 * StringDecoder.decryptString results. The static block runs top to bottom: all textConstant
 * fields first, then the arrays in numeric order, and only afterwards is the single instance
 * created. Callers reach textConstant01 to 03 as public static fields and arrays 02 to 34 through
 * instance getters, which hand out the stored arrays themselves rather than copies. Any exception
 * from a decode call aborts class initialization, so the first access throws
 * ExceptionInInitializerError and later accesses fail with NoClassDefFoundError.
 */
package app.ads;

/**
 * Holds only static state behind a private constructor; its fields are final and are never
 * reassigned once the static block has run.
 */
public final class StringResources {
    /**
     * These are public but not compile-time constants, because their values come from method
     * calls; other classes therefore read them at run time, and the first such read triggers this
     * class's static block.
     */
    public static final String textConstant01;
    public static final String textConstant02;
    public static final String textConstant03;
    /**
     * Private, so only code inside this class can read textConstant04 to 43; each is final and set
     * once in the static block.
     */
    private static final String textConstant04;
    private static final String textConstant05;
    private static final String textConstant06;
    private static final String textConstant07;
    private static final String textConstant08;
    private static final String textConstant09;
    private static final String textConstant10;
    private static final String textConstant11;
    private static final String textConstant12;
    private static final String textConstant13;
    private static final String textConstant14;
    private static final String textConstant15;
    private static final String textConstant16;
    private static final String textConstant17;
    private static final String textConstant18;
    private static final String textConstant19;
    private static final String textConstant20;
    private static final String textConstant21;
    private static final String textConstant22;
    private static final String textConstant23;
    private static final String textConstant24;
    private static final String textConstant25;
    private static final String textConstant26;
    private static final String textConstant27;
    private static final String textConstant28;
    private static final String textConstant29;
    private static final String textConstant30;
    private static final String textConstant31;
    private static final String textConstant32;
    private static final String textConstant33;
    private static final String textConstant34;
    private static final String textConstant35;
    private static final String textConstant36;
    private static final String textConstant37;
    private static final String textConstant38;
    private static final String textConstant39;
    private static final String textConstant40;
    private static final String textConstant41;
    private static final String textConstant42;
    private static final String textConstant43;

    /**
     * Thirty-four final array fields; final fixes the reference but not the elements, so the
     * string slots inside each array can still be replaced.
     */
    private static final String[] stringArray01;
    private static final String[] stringArray02;
    private static final String[] stringArray03;
    private static final String[] stringArray04;
    private static final String[] stringArray05;
    private static final String[] stringArray06;
    private static final String[] stringArray07;
    private static final String[] stringArray08;
    private static final String[] stringArray09;
    private static final String[] stringArray10;
    private static final String[] stringArray11;
    private static final String[] stringArray12;
    private static final String[] stringArray13;
    private static final String[] stringArray14;
    private static final String[] stringArray15;
    private static final String[] stringArray16;
    private static final String[] stringArray17;
    private static final String[] stringArray18;
    private static final String[] stringArray19;
    private static final String[] stringArray20;
    private static final String[] stringArray21;

    /**
     * A second group of single-entry arrays, assigned at the end of the static block in order 22
     * to 34.
     */
    private static final String[] stringArray22;
    private static final String[] stringArray23;
    private static final String[] stringArray24;
    private static final String[] stringArray25;
    private static final String[] stringArray26;
    private static final String[] stringArray27;
    private static final String[] stringArray28;
    private static final String[] stringArray29;
    private static final String[] stringArray30;
    private static final String[] stringArray31;
    private static final String[] stringArray32;
    private static final String[] stringArray33;
    private static final String[] stringArray34;

    /**
     * Private so that the instance field is the only object this class makes; the getters need
     * that object because they are instance methods.
     */
    private StringResources() {
    }

    static {
        // All forty-three constants are decoded first, 01 to 43, so every array built below is
        // created after all constants exist; a failing call here stops the rest of the block.
        textConstant01 = StringDecoder.decryptString("");
        textConstant02 = StringDecoder.decryptString("");
        textConstant03 = StringDecoder.decryptString("");
        textConstant04 = StringDecoder.decryptString("");
        textConstant05 = StringDecoder.decryptString("");
        textConstant06 = StringDecoder.decryptString("");
        textConstant07 = StringDecoder.decryptString("");
        textConstant08 = StringDecoder.decryptString("");
        textConstant09 = StringDecoder.decryptString("");
        textConstant10 = StringDecoder.decryptString("");
        textConstant11 = StringDecoder.decryptString("");
        textConstant12 = StringDecoder.decryptString("");
        textConstant13 = StringDecoder.decryptString("");
        textConstant14 = StringDecoder.decryptString("");
        textConstant15 = StringDecoder.decryptString("");
        textConstant16 = StringDecoder.decryptString("");
        textConstant17 = StringDecoder.decryptString("");
        textConstant18 = StringDecoder.decryptString("");
        textConstant19 = StringDecoder.decryptString("");
        textConstant20 = StringDecoder.decryptString("");
        textConstant21 = StringDecoder.decryptString("");
        textConstant22 = StringDecoder.decryptString("");
        textConstant23 = StringDecoder.decryptString("");
        textConstant24 = StringDecoder.decryptString("");
        textConstant25 = StringDecoder.decryptString("");
        textConstant26 = StringDecoder.decryptString("");
        textConstant27 = StringDecoder.decryptString("");
        textConstant28 = StringDecoder.decryptString("");
        textConstant29 = StringDecoder.decryptString("");
        textConstant30 = StringDecoder.decryptString("");
        textConstant31 = StringDecoder.decryptString("");
        textConstant32 = StringDecoder.decryptString("");
        textConstant33 = StringDecoder.decryptString("");
        textConstant34 = StringDecoder.decryptString("");
        textConstant35 = StringDecoder.decryptString("");
        textConstant36 = StringDecoder.decryptString("");
        textConstant37 = StringDecoder.decryptString("");
        textConstant38 = StringDecoder.decryptString("");
        textConstant39 = StringDecoder.decryptString("");
        textConstant40 = StringDecoder.decryptString("");
        textConstant41 = StringDecoder.decryptString("");
        textConstant42 = StringDecoder.decryptString("");
        textConstant43 = StringDecoder.decryptString("");


        // The trailing comma is legal Java and adds no element, so this array holds two entries,
        // decoded left to right.
        stringArray01 = new String[] {
                StringDecoder.decryptString(""),
                StringDecoder.decryptString(""),
        };

        // Seven entries, the largest array here; getStringArray02 exposes it, so indexes 0 to 6
        // are valid for callers.
        stringArray02 = new String[] {
                StringDecoder.decryptString(""),
                StringDecoder.decryptString(""),
                StringDecoder.decryptString(""),
                StringDecoder.decryptString(""),
                StringDecoder.decryptString(""),
                StringDecoder.decryptString(""),
                StringDecoder.decryptString("")
        };

        // Arrays 03 to 09 each hold one entry, so a caller reading index 1 or higher gets
        // ArrayIndexOutOfBoundsException.
        stringArray03 = new String[] {
                StringDecoder.decryptString(""),
        };

        stringArray04 = new String[] {
                StringDecoder.decryptString(""),
        };

        stringArray05 = new String[] {
                StringDecoder.decryptString(""),
        };

        stringArray06 = new String[] {
                StringDecoder.decryptString(""),
        };
        stringArray07 = new String[] {
                StringDecoder.decryptString(""),
        };
        stringArray08 = new String[] {
                StringDecoder.decryptString(""),
        };
        stringArray09 = new String[] {
                StringDecoder.decryptString(""),
        };
        // Two entries, unlike its single-entry neighbours, so index 1 is valid here but not for
        // stringArray09 or stringArray11.
        stringArray10 = new String[] {
                StringDecoder.decryptString(""),
                StringDecoder.decryptString(""),
        };
        // Arrays 11 to 21 go back to one entry each, decoded one at a time in numeric order.
        stringArray11 = new String[] {
                StringDecoder.decryptString(""),
        };
        stringArray12 = new String[] {
                StringDecoder.decryptString(""),
        };
        stringArray13 = new String[] {
                StringDecoder.decryptString(""),
        };
        stringArray14 = new String[] {
                StringDecoder.decryptString(""),
        };

        stringArray15 = new String[] {
                StringDecoder.decryptString(""),
        };
        stringArray16 = new String[] {
                StringDecoder.decryptString(""),
        };
        stringArray17 = new String[] {
                StringDecoder.decryptString(""),
        };
        stringArray18 = new String[] {
                StringDecoder.decryptString(""),
        };
        stringArray19 = new String[] {
                StringDecoder.decryptString(""),
        };
        stringArray20 = new String[] {
                StringDecoder.decryptString(""),
        };
        stringArray21 = new String[] {
                StringDecoder.decryptString(""),
        };

        // From here to stringArray34 every array has exactly one entry, and these assignments are
        // the block's final steps, in numeric order.
        stringArray22 = new String[]{
                StringDecoder.decryptString(""),
        };
        stringArray23 = new String[]{
                StringDecoder.decryptString(""),
        };
        stringArray24 = new String[]{
                StringDecoder.decryptString(""),
        };
        stringArray25 = new String[]{
                StringDecoder.decryptString(""),
        };
        stringArray26 = new String[]{
                StringDecoder.decryptString(""),
        };
        stringArray27 = new String[]{
                StringDecoder.decryptString(""),
        };
        stringArray28 = new String[]{
                StringDecoder.decryptString(""),
        };
        stringArray29 = new String[]{
                StringDecoder.decryptString(""),
        };
        stringArray30 = new String[]{
                StringDecoder.decryptString(""),
        };
        stringArray31 = new String[]{
                StringDecoder.decryptString(""),
        };
        stringArray32 = new String[]{
                StringDecoder.decryptString(""),
        };
        stringArray33 = new String[]{
                StringDecoder.decryptString(""),
        };
        // This is the last decode call in the block; once it returns, class initialization moves
        // on to create the instance field.
        stringArray34 = new String[]{
                StringDecoder.decryptString(""),
        };
    }

    /**
     * Java runs static initializers in textual order, so placing this after the static block means
     * every field is assigned before this object is built.
     */
    public static final StringResources instance = new StringResources();

    /**
     * Returns the stored array itself, so an element written by one caller is seen by every later
     * caller of this getter.
     */
    public final String[] getStringArray02() {
        return stringArray02;
    }

    /**
     * Hands out the same one-element array on each call; its length is 1, so only index 0 is
     * valid.
     */
    public final String[] getStringArray03() {
        return stringArray03;
    }

    public final String[] getStringArray04() {
        return stringArray04;
    }

    public final String[] getStringArray05() {
        return stringArray05;
    }

    public final String[] getStringArray06() {
        return stringArray06;
    }

    public final String[] getStringArray07() {
        return stringArray07;
    }

    public final String[] getStringArray08() {
        return stringArray08;
    }

    public final String[] getStringArray09() {
        return stringArray09;
    }

    /**
     * Apart from getStringArray02, this is the only getter here whose array has more than one
     * entry; it returns two strings.
     */
    public final String[] getStringArray10() {
        return stringArray10;
    }

    public final String[] getStringArray11() {
        return stringArray11;
    }

    public final String[] getStringArray12() {
        return stringArray12;
    }

    public final String[] getStringArray13() {
        return stringArray13;
    }

    public final String[] getStringArray14() {
        return stringArray14;
    }

    public final String[] getStringArray15() {
        return stringArray15;
    }

    public final String[] getStringArray16() {
        return stringArray16;
    }

    public final String[] getStringArray17() {
        return stringArray17;
    }

    public final String[] getStringArray18() {
        return stringArray18;
    }

    public final String[] getStringArray19() {
        return stringArray19;
    }

    public final String[] getStringArray20() {
        return stringArray20;
    }

    public final String[] getStringArray21() {
        return stringArray21;
    }

    /**
     * Like the getters above, it makes no copy, and the result is never null once the class has
     * initialized.
     */
    public final String[] getStringArray22() {
        return stringArray22;
    }

    public final String[] getStringArray23() {
        return stringArray23;
    }

    public final String[] getStringArray24() {
        return stringArray24;
    }

    public final String[] getStringArray25() {
        return stringArray25;
    }

    public final String[] getStringArray26() {
        return stringArray26;
    }

    public final String[] getStringArray27() {
        return stringArray27;
    }

    public final String[] getStringArray28() {
        return stringArray28;
    }

    public final String[] getStringArray29() {
        return stringArray29;
    }

    public final String[] getStringArray30() {
        return stringArray30;
    }

    public final String[] getStringArray31() {
        return stringArray31;
    }

    public final String[] getStringArray32() {
        return stringArray32;
    }

    public final String[] getStringArray33() {
        return stringArray33;
    }

    /**
     * This is the last getter, and like the others it can only be called through instance, which
     * exists only after the static block has finished.
     */
    public final String[] getStringArray34() {
        return stringArray34;
    }
}
