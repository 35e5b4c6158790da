/*
 * Builds the items of the bottom navigation tab layout from a fixed list of four tab ids.
 * createTabs walks the ids in order, createTab maps each position to its title and its selected
 * and unselected icons, and buildTab applies the shared styling: text size 10 and two text colours
 * resolved from the context. The context given to the constructor is kept only for resolving these
 * strings and colours.
 */
package app.ads;

import android.content.Context;

import androidx.core.content.ContextCompat;

import health.steptracker.pedometer.free.widget.navTabLayout.NavigationTabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NavTabFactory {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Read through Companion.getTabIds; createTabs uses only its length and treats the loop index
    * itself as the tab id.
    */
   private static final Integer[] tabIds;
   private final Context context;

   public final List<NavigationTabLayout.TabItem> createTabs() {
      List<NavigationTabLayout.TabItem> tabs = (List)(new ArrayList());
      int count = Companion.getTabIds().length;

      for(int i = 0; i < count; ++i) {
         NavigationTabLayout.TabItem tab = this.createTab(i);
         if (tab != null) {
            // buildTab stores index 0 for every tab, so the real position is written here; without
            // it all tabs would report index 0.
            tab.setIndex(i);
            tabs.add(tab);
         }
      }

      return tabs;
   }

   /**
    * Ids 0 to 3 each get their own tag, title and icon pair; any other id returns null, which
    * createTabs skips.
    */
   private final NavigationTabLayout.TabItem createTab(int id) {
      NavigationTabLayout.TabItem tab;
      switch(id) {
      case 0:
         tab = this.buildTab(String.valueOf(0), 0, this.context.getString(R.string.up), R.drawable.oz, R.drawable.oy);
         return tab;
      case 1:
         tab = this.buildTab(String.valueOf(1), 0, this.context.getString(R.string.uo), R.drawable.t9, R.drawable.t8);
         return tab;
      case 2:
         tab = this.buildTab(String.valueOf(2), 0, this.context.getString(R.string.um), R.drawable.on, R.drawable.om);
         return tab;
      case 3:
         tab = this.buildTab(String.valueOf(3), 0, this.context.getString(R.string.un), R.drawable.s7, R.drawable.s6);
         return tab;
      default:
         return null;
      }
   }

   private final NavigationTabLayout.TabItem buildTab(String tag, int id, String title, int selectedIcon, int unselectedIcon) {
      NavigationTabLayout.TabItem item = new NavigationTabLayout.TabItem();
      item.setTag(tag);
      item.setIndex(id);
      item.setTitle(title);
      item.setSelectedIcon(selectedIcon);
      item.setUnselectedIcon(unselectedIcon);
      item.setTextSize(10);
      item.setSelectedTextColor(ContextCompat.getColor(this.context, R.color.g5));
      item.setUnselectedTextColor(ContextCompat.getColor(this.context, R.color.g4));
      return item;
   }

   public NavTabFactory(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   static {
      tabIds = new Integer[]{0, 1, 2, 3};
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final Integer[] getTabIds() {
         return tabIds;
      }
   }
}
