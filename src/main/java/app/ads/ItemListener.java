/*
 * Callbacks an item receives when attached, detached and clicked.
 */
package app.ads;

public interface ItemListener<T> {
   void onAttach();

   void onDetach();

   void onClick();
}
