/*
 * Shows a product introduction page whose single button reports to the host activity through
 * OnClickFinish.
 */
package com.alvetro.reviewdatalibrary.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.fragment.BaseFragment;
import com.alvetro.reviewdatalibrary.databinding.ProductIntroductionFragmentBinding;

public class ProductIntroductionFragment extends BaseFragment<ProductIntroductionFragmentBinding> {
    OnClickFinish mCallBack;

    public ProductIntroductionFragment() {
        super(R.layout.fragment_product_introduction);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setDataBinding() {

    }

    @Override
    protected void setListener() {
        binding.buttonGoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mCallBack is set in onAttach, so the click relies on the fragment having been
                // attached.
                mCallBack.onClickFinish();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnClickFinish, or this cast throws ClassCastException.
        mCallBack = (OnClickFinish) activity;
    }

    public interface OnClickFinish {
        void onClickFinish();
    }
}
