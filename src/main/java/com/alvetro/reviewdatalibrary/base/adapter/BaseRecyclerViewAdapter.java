/*
 * Generic RecyclerView adapter that keeps items in its own list and shows each through one item
 * layout, setting the item on the row's data binding under a single variable id.
 * onCreateViewHolder inflates the layout into a BaseRecyclerViewHolder, which creates the binding;
 * onBindViewHolder hands it the item at the position and wires click and long-click callbacks that
 * read the item from the same list. addData, addDatas and setDatas change the list and then call
 * notifyDataSetChanged.
 */
package com.alvetro.reviewdatalibrary.base.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.base.adapter.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerViewAdapter<D> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    int layoutRes;
    /**
     * Variable id, a BR constant, that receives each item in the row layout's binding.
     */
    int bindingId;
    List<D> datas;

    OnItemClickListener itemClickListener;
    OnItemLongClickListener itemLongClickListener;

    public BaseRecyclerViewAdapter(int layoutRes, int bindingId) {
        this.layoutRes = layoutRes;
        this.bindingId = bindingId;
        datas = new ArrayList<>();
    }

    public void addData(D data) {
        datas.add(data);
        this.notifyDataSetChanged();
    }

    public void addDatas(List<? extends D> datas) {
        this.datas.addAll(datas);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place: the same list object is kept, cleared, then filled from the
     * argument.
     */
    public void setDatas(List<? extends D> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        this.notifyDataSetChanged();
    }

    /**
     * Clears without notifying, so the shown rows change only when a later call notifies the
     * adapter.
     */
    public void clearData() {
        this.datas.clear();
    }

    public void modifyData(int position, D data) {
        this.datas.set(position, data);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed so its layout params apply.
        View itemView = inflater.inflate(layoutRes, parent, false);
        BaseRecyclerViewHolder<ViewDataBinding, D> holder = new BaseRecyclerViewHolder<>(itemView);

        return holder;
    }

    // Involve DataBinding Library
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        holder.bind(bindingId, datas.get(position));

        // Listeners are set anew on every bind, replacing those left from the row's earlier
        // position; a null listener field makes the click do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, datas.get(position));
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false reports the long click as unhandled when no listener is set.
                if (itemLongClickListener == null) {
                    return false;
                }
                return itemLongClickListener.onItemLongClick(v, position, datas.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View v, int position, T data);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View v, int position, T data);
    }
}
