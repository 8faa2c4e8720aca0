/*
 * Shows a timed Alerter banner on an activity, with either a text or a string resource id. The
 * fragment overloads delegate to the activity ones through getActivity. The two-argument forms use
 * the configured default duration.
 */
package com.alvetro.reviewdatalibrary.base.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.tapadoo.alerter.Alerter;
import com.alvetro.reviewdatalibrary.base.Config;

public class AlerterUtil {
    /**
     * Already in milliseconds and passed straight to setDuration, unlike the duration parameter,
     * which is in seconds.
     */
    private static final long DEFAULT_DURATION = Config.DEFAULT_DURATION_MILLI;

    public static void show(Activity activity, String message) {
        Alerter.create(activity)
                .setDuration(DEFAULT_DURATION)
                .setText(message)
                .show();
    }

    public static void show(Activity activity, int message_id) {
        Alerter.create(activity)
                .setDuration(DEFAULT_DURATION)
                .setText(message_id)
                .show();
    }

    /**
     * duration is in seconds: 3 becomes setDuration(3000).
     */
    public static void show(Activity activity, String message, int duration) {
        Alerter.create(activity)
                .setDuration(duration * 1000)
                .setText(message)
                .show();
    }

    public static void show(Fragment fragment, String message) {
        AlerterUtil.show(fragment.getActivity(), message);
    }

    public static void show(Fragment fragment, int message_id) {
        AlerterUtil.show(fragment.getActivity(), message_id);
    }

    public static void show(Fragment fragment, String message, int duration) {
        AlerterUtil.show(fragment.getActivity(), message, duration);
    }
}
