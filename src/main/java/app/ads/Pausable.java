/*
 * Redeclares pause without a body, so implementers must supply it despite Startable's default.
 */
package app.ads;

public interface Pausable extends Startable {
   void pause();

   void refresh();
}
