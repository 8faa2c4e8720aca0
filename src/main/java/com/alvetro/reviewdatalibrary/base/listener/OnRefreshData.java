/*
 * Single-method hook for asking a holder to reload its data.
 */
package com.alvetro.reviewdatalibrary.base.listener;

public interface OnRefreshData {
    void onRefreshData();
}
