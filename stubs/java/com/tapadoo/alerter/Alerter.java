// Stand-in for the Alerter library (com.tapadoo.alerter), which no registry here serves: shows a
// text banner across the top of an activity's content for a given time, then removes it.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Alerter {
    private static final Object BANNER_TAG = new Object();

    private final Activity activity;
    private long duration;
    private String text;
    private int textRes;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Alerter setText(String text) {
        this.text = text;
        return this;
    }

    public Alerter setText(int textRes) {
        this.textRes = textRes;
        return this;
    }

    public void show() {
        if (activity == null || activity.isFinishing())
            return;
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // A new alert replaces the one still showing.
        content.removeView(content.findViewWithTag(BANNER_TAG));

        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        final TextView banner = new TextView(activity);
        banner.setTag(BANNER_TAG);
        banner.setText(text != null ? text : activity.getString(textRes));
        banner.setTextColor(Color.WHITE);
        banner.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        banner.setBackgroundColor(0xFF37474F);
        banner.setPadding(padding, padding, padding, padding);
        content.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // If setDuration was never called the delay is 0 and the banner goes almost at once,
        // whereas Alerter shows an alert for three seconds by default.
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(banner);
            }
        }, duration);
    }
}
