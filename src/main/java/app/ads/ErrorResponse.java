/*
 * Carries an error returned as JSON, with Gson filling message from the msg key and errorCode from
 * error_code. Responses compare and hash by both fields.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {
   @SerializedName("msg")
   private String message;
   @SerializedName("error_code")
   private int errorCode;

   public final int getErrorCode() {
      return this.errorCode;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ErrorResponse) {
            ErrorResponse response = (ErrorResponse)other;
            // areEqual treats two null messages as equal, so two responses with no message and the
            // same code are equal.
            if (Intrinsics.areEqual((Object)this.message, (Object)response.message) && this.errorCode == response.errorCode) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      String currentMessage = this.message;
      int hash;
      if (currentMessage != null) {
         hash = currentMessage.hashCode();
      } else {
         hash = 0;
      }

      // A null message counts as 0, so a response with no message and code 7 hashes to 7.
      // Otherwise the hash is the message hash times 31 plus the code.
      return hash * 31 + this.errorCode;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(DecryptUtil.decrypt(""));
      builder.append(this.message);
      builder.append(DecryptUtil.decrypt(""));
      builder.append(this.errorCode);
      builder.append(DecryptUtil.decrypt(""));
      return builder.toString();
   }
}
