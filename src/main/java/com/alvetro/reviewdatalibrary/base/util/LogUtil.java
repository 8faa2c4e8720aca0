/*
 * Logs msg.toString() at info level under the configured tag; msg must be non-null.
 */
package com.alvetro.reviewdatalibrary.base.util;

import android.util.Log;

import com.alvetro.reviewdatalibrary.base.Config;

public class LogUtil {
    public static final String TAG = Config.LOGTAG;

    public static void i(Object msg) {
        Log.i(TAG, msg.toString());
    }
}
