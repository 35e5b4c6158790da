/*
 * Holds a fixed set of event-name strings in private static fields and exposes some of them
 * through getters on one shared instance. Every value comes from StringDecryptor.decryptString
 * during class initialization, which the JVM runs once, in textual order, before any caller can
 * reach INSTANCE or companion. Two static blocks assign the fields; the second overwrites every
 * value the first wrote and builds most names by prefixing text01. INSTANCE and companion are the
 * same object, so the getters behave identically through either.
 */
package app.ads;

// Event names; most of them start with the common prefix held in text01.
final public class Events {

	/**
	 * Holds the common prefix. The second static block concatenates whatever this field holds at
	 * that moment into every prefixed name, so it must be set before those names are built.
	 */
	private static String text01;
	/**
	 * text02 to text04 are assigned bare decryptString results in both static blocks and never
	 * receive the text01 prefix.
	 */
	private static String text02;
	private static String text03;

	/**
	 * text05 to text42 each end up as text01 followed by their own suffix; for example, text14 is
	 * text01 plus the decryptString result on its own line in the second block.
	 */
	private static String text04;
	private static String text05;
	private static String text06;
	private static String text07;
	private static String text08;
	private static String text09;
	private static String text10;
	private static String text11;
	private static String text12;
	private static String text13;
	private static String text14;
	private static String text15;
	private static String text16;
	private static String text17;
	private static String text18;
	private static String text19;
	private static String text20;
	private static String text21;
	private static String text22;
	private static String text23;
	private static String text24;
	private static String text25;
	private static String text26;
	private static String text27;
	private static String text28;
	private static String text29;
	private static String text30;
	private static String text31;
	private static String text32;
	private static String text33;
	private static String text34;
	private static String text35;
	private static String text36;
	private static String text37;
	private static String text38;
	private static String text39;
	private static String text40;
	private static String text41;
	private static String text42;

	/**
	 * text43 to text68 follow the same prefix pattern, except text43, which is assigned without
	 * text01.
	 */
	private static String text43;
	private static String text44;
	private static String text45;
	private static String text46;
	private static String text47;
	private static String text48;
	private static String text49;
	private static String text50;
	private static String text51;
	private static String text52;
	private static String text53;
	private static String text54;
	private static String text55;
	private static String text56;
	private static String text57;
	private static String text58;
	private static String text59;
	private static String text60;
	private static String text61;
	private static String text62;
	private static String text63;
	private static String text64;
	private static String text65;
	private static String text66;
	private static String text67;
	private static String text68;



	static {
		// This first pass assigns every field directly, and its results stand only until the
		// second static block overwrites each of them, so only code run between the two blocks
		// could observe these values.
		text01 = StringDecryptor.decryptString("");
		text02 = StringDecryptor.decryptString("");
		text03 = StringDecryptor.decryptString("");
		text04 = StringDecryptor.decryptString("");
		text05 = StringDecryptor.decryptString("");
		text06 = StringDecryptor.decryptString("");
		text07 = StringDecryptor.decryptString("");
		text08 = StringDecryptor.decryptString("");
		text09 = StringDecryptor.decryptString("");
		text10 = StringDecryptor.decryptString("");
		text11 = StringDecryptor.decryptString("");
		text12 = StringDecryptor.decryptString("");
		text13 = StringDecryptor.decryptString("");
		text14 = StringDecryptor.decryptString("");
		text15 = StringDecryptor.decryptString("");
		text16 = StringDecryptor.decryptString("");
		text17 = StringDecryptor.decryptString("");
		text18 = StringDecryptor.decryptString("");
		text19 = StringDecryptor.decryptString("");
		text20 = StringDecryptor.decryptString("");
		text21 = StringDecryptor.decryptString("");
		text22 = StringDecryptor.decryptString("");
		text23 = StringDecryptor.decryptString("");
		text24 = StringDecryptor.decryptString("");
		text25 = StringDecryptor.decryptString("");
		text26 = StringDecryptor.decryptString("");
		text27 = StringDecryptor.decryptString("");
		text28 = StringDecryptor.decryptString("");
		text29 = StringDecryptor.decryptString("");
		text30 = StringDecryptor.decryptString("");
		text31 = StringDecryptor.decryptString("");
		text32 = StringDecryptor.decryptString("");
		text33 = StringDecryptor.decryptString("");
		text34 = StringDecryptor.decryptString("");
		text35 = StringDecryptor.decryptString("");
		text36 = StringDecryptor.decryptString("");
		text37 = StringDecryptor.decryptString("");
		text38 = StringDecryptor.decryptString("");
		text39 = StringDecryptor.decryptString("");
		text40 = StringDecryptor.decryptString("");
		text41 = StringDecryptor.decryptString("");
		text42 = StringDecryptor.decryptString("");
		text43 = StringDecryptor.decryptString("");
		text44 = StringDecryptor.decryptString("");
		text45 = StringDecryptor.decryptString("");
		text46 = StringDecryptor.decryptString("");
		text47 = StringDecryptor.decryptString("");
		text48 = StringDecryptor.decryptString("");
		text49 = StringDecryptor.decryptString("");
		text50 = StringDecryptor.decryptString("");
		text51 = StringDecryptor.decryptString("");
		text52 = StringDecryptor.decryptString("");
		text53 = StringDecryptor.decryptString("");
		text54 = StringDecryptor.decryptString("");
		text55 = StringDecryptor.decryptString("");
		text56 = StringDecryptor.decryptString("");
		text57 = StringDecryptor.decryptString("");
		text58 = StringDecryptor.decryptString("");
		text59 = StringDecryptor.decryptString("");
		text60 = StringDecryptor.decryptString("");
		text61 = StringDecryptor.decryptString("");
		text62 = StringDecryptor.decryptString("");
		text63 = StringDecryptor.decryptString("");
		text64 = StringDecryptor.decryptString("");
		text65 = StringDecryptor.decryptString("");
		text66 = StringDecryptor.decryptString("");
		text67 = StringDecryptor.decryptString("");
		text68 = StringDecryptor.decryptString("");
	}

	/**
	 * Created between the two static blocks, so this object exists while the fields still hold
	 * first-pass values. The constructor reads nothing, so the order does not matter today, but
	 * any constructor logic that read a field would see the first-pass value rather than the final
	 * one.
	 */
	public final static Events INSTANCE = new Events();
    /**
     * Private, so code outside this class can only reach the object through INSTANCE or companion.
     */
    private Events() {
    }

	static {

		// The second pass sets the final values. The unprefixed names come first because the lines
		// below read text01 as it stands at that instant; moving text01 below them would make them
		// reuse the first-pass text01 instead.
		text01 = StringDecryptor.decryptString("");
		text02 = StringDecryptor.decryptString("");
		text03 = StringDecryptor.decryptString("");
		text04 = StringDecryptor.decryptString("");

		// Built by string concatenation, so a null returned by decryptString would appear as the
		// text null inside the result rather than throw, and a null text01 would likewise give
		// names beginning with null.
		text05 = text01 + StringDecryptor.decryptString("");
		text06 = text01 + StringDecryptor.decryptString("");
		text07 = text01 + StringDecryptor.decryptString("");
		text08 = text01 + StringDecryptor.decryptString("");
        text09 = text01 + StringDecryptor.decryptString("");
        text10 = text01 + StringDecryptor.decryptString("");
        text11 = text01 + StringDecryptor.decryptString("");
        text12 = text01 + StringDecryptor.decryptString("");
        text13 = text01 + StringDecryptor.decryptString("");
        text14 = text01 + StringDecryptor.decryptString("");
        text15 = text01 + StringDecryptor.decryptString("");
        text16 = text01 + StringDecryptor.decryptString("");
        text17 = text01 + StringDecryptor.decryptString("");
        text18 = text01 + StringDecryptor.decryptString("");
        text19 = text01 + StringDecryptor.decryptString("");
        text20 = text01 + StringDecryptor.decryptString("");
        text21 = text01 + StringDecryptor.decryptString("");
        text22 = text01 + StringDecryptor.decryptString("");
        text23 = text01 + StringDecryptor.decryptString("");
        text24 = text01 + StringDecryptor.decryptString("");
        text25 = text01 + StringDecryptor.decryptString("");
        text26 = text01 + StringDecryptor.decryptString("");
        text27 = text01 + StringDecryptor.decryptString("");
        text28 = text01 + StringDecryptor.decryptString("");
        text29 = text01 + StringDecryptor.decryptString("");
        text30 = text01 + StringDecryptor.decryptString("");
        text31 = text01 + StringDecryptor.decryptString("");
        text32 = text01 + StringDecryptor.decryptString("");
        text33 = text01 + StringDecryptor.decryptString("");
        text34 = text01 + StringDecryptor.decryptString("");
        text35 = text01 + StringDecryptor.decryptString("");
        text36 = text01 + StringDecryptor.decryptString("");
        text37 = text01 + StringDecryptor.decryptString("");
        text38 = text01 + StringDecryptor.decryptString("");
        text39 = text01 + StringDecryptor.decryptString("");
        text40 = text01 + StringDecryptor.decryptString("");
        text41 = text01 + StringDecryptor.decryptString("");
        text42 = text01 + StringDecryptor.decryptString("");
        // The only name without the common prefix.
        text43 = StringDecryptor.decryptString("");
        // Prefixing resumes after text43 and continues in the same form through text68.
        text44 = text01 + StringDecryptor.decryptString("");
        text45 = text01 + StringDecryptor.decryptString("");
        text46 = text01 + StringDecryptor.decryptString("");
        text47 = text01 + StringDecryptor.decryptString("");
        text48 = text01 + StringDecryptor.decryptString("");
        text49 = text01 + StringDecryptor.decryptString("");
        text50 = text01 + StringDecryptor.decryptString("");
        text51 = text01 + StringDecryptor.decryptString("");
        text52 = text01 + StringDecryptor.decryptString("");
        text53 = text01 + StringDecryptor.decryptString("");
        text54 = text01 + StringDecryptor.decryptString("");
        text55 = text01 + StringDecryptor.decryptString("");
        text56 = text01 + StringDecryptor.decryptString("");
        text57 = text01 + StringDecryptor.decryptString("");
        text58 = text01 + StringDecryptor.decryptString("");
        text59 = text01 + StringDecryptor.decryptString("");
        text60 = text01 + StringDecryptor.decryptString("");
        text61 = text01 + StringDecryptor.decryptString("");
        text62 = text01 + StringDecryptor.decryptString("");
        text63 = text01 + StringDecryptor.decryptString("");
        text64 = text01 + StringDecryptor.decryptString("");
        text65 = text01 + StringDecryptor.decryptString("");
        text66 = text01 + StringDecryptor.decryptString("");
        text67 = text01 + StringDecryptor.decryptString("");
        text68 = text01 + StringDecryptor.decryptString("");
    }

	/**
	 * Getters are final instance methods that return static fields, so every Events reference
	 * yields the same values; they are plain reads with no work at call time, since all of it
	 * happened in the static blocks.
	 */
	public final String getText01() {
        return text01;
    }

    /**
     * Returns an unprefixed name, set in the second block from its own decryptString result alone.
     */
    public final String getText02() {
        return text02;
    }

    public final String getText03() {
        return text03;
    }

    public final String getText04() {
        return text04;
    }

    /**
     * Returns text01 followed by this field's suffix; the same holds for every getter from
     * getText14 onward except getText43.
     */
    public final String getText14() {
        return text14;
    }

    public final String getText18() {
        return text18;
    }

    public final String getText19() {
        return text19;
    }

    public final String getText20() {
        return text20;
    }

    public final String getText32() {
        return text32;
    }

    public final String getText33() {
        return text33;
    }

    public final String getText34() {
        return text34;
    }

    public final String getText35() {
        return text35;
    }

    /**
     * Returns the one name in the second half assigned without text01, so, unlike its neighbours,
     * it does not begin with the shared prefix.
     */
    public final String getText43() {
        return text43;
    }

    public final String getText44() {
        return text44;
    }

    public final String getText45() {
        return text45;
    }

    public final String getText46() {
        return text46;
    }

    public final String getText47() {
        return text47;
    }

    public final String getText48() {
        return text48;
    }

    public final String getText49() {
        return text49;
    }

    public final String getText50() {
        return text50;
    }

    public final String getText51() {
        return text51;
    }

    public final String getText52() {
        return text52;
    }

    public final String getText53() {
        return text53;
    }

    public final String getText54() {
        return text54;
    }

    /**
     * No getter is declared for text55 to text61 or text64, so those fields can be read only from
     * inside this class.
     */
    public final String getText62() {
        return text62;
    }

    public final String getText63() {
        return text63;
    }

    public final String getText65() {
        return text65;
    }

    public final String getText66() {
        return text66;
    }

    public final String getText67() {
        return text67;
    }

    public final String getText68() {
        return text68;
    }

    /**
     * Declared after both static blocks, so it is assigned last and refers to the same object as
     * INSTANCE; a read of it during class initialization before this line would give null.
     */
    public static final Events companion = INSTANCE;
}
