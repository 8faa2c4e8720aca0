/*
 * Row holder that creates the item view's data binding once, in its constructor, and lets the
 * adapter set one variable per bind.
 */
package com.alvetro.reviewdatalibrary.base.adapter.viewholder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerViewHolder<BD extends ViewDataBinding, D> extends RecyclerView.ViewHolder {

    protected BD binding;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bind(int bindingId, D data) {
        // Each bind replaces the previous item under bindingId.
        binding.setVariable(bindingId, data);
    }
}
