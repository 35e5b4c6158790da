/*
 * Singleton that sends four fixed-name analytics events through Analytics2.logEvent, attaching
 * each argument as a keyed pair built with TuplesKt.to under the keys record, source and net.
 */
package app.ads;

import kotlin.TuplesKt;

public final class LuckyReporter {

    public static final LuckyReporter INSTANCE = new LuckyReporter();

    private LuckyReporter() {
    }

    public final void reportPopupBack(String record, String source) {
        Analytics2.INSTANCE.logEvent("Lucky_Popup_Back", TuplesKt.to("record", record), TuplesKt.to("source", source));
    }

    public final void reportMainTouch() {
        Analytics2.INSTANCE.logEvent("Lucky_Main_Touch");
    }

    /**
     * net is a boxed Boolean, so a null is passed through as that pair's value.
     */
    public final void reportPopupButtonTouch(String record, String source, Boolean net) {
        Analytics2.INSTANCE.logEvent("Lucky_Popup_button_Touch", TuplesKt.to("record", record), TuplesKt.to("source", source), TuplesKt.to("net", net));
    }

    public final void reportPopupAppear(String record) {
        Analytics2.INSTANCE.logEvent("Lucky_Popup_Appear", TuplesKt.to("record", record));
    }
}
