package com.alvetro.reviewdatalibrary.base.listener;

import android.view.View;

/**
 * 带有左右两个Tab按钮的点击监听事件
 */

public interface OnTabbarClickListener extends OnTitlebarClickListener {
    /**
     * 第一个tab点击事件
     *
     * @param v 当前按钮元件
     */
    void onTabOneClick(View v);

    /**
     * 第二个tab点击事件
     *
     * @param v 当前按钮元件
     */
    void onTabTwoClick(View v);
}
