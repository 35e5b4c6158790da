/*
 * Contract for a component that binds push records to block reasons or action targets, handles
 * intents, and is tagged, enabled or disabled and released; the nested interfaces are
 * single-method hooks.
 */
package app.ads;

import android.content.Intent;

import java.util.Map;

public interface ComponentHost {
    void release();

    void bindTarget(BlockReason reason, BlockReason.Detail token, PushRecord host);

    void bind(ActTarget token, ActTarget.ClickResult veto, PushRecord action);

    void handleIntent(Intent intent);

    String getTag();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    interface Checker {
        boolean invoke(PushRecord param0, Object param1);
    }

    interface CountSource {
        Map<String, Integer> invoke();
    }

    interface Factory {
        ActTarget.ClickResult invoke(PushRecord param0, Object param1);
    }
}
