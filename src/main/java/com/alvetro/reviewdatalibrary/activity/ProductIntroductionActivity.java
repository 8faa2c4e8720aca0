/*
 * Shows three swipeable product introduction pages with an alert on opening; when any page reports
 * finish, it opens school selection and closes itself.
 */
package com.alvetro.reviewdatalibrary.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.activity.BaseActivity;
import com.alvetro.reviewdatalibrary.base.adapter.MyFragmentPagerAdapter;
import com.alvetro.reviewdatalibrary.base.util.AlerterUtil;
import com.alvetro.reviewdatalibrary.databinding.ProductIntroductionActivityBinding;
import com.alvetro.reviewdatalibrary.fragment.ProductIntroductionFragment;

public class ProductIntroductionActivity extends BaseActivity<ProductIntroductionActivityBinding> implements ProductIntroductionFragment.OnClickFinish{

    MyFragmentPagerAdapter pagerAdapter;
    @Override
    protected void initView(Bundle savedInstanceState) {

        setMyContentView(R.layout.activity_product_introduction);

        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

        // Three separate instances of the same fragment, one per page.
        pagerAdapter.addFragment(new ProductIntroductionFragment());
        pagerAdapter.addFragment(new ProductIntroductionFragment());
        pagerAdapter.addFragment(new ProductIntroductionFragment());
        binding.pagerProductIntroduction.setAdapter(pagerAdapter);

        AlerterUtil.show(this,"该页面是产品在展示页，横划可以看不同的产品展示，任何页面均可以跳过直接进入应用。");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setDataBinding() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClickFinish() {
        startActivityWithAnimation(new Intent(this,SelectSchoolActivity.class));
        // Finishing after the start keeps Back on the school screen from returning here.
        finish();
    }
}
