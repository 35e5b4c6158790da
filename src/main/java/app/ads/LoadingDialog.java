/*
 * Modal loading dialog with a rotating image and an optional message. showMessage shows the
 * dialog, starts the rotation and sets the text. dismiss stops the rotation first, so the
 * animation does not outlive the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends Dialog {

   private final Context context;
   private final ImageView loadingImage;
   private final TextView messageText;

   public LoadingDialog(Context context) {
      // Styled by MyDialog; the two views are found once, after the layout is set.
      super(context, R.style.MyDialog);
      Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
      this.context = context;
      this.setContentView(R.layout.base_loading_dialog);
      // Taps outside the dialog do not close it.
      this.setCanceledOnTouchOutside(false);
      this.loadingImage = (ImageView)this.findViewById(R.id.img_loading_bg);
      this.messageText = (TextView)this.findViewById(R.id.tv_loading_msg);
   }

   public final void showMessage(String msg) {
      Intrinsics.checkNotNullParameter(msg, StringDecryptor.decryptString(""));
      this.show();
      // The animation is loaded again and restarted on every call.
      Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.anim_rotate_loading_dialog);
      if (animation != null) {
         ImageView loadingImage = this.loadingImage;
         if (loadingImage != null) {
            loadingImage.startAnimation(animation);
         }
      }

      CharSequence message = (CharSequence)msg;
      // An empty message keeps whatever text the view already shows.
      if (!TextUtils.isEmpty(message)) {
         TextView messageText = this.messageText;
         if (messageText != null) {
            messageText.setText(message);
         }
      }

   }

   @Override
   public void dismiss() {
      // The animation is cleared only while the dialog is showing, but the dismiss itself always
      // runs.
      if (this.isShowing()) {
         this.stopAnimation();
      }

      super.dismiss();
   }

   private final void stopAnimation() {
      ImageView loadingImage = this.loadingImage;
      if (loadingImage != null) {
         loadingImage.clearAnimation();
      }
   }
}
