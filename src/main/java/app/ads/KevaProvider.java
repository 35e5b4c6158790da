/*
 * Supplier that AppSettings3's lazy property runs once to open the key-value store named
 * settings_v2, which then backs every setting there.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KevaProvider extends Lambda<KeyValueStore4> implements Function0<KeyValueStore4> {
   public static final KevaProvider INSTANCE = new KevaProvider();

   @Override
   public final KeyValueStore4 invoke() {
      return KeyValueStore4.Companion.getStore( "settings_v2");
   }
   KevaProvider() {
      super(0);
   }
}
