/*
 * Reuses the one Toast that init makes; show only swaps its text, so init must run before any
 * show.
 */
package com.alvetro.reviewdatalibrary.base.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    static Toast mToast;

    public static Toast init(Context context) {
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        return mToast;
    }

    public static void show(String message) {
        mToast.setText(message);
        mToast.show();
    }
}
