/*
 * Shows the school's feed of upload actions in a pull-to-refresh list with paging, and lets a
 * logged-in user open the upload screen or tap an item to view its document. initView builds the
 * adapter, setDataBinding attaches it, initData opens the shared preferences and makes the first
 * request, and setListener wires the refresh layout, the share button and item taps. Every load
 * goes through getShareActions, which uses isRefresh to decide whether the reply replaces or
 * extends the list and which refresh-layout animation to end.
 */
package com.alvetro.reviewdatalibrary.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.activity.DocumentInfoActivity;
import com.alvetro.reviewdatalibrary.activity.UploadActivity;
import com.alvetro.reviewdatalibrary.base.Config;
import com.alvetro.reviewdatalibrary.base.adapter.BaseRecyclerViewAdapter;
import com.alvetro.reviewdatalibrary.base.fragment.BaseTitleFragment;
import com.alvetro.reviewdatalibrary.base.http.callback.BaseCallback;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.base.listener.OnBigTitleClickListener;
import com.alvetro.reviewdatalibrary.base.listener.OnRefreshData;
import com.alvetro.reviewdatalibrary.base.util.AlerterUtil;
import com.alvetro.reviewdatalibrary.bean.UploadAction;
import com.alvetro.reviewdatalibrary.databinding.ShareFragmentBinding;
import com.alvetro.reviewdatalibrary.http.HttpClient;
import com.alvetro.reviewdatalibrary.http.response_data.UploadActionListResponseData;

import java.util.ArrayList;

public class ShareFragment extends BaseTitleFragment<ShareFragmentBinding> implements OnRefreshData {

    /**
     * True when the next reply should replace the list starting from offset 0, false when it
     * should be appended after the items already shown; the refresh and load-more callbacks set it
     * before each request.
     */
    boolean isRefresh = true;

    /**
     * Created in initView and attached in setDataBinding; its item count doubles as the paging
     * offset.
     */
    BaseRecyclerViewAdapter<UploadAction> adapter;

    /**
     * Assigned in initData, so getShareActions and the share-button login check depend on initData
     * having run first.
     */
    SharedPreferences preference;

    public ShareFragment() {
        super(R.layout.fragment_share);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new BaseRecyclerViewAdapter<>(R.layout.item_list_upload_action, BR.uploadAction);
        binding.recycleUploadList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        preference = getContext().getSharedPreferences(Config.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        getShareActions();
    }

    private void getShareActions() {
        // A refresh always restarts at 0, while a load-more asks for the rows after the current
        // ones: with 20 items shown, the request carries offset 20.
        int offset = isRefresh ? 0 : adapter.getItemCount();
        // Falls back to 0 when no school id has been stored.
        int school_id = preference.getInt("schoolId", 0);
        HttpClient.getUploadActionList(school_id, offset, new BaseCallback<BaseResponse<UploadActionListResponseData>>() {
            // The callback reads isRefresh when the reply arrives, not when the request was sent.
            @Override
            protected void onMyError(int errCode, String errMsg) {
                // Stops the spinner on failure too; otherwise the refresh layout would stay in its
                // loading state.
                finishRefreshOrLoadMore();
                AlerterUtil.show(ShareFragment.this, errMsg);
            }

            @Override
            protected void onMySuccess(BaseResponseData data) {
                UploadActionListResponseData mdata = (UploadActionListResponseData) data;
                if (mdata.getCount() == 0) {
                    // An empty refresh empties the list; an empty load-more leaves it as it is.
                    if (isRefresh)
                        adapter.setDatas(new ArrayList<UploadAction>());
                    finishRefreshOrLoadMore();
                } else {
                    // A refresh replaces the whole list with this page, and a load-more appends to
                    // it, so the adapter holds pages in the order they arrived.
                    if (isRefresh) {
                        adapter.setDatas(mdata.getActions());
                        binding.refreshActions.finishRefresh();
                    } else {
                        adapter.addDatas(mdata.getActions());
                        binding.refreshActions.finishLoadmore();
                    }
                }
            }
        });
    }

    /**
     * Ends whichever animation matches the current mode; the error and empty-result paths use it.
     */
    private void finishRefreshOrLoadMore() {
        if (isRefresh) {
            binding.refreshActions.finishRefresh();
        } else {
            binding.refreshActions.finishLoadmore();
        }
    }

    @Override
    public void onLeftClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    protected void setDataBinding() {
        binding.recycleUploadList.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        binding.setShareListener(new OnBigTitleClickListener() {
            @Override
            public void onBigTitleClick(View view) {
                // The upload screen opens only when the stored login flag is true; a missing flag
                // counts as not logged in.
                if (!preference.getBoolean("hasLogin", false)) {
                    AlerterUtil.show(ShareFragment.this, getString(R.string.no_login_share_toast));
                } else {
                    Intent intent = new Intent(getContext(), UploadActivity.class);
                    startActivityWithAnimation(intent);
                }
            }
        });
        binding.refreshActions.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                getShareActions();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                getShareActions();
            }
        });
        adapter.setItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<UploadAction>() {
            @Override
            public void onItemClick(View view, int position, UploadAction data) {
                Intent intent = new Intent(getContext(), DocumentInfoActivity.class);
                // The tapped action is turned into a document and written into the intent's extras
                // for DocumentInfoActivity.
                data.generateDocument().putIntoIntent(intent);
                startActivityWithAnimation(intent);
            }
        });
    }

    @Override
    public void onRefreshData() {
        isRefresh = true;
        getShareActions();
    }

}
