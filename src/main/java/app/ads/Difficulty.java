/*
 * Three fixed levels, each pairing a target with a consume amount. The constructor takes target
 * first, so HARD(5000, 300) means target 5000 and consume 300.
 */
package app.ads;

public enum Difficulty {
   EASY(1000, 0),
   MIDDLE(2000, 100),
   HARD(5000, 300);

   private final int consume;
   private final int target;

   public final int getConsume() {
      return this.consume;
   }

   public final int getTarget() {
      return this.target;
   }

   private Difficulty(int target, int consume) {
      this.target = target;
      this.consume = consume;
   }
}
