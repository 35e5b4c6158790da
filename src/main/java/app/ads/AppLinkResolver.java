/*
 * Supplies a link target URI from two sources: a key-value pair parsed out of the install referrer
 * string, and a target fetched asynchronously as Facebook deferred app link data. getUri prefers
 * the referrer value and falls back to the stored targetUri, which stays null until reload's
 * callback sets it, so getUri can return null before that fetch completes. One shared instance is
 * created lazily by Companion.init and handed to AppModules. The static resolve method reads an
 * Intent's App Links bundle and does not touch instance state.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.applinks.AppLinkData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

public final class AppLinkResolver implements UriProvider {

   public static final AppLinkResolver.Companion Companion;
   private static String logTag;
   private static String linkKey;
   private static volatile AppLinkResolver instance;
   private Uri targetUri;
   private boolean resolving;
   private boolean resolved;

   private AppLinkResolver() {
   }

   public static final AppLinkResolver getInstance() {
      return instance;
   }

   public static final String getLogTag() {
      return logTag;
   }

   public static final void setInstance(AppLinkResolver resolver) {
      instance = resolver;
   }

   public static final void setTargetUri(AppLinkResolver resolver, Uri uri) {
      resolver.targetUri = uri;
   }

   /**
    * Splits the referrer into pairs, then each pair into fields, keeping the first two fields of
    * each entry as key and value; a later duplicate key overwrites an earlier one. A null or empty
    * referrer yields an empty map. Both separators come from StringDecryptor and are compiled as
    * regular expressions.
    */
   public HashMap<String, String> parseQuery() {
      HashMap<String, String> map = new HashMap<>();
      String referrer = ReferrerTracker.INSTANCE.getReferrer();
      if (TextUtils.isEmpty(referrer)) {
         return map;
      }

      String pairSeparator = StringDecryptor.decryptString("");
      // The limit -1 keeps trailing empty strings, which the labelled block below then strips,
      // giving the same result as String.split with its default limit.
      List<String> pairParts = Arrays.asList(Pattern.compile(pairSeparator).split(referrer, -1));
      // Split, then drop trailing empty parts
      List<String> pairs;
      trimPairs:
      {
         if (!pairParts.isEmpty()) {
            ListIterator<String> iterator = pairParts.listIterator(pairParts.size());
            while (iterator.hasPrevious()) {
               if (iterator.previous().length() != 0) {
                  // nextIndex()+1 counts the parts up to and including the last non-empty one; for
                  // parts [a, b, "", ""] the scan stops at b with nextIndex 1, so subList(0, 2)
                  // keeps [a, b].
                  pairs = new ArrayList<>(pairParts.subList(0, iterator.nextIndex() + 1));
                  break trimPairs;
               }
            }
         }
         // Reached only when every part is empty, so a referrer made solely of separators gives no
         // pairs.
         pairs = Collections.emptyList();
      }

      String[] entries = pairs.toArray(new String[0]);
      int length = entries.length;
      for (int i = 0; i < length; i++) {
         String entry = entries[i];
         String valueSeparator = StringDecryptor.decryptString("");
         List<String> fieldParts = Arrays.asList(Pattern.compile(valueSeparator).split(entry, -1));
         // Split, then drop trailing empty parts
         List<String> fieldList;
         trimFields:
         {
            if (!fieldParts.isEmpty()) {
               ListIterator<String> iterator = fieldParts.listIterator(fieldParts.size());
               while (iterator.hasPrevious()) {
                  if (iterator.previous().length() != 0) {
                     fieldList = new ArrayList<>(fieldParts.subList(0, iterator.nextIndex() + 1));
                     break trimFields;
                  }
               }
            }
            fieldList = Collections.emptyList();
         }

         String[] fields = fieldList.toArray(new String[0]);
         // Entries with fewer than two fields, such as a bare key, are skipped, and any fields
         // after the second are ignored.
         if (fields.length >= 2) {
            map.put(fields[0], fields[1]);
         }
      }

      return map;
   }

   @Override
   public Uri getUri() {
      Uri uri = this.parseLinkUri();
      return uri == null ? this.targetUri : uri;
   }

   private final Uri parseLinkUri() {
      // A missing or empty value for linkKey gives null, which makes getUri fall back to
      // targetUri.
      String value = this.parseQuery().get(linkKey);
      return TextUtils.isEmpty(value) ? null : Uri.parse(value);
   }

   @Override
   public void reload() {
      // reset clears only the resolving and resolved flags; a previously fetched targetUri is kept
      // until a new non-empty target arrives.
      this.reset();
      AppLinkData.fetchDeferredAppLinkData((Context) AppServicesHolder.INSTANCE.getContext(), new AppLinkData.CompletionHandler() {
         @Override
         public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
            if (appLinkData != null) {
               Uri uri = appLinkData.getTargetUri();
               AppServicesHolder.INSTANCE.log(AppLinkResolver.getLogTag(), StringDecryptor.decryptString("") + uri);
               // A null or empty target is logged but not stored, so an earlier target survives.
               if (uri != null && !TextUtils.isEmpty(uri.toString())) {
                  AppLinkResolver.setTargetUri(AppLinkResolver.this, uri);
               }
            } else {
               AppServicesHolder.INSTANCE.log(AppLinkResolver.getLogTag(), StringDecryptor.decryptString(""));
            }
         }
      });
   }

   /**
    * The target of the app link an activity was opened with (the App Links protocol: the intent's
    * al_applink_data bundle and its target_url), or null when the intent carries none.
    */
   public static Uri resolve(Context context, Intent intent) {
      if (intent == null) {
         return null;
      }
      android.os.Bundle appLinkData = intent.getBundleExtra("al_applink_data");
      String target = appLinkData != null ? appLinkData.getString("target_url") : null;
      return TextUtils.isEmpty(target) ? null : Uri.parse(target);
   }

   public void reset() {
      this.resolving = false;
      this.resolved = false;
   }

   static {
      logTag = StringDecryptor.decryptString("");
      linkKey = StringDecryptor.decryptString("");
      Companion = new AppLinkResolver.Companion();
      logTag = StringDecryptor.decryptString("");
      linkKey = StringDecryptor.decryptString("");
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Double-checked locking on the Companion: the unsynchronized read skips the lock once an
       * instance exists, and the recheck inside stops two threads from each creating a resolver;
       * instance is volatile so the published object is seen fully built. The resolver is
       * registered with AppModules on every call, not just the first.
       */
      public final void init() {
         AppModules.Companion registry = AppModules.Companion;
         AppLinkResolver resolver = AppLinkResolver.getInstance();
         if (resolver == null) {
            synchronized (this) {
               resolver = AppLinkResolver.getInstance();
               if (resolver == null) {
                  resolver = new AppLinkResolver();
                  AppLinkResolver.setInstance(resolver);
               }
            }
         }
         registry.setLinkResolver(resolver);
      }
   }
}
