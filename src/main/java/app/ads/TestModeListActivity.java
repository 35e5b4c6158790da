/*
 * Lists test-mode rows for a DebuggerInfo and handles taps on them. initialize must be called
 * before onCreate, because onCreate gives the ListView the adapter that initialize creates;
 * without it the list gets a null adapter. Tapping the test-ads row while the status is READY
 * opens the multi-ad debugger. Every other tap shows a dialog containing the row's message.
 */
package app.ads;

import android.os.Bundle;
import android.widget.ListView;

import com.applovin.mediation.MaxDebuggerMultiAdActivity;

public class TestModeListActivity extends BaseActivity {
    private TestModeAdapter adapter;
    
    private ListView listView;
    
    public void initialize(final DebuggerInfo debuggerInfo) {
        this.setTitle(debuggerInfo.getTitle());
        (this.adapter = new TestModeAdapter(debuggerInfo, this)).setOnItemClickListener(new ListItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(final ListItemKey listItemKey, final ListItemViewModel listItemViewModel) {
                // Default title for any row other than the test-ads row.
                String title = "Instructions";
                // The key's type holds an ordinal, so it is compared with Type.TEST_ADS.ordinal().
                if (listItemKey.getType() == TestModeAdapter.Type.TEST_ADS.ordinal()) {
                    final DebuggerSettings settings = debuggerInfo.getSettings();
                    final DebuggerInfo.Status status = debuggerInfo.getStatus();
                    if (DebuggerInfo.Status.READY == status) {
                        // Starts the multi-ad activity and initializes it with the same
                        // DebuggerInfo through the callback; the return skips the dialog.
                        TestModeListActivity.this.startActivity(MaxDebuggerMultiAdActivity.class, settings.getArguments(), new BaseActivity.Callback<MaxDebuggerMultiAdActivity>() {
                            @Override
                            public void run(final MaxDebuggerMultiAdActivity maxDebuggerMultiAdActivity) {
                                maxDebuggerMultiAdActivity.initialize(debuggerInfo);
                            }
                        });
                        return;
                    }
                    // A DISABLED status triggers the settings' restart hook and then titles the
                    // dialog "Restart Required"; any other status shows instructions.
                    if (DebuggerInfo.Status.DISABLED == status) {
                        settings.getRestart().restart();
                        title = "Restart Required";
                    }
                    else {
                        title = "Instructions";
                    }
                }
                Dialogs.show(title, listItemViewModel.getMessage(), TestModeListActivity.this);
            }
        });
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The layout must contain listView; the adapter set on it is whatever initialize created.
        this.setContentView(R.layout.list_view);
        (this.listView = (ListView)this.findViewById(R.id.listView)).setAdapter(this.adapter);
    }
}
