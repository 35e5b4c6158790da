package app.components;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.DeepLinkRouter;
import app.ads.KeyValueStore4;

public final class GdprGateActivity extends AppCompatActivity {

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      Intent initialIntent = this.getIntent();
      if (initialIntent == null) {
         return;
      }

      String page = initialIntent.getStringExtra("page");
      String source = initialIntent.getStringExtra("source");

      String linkUrl = "";
      if (this.getIntent().hasExtra("linkurl")) {
         linkUrl = this.getIntent().getStringExtra("linkurl");
      }

      // read boolean with default false
      boolean accepted = KeyValueStore4.Companion.getInstance().getBoolean("IS_GDPR_ACCEPTED", false);

      if (!accepted) {
         Intent launchIntent = new Intent(this.getIntent());
         launchIntent.putExtra("step_younger_source_page", 10);
         launchIntent.setClass(this, LaunchActivity.class);
         startActivity(launchIntent);
         this.finish();
      } else {
         DeepLinkRouter.Companion routerCompanion = DeepLinkRouter.Companion;
         routerCompanion.navigate(this, page, source, true, linkUrl);
         this.finish();
      }
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      return (keyCode == KeyEvent.KEYCODE_BACK) ? false : super.onKeyDown(keyCode, event);
   }
}
