/*
 * Maps two integer codes to two names and wraps CryptoUtil. encode passes its argument to
 * CryptoUtil.instance.decryptString, and decode passes its argument to encryptString.
 */
package app.ads;

public final class Codec {
   private static int code1 = 1;
   private static int code2 = 2;
   private static String firstName = StringCipher.decryptString("");
   private static String secondName = StringCipher.decryptString("");
   public static final Codec INSTANCE;

   static {
      INSTANCE = new Codec();
      code1 = 1;
      code2 = 2;
      firstName = StringCipher.decryptString("");
      secondName = StringCipher.decryptString("");
   }

   private Codec() {
   }

   public static final String encode(String bytedata) {
      return CryptoUtil.instance.decryptString(bytedata);
   }

   public final String nameFor(int code) {
      // Code 1 gives firstName and code 2 gives secondName; any other code, including 0 and
      // negatives, gives an empty string.
      return code == code1 ? firstName : (code == code2 ? secondName : "");
   }

   public static final String decode(String data) {
      return CryptoUtil.instance.encryptString(data);
   }

   public final int getFirstCode() {
      return code1;
   }

   public final int getSecondCode() {
      return code2;
   }
}
