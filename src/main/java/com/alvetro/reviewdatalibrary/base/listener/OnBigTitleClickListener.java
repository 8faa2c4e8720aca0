/*
 * Receives clicks on the big-title row, forwarded by BigTitleBinding.
 */
package com.alvetro.reviewdatalibrary.base.listener;

import android.view.View;

public interface OnBigTitleClickListener {
    void onBigTitleClick(View v);
}
