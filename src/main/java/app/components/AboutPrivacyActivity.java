package app.components;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AspectManager;
import app.ads.EntryTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.PrivacyPolicyUrls;
import pro.health.steptracker.pedometer.free.R;

/**
 * The Me tab's privacy page: the privacy policy and the user licence (opened in WebViewActivity)
 * and the privacy settings (usage data, subscription, erase data).
 */
public final class AboutPrivacyActivity extends Activity implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;

    static {
        JoinPointFactory factory = new JoinPointFactory("AboutPrivacyActivity.java", AboutPrivacyActivity.class);
        joinPoint = factory.makeStaticPart("method-execution",
                factory.makeMethodSig("1", "onClick", "app.components.AboutPrivacyActivity", "android.view.View", "v", "", "void"), 0);
    }

    private TextView policyRow;
    private TextView licenseRow;
    private TextView settingsRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        policyRow = addRow(list, R.string.about_privacy_policy);
        licenseRow = addRow(list, R.string.about_user_license);
        settingsRow = addRow(list, R.string.optpage_help_improve);
        setContentView(list);
    }

    private TextView addRow(LinearLayout list, int text) {
        TextView row = new TextView(this);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setText(text);
        row.setOnClickListener(this);
        list.addView(row);
        return row;
    }

    /** The click body, run by the click hook through EntryTask. */
    public static void onClickAdvice(AboutPrivacyActivity activity, View view, JoinPoint point) {
        if (view == activity.policyRow) {
            activity.openPage(PrivacyPolicyUrls.INSTANCE.getPrivacyPolicyUrl());
        } else if (view == activity.licenseRow) {
            activity.openPage(PrivacyPolicyUrls.INSTANCE.getUserLicenseUrl());
        } else if (view == activity.settingsRow) {
            activity.startActivity(new Intent(activity, PrivacySettingsActivity.class));
        }
    }

    private void openPage(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = JoinPointFactory.makeJoinPoint(joinPoint, this, this, v);
        AspectManager.getInstance().hookViewClick(new EntryTask(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
    }
}
