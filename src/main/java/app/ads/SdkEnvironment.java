/*
 * Contract for SDK-wide settings: app id, name, version, store codes, integer-keyed label and
 * error-message tables, tags, a debug flag, region-to-config resolution and a ReportSwitch.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;

public interface SdkEnvironment {
   RegionCode getFallbackStore();

   String getAppId();

   String getName();

   HashMap<Integer, String> getLabels();

   RegionCode getStore();

   HashMap<Integer, String> getErrorMessages();

   ConfigSource resolve(Region2 region);

   void setDebug(boolean debug);

   boolean isDebug();

   ReportSwitch getSwitch();

   String getVersion();

   ArrayList<String> getTags();
}
