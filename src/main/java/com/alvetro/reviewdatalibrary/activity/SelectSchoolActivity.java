/*
 * Walks the user through three steps, province, university, then school, on one pager with a page
 * fragment each. The fragments report back, next and finish through the interface below; this
 * activity keeps currentPage and the chosen items, and on next it loads the following page's list
 * only when the choice changed. On finish the three ids are saved in shared preferences and the
 * main screen opens, or, if nothing changed since the last save, a notice shows and the screen
 * closes after a delay.
 */
package com.alvetro.reviewdatalibrary.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.Config;
import com.alvetro.reviewdatalibrary.base.activity.BaseActivity;
import com.alvetro.reviewdatalibrary.base.adapter.MyFragmentPagerAdapter;
import com.alvetro.reviewdatalibrary.base.util.AlerterUtil;
import com.alvetro.reviewdatalibrary.bean.Province;
import com.alvetro.reviewdatalibrary.bean.School;
import com.alvetro.reviewdatalibrary.bean.University;
import com.alvetro.reviewdatalibrary.databinding.SelectSchoolActivityBinding;
import com.alvetro.reviewdatalibrary.fragment.SelectSchoolFragment;

public class SelectSchoolActivity extends BaseActivity<SelectSchoolActivityBinding> implements SelectSchoolFragment.IFragmentToActivity{

    MyFragmentPagerAdapter pagerAdapter;
    SelectSchoolFragment provinceFragment;
    SelectSchoolFragment universityFragment;
    SelectSchoolFragment schoolFragment;

    /**
     * Mirrors the pager position, 0 to 2, and changes only in onLastClick and onNextClick.
     */
    int currentPage = 0;

    Province   selectProvince;
    University selectUniversity;
    School     selectSchool;
    SharedPreferences preference;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setMyContentView(R.layout.activity_select_school);

        // A limit of 2 keeps all three pages alive, so lists loaded into later pages are not lost
        // while the user is on earlier ones.
        binding.pagerSelectSchool.setOffscreenPageLimit(2);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

        // Pages are added in this order, and onNextClick compares currentPage with these flags, so
        // the province and university flags must equal positions 0 and 1.
        provinceFragment    = SelectSchoolFragment.newInstance(SelectSchoolFragment.FLAG_PAGE_PROVINCE);
        universityFragment  = SelectSchoolFragment.newInstance(SelectSchoolFragment.FLAG_PAGE_UNIVERSITY);
        schoolFragment      = SelectSchoolFragment.newInstance(SelectSchoolFragment.FLAG_PAGE_SCHOOL);

        pagerAdapter.addFragment(provinceFragment);
        pagerAdapter.addFragment(universityFragment);
        pagerAdapter.addFragment(schoolFragment);

        binding.pagerSelectSchool.setAdapter(pagerAdapter);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        preference = getSharedPreferences(Config.SHARED_PREFERENCE_NAME,MODE_PRIVATE);
    }

    @Override
    public void setDataBinding() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onLastClick() {

        // Decrements with no lower bound, so it relies on the first page not offering a back
        // action.
        currentPage--;
        binding.pagerSelectSchool.setCurrentItem(currentPage);
    }

    @Override
    public void onNextClick(Object data) {

        switch (currentPage)
        {
            case SelectSchoolFragment.FLAG_PAGE_PROVINCE:
                // Reloads only on a different province by equals(): going back and picking the
                // same one keeps the loaded universities.
                if (selectProvince == null || !selectProvince.equals(data) ) {
                    selectProvince = (Province) data;
                    universityFragment.getUniversities(selectProvince);
                }
                break;
            case SelectSchoolFragment.FLAG_PAGE_UNIVERSITY:
                if (selectUniversity == null || !selectUniversity.equals(data)) {
                    selectUniversity = (University) data;
                    schoolFragment.getSchools(selectUniversity);
                }
                break;
        }

        // Advancing from the school page is not handled in the switch; that page ends with
        // onFinishClick instead.
        currentPage++;
        binding.pagerSelectSchool.setCurrentItem(currentPage);
    }

    @Override
    public void onFinishClick(Object data) {

        // Assumes selectProvince and selectUniversity were set by the earlier next steps; if
        // either is null, getId() below throws.
        selectSchool = (School) data;

        // Missing key reads as true, so a user who has never saved a school takes the first-run
        // path.
        boolean isFirst = preference.getBoolean("isFirst", true);
        if (isFirst) {

//          把数据写入xml
            SharedPreferences.Editor editor = preference.edit();
            editor.putBoolean("isFirst", false);
            editor.putInt("provinceId", selectProvince.getId());
            editor.putInt("universityId", selectUniversity.getId());
            editor.putInt("schoolId", selectSchool.getId());
            editor.apply();

            startActivityWithAnimation(new Intent(this, MainActivity.class));
            // Finishing keeps Back on the main screen from returning to the wizard.
            finish();
        } else {
            // Saved ids default to 0 when absent, so any choice with a nonzero id counts as
            // changed.
            if (preference.getInt("provinceId", 0) == selectProvince.getId()
                    && preference.getInt("universityId", 0) == selectUniversity.getId()
                    && preference.getInt("schoolId", 0) == selectSchool.getId()) {
//              用户没有改变数据
                AlerterUtil.show(this, "您未变更任何信息！");
                // The 2500 ms delay leaves the notice visible before the screen closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishActivityWithAnimation();
                    }
                }, 2500);
            } else {
                SharedPreferences.Editor editor = preference.edit();
                editor.putBoolean("isFirst", false);
                editor.putInt("provinceId", selectProvince.getId());
                editor.putInt("universityId", selectUniversity.getId());
                editor.putInt("schoolId", selectSchool.getId());
                editor.apply();

                // Starts a new main screen so its pages load data for the newly saved school.
                startActivityWithAnimation(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // On first run Back just finishes; afterwards it closes with the animation.
        if (preference.getBoolean("isFirst",true)){
            finish();
        }else {
            finishActivityWithAnimation();
        }
    }
}
