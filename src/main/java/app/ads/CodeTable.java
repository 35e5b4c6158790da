/*
 * Holds a fixed table of integer codes behind a singleton, read through one getter per code and
 * four role accessors that map native-ad roles onto the same numbers. The codes are private static
 * state with no method that writes them, so every plain getter returns the number in its field's
 * name; for example, getCode24 returns 24. The role accessors share values with the plain getters:
 * getAdChoiceCode and getCode1 both give 1, and getFlurryCode and getCode5 both give 5.
 */
package app.ads;

public final class CodeTable {
   private static int code1 = 1;
   private static int code2 = 2;
   private static int code4 = 4;
   private static int code5 = 5;
   /**
    * The final codes are compile-time constants, which is why the static block below does not
    * reassign them.
    */
   private static final int code6 = 6;
   private static int code7 = 7;
   private static int code9 = 9;
   private static int code10 = 10;
   private static int code12 = 12;
   private static int code13 = 13;
   private static final int code19 = 19;
   private static final int code20 = 20;
   private static final int code21 = 21;
   private static final int code22 = 22;
   private static int code24 = 24;
   private static int code25 = 25;
   private static int code28 = 28;
   private static int code29 = 29;
   private static int code30 = 30;
   private static int code31 = 31;
   private static int code32 = 32;
   private static int code33 = 33;
   private static int code34 = 34;
   private static int code35 = 35;
   private static int code36 = 36;
   private static int code37 = 37;
   private static int code38 = 38;
   private static int code39 = 39;
   private static int code40 = 40;
   private static final int code41 = 41;
   private static int code42 = 42;
   private static int code43 = 43;
   private static int code44 = 44;
   private static int code45 = 45;
   private static int code46 = 46;
   private static int code47 = 47;
   /**
    * This is the only instance, since the constructor is private; the getters are instance
    * methods, but they read only static fields.
    */
   public static final CodeTable INSTANCE;

   static {
      // Static field initializers and this block run in textual order, so the fields already hold
      // their values before INSTANCE is created and before they are reassigned to the same
      // numbers.
      INSTANCE = new CodeTable();
      code1 = 1;
      code2 = 2;
      code4 = 4;
      code5 = 5;
      code7 = 7;
      code9 = 9;
      code10 = 10;
      code12 = 12;
      code13 = 13;
      code24 = 24;
      code25 = 25;
      code28 = 28;
      code29 = 29;
      code30 = 30;
      code31 = 31;
      code32 = 32;
      code33 = 33;
      code34 = 34;
      code35 = 35;
      code36 = 36;
      code37 = 37;
      code38 = 38;
      code39 = 39;
      code40 = 40;
      code42 = 42;
      code43 = 43;
      code44 = 44;
      code45 = 45;
      code46 = 46;
      code47 = 47;
   }

   private CodeTable() {
   }

   public final int getCode1() {
      return code1;
   }

   public final int getCode2() {
      return code2;
   }

   public final int getCode4() {
      return code4;
   }

   public final int getCode5() {
      return code5;
   }

   public final int getCode7() {
      return code7;
   }

   public final int getCode9() {
      return code9;
   }

   public final int getCode10() {
      return code10;
   }

   public final int getCode12() {
      return code12;
   }

   public final int getCode13() {
      return code13;
   }

   public final int getCode24() {
      return code24;
   }

   public final int getCode25() {
      return code25;
   }

   public final int getCode28() {
      return code28;
   }

   public final int getCode29() {
      return code29;
   }

   public final int getCode30() {
      return code30;
   }

   public final int getCode31() {
      return code31;
   }

   public final int getCode32() {
      return code32;
   }

   public final int getCode33() {
      return code33;
   }

   public final int getCode34() {
      return code34;
   }

   public final int getCode35() {
      return code35;
   }

   public final int getCode36() {
      return code36;
   }

   public final int getCode37() {
      return code37;
   }

   public final int getCode38() {
      return code38;
   }

   public final int getCode39() {
      return code39;
   }

   public final int getCode40() {
      return code40;
   }

   public final int getCode42() {
      return code42;
   }

   public final int getCode43() {
      return code43;
   }

   public final int getCode44() {
      return code44;
   }

   public final int getCode45() {
      return code45;
   }

   public final int getCode46() {
      return code46;
   }

   public final int getCode47() {
      return code47;
   }

   /** Facebook's native ads: their AdChoices view is registered with the ad. */
   public final int getAdChoiceCode() {
      return code1;
   }

   /** Flurry's native ads: their brand logo is registered with the ad. */
   public final int getFlurryCode() {
      return code5;
   }

   /** MoPub's native ads (AdConfig2.getMoPubNative): their privacy icon is registered with the ad. */
   public final int getOptIconCode() {
      // Returns 20, a final code that has no plain getter of its own.
      return code20;
   }

   /** The network native format (AdConfig2.getNativeAdFormat) whose views the network binds itself. */
   public final int getHiddenCode() {
      // Returns 6, which likewise can only be read through this accessor.
      return code6;
   }
}
