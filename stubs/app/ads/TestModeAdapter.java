// Stand-in for AppLovin's mediation debugger test-mode list, under the name the app gives it: one row for the network's test ads, with its status and instructions.
package app.ads;

import android.content.Context;
import android.text.SpannedString;

public class TestModeAdapter extends ListItemAdapter {
    public enum Type {
        TEST_ADS
    }

    public TestModeAdapter(DebuggerInfo debuggerInfo, Context context) {
        super(context);
        ListItemViewModel row = new ListItemViewModel(ListItemViewModel.Type.RIGHT_DETAIL) {
            @Override
            public boolean isClickable() {
                return true;
            }
        };
        row.text = new SpannedString(debuggerInfo.getTitle());
        row.detail = new SpannedString(debuggerInfo.getStatus().name());
        row.message = debuggerInfo.getInstructions();
        add(Type.TEST_ADS.ordinal(), row);
    }
}
