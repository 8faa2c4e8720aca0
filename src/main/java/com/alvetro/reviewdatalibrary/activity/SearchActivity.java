/*
 * Searches papers or notes by keyword for the saved school and lists the results with
 * pull-to-refresh and load-more. The intent's flag picks which search endpoint is called. One
 * shared callback handles every response and reads isRefresh, which each trigger sets just before
 * its request, to decide whether results replace or extend the list and which spinner to stop.
 * Load-more uses the number of items already shown as the offset.
 */
package com.alvetro.reviewdatalibrary.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.Config;
import com.alvetro.reviewdatalibrary.base.activity.BaseActivity;
import com.alvetro.reviewdatalibrary.base.adapter.BaseRecyclerViewAdapter;
import com.alvetro.reviewdatalibrary.base.http.callback.BaseCallback;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.base.util.AlerterUtil;
import com.alvetro.reviewdatalibrary.bean.Document;
import com.alvetro.reviewdatalibrary.databinding.SearchActivityBinding;
import com.alvetro.reviewdatalibrary.fragment.TestOrNoteFragment;
import com.alvetro.reviewdatalibrary.http.HttpClient;
import com.alvetro.reviewdatalibrary.http.response_data.DocumentListResponseData;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity<SearchActivityBinding>{


    BaseRecyclerViewAdapter<Document> adapter;
    SharedPreferences                 preference;
    /**
     * One instance serves every request; it reads isRefresh when the reply arrives, not when the
     * request was sent.
     */
    BaseCallback<BaseResponse<DocumentListResponseData>> callback;

    /**
     * True means replace the list and stop the refresh spinner; false means append and stop the
     * load-more spinner.
     */
    boolean isRefresh = true;
    int     schoolId;
    int     flag;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMyContentView(R.layout.activity_search);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        preference  = getSharedPreferences(Config.SHARED_PREFERENCE_NAME,MODE_PRIVATE);
        // Falls back to 0 when no school has been saved, and is sent unchanged with each search.
        schoolId    = preference.getInt("schoolId",0);
        // Defaults to the test flag; a value that is neither test nor note makes searchDocument
        // send nothing.
        flag        = getIntent().getIntExtra("flagTestOrNote", TestOrNoteFragment.FLAG_TEST);

        adapter     = new BaseRecyclerViewAdapter<Document>(R.layout.item_list_document, BR.documentListItem);
        binding.recycleSearchResult.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.recycleSearchResult.setAdapter(adapter);

        // The callback is built here, so it exists before any search can start; setListener also
        // uses the adapter made above.
        initCallback();
    }

    private void initCallback()
    {
        callback = new BaseCallback<BaseResponse<DocumentListResponseData>>() {
            @Override
            protected void onMyError(int code, String desc) {
                AlerterUtil.show(SearchActivity.this,desc);
                finishRefreshOrLoadMore();
            }

            @Override
            protected void onMySuccess(BaseResponseData myData) {

                // The cast assumes the reply data is a DocumentListResponseData; any other type
                // throws ClassCastException.
                DocumentListResponseData data = (DocumentListResponseData) myData;

                // A count of 0 empties the list on a new search or refresh and leaves it on
                // load-more, where it marks the end of results; either way the spinner stops.
                if (data.getCount() == 0) {
                    AlerterUtil.show(SearchActivity.this,"没有相关资料");
                    if (isRefresh)
                        adapter.setDatas(new ArrayList<Document>());
                    finishRefreshOrLoadMore();
                } else {
                    if (isRefresh) {
                        // Replace on refresh, append on load-more: with 20 items shown, a
                        // load-more returning 10 gives 30, and the next offset is 30.
                        adapter.setDatas(data.getDocuments());
                        binding.refreshSearchResult.finishRefresh();
                    } else {
                        adapter.addDatas(data.getDocuments());
                        binding.refreshSearchResult.finishLoadmore();
                    }
                }
            }

            // Shared by the error and empty paths so the spinner that started the request always
            // stops.
            private void finishRefreshOrLoadMore() {
                if (isRefresh) {
                    binding.refreshSearchResult.finishRefresh();
                } else {
                    binding.refreshSearchResult.finishLoadmore();
                }
            }
        };
    }

    @Override
    public void setDataBinding() {

    }

    @Override
    public void setListener() {

        adapter.setItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<Document>() {
            @Override
            public void onItemClick(View v, int position, Document data) {
                Intent intent = new Intent(SearchActivity.this,DocumentInfoActivity.class);
                // The document's fields travel in the intent to the detail screen.
                data.putIntoIntent(intent);
                startActivityWithAnimation(intent);
            }
        });

        binding.refreshSearchResult.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // The offset is the count already shown, e.g. 20 items means the next page starts
                // at 20.
                searchDocument(adapter.getItemCount());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                searchDocument(0);
            }
        });
    }

    /**
     * 根据关键词进行查询
     * @param offset
     */
    private void searchDocument(int offset)
    {
        // The empty check is on the raw text, so a key of only spaces is still sent.
        String searchKey = binding.editSearch.getText().toString();
        if (searchKey.isEmpty()){
            AlerterUtil.show(this,"关键词不能为空");
            return;
        }

        // The flag read from the intent chooses between the paper and note searches; both share
        // the callback.
        if (flag == TestOrNoteFragment.FLAG_TEST) {
//          search Paper
            HttpClient.searchPapers(schoolId, searchKey, offset, callback);
        }else if (flag == TestOrNoteFragment.FLAG_NOTE)
        {
//          search Note
            HttpClient.searchNotes(schoolId,searchKey,offset,callback);
        }

    }

    public void onSearchClick(View view)
    {
        // a new search replaces the current results
        isRefresh = true;
        searchDocument(0);
    }

}
