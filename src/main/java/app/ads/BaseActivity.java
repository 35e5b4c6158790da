package app.ads;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends AppCompatActivity {
    private FrameLayout container;
    private boolean useToolbar = true;
    private boolean useDefaultNavigation = true;
    View.OnClickListener navigationClickListener = null;

    public Toolbar toolbar;


    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if(Build.VERSION.SDK_INT >= 21) getWindow().addFlags(0x1000000);

        super.onCreate(bundle);
        super.setContentView(R.layout.webcomponent_base_activity_layout);

        toolbar = (Toolbar) findViewById(R.id.base_toolbar);
        container = (FrameLayout) findViewById(R.id.base_container);

        if(useToolbar) {
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            if (!useDefaultNavigation)
                toolbar.setNavigationOnClickListener(new ToolbarNavClickListener(this));
        }
        else toolbar.setVisibility(View.GONE);
    }

    // Child layouts are inflated into the container below the toolbar
    @Override
    public void setContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, container, true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (useToolbar) {
            if (navigationClickListener != null) navigationClickListener.onClick(null);
            else finish();
            return true;
        } else return super.onSupportNavigateUp();
    }

    public void setNavigationClickListener(View.OnClickListener listener) {
        navigationClickListener = listener;
    }

    protected void applyTitle(String title) {
        getSupportActionBar().setTitle(title);
    }
}
