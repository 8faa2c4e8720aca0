/*
 * Lists documents, papers (tests) or notes, for a subject, a school or the user's favorites,
 * chosen by intent extras, in a pull-to-refresh list with paging. initData reads the flags, sets
 * the title, builds the single shared callback and loads the first page at offset 0. A refresh
 * reloads from 0 and replaces the list; a load-more asks from the current item count and appends.
 * isRefresh tells the shared callback which of the two a reply belongs to, so it must be set
 * before each getData call. Tapping an item opens DocumentInfoActivity with that document packed
 * into the intent.
 */
package com.alvetro.reviewdatalibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.activity.BaseTitleActivity;
import com.alvetro.reviewdatalibrary.base.adapter.BaseRecyclerViewAdapter;
import com.alvetro.reviewdatalibrary.base.http.callback.BaseCallback;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.base.util.AlerterUtil;
import com.alvetro.reviewdatalibrary.bean.Document;
import com.alvetro.reviewdatalibrary.databinding.DocumentListActivityBinding;
import com.alvetro.reviewdatalibrary.fragment.TestOrNoteFragment;
import com.alvetro.reviewdatalibrary.http.HttpClient;
import com.alvetro.reviewdatalibrary.http.response_data.DocumentListResponseData;

import java.util.ArrayList;

public class DocumentListActivity extends BaseTitleActivity<DocumentListActivityBinding> {
    /**
     * Values of the "flagWhere" extra; they pick both the title and the endpoint family.
     */
    public static final int FLAG_SUBJECT = 0;
    public static final int FLAG_FAVORITE = 1;
    public static final int FLAG_SCHOOL= 2;

    int flagWhere;
    int flagTestOrNote;
    /**
     * Holds the school id or the subject id depending on flagWhere; stays 0 for favorites, which
     * need no id.
     */
    int schoolOrSubjectId;
    /**
     * Starts true so the first load at offset 0 replaces the list instead of appending.
     */
    boolean isRefresh = true;

    BaseRecyclerViewAdapter<Document> adapter;
    BaseCallback<BaseResponse<DocumentListResponseData>> callback;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setMyContentView(R.layout.activity_document_list);

        // Each row is inflated from the item layout and bound through the documentListItem
        // variable.
        adapter = new BaseRecyclerViewAdapter<>(R.layout.item_list_document, BR.documentListItem);

        binding.recycleDocumentListActivityDocumentList.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recycleDocumentListActivityDocumentList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // Missing extras default to a subject list of tests.
        flagWhere = intent.getIntExtra("flagWhere", FLAG_SUBJECT);
        flagTestOrNote = intent.getIntExtra("flagTestOrNote", TestOrNoteFragment.FLAG_TEST);
        // An unmatched flagWhere sets no title and leaves the id at 0, and getData then sends no
        // request.
        switch (flagWhere){
            case FLAG_SCHOOL:
                schoolOrSubjectId = intent.getIntExtra("schoolId", 0);
                if (flagTestOrNote == TestOrNoteFragment.FLAG_TEST){
                    setTitle("全部真题");
                } else {
                    setTitle("全部笔记");
                }
                break;
            case FLAG_FAVORITE:
                if (flagTestOrNote == TestOrNoteFragment.FLAG_TEST){
                    setTitle("我收藏的真题");
                } else {
                    setTitle("我收藏的笔记");
                }
                break;
            case FLAG_SUBJECT:
                schoolOrSubjectId = intent.getIntExtra("subjectId", 0);
                // The subject list takes its title straight from the "subjectName" extra.
                setTitle(intent.getStringExtra("subjectName"));
                break;
        }

        initCallback();
        getData(0);
    }

    private void initCallback() {
        callback = new BaseCallback<BaseResponse<DocumentListResponseData>>() {
            @Override
            protected void onMyError(int errorCode, String description) {
                AlerterUtil.show(DocumentListActivity.this, description);
                // An error must still stop whichever spinner started the request.
                if (isRefresh)
                    binding.refreshDocumentList.finishRefresh();
                else
                    binding.refreshDocumentList.finishLoadmore();
            }

            @Override
            protected void onMySuccess(BaseResponseData data) {
                DocumentListResponseData mData = (DocumentListResponseData) data;
                // An empty refresh empties the list; an empty load-more leaves it as it is. Either
                // way the spinner must still be stopped.
                if (mData.getCount() == 0){
                    AlerterUtil.show(DocumentListActivity.this, "没有数据啦");
                    if (isRefresh) {
                        adapter.setDatas(new ArrayList<Document>());
                        binding.refreshDocumentList.finishRefresh();
                    } else {
                        binding.refreshDocumentList.finishLoadmore();
                    }
                } else {
                    // Example: with 20 rows shown, a refresh replacing them with 10 leaves 10; a
                    // load-more returning 10 leaves 30.
                    if (isRefresh){
                        adapter.setDatas(mData.getDocuments());
                        binding.refreshDocumentList.finishRefresh();
                    }else{
                        adapter.addDatas(mData.getDocuments());
                        binding.refreshDocumentList.finishLoadmore();
                    }
                }
            }
        };
    }

    /**
     * The offset is the number of rows already held, e.g. 0 for the first page or 20 after twenty
     * rows; the page size is left to the server.
     */
    private void getData(int offset){
        switch (flagWhere){
            case FLAG_SUBJECT:
                if (flagTestOrNote == TestOrNoteFragment.FLAG_TEST)
                    HttpClient.getPaperListOfSubject(schoolOrSubjectId, offset, callback);
                else
                    HttpClient.getNoteListOfSubject(schoolOrSubjectId, offset, callback);
                break;
            case FLAG_SCHOOL:
                if (flagTestOrNote == TestOrNoteFragment.FLAG_TEST)
                    HttpClient.getPaperListOfSchool(schoolOrSubjectId, offset, callback);
                else
                    HttpClient.getNoteListOfSchool(schoolOrSubjectId, offset, callback);
                break;
            case FLAG_FAVORITE:
                if (flagTestOrNote == TestOrNoteFragment.FLAG_TEST)
                    HttpClient.getPaperListOfFavorite(offset, callback);
                else
                    HttpClient.getNoteListOfFavorite(offset, callback);
                break;
        }
    }

    @Override
    public void setDataBinding() {


    }

    @Override
    public void setListener() {
        adapter.setItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<Document>() {
            @Override
            public void onItemClick(View view, int position, Document document) {
                Intent intent = new Intent(DocumentListActivity.this, DocumentInfoActivity.class);
                document.putIntoIntent(intent);
                startActivityWithAnimation(intent);
            }
        });

        binding.refreshDocumentList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                getData(0);
            }
        });

        binding.refreshDocumentList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // The current row count becomes the next offset, so pages follow on without gaps
                // as long as the list is not changed between requests.
                getData(adapter.getItemCount());
            }
        });
    }

    private void hasLoadAllData()
    {
        // The method of loading complete
        binding.refreshDocumentList.setEnableLoadmore(false); // and disable loading more
    }

}
