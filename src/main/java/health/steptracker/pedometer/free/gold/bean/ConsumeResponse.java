/*
 * Result of a coin spend: the coins consumed and the remaining balance. Both are nullable
 * Integers, so a key missing from the JSON stays null. Value equality and hashing cover both
 * fields.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumeResponse {
   @SerializedName("consumed_coins")
   private final Integer consumedGold;
   @SerializedName("coins_balance")
   private final Integer balance;

   public ConsumeResponse(Integer consumedGold, Integer balance) {
      this.consumedGold = consumedGold;
      this.balance = balance;
   }

   /**
    * Bit 1 sets consumedGold to null and bit 2 sets balance to null.
    */
   public ConsumeResponse(Integer consumedGold, Integer balance, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? (Integer) null : consumedGold, (mask & 2) != 0 ? (Integer) null : balance);
   }

   public final Integer getBalance() {
      return this.balance;
   }

   /**
    * Mask 3 sets both bits, so a no-arg instance has both fields null. Gson can use this
    * constructor before it fills the fields from JSON.
    */
   public ConsumeResponse() {
      this((Integer)null, (Integer)null, 3, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof ConsumeResponse)) {
            return false;
         }

         ConsumeResponse response = (ConsumeResponse)other;
         if(!Intrinsics.areEqual(this.consumedGold, response.consumedGold) || !Intrinsics.areEqual(this.balance, response.balance)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      Integer value = this.consumedGold;
      int balanceHash = 0;
      int goldHash;
      if(value != null) {
         goldHash = value.hashCode();
      } else {
         goldHash = 0;
      }

      value = this.balance;
      if(value != null) {
         balanceHash = value.hashCode();
      }

      // For example, consumedGold 10 and balance 90 give 10 * 31 + 90 = 400; a null field adds 0.
      return goldHash * 31 + balanceHash;
   }

   @Override
   public String toString() {
      return "ConsumeResponse(consumedGold=" + this.consumedGold + ", balance=" + this.balance + ")";
   }
}
