package app.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The thanks popup of the feedback screen: shown after a "helpful" answer, its OK button closes it
 * and runs the listener set by the caller.
 */
public final class FeedBackDialog extends Dialog {

    private View.OnClickListener listener;

    public FeedBackDialog(Context context) {
        super(context);
    }

    public final void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Button ok = new Button(getContext());
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        root.addView(ok);
        setContentView(root);
    }
}
