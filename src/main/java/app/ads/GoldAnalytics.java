/*
 * Sends fixed-name analytics events through Analytics2 for the Google sign-in steps on the Me page
 * and the guide page. Each event carries its arguments as named parameters.
 */
package app.ads;

import kotlin.TuplesKt;

public final class GoldAnalytics {
  public static final GoldAnalytics instance = new GoldAnalytics();

  private GoldAnalytics() {
  }

  /**
   * record and the Boolean net are passed on as given, null included.
   */
  public final void trackMeLogoutTouch(String record, Boolean net) {
    Analytics2.INSTANCE.track("Me_Google_Logout_Touch", TuplesKt.to("record", record), TuplesKt.to("net", net));
  }

  /**
   * Here net is a primitive boxed with Boolean.valueOf, so this event's net value is never null.
   */
  public final void trackMeGoogleTouch(boolean net) {
    Analytics2.INSTANCE.track("Me_Google_Touch", TuplesKt.to("net", Boolean.valueOf(net)));
  }
  public final void trackMeGoogleResult(String record, Boolean net, boolean result, String action) {
    Analytics2.INSTANCE.track("Me_Google_Result",
            TuplesKt.to("record", record),
            TuplesKt.to("net", net), TuplesKt.to("result", Boolean.valueOf(result)),
            TuplesKt.to("action", action));
  }

  public final void trackMeLogoutAppear() {
    Analytics2.INSTANCE.track("Me_Google_logout_Appear");
  }

  public final void trackGuideGoogleResult(Boolean result, String error_msg, Boolean net) {
    Analytics2.INSTANCE.track("Guide_Google_Result", TuplesKt.to("result", result), TuplesKt.to("error_msg", error_msg), TuplesKt.to("net", net));
  }
  public final void trackGuideGoogleTouch() {
    Analytics2.INSTANCE.track("Guide_Google_Touch");
  }
  public final void trackGuideLaterTouch(String record) {
    Analytics2.INSTANCE.track("Guide_Later_Touch", TuplesKt.to("record", record));
  }
  public final void trackGuidePageAppear(String record) {
    Analytics2.INSTANCE.track("Guide_Page_Appear", TuplesKt.to("record", record));
  }
  public final void trackGuideNextTouch(String height, String weight) {
    Analytics2.INSTANCE.track("Guide_Next_Touch", TuplesKt.to("height", height), TuplesKt.to("weight", weight));
  }

    /**
     * Initialized after instance in textual order, so it holds the same single object rather than
     * null.
     */
    public static final GoldAnalytics INSTANCE = instance;
}
