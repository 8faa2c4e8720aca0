/*
 * Click handler for an icon-text-icon row: all three hooks default to onItemClick, so subclasses
 * override only the ones that differ.
 */
package com.alvetro.reviewdatalibrary.base.listener;

import android.view.View;

public abstract class OnIconTextIconItemClickListener {
    public void onLeftIconClick(View v) {
        onItemClick(v);
    }

    public void onTextClick(View v) {
        onItemClick(v);
    }

    public void onRightIconClick(View v) {
        onItemClick(v);
    }

    public abstract void onItemClick(View v);
}
