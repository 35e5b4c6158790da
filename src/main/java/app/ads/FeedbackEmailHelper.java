/*
 * Lets a user send a feedback email to a fixed support address through an installed mail app. The
 * constructor queries the package manager for apps that handle a mail intent, keeps one entry per
 * package, and builds a four-column chooser dialog over that list. sendFeedback then shows a toast
 * when no app exists, sends straight through a lone app, or shows the dialog, whose row clicks
 * call back into sendEmailViaApp. Each send builds a device and app report as the body and fills
 * in the subject from the app label the first time. The emailApps list is shared by reference with
 * the adapter.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class FeedbackEmailHelper {
   /**
    * Shared by all helpers; each instance starts its emailSubject from it, and sendEmailViaApp
    * compares the two to tell whether the subject has been built yet.
    */
   private static String defaultSubject;
   public static final Companion Companion;

   static {
      defaultSubject = StringDecryptor.decryptString("");
      Companion = new Companion();
      defaultSubject = StringDecryptor.decryptString("");
   }
   
   private final Context appContext;
   private final String supportEmail;
   private String emailSubject = defaultSubject;
   private String versionName;
   private String extraText;
   /**
    * Filled once in the constructor and not rebuilt, so apps installed later are only offered by a
    * new helper.
    */
   private List<ApplicationInfo> emailApps;
   /**
    * Set at the end of loadEmailApps; AppItemClickListener reads it through getChooserDialog to
    * dismiss it after a pick.
    */
   private AppChooserDialog chooserDialog;
   
   public FeedbackEmailHelper(Context appContext, String supportEmail) {
      this.appContext = appContext;
      this.supportEmail = supportEmail;
      // Runs inside the constructor, so the package query and view inflation happen on whichever
      // thread creates the helper.
      loadEmailApps();
   }

   public static final String getSupportEmail(FeedbackEmailHelper helper) {
      return helper.supportEmail;
   }

   public static final void sendEmail(FeedbackEmailHelper helper, Context context, String packageName, String toEmail) {
      helper.sendEmailViaApp(context, packageName, toEmail);
   }

   public static final AppChooserDialog getChooserDialog(FeedbackEmailHelper helper) {
      return helper.chooserDialog;
   }
   
   private final void loadEmailApps() {
      final String action = StringDecryptor.decryptString("");
      final Uri data = Uri.parse(StringDecryptor.decryptString(""));
      final Intent queryIntent = new Intent(action, data);
      // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which limits results to activities that accept
      // the default category, the ones an implicit startActivity can reach.
      final List<ResolveInfo> resolveInfos = this.appContext.getPackageManager().queryIntentActivities(queryIntent, 65536);
      this.emailApps = new ArrayList<>();
      Iterator<ResolveInfo> iterator = resolveInfos.iterator();
      
      while(iterator.hasNext()) {
         ResolveInfo resolveInfo = iterator.next();
         List<ApplicationInfo> appList = this.emailApps;
         
         ApplicationInfo applicationInfo = resolveInfo.activityInfo.applicationInfo;
         boolean listed = false;
         // Linear scan by package name, so an app with several matching activities is added once;
         // results from packages A, A, B give the list [A, B], keeping the first ApplicationInfo
         // seen.
         for (ApplicationInfo app : appList) listed |= app.packageName.equals(applicationInfo.packageName);
         if (!listed) appList.add(applicationInfo);
      }
      
      final View chooserView = LayoutInflater.from(this.appContext).inflate(R.layout.email_chooser_layout, (ViewGroup)null, false);
      final LinearLayout layout = (LinearLayout)chooserView;
      final RecyclerView recyclerView = (RecyclerView)layout.findViewById(R.id.recycler_view);
      // Four apps per row; the adapter is given the emailApps list itself, so its rows and
      // sendFeedback see the same entries.
      recyclerView.setLayoutManager(new GridLayoutManager(this.appContext, 4));
      Context context = this.appContext;
      List<ApplicationInfo> apps = this.emailApps;
      
      recyclerView.setAdapter(new FeedbackEmailHelper.AppAdapter(context, apps));
      Context dialogContext = this.appContext;
      // Built once here with the helper's context and reused by every sendFeedback call.
      final AppChooserDialog dialog = new AppChooserDialog(dialogContext);
      dialog.setContentView(layout);
      this.chooserDialog = dialog;
   }
   
   public final void setExtraText(String extraText) {
      this.extraText = extraText;
   }
   
   /**
    * Builds and launches the mail intent for one app. versionName is filled only while empty, and
    * emailSubject is rewritten only while it still equals defaultSubject, so both are set on the
    * first successful send and kept after that.
    */
   private final void sendEmailViaApp(Context context, String packageName, String toEmail) {
      PackageInfo packageInfo = null;
      try {
         PackageManager pm = context.getPackageManager();
         String packageName1 = context.getPackageName();
         // 获取本地apk包的信息
         packageInfo = pm.getPackageInfo(packageName1,0);

         if (packageInfo != null) {
            // 手动传的值优先级最高
            if (TextUtils.isEmpty(this.versionName) && !TextUtils.isEmpty(packageInfo.versionName)) {
               this.versionName = packageInfo.versionName;
            }
            // Only build the subject from the app name while it is still the default one
            if (TextUtils.equals(defaultSubject, emailSubject)) {
               // labelRes is zero when the label is not a resource, and getString then throws
               // Resources.NotFoundException; the catch leaves the default subject while
               // packageInfo stays set, so the install and update dates are still written.
               String appName =  context.getString(packageInfo.applicationInfo.labelRes);
               if (!TextUtils.isEmpty(appName)) {
                  String subjectFormat = StringDecryptor.decryptString("");
                  Object[] formatArgs = new Object[]{appName, defaultSubject};
                  emailSubject = String.format(subjectFormat, Arrays.copyOf(formatArgs, formatArgs.length));
               }
               
            }
         }
      } catch (PackageManager.NameNotFoundException e) {
         // If the own package lookup fails, packageInfo stays null, so versionName is left as it
         // was and the date lines are skipped, but the email is still sent.
         e.printStackTrace();
      } catch (Resources.NotFoundException e) {
         e.printStackTrace();
      }
      
      String abiS;
      // SUPPORTED_ABIS exists from Lollipop and Arrays.toString gives a bracketed list such as
      // [arm64-v8a, armeabi-v7a]; older devices report the two legacy fields joined by a separator
      // string.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         abiS = Arrays.toString(Build.SUPPORTED_ABIS);
      } else {
         abiS = Build.CPU_ABI + StringDecryptor.decryptString("") + Build.CPU_ABI2;
      }
      
      // Each line is a label string and a value, except the app version, which follows the package
      // name on its own line; versionName and network type get no newline between them, only the
      // separator string.
      StringBuilder feedbackContent = new StringBuilder();
      feedbackContent.append(StringDecryptor.decryptString(""));
      feedbackContent.append(AppHolder.INSTANCE.getContext().getPackageName());
      feedbackContent.append("\n");
      feedbackContent.append(AppHolder.INSTANCE.getAppVersion());
      feedbackContent.append("\n");
      feedbackContent.append(StringDecryptor.decryptString(""));
      feedbackContent.append(Build.MANUFACTURER);
      feedbackContent.append("\n");
      feedbackContent.append(StringDecryptor.decryptString(""));
      feedbackContent.append(Build.MODEL);
      feedbackContent.append("\n");
      feedbackContent.append(StringDecryptor.decryptString(""));
      feedbackContent.append(Build.VERSION.RELEASE);
      feedbackContent.append("\n");
      feedbackContent.append(StringDecryptor.decryptString(""));
      feedbackContent.append(abiS);
      feedbackContent.append("\n");
      feedbackContent.append(StringDecryptor.decryptString(""));
      feedbackContent.append(AppHolder.channelCode());
      feedbackContent.append("\n");
      feedbackContent.append(StringDecryptor.decryptString(""));
      feedbackContent.append(this.versionName);
      feedbackContent.append(StringDecryptor.decryptString(""));
      feedbackContent.append(NetworkUtils.getNetworkType());
      feedbackContent.append("\n");
      // Dates appear only when the own package info was found; the fixed English locale keeps the
      // formatted output independent of the device language.
      if (packageInfo != null) {
         SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decryptString(""), Locale.ENGLISH);
         feedbackContent.append(StringDecryptor.decryptString(""));
         feedbackContent.append(simpleDateFormat.format(new Date(packageInfo.firstInstallTime)));
         feedbackContent.append("\n");
         feedbackContent.append(StringDecryptor.decryptString(""));
         feedbackContent.append(simpleDateFormat.format(new Date(packageInfo.lastUpdateTime)));
         feedbackContent.append("\n");
      }
      
      if (!TextUtils.isEmpty(this.extraText)) {
         feedbackContent.append(this.extraText);
         feedbackContent.append("\n");
      }

      Intent emailIntent = new Intent(StringDecryptor.decryptString(""), Uri.parse(StringDecryptor.decryptString("") + toEmail));
      emailIntent.setType(StringDecryptor.decryptString(""));
      String[] to = new String[]{toEmail};
      emailIntent.putExtra(StringDecryptor.decryptString(""), to);
      emailIntent.putExtra(StringDecryptor.decryptString(""), emailSubject);
      emailIntent.putExtra(StringDecryptor.decryptString(""), feedbackContent.toString());
      // NEW_TASK is needed because the context here may be the application context rather than an
      // activity.
      emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      // Restricts the intent to the chosen app so no system chooser appears; if that app cannot
      // take it, startActivity throws and the catch only logs it.
      emailIntent.setPackage(packageName);
      try {
         context.startActivity(emailIntent);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   /**
    * Picks the path by how many mail apps the constructor found. With none, a long toast shows the
    * error text and the support address so the user can write by hand. With exactly one, the email
    * is sent through it directly. With more, the chooser dialog is shown.
    */
   public final void sendFeedback() {
      List<ApplicationInfo> apps = this.emailApps;
      
      if (apps.size() == 0) {
         String msg = this.appContext.getString(R.string.feedback_error) + " " + this.supportEmail;
         Toast.makeText(this.appContext, msg, Toast.LENGTH_LONG).show();
      } else {
         apps = this.emailApps;
         
         if (apps.size() == 1) {
            Context context = this.appContext;
            
            List<ApplicationInfo> singleApps = this.emailApps;
            
            String packageName = singleApps.get(0).packageName;
            this.sendEmailViaApp(context, packageName, this.supportEmail);
         } else {
            try {
               AppChooserDialog dialog = this.chooserDialog;
               if (dialog != null) {
                  dialog.show();
               }
            } catch (Exception e) {
               e.printStackTrace();
               Context context = this.appContext;
               List<ApplicationInfo> fallbackApps = this.emailApps;
               
               String packageName = fallbackApps.get(0).packageName;
               this.sendEmailViaApp(context, packageName, this.supportEmail);
            }
         }
      }
   }
   
   public static final class Companion {
      private Companion() {
      }
   }
   
   /**
    * An inner class so getHelper can return the enclosing helper; items is the helper's own
    * emailApps list, cast from the wildcard type and not copied.
    */
   final class AppAdapter extends RecyclerView.Adapter<FeedbackEmailHelper.AppViewHolder> {
      private final Context context;
      private final PackageManager packageManager;
      private final List<ApplicationInfo> items;
      
      public AppAdapter(Context context, List<? extends ApplicationInfo> items) {
         this.context = context;
         this.items = (List<ApplicationInfo>) items;
         PackageManager manager = this.context.getPackageManager();
         this.packageManager = manager;
      }

      // Accessors used by AppItemClickListener
      final List<ApplicationInfo> getItems() {
         return this.items;
      }

      final Context getContext() {
         return this.context;
      }

      final FeedbackEmailHelper getHelper() {
         return FeedbackEmailHelper.this;
      }
      
      @Override
      public FeedbackEmailHelper.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_email_layout, parent, false);
         return new FeedbackEmailHelper.AppViewHolder(itemView);
      }
      
      @Override
      public void onBindViewHolder(FeedbackEmailHelper.AppViewHolder holder, int position) {
         // Icon and label are loaded from the PackageManager on every bind, on the main thread.
         holder.getIconView().setImageDrawable(this.items.get(position).loadIcon(this.packageManager));
         holder.getNameView().setText(this.items.get(position).loadLabel(this.packageManager));
         // A new listener is set on each bind; it reads the adapter position at click time, not
         // this position.
         holder.getRootView().setOnClickListener(new AppItemClickListener(this, holder));
      }
      
      @Override
      public int getItemCount() {
         return this.items.size();
      }
   }
   
   /**
    * Looks up the icon and name views once per created row; the casts expect R.id.icon to be an
    * ImageView and R.id.appName a TextView in item_email_layout.
    */
   static final class AppViewHolder extends RecyclerView.ViewHolder {
      private View rootView;
      private ImageView iconView;
      private TextView nameView;
      
      public final View getRootView() {
         return this.rootView;
      }
      
      public final ImageView getIconView() {
         return this.iconView;
      }
      
      public final TextView getNameView() {
         return this.nameView;
      }
      
      public AppViewHolder(View rootView) {
         super(rootView);
         this.rootView = rootView;
         View child = this.rootView.findViewById(R.id.icon);
         this.iconView = (ImageView)child;
         child = this.rootView.findViewById(R.id.appName);
         this.nameView = (TextView)child;
      }
   }
}
