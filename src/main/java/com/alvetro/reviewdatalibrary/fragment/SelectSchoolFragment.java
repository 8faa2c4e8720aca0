/*
 * Lets the user pick a province, a university or a school on a wheel, one level per page. The page
 * value decides which callback initData creates. That callback fills datas and the wheel from the
 * server reply and resets the selection to the first item. The host activity asks for each list
 * through getProvinces, getUniversities or getSchools, which all pass on the stored callback, so
 * initData must run before these calls. The Next and Finish buttons hand the selected item from
 * datas to the activity, or show an alert while the list is empty.
 */
package com.alvetro.reviewdatalibrary.fragment;

import android.app.Activity;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;

import cn.qqtheme.framework.entity.WheelItem;
import cn.qqtheme.framework.widget.WheelView;

import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.fragment.BaseFragment;
import com.alvetro.reviewdatalibrary.base.http.callback.BaseCallback;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponse;
import com.alvetro.reviewdatalibrary.base.http.response.BaseResponseData;
import com.alvetro.reviewdatalibrary.base.util.AlerterUtil;
import com.alvetro.reviewdatalibrary.bean.Province;
import com.alvetro.reviewdatalibrary.bean.School;
import com.alvetro.reviewdatalibrary.bean.University;
import com.alvetro.reviewdatalibrary.databinding.SelectSchoolFragmentBinding;
import com.alvetro.reviewdatalibrary.http.HttpClient;
import com.alvetro.reviewdatalibrary.http.response_data.ProvinceListResponseData;
import com.alvetro.reviewdatalibrary.http.response_data.SchoolListResponseData;
import com.alvetro.reviewdatalibrary.http.response_data.UniversityListResponseData;

import java.util.ArrayList;
import java.util.List;

public class SelectSchoolFragment extends BaseFragment<SelectSchoolFragmentBinding> {

    /**
     * Page values stored under "page" by newInstance and compared in initData and onResume.
     */
    public static final int FLAG_PAGE_PROVINCE = 0;
    public static final int FLAG_PAGE_UNIVERSITY = 1;
    public static final int FLAG_PAGE_SCHOOL = 2;

    /**
     * Items shown on the wheel, in the same order. selectItemIndex indexes into this list.
     */
    private List<WheelItem> datas = new ArrayList<>();
    private BaseCallback httpCallback;

    private int selectItemIndex = 0;

    ObservableInt page;

    public SelectSchoolFragment() {
        super(R.layout.fragment_select_school);
    }

    public static SelectSchoolFragment newInstance(int type){
        SelectSchoolFragment fragment = new SelectSchoolFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement IFragmentToActivity, or this cast throws
        // ClassCastException.
        mCallback = (IFragmentToActivity) activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        int pageValue = savedInstanceState.getInt("page");
        // The page value is kept as an observable and bound to the layout in setDataBinding.
        page = new ObservableInt(pageValue);
        binding.wheelview.setTextSize(20.0F);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        switch (page.get()){
            case FLAG_PAGE_PROVINCE:
                // The province callback is reused if it already exists. getProvinces also creates
                // it when it is missing.
                if (httpCallback == null) httpCallback = new ProvinceListCallback();
                break;
            case FLAG_PAGE_UNIVERSITY:
                // For university and school pages, a new anonymous callback replaces any previous
                // one on each initData call.
                httpCallback = new BaseCallback<BaseResponse<UniversityListResponseData>>() {
                    @Override
                    protected void onMyError(int code, String desc) {
                        AlerterUtil.show(SelectSchoolFragment.this, desc);
                    }

                    @Override
                    protected void onMySuccess(BaseResponseData data) {
                        UniversityListResponseData resData = (UniversityListResponseData) data;
                        if (resData.getCount() == 0)
                            AlerterUtil.show(SelectSchoolFragment.this, "没有大学");
                        List<University> universities = resData.getUniversities();
                        datas.clear();
                        datas.addAll(universities);
                        binding.wheelview.setItems(universities);
                        // The index goes back to 0 so that it points at the first item of the new
                        // list.
                        selectItemIndex = 0;
                    }
                };
                break;
            case FLAG_PAGE_SCHOOL:
                httpCallback = new BaseCallback<BaseResponse<SchoolListResponseData>>() {
                    @Override
                    protected void onMyError(int code, String desc) {
                        AlerterUtil.show(SelectSchoolFragment.this, desc);
                    }

                    @Override
                    protected void onMySuccess(BaseResponseData data) {
                        SchoolListResponseData resData = (SchoolListResponseData) data;
                        if (resData.getCount() == 0)
                            AlerterUtil.show(SelectSchoolFragment.this, "没有学院");
                        datas.clear();
                        List<School> schools = resData.getSchools();
                        datas.addAll(schools);
                        binding.wheelview.setItems(schools);
                        selectItemIndex = 0;
                    }
                };
                break;
        }
        // The wheel shows one blank entry until a reply arrives. datas is still empty then, so
        // Next and Finish only show an alert.
        binding.wheelview.setItems(new String[]{""});
        binding.wheelview.setSelectedIndex(0);
    }

    @Override
    protected void setDataBinding() {
        binding.setPage(page);
    }

    @Override
    protected void setListener() {
        binding.wheelview.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Index into datas. A new list on the wheel sets it back to 0.
                selectItemIndex = index;
            }
        });
        binding.setHandler(new EventHandler() {
            @Override
            public void onLastClick(View v) {
                mCallback.onLastClick();
            }

            @Override
            public void onNextClick(View v) {
                // The empty check keeps datas.get from failing before any list has arrived.
                if (!handleDataEmpty())
                    mCallback.onNextClick(datas.get(selectItemIndex));
            }

            @Override
            public void onFinishClick(View v) {
                if(!handleDataEmpty())
                    mCallback.onFinishClick(datas.get(selectItemIndex));
            }

            private boolean handleDataEmpty(){
                if (datas.isEmpty()){
                    AlerterUtil.show(SelectSchoolFragment.this, "稍后再试");
                    return true;
                }
                return false;
            }
        });
    }

    public void getProvinces(){
        if (httpCallback == null)
            httpCallback = new ProvinceListCallback();
        HttpClient.getProvinceList(httpCallback);
    }

    public void getUniversities(Province province){
        // Uses whichever callback initData set, so it must be called on a university page after
        // initData.
        HttpClient.getUniversityList(province.getId(), httpCallback);
    }

    public void getSchools(University university){
        // Same as above, but for the school page.
        HttpClient.getSchoolList(university.getId(), httpCallback);
    }

    private class ProvinceListCallback extends BaseCallback<BaseResponse<ProvinceListResponseData>>{

        @Override
        protected void onMyError(int code, String desc) {
            AlerterUtil.show(SelectSchoolFragment.this, desc);
        }

        @Override
        protected void onMySuccess(BaseResponseData data) {
            ProvinceListResponseData resData = (ProvinceListResponseData) data;
            if (resData.getCount() == 0)
                AlerterUtil.show(SelectSchoolFragment.this, "没有学院");
            datas.clear();
            List<Province> provinces = resData.getProvinces();
            datas.addAll(provinces);
            binding.wheelview.setItems(provinces);
            selectItemIndex = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Provinces are fetched on resume only when the list is still empty, so returning to the
        // page does not fetch again.
        if (page.get() == FLAG_PAGE_PROVINCE && datas.isEmpty())
            getProvinces();
    }

    /**
     * Click handlers the layout calls for its Finish, Last and Next buttons.
     */
    public interface EventHandler {
        void onFinishClick(View v);
        void onLastClick(View v);
        void onNextClick(View v);
    }

    IFragmentToActivity mCallback;
    /**
     * The Object passed to onNextClick and onFinishClick is the selected Province, University or
     * School from datas.
     */
    public interface IFragmentToActivity {
        void onLastClick();
        void onNextClick(Object object);
        void onFinishClick(Object object);
    }

}
