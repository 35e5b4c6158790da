/*
 * Handles a tap on one row of the mail-app chooser. The click is handed to AspectManager as a
 * closure. The actual work, in onClick_aroundBody0, sends the feedback email through the tapped
 * app and closes the chooser dialog. The static part is built once at class load and reused for
 * every click.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

final class AppItemClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final FeedbackEmailHelper.AppAdapter adapter;
   final FeedbackEmailHelper.AppViewHolder holder;
   
   private static void ajc$preClinit() {
      JoinPointFactory factory = new JoinPointFactory(StringDecryptor.decryptString(""), AppItemClickListener.class);
      ajc$tjp_0 = factory.makeSJP(StringDecryptor.decryptString(""), factory.makeMethodSig(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), "", StringDecryptor.decryptString("")), 200);
   }
   
   /**
    * Reads the package name at the holder's current adapter position, so a row that moved since
    * binding still maps to its app, then sends to the helper's support address and dismisses the
    * chooser when one exists.
    */
   static final void onClick_aroundBody0(final AppItemClickListener listener, View v, JoinPoint joinPoint) {
      final String packageName = ((ApplicationInfo) listener.adapter.getItems().get(listener.holder.getAdapterPosition())).packageName;
      FeedbackEmailHelper helper = listener.adapter.getHelper();
      Context context = listener.adapter.getContext();
      FeedbackEmailHelper.sendEmail(helper, context, packageName, FeedbackEmailHelper.getSupportEmail(listener.adapter.getHelper()));
      AppChooserDialog dialog = FeedbackEmailHelper.getChooserDialog(listener.adapter.getHelper());
      if (dialog != null) {
         dialog.dismiss();
      }
      
   }
   
   AppItemClickListener(FeedbackEmailHelper.AppAdapter adapter, FeedbackEmailHelper.AppViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
   
   static {
      // Runs once when the class loads, so ajc$tjp_0 is set before any onClick builds a join point
      // from it.
      ajc$preClinit();
   }
   
   // The click is routed through AspectManager
   @Override
   public final void onClick(View it) {
      JoinPoint joinPoint = JoinPointFactory.makeJP(ajc$tjp_0, this, this, it);
      AspectManager aspect = AspectManager.aspectOf();
      // The array holds the listener, the clicked view and the join point, in the same order as
      // onClick_aroundBody0 takes them.
      Object[] closureArgs = new Object[]{this, it, joinPoint};
      aspect.hookViewClick(new SignInTask(closureArgs).linkClosureAndJoinPoint(69648));
   }
}
