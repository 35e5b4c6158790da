/*
 * Shows a weekly activity report on BaseMvpActivity with a WeeklyReportPresenter2 as presenter.
 * initData asks the presenter to reset the report, and the report arrives through the
 * onWeeklyReport callback, which either shows an empty state or fills the date range, the optional
 * signed-in user header and four section widgets. Back navigation, from the icon or the system,
 * logs a "me_page_week" back event and calls finishPage.
 */
package app.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.ads.AppLogger;
import app.ads.BaseMvpActivity;
import app.ads.BasePresenter;
import app.ads.DateUtils3;
import app.ads.LoginSession;
import app.ads.RoundedCornerTransform;
import app.ads.WeeklyReportApi;
import app.ads.WeeklyReportPresenter2;


import health.steptracker.pedometer.free.login.model.bean.TrdUserInfo;
import health.steptracker.pedometer.free.mine.model.bean.WeeklyReportBean;
import health.steptracker.pedometer.free.mine.view.widget.WeeklyReportAchieveView;
import health.steptracker.pedometer.free.mine.view.widget.WeeklyReportHabitsView;
import health.steptracker.pedometer.free.mine.view.widget.WeeklyReportHealthIndexView;
import health.steptracker.pedometer.free.mine.view.widget.WeeklyReportStepsView;

import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WeeklyReportActivity extends BaseMvpActivity implements WeeklyReportApi.WeeklyReportCallback {
    public static final WeeklyReportCompanion companion = new WeeklyReportCompanion(null);
    /**
     * View id to view memo used only by findCachedView.
     */
    private HashMap viewCache10;

    /**
     * Returns a new WeeklyReportPresenter2 on every call, via createPresenter.
     */
    @Override
    public BasePresenter syncFirebaseToken() {
        return (BasePresenter) createPresenter();
    }

    protected WeeklyReportPresenter2 createPresenter() {
        return new WeeklyReportPresenter2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.b0;
    }

    /**
     * Left empty: every view is filled later in onWeeklyReport.
     */
    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle bundle) {
        // getPresenter may return null, in which case no reset is requested.
        WeeklyReportPresenter2 weeklyReportPresenter = (WeeklyReportPresenter2) getPresenter();
        if (weeklyReportPresenter != null) {
            weeklyReportPresenter.resetReport();
        }
    }

    @Override
    public void initListeners() {
        ((ImageView) findCachedView(R.id.imgv_weekly_report_back)).setOnClickListener((View.OnClickListener) new WeeklyReportBackListener(this));
    }

    /**
     * Calls super first, then logs and calls finishPage, the same log and finish as the back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        AppLogger.instance.logKeyValue("me_page_week", "action", "back");
        finishPage();
    }

    public static final class WeeklyReportCompanion {
        private WeeklyReportCompanion() {
        }

        public WeeklyReportCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Does nothing with a null context; the string travels as the "sub_source" extra.
         */
        public final void start(Context context, String str) {
            if (context != null) {
                Intent intent = new Intent(context, WeeklyReportActivity.class);
                intent.putExtra("sub_source", str);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onWeeklyReport(WeeklyReportBean weeklyReportBean) {
        // A null report hides the user header and report container and shows the empty-state view,
        // leaving the date and sections untouched.
        if (weeklyReportBean == null) {
            RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.weekly_report_user_info);
            relativeLayout.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.weekly_report_container);
            linearLayout.setVisibility(View.GONE);
            LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.weekly_report_not);
            linearLayout2.setVisibility(View.VISIBLE);
            return;
        }
        // Joins the two short-formatted times with a hyphen, giving "<from>-<to>" in the date
        // label.
        String dateRange = DateUtils3.formatDateShort(weeklyReportBean.getFromTime()) + "-" + DateUtils3.formatDateShort(weeklyReportBean.getToTime());
        TextView textView = (TextView) findCachedView(R.id.tv_weekly_report_date);
        textView.setText(dateRange);
        // Only signed-in users see the avatar and nickname; otherwise both are hidden.
        if (LoginSession.INSTANCE.isLoggedIn()) {
            ImageView imageView = (ImageView) findCachedView(R.id.img_weekly_report);
            imageView.setVisibility(View.VISIBLE);
            TextView textView2 = (TextView) findCachedView(R.id.tv_weekly_report_name);
            textView2.setVisibility(View.VISIBLE);
            RequestManager with = Glide.with((FragmentActivity) this);
            TrdUserInfo trdUserInfo = LoginSession.INSTANCE.getUserInfo();
            // With no user info the model is null and the placeholder is shown. CenterCrop runs
            // before the corner rounding with radius 20, so the corners are cut from the cropped
            // bitmap.
            with.load(trdUserInfo != null ? trdUserInfo.getHeadImg() : null).asBitmap()
                    .transform(new BitmapTransformation[]{new CenterCrop(this), new RoundedCornerTransform(this, 20)})
                    .placeholder(R.drawable.s2)
                    .into((ImageView) findCachedView(R.id.img_weekly_report));
            TextView textView3 = (TextView) findCachedView(R.id.tv_weekly_report_name);
            if (textView3 != null) {
                TrdUserInfo v = LoginSession.INSTANCE.getUserInfo();
                String nickName;
                // Falls back to an empty name when there is no user info or no nickname.
                if (v == null || (nickName = v.getNickName()) == null) {
                    nickName = "";
                }
                textView3.setText(nickName);
            }
        } else {
            ImageView imageView4 = (ImageView) findCachedView(R.id.img_weekly_report);
            imageView4.setVisibility(View.GONE);
            TextView textView4 = (TextView) findCachedView(R.id.tv_weekly_report_name);
            textView4.setVisibility(View.GONE);
        }
        ((WeeklyReportHealthIndexView) findCachedView(R.id.weekly_report_health_index_container)).showHealthIndex(weeklyReportBean);
        ((WeeklyReportHabitsView) findCachedView(R.id.weekly_report_habits_container)).showHabits(weeklyReportBean.getHabitsAllDoneDays(), weeklyReportBean.getHabitsData());
        ((WeeklyReportStepsView) findCachedView(R.id.weekly_report_steps_container)).bindReport(weeklyReportBean);
        ((WeeklyReportAchieveView) findCachedView(R.id.weekly_report_achieve_container)).showGainedAchieves(weeklyReportBean.getAchievementData());
    }

    /**
     * Same memo as in FeedBackActivity: null results are stored but looked up again on each call.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache10 == null) {
            this.viewCache10 = new HashMap();
        }
        Object obj = this.viewCache10.get(id);
        if (obj == null) {
            obj = findViewById(id);
            this.viewCache10.put(id, obj);
        }
        return (View) obj;
    }

}
