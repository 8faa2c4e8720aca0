/*
 * Fragment base for a layout with a two-tab bar, wired through data binding. Its onCreateView
 * replaces the parent's: after initView and initData it binds this fragment as BR.tabbarListener
 * and a selected-tab ObservableInt starting at 0, then calls setDataBinding and setListener. Tab
 * names and the right icon are observables created on first set and bound once, so later sets only
 * update the view.
 */
package com.alvetro.reviewdatalibrary.base.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.base.listener.OnTabbarClickListener;

public abstract class BaseTabFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements OnTabbarClickListener {
    ObservableField<String> tabname1, tabname2;
    ObservableInt rightIcon;
    ObservableInt selectedTab;

    public BaseTabFragment(int layoutRes) {
        super(layoutRes);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false);
        this.initView(getArguments());
        this.initData(getArguments());
        binding.setVariable(BR.tabbarListener, this);
        // selectedTab exists only from here on, so setSelectedTab and getCurrentTab would meet a
        // null field if called from initView or initData.
        selectedTab = new ObservableInt(0);
        binding.setVariable(BR.selectedTab, selectedTab);
        this.setDataBinding();

        this.setListener();
        return binding.getRoot();
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab.set(selectedTab);
    }

    public int getCurrentTab() {
        return selectedTab.get();
    }

    public void enableRightIcon(int resId) {
        // The first call creates the field and binds it as BR.rightIcon; later calls only update it.
        if (rightIcon == null) {
            rightIcon = new ObservableInt(resId);
            binding.setVariable(BR.rightIcon, rightIcon);
        } else {
            rightIcon.set(resId);
        }
    }

    public void setTabname(int index, String name) {
        // Only indexes 0 and 1 have a field; any other index is ignored. For example,
        // setTabname(1, "B") called twice binds tabname2 on the first call and only sets it on the
        // second.
        if (index == 0) {
            tabname1 = this.setTabname(BR.tabname1, tabname1, name);
        } else if (index == 1) {
            tabname2 = this.setTabname(BR.tabname2, tabname2, name);
        }
    }

    public void setTabname(int index, int stringRes) {
        this.setTabname(index, getString(stringRes));
    }

    /**
     * brId is BR.tabname1 for the first tab name and BR.tabname2 for the second. Returns the field
     * to keep.
     */
    private ObservableField<String> setTabname(int brId, ObservableField<String> obString, String name) {
        if(obString == null) {
            obString = new ObservableField<>(name);
            binding.setVariable(brId, obString);
        } else {
            obString.set(name);
        }
        // The caller stores the result because Java passes the field reference by value, so a
        // newly made field would otherwise be lost.
        return obString;
    }

}
