package app.components;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.ads.AbExperiment;
import app.ads.AbTestManager;
import app.ads.ExpGroupRef;
import app.ads.ExpVariant;
import app.ads.MockClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug page opened from DebugTestActivity: each experiment with its real group and, when set, its
 * mock group; tapping one picks the mock group (or none) through AbTestManager.
 */
public final class AbMockActivity extends Activity {
    public static final Companion Companion = new Companion();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseMockGroup(AbExperiment.values()[position]);
            }
        });
        setContentView(listView);
        showExperiments();
    }

    public void showExperiments() {
        adapter.clear();
        for (AbExperiment exp : AbExperiment.values()) {
            ExpGroupRef ref = AbTestManager.instance.getMockInfo(exp.getDiv());
            String line = exp.getExpName() + " (" + exp.getDiv() + "): " + groupName(ref.getRealGroup());
            if (ref.hasMock()) {
                line += " -> " + groupName(ref.getMockGroup());
            }
            adapter.add(line);
        }
    }

    /** The first choice clears the mock (index -1); the others are the experiment's groups in order. */
    private void chooseMockGroup(final AbExperiment exp) {
        List<ExpVariant> groups = exp.getGroups();
        String[] names = new String[groups.size() + 1];
        names[0] = "-";
        for (int i = 0; i < groups.size(); i++) {
            names[i + 1] = groupName(groups.get(i));
        }
        new AlertDialog.Builder(this).setTitle(exp.getExpName()).setItems(names, new MockClickListener(this, exp)).show();
    }

    private static String groupName(ExpVariant group) {
        return group != null ? group.getName() : "-";
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context) {
            context.startActivity(new Intent(context, AbMockActivity.class));
        }
    }
}
