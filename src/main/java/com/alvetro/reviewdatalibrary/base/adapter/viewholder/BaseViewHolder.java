/*
 * Lets a recycled row skip findViewById on later setContent calls by remembering each child view
 * the first time its id is looked up.
 */
package com.alvetro.reviewdatalibrary.base.adapter.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holds a row view of BaseListAdapter and caches the child views looked up by id.
 */
public class BaseViewHolder {

    protected View itemView;
    private SparseArray<View> views;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    public void setText(int viewId, String text) {
        // The cast assumes the id belongs to a TextView or one of its subclasses.
        TextView textView = (TextView) getView(viewId);
        textView.setText(text);
    }

    private View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // Only the first request for an id searches the row's view tree; later requests are
            // served from the SparseArray.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
