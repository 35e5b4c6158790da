/*
 * Wraps one value of any type, which Gson reads from or writes to the records key. Holders compare
 * by that value alone.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RecordHolder<T> {
   @SerializedName("records")
   private final T value;

   public RecordHolder(T value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RecordHolder) {
            RecordHolder holder = (RecordHolder)other;
            // areEqual treats two null values as equal and does not throw on null.
            if (Intrinsics.areEqual(this.value, holder.value)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // A null value hashes to 0, which is consistent with equals treating two null values as
      // equal.
      T current = this.value;
      int hash;
      if (current != null) {
         hash = current.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(DecryptUtil.decrypt(""));
      builder.append(this.value);
      builder.append(DecryptUtil.decrypt(""));
      return builder.toString();
   }
}
