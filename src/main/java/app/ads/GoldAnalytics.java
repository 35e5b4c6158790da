package app.ads;

public final class GoldAnalytics {
  public static final GoldAnalytics instance = new GoldAnalytics();

  private GoldAnalytics() {
  }

  /**
   * The event names and parameter keys define what gets recorded, so changing them changes the
   * data. A null net is passed on as is.
   */
  public final void trackMeLogoutTouch(String record, Boolean net) {
    Analytics2.INSTANCE.track("Me_Google_Logout_Touch", ParamFactory.param("record", record), ParamFactory.param("net", net));
  }

  /**
   * Here net is primitive and is boxed, unlike the nullable Boolean used by the other methods.
   */
  public final void trackMeGoogleTouch(boolean net) {
    Analytics2.INSTANCE.track("Me_Google_Touch", ParamFactory.param("net", Boolean.valueOf(net)));
  }
  public final void trackMeGoogleResult(String record, Boolean net, boolean result, String error_msg) {
    Analytics2.INSTANCE.track("Me_Google_Result",
            ParamFactory.param("record", record),
            ParamFactory.param("net", net), ParamFactory.param("result", Boolean.valueOf(result)),
            ParamFactory.param("action", error_msg));
  }

  public final void trackMeLogoutAppear() {
    Analytics2.INSTANCE.track("Me_Google_logout_Appear");
  }

  /**
   * All three values are nullable and are forwarded without checks.
   */
  public final void trackGuideGoogleResult(Boolean result, String error_msg, Boolean net) {
    Analytics2.INSTANCE.track("Guide_Google_Result", ParamFactory.param("result", result), ParamFactory.param("error_msg", error_msg), ParamFactory.param("net", net));
  }
  public final void trackGuideGoogleTouch() {
    Analytics2.INSTANCE.track("Guide_Google_Touch");
  }
  public final void trackGuideLaterTouch(String record) {
    Analytics2.INSTANCE.track("Guide_Later_Touch", ParamFactory.param("record", record));
  }
  public final void trackGuidePageAppear(String record) {
    Analytics2.INSTANCE.track("Guide_Page_Appear", ParamFactory.param("record", record));
  }
  public final void trackGuideNextTouch(String height, String weight) {
    Analytics2.INSTANCE.track("Guide_Next_Touch", ParamFactory.param("height", height), ParamFactory.param("weight", weight));
  }

    public static final GoldAnalytics INSTANCE = instance;
}
