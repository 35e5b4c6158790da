/*
 * onUpdate builds one RemoteViews per call and pushes it to all widget ids in that batch. A
 * PendingIntent from buildPendingIntent goes on one child, and a bitmap decoded from a drawable
 * resource goes on another. When the framework passes no context, the intent falls back to the
 * application context from AppHolder. onEnabled and onDeleted send the same desktop_widget_status
 * event with status on or remove, and onEnabled also notifies StepCoreHandler.
 */
package health.steptracker.pedometer.free.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import app.components.LaunchActivity;

import app.ads.StepCoreHandler;
import app.ads.AppHolder;
import app.ads.AppLogger;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

/**
 * Home-screen widget. Every instance shows the same layout, and a tap opens LaunchActivity. Placing
 * the widget and removing it are both logged.
 */
public final class MyAppWidget extends AppWidgetProvider {
    private Context context;

    @Override
    public void onReceive(Context context2, Intent intent) {
        super.onReceive(context2, intent);
    }

    @Override
    public void onUpdate(Context context2, AppWidgetManager appWidgetManager, int[] iArr) {
        this.context = context2;
        RemoteViews remoteViews = new RemoteViews(context2 != null ? context2.getPackageName() : null, R.layout.b3);
        int intExtra = R.id.a7x;
        PendingIntent pendingIntent = buildPendingIntent(context2 != null ? context2 : (Context) AppHolder.INSTANCE.getAppContext());
        remoteViews.setOnClickPendingIntent(intExtra, pendingIntent);
        remoteViews.setImageViewBitmap(R.id.a7w, BitmapFactory.decodeResource(context2 != null ? context2.getResources() : null, R.drawable.g2));
        if (appWidgetManager != null) {
            // updateAppWidget with the whole array applies the same views to each id at once; a
            // null manager skips the update.
            appWidgetManager.updateAppWidget(iArr, remoteViews);
        }
        super.onUpdate(context2, appWidgetManager, iArr);
    }

    @Override
    public void onEnabled(Context context2) {
        // AppWidgetProvider calls onEnabled only when the first instance of this widget is added,
        // so on is sent once per first placement, while onDeleted runs for each removal.
        AppLogger instance = AppLogger.INSTANCE;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("status", "on");
        instance.logWithExtras("desktop_widget_status", hashMap);
        StepCoreHandler.getInstance().onWidgetEnabled();
        super.onEnabled(context2);
    }

    private final PendingIntent buildPendingIntent(Context context2) {
        Intent intent = new Intent();
        intent.setClass(context2, LaunchActivity.class);
        // Request code 0 and flags 0 with the same intent, so repeated updates match the same
        // pending intent rather than adding new ones.
        PendingIntent activity = PendingIntent.getActivity(context2, 0, intent, 0);
        Intrinsics.checkNotNullExpressionValue(activity, "PendingIntent.getActivity(context, 0, intent, 0)");
        return activity;
    }

    @Override
    public void onDisabled(Context context2) {
        super.onDisabled(context2);
    }

    @Override
    public void onDeleted(Context context2, int[] iArr) {
        AppLogger instance = AppLogger.INSTANCE;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("status", "remove");
        instance.logWithExtras("desktop_widget_status", hashMap);
        super.onDeleted(context2, iArr);
    }
}
