/*
 * Supplies an Android Context, by default the application context from AppServicesHolder, and
 * answers ad loads by having the app settings resolve the given region.
 */
package app.ads;

import android.content.Context;

public final class AppContextAdapter extends AdAdapter2 {
   private final Context context;

   public AppContextAdapter(Context context) {
      super();
      this.context = context;
   }

   public AppContextAdapter() {
      this(AppServicesHolder.INSTANCE.getContext().getApplicationContext());
   }

   @Override
   public Context getContext() {
      return this.context;
   }

   @Override
   public ConfigSource loadAd(Region2 region) {
      return AppHolder.getSettings().resolve(region);
   }
}
