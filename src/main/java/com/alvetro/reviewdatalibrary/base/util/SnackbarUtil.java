/*
 * Keeps one shared Snackbar on the activity's content view. init must run first; otherwise
 * snackbar is null and show throws.
 */
package com.alvetro.reviewdatalibrary.base.util;

import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;

import com.alvetro.reviewdatalibrary.base.Config;

public class SnackbarUtil {
    static final int DEFAULT_DURATION = Config.DEFAULT_DURATION_SECOND;
    static Snackbar snackbar;

    public static void init(AppCompatActivity activity) {
        snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                "", Snackbar.LENGTH_INDEFINITE)
                .setDuration(DEFAULT_DURATION * 1000);
    }

    public static void show(String message) {
        snackbar.setText(message)
                .show();
    }

    /**
     * duration is in seconds. After showing, the default duration is put back so that a later
     * show(message) uses it.
     */
    public static void show(String message, int duration) {
        snackbar.setDuration(duration * 1000)
                .setText(message)
                .show();
        snackbar.setDuration(DEFAULT_DURATION * 1000); // 恢复默认显示时间
    }
}
