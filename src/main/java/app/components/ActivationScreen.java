package app.components;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Debug screen: the server host and the activation token, each edited from its row (ItemAction);
 * the dialogs it shows after a change are in ActivationDialogs.
 */
public final class ActivationScreen extends Activity {
    /** The screen's shared part, handed to ActivationDialogs. */
    public static final Companion dialogSignature = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        String[] titles = new String[ItemAction.values().length];
        for (ItemAction action : ItemAction.values()) {
            titles[action.ordinal()] = action.title;
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new ItemClickHandler(this));
        setContentView(list);
        dialogSignature.current = this;
    }

    @Override
    protected void onDestroy() {
        if (dialogSignature.current == this) {
            dialogSignature.current = null;
        }
        super.onDestroy();
    }

    public static final class Companion {
        /** The screen on show, if any (the activation dialog opens on it). */
        ActivationScreen current;

        private Companion() {
        }
    }
}
