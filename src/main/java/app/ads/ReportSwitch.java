/*
 * Contract for resetting a reporting component and switching it on or off.
 */
package app.ads;

public interface ReportSwitch {
   void reset();

   void setEnabled(boolean enabled);
}
