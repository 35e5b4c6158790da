/*
 * Describes a plan state as a text label and an enabled flag.
 */
package app.ads;

public interface PlanState {
   String getLabel();

   boolean isEnabled();
}
