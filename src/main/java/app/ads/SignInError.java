/*
 * Error value for a failed sign-in, made of a reason label, a numeric code and a detail string
 * that starts null and can be set later with setDetail.
 */
package app.ads;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SignInError {
   public static final ErrorCompanion Companion = new ErrorCompanion((DefaultConstructorMarker)null);
   private final int code;
   private final String reason;
   private String detail;

   public final int getCode() {
      return this.code;
   }

   public final String getReason() {
      return this.reason;
   }

   public final String getDetail() {
      return this.detail;
   }

   public final void setDetail(String detail) {
      this.detail = detail;
   }

   public SignInError() {
      // Mask 3 sets both bits, so a no-argument error has a null reason and code -1.
      this((String)null, 0, 3, (DefaultConstructorMarker)null);
   }

   public SignInError(String reason, int code) {
      this.reason = reason;
      this.code = code;
   }

   // Bit 1 of the mask falls back to a null reason, bit 2 to code -1
   public SignInError(String reason, int code, int mask, DefaultConstructorMarker constructorMarker) {
      this((mask & 1) != 0 ? (String)null : reason, (mask & 2) != 0 ? -1 : code);
   }

   public static final class ErrorCompanion {
      private ErrorCompanion() {
      }

      public ErrorCompanion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
