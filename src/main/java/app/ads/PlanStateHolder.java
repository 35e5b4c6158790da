/*
 * Keeps one PlanState in a static field that is read and replaced through static methods. getState
 * returns null until setState runs, and setState accepts null.
 */
package app.ads;

public final class PlanStateHolder {
   public static final PlanStateHolder INSTANCE;
   private static PlanState state;

   static {
      PlanStateHolder holder = new PlanStateHolder();
      INSTANCE = holder;
   }

   private PlanStateHolder() {
   }

   public static final PlanState getState() {
      return state;
   }

   public static final void setState(PlanState newState) {
      state = newState;
   }
}
