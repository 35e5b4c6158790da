package app.ads;

import android.content.Context;

public final class AppContextProvider extends AdAdapter2 {
   private final Context context;

   public AppContextProvider(Context context) {
      super();
      this.context = context;
   }

   public AppContextProvider() {
      this(AppServicesHolder.INSTANCE.getContext().getApplicationContext());
   }

   @Override
   public Context getContext() {
      return this.context;
   }

   @Override
   public ConfigSource loadAd(Region2 region) {
      return AppServicesHolder.INSTANCE.getEnvironment().resolve(region);
   }
}
