/*
 * Backs an AdapterView with an in-memory list of items. addDatas appends items and notifies the
 * view. getView inflates a row only when no recycled view is offered, keeps a BaseViewHolder as
 * that row's tag, and then passes the holder and the item to the subclass's setContent.
 */
package com.alvetro.reviewdatalibrary.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvetro.reviewdatalibrary.base.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row uses the same plain layout; subclasses fill it in setContent.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    Context context;
    int layoutRes;
    List<T> datas;

    public BaseListAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        datas = new ArrayList<>();
    }

    public abstract void setContent(BaseViewHolder viewHolder, T itemObject);

    /**
     * Appends after the existing items and never replaces them; nothing in this class removes
     * items.
     */
    public void addDatas(List<? extends T> datas) {
        this.datas.addAll(datas);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items are inserted before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            viewHolder = new BaseViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row was inflated and tagged by the branch above, so its tag is its
            // holder.
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        setContent(viewHolder, getItem(position));
        return convertView;
    }
}
