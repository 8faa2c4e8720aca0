/*
 * Shows a home grid of the school's subjects in either test or note mode, with a trailing special
 * tile that stands for the whole school. getSchoolSubjects fetches the subjects marked for the
 * home page, replaces the grid contents and then appends that tile, whose id carries the school
 * id. Tapping a tile opens DocumentListActivity filtered by subject or by school. The search and
 * share buttons open their screens with the same mode flag. initData must run before any load,
 * because it assigns the preferences that the loader reads.
 */
package com.alvetro.reviewdatalibrary.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.activity.DocumentListActivity;
import com.alvetro.reviewdatalibrary.activity.SearchActivity;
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
import com.alvetro.reviewdatalibrary.bean.Subject;
import com.alvetro.reviewdatalibrary.databinding.TestOrNoteFragmentBinding;
import com.alvetro.reviewdatalibrary.http.HttpClient;
import com.alvetro.reviewdatalibrary.http.response_data.SubjectListResponseData;

import java.util.ArrayList;
import java.util.List;

public class TestOrNoteFragment extends BaseTitleFragment<TestOrNoteFragmentBinding> implements OnRefreshData {

    /**
     * The two values of the mode flag; it is passed unchanged to the layout binding and to every
     * screen this fragment opens.
     */
    public static final int FLAG_TEST = 0;
    public static final int FLAG_NOTE = 1;
    int flagTestOrNote;

    BaseRecyclerViewAdapter<Subject> adapterSubjectList;

    SharedPreferences preference;

    /**
     * Stores the mode in the fragment arguments under "flagTestOrNote", the same key every
     * outgoing intent uses.
     */
    public static TestOrNoteFragment newInstance(int flagTestOrNote) {
        TestOrNoteFragment mFragment = new TestOrNoteFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("flagTestOrNote", flagTestOrNote);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    public TestOrNoteFragment() {
        super(R.layout.fragment_test_note);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the mode from the bundle handed to initView; a missing key gives 0, which is
        // FLAG_TEST.
        flagTestOrNote = savedInstanceState.getInt("flagTestOrNote");
        adapterSubjectList = new BaseRecyclerViewAdapter<Subject>(R.layout.item_grid_subject, BR.subjectGridItem);
        // Five columns: eight items (seven subjects plus the trailing tile) fill one row of five
        // and a second row of three.
        binding.subjectList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.subjectList.setAdapter(adapterSubjectList);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        preference = getContext().getSharedPreferences(Config.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        getSchoolSubjects();
    }

    private void getSchoolSubjects() {
        // Declared final so the callback can capture it for the trailing tile; falls back to 0
        // when none is stored.
        final int schoolId = preference.getInt("schoolId", 0);
        HttpClient.getSubjectListForShowInHome(schoolId, new BaseCallback<BaseResponse<SubjectListResponseData>>() {
            @Override
            protected void onMyError(int errCode, String errMsg) {
                // On failure the grid keeps its current contents and no tile is added.
                AlerterUtil.show(TestOrNoteFragment.this, errMsg);
            }

            @Override
            protected void onMySuccess(BaseResponseData data) {
                SubjectListResponseData mData = (SubjectListResponseData) data;
                // setDatas replaces the whole list, so repeated reloads never stack extra trailing
                // tiles.
                if (mData.getCount() > 0) {
                    List<Subject> subjects = mData.getSubjects();
                    adapterSubjectList.setDatas(subjects);
                } else {
                    adapterSubjectList.setDatas(new ArrayList<Subject>());
                }
                // The trailing tile is a synthetic Subject marked special, with the label "全部",
                // whose id holds the school id rather than a subject id. It is appended after
                // every successful load, so an empty result leaves only this tile in the grid.
                Subject subjectMore = new Subject();
                subjectMore.setSpecial(true);
                subjectMore.setShortName("全部");
                subjectMore.setId(schoolId);
                adapterSubjectList.addData(subjectMore);
            }
        });
    }

    @Override
    public void onLeftClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    protected void setDataBinding() {
        // Hands the mode to the layout binding, using whatever value initView read.
        binding.setFlagTestOrNote(flagTestOrNote);
    }

    @Override
    protected void setListener() {
        binding.setSearchListener(new OnBigTitleClickListener() {
            @Override
            public void onBigTitleClick(View view) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("flagTestOrNote", flagTestOrNote);
                startActivityWithAnimation(intent);
            }
        });
        binding.setShareListener(new OnBigTitleClickListener() {
            @Override
            public void onBigTitleClick(View view) {
                // Only a stored true login flag opens the upload screen, and the current mode is
                // passed along to it.
                if (!preference.getBoolean("hasLogin", false)) {
                    AlerterUtil.show(TestOrNoteFragment.this, getString(R.string.no_login_share_toast));
                } else {
                    Intent intent = new Intent(getContext(), UploadActivity.class);
                    intent.putExtra("flagTestOrNote", flagTestOrNote);
                    startActivityWithAnimation(intent);
                }
            }
        });
        adapterSubjectList.setItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<Subject>() {
            @Override
            public void onItemClick(View view, int position, Subject data) {
                Intent intent = new Intent(getContext(), DocumentListActivity.class);
                // The special tile opens the whole-school list keyed by school id; a regular
                // subject opens its own list with its id and name.
                if (data.isSpecial()) {
                    intent.putExtra("flagWhere", DocumentListActivity.FLAG_SCHOOL);
                    intent.putExtra("schoolId", data.getId());
                } else {
                    intent.putExtra("flagWhere", DocumentListActivity.FLAG_SUBJECT);
                    intent.putExtra("subjectId", data.getId());
                    intent.putExtra("subjectName", data.getName());
                }
                intent.putExtra("flagTestOrNote", flagTestOrNote);
                startActivityWithAnimation(intent);

            }
        });
    }

    @Override
    public void onRefreshData() {
        getSchoolSubjects();
    }
}
