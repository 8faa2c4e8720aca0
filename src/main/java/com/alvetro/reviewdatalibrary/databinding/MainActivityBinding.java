/*
 * Binds the activity_main layout: a root LinearLayout, an included navbar binding and a pager view
 * found by id. The constructor maps these views once and then calls invalidateAll to schedule the
 * first bind. The caller supplies an ObservableInt through setSelectedTab or setVariable. That
 * call and any later change to the value set dirty bits and request a rebind. executeBindings then
 * reads the current int and passes it to the navbar's setSelectedTab before running the navbar's
 * own pending bindings.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;

public class MainActivityBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots. 0 is the root LinearLayout, 1 is the myview_navbar include inside
        // it, and 2 is the view with id pager_main. The constructor's casts read these same
        // indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"myview_navbar"},
            new int[] {1},
            new int[] {R.layout.myview_navbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager_main, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.alvetro.reviewdatalibrary.databinding.NavbarBinding mboundView0;
    @NonNull
    public final com.alvetro.reviewdatalibrary.base.view.NotScrollViewPager pagerMain;
    // variables
    @Nullable
    private ObservableInt mSelectedTab;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields: only selectedTab, at local id 0, which
        // setSelectedTab and onFieldChange both use.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree under root and fills a three-element array using the
        // include and id tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.alvetro.reviewdatalibrary.databinding.NavbarBinding) bindings[1];
        // Registers the navbar as a child binding of this one, so it is tied to this binding's
        // lifecycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.pagerMain = (com.alvetro.reviewdatalibrary.base.view.NotScrollViewPager) bindings[2];
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-refresh bit and 0x1 is the selectedTab bit. executeBindings
                // tests the mask 0x3, so either bit pushes the tab value to the navbar.
                mDirtyFlags = 0x2L;
        }
        // The navbar is invalidated as well, so a full refresh also reaches the views it owns.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included navbar also counts, even when this binding's own flags
        // are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.selectedTab is also the id setSelectedTab passes to notifyPropertyChanged. Any other id
        // returns false.
        if (BR.selectedTab == variableId) {
            setSelectedTab((ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedTab(@Nullable ObservableInt SelectedTab) {
        // Moves the change listener from the previous ObservableInt to the new one on local id 0,
        // so later set calls on the new object reach onFieldChange.
        updateRegistration(0, SelectedTab);
        this.mSelectedTab = SelectedTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedTab);
        super.requestRebind();
    }
    @Nullable
    public ObservableInt getSelectedTab() {
        return mSelectedTab;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only one registered, so any other id returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedTab((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedTab(ObservableInt SelectedTab, int fieldId) {
        // Only a whole-object change notification (BR._all) sets the selectedTab bit. Other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use. A change arriving
        // during this pass then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt selectedTab = mSelectedTab;
        // Defaults to 0. For example, if a full refresh runs (flags 0x2) before any ObservableInt
        // is set, the navbar receives tab 0.
        int selectedTabGet = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (selectedTab != null) {
                selectedTabGet = selectedTab.get();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setSelectedTab(selectedTabGet);
        }

        // Runs the navbar's own bindings after its input was set in this pass, so it shows the new
        // tab value right away.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflate overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MainActivityBinding>inflate(inflater, com.alvetro.reviewdatalibrary.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout unattached, then passes its root view to bind.
        return bind(inflater.inflate(com.alvetro.reviewdatalibrary.R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static MainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view of the inflated activity_main carries this tag. A view from any other
        // layout is rejected before the constructor casts its children.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinding(bindingComponent, view);
    }
}
