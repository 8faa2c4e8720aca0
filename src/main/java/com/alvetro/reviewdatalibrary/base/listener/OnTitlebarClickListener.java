package com.alvetro.reviewdatalibrary.base.listener;

import android.view.View;

/**
 * 带有左右两个按钮的点击监听事件
 */

public interface OnTitlebarClickListener {
    /**
     * 左侧按钮点击事件
     *
     * @param v 当前按钮元件
     */
    void onLeftClick(View v);

    /**
     * 右侧按钮点击事件
     *
     * @param v 当前按钮元件
     */
    void onRightClick(View v);
}
