/*
 * Drives a bar with two text tabs and a right-hand icon. Each of the five setters stores its
 * value, ORs its own bit into mDirtyFlags (0x1 tabname1, 0x2 rightIcon, 0x4 tabname2, 0x8
 * selectedTab, 0x10 tabbarListener) and requests a rebind. executeBindings takes and clears the
 * flags under the object lock, then updates only the views whose bit, or the full-refresh bit
 * 0x20, is set. The three views' click handlers are fixed callbacks with source ids 1, 2 and 3.
 * They route through _internalCallbackOnClick to whatever listener is stored when the click
 * happens.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.listener.OnTabbarClickListener;

public class TabbarBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final FrameLayout tabFrame;
    @NonNull
    private final TextView tabOneView;
    @NonNull
    private final TextView tabTwoView;
    @NonNull
    private final ImageView rightIconView;
    // variables
    @Nullable
    private Integer mSelectedTab;
    @Nullable
    private OnTabbarClickListener mTabbarListener;
    @Nullable
    private String mTabname2;
    @Nullable
    private String mTabname1;
    @Nullable
    private Drawable mRightIcon;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener tabTwoClickListener;
    @Nullable
    private final android.view.View.OnClickListener tabOneClickListener;
    @Nullable
    private final android.view.View.OnClickListener rightClickListener;

    /**
     * The 0 passed up means no field is observed. mapBindings returns the four views in index
     * order 0 to 3.
     */
    public TabbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tabFrame = (FrameLayout) bindings[0];
        this.tabFrame.setTag(null);
        this.tabOneView = (TextView) bindings[1];
        this.tabOneView.setTag(null);
        this.tabTwoView = (TextView) bindings[2];
        this.tabTwoView.setTag(null);
        this.rightIconView = (ImageView) bindings[3];
        this.rightIconView.setTag(null);
        setRootTag(root);
        // listeners
        tabTwoClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        tabOneClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        rightClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // The callbacks must exist before this call, because the first executeBindings installs
        // them under bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh is the single bit 0x20. Every test in executeBindings includes it,
                // so the first pass sets both texts, both colors, the icon and all three click
                // handlers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The accepted ids are BR.tabname1, BR.rightIcon, BR.tabname2, BR.selectedTab and
            // BR.tabbarListener. Any other id returns false, and a value of the wrong type throws
            // ClassCastException.
            if (BR.tabname1 == variableId) {
                setTabname1((String) variable);
            }
            else if (BR.rightIcon == variableId) {
                setRightIcon((Drawable) variable);
            }
            else if (BR.tabname2 == variableId) {
                setTabname2((String) variable);
            }
            else if (BR.selectedTab == variableId) {
                setSelectedTab((Integer) variable);
            }
            else if (BR.tabbarListener == variableId) {
                setTabbarListener((OnTabbarClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Null is accepted, and safeUnbox reads it as 0 when colors are chosen, so null highlights tab
     * one.
     */
    public void setSelectedTab(@Nullable Integer SelectedTab) {
        this.mSelectedTab = SelectedTab;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectedTab);
        super.requestRebind();
    }
    @Nullable
    public Integer getSelectedTab() {
        return mSelectedTab;
    }
    /**
     * Bit 0x10 is set here, but no test in executeBindings reads it. The callbacks read
     * mTabbarListener at click time, so a new listener takes effect at once.
     */
    public void setTabbarListener(@Nullable OnTabbarClickListener TabbarListener) {
        this.mTabbarListener = TabbarListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tabbarListener);
        super.requestRebind();
    }
    @Nullable
    public OnTabbarClickListener getTabbarListener() {
        return mTabbarListener;
    }
    public void setTabname2(@Nullable String Tabname2) {
        this.mTabname2 = Tabname2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tabname2);
        super.requestRebind();
    }
    @Nullable
    public String getTabname2() {
        return mTabname2;
    }
    public void setTabname1(@Nullable String Tabname1) {
        this.mTabname1 = Tabname1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tabname1);
        super.requestRebind();
    }
    @Nullable
    public String getTabname1() {
        return mTabname1;
    }
    public void setRightIcon(@Nullable Drawable RightIcon) {
        this.mRightIcon = RightIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightIcon);
        super.requestRebind();
    }
    @Nullable
    public Drawable getRightIcon() {
        return mRightIcon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock before the fields are read. A setter that
        // runs after this sets its bit again and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tabname1 = mTabname1;
        android.graphics.drawable.Drawable rightIcon = mRightIcon;
        java.lang.String tabname2 = mTabname2;
        java.lang.Integer selectedTab = mSelectedTab;
        int tabOneTextColor = 0;
        int tabTwoTextColor = 0;
        boolean selectedTabInt0 = false;
        boolean selectedTabInt1 = false;

        // Colors are computed only when selectedTab or full refresh is dirty, and safeUnbox turns
        // null into 0. Example: selectedTab 1 makes selectedTabInt0 false and selectedTabInt1
        // true, so tab one gets white_50p and tab two gets white. Value 2 gives both tabs
        // white_50p, and 0 or null makes tab one white.
        if ((dirtyFlags & 0x28L) != 0) {
            // read selectedTab == 0
            selectedTabInt0 = (DynamicUtil.safeUnbox(selectedTab)) == (0);
            // read selectedTab == 1
            selectedTabInt1 = (DynamicUtil.safeUnbox(selectedTab)) == (1);
            if((dirtyFlags & 0x28L) != 0) {
                if(selectedTabInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(selectedTabInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read selectedTab == 0 ? @color/white : @color/white_50p
            tabOneTextColor = ((selectedTabInt0) ? (getColorFromResource(tabOneView, R.color.white)) : (getColorFromResource(tabOneView, R.color.white_50p)));
            // read selectedTab == 1 ? @color/white : @color/white_50p
            tabTwoTextColor = ((selectedTabInt1) ? (getColorFromResource(tabTwoView, R.color.white)) : (getColorFromResource(tabTwoView, R.color.white_50p)));
        }
        // Handlers are installed only on a full refresh. The callback objects are final, and
        // listener changes are read at click time, so nothing here depends on later setters.
        if ((dirtyFlags & 0x20L) != 0) {
            this.tabOneView.setOnClickListener(tabOneClickListener);
            this.tabTwoView.setOnClickListener(tabTwoClickListener);
            this.rightIconView.setOnClickListener(rightClickListener);
        }
        // Each block below pairs one variable bit with 0x20: 0x21 is tab one's text, 0x28 the
        // colors, 0x24 tab two's text and 0x22 the icon. For example, setTabname2 alone (flags
        // 0x4) leaves tab one's text, both colors and the icon untouched.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.tabOneView, tabname1);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Both colors are set in one block because both come from selectedTab, and they change
            // together.
            this.tabOneView.setTextColor(tabOneTextColor);
            this.tabTwoView.setTextColor(tabTwoTextColor);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tabTwoView, tabname2);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.rightIconView, rightIcon);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case takes a local copy of mTabbarListener before testing it, so the test and the
        // call use the same reference. With no listener set, a click does nothing, and an id
        // outside 1 to 3 matches no case.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // tabbarListener
                com.alvetro.reviewdatalibrary.base.listener.OnTabbarClickListener tabbarListener = mTabbarListener;
                // tabbarListener != null
                boolean tabbarListenerJavaLangObjectNull = false;



                tabbarListenerJavaLangObjectNull = (tabbarListener) != (null);
                if (tabbarListenerJavaLangObjectNull) {


                    // The clicked view is passed on. The selected tab does not change here; only
                    // setSelectedTab recolors the tabs.
                    tabbarListener.onTabOneClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // tabbarListener != null
                boolean tabbarListenerJavaLangObjectNull = false;
                // tabbarListener
                com.alvetro.reviewdatalibrary.base.listener.OnTabbarClickListener tabbarListener = mTabbarListener;



                tabbarListenerJavaLangObjectNull = (tabbarListener) != (null);
                if (tabbarListenerJavaLangObjectNull) {


                    // Source id 2 belongs to tabTwoView's callback and reaches onTabTwoClick only
                    // while a listener is set.
                    tabbarListener.onTabTwoClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // tabbarListener
                com.alvetro.reviewdatalibrary.base.listener.OnTabbarClickListener tabbarListener = mTabbarListener;
                // tabbarListener != null
                boolean tabbarListenerJavaLangObjectNull = false;



                tabbarListenerJavaLangObjectNull = (tabbarListener) != (null);
                if (tabbarListenerJavaLangObjectNull) {


                    // Source id 3 belongs to rightIconView's callback and calls onRightClick with
                    // the icon view.
                    tabbarListener.onRightClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static TabbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TabbarBinding>inflate(inflater, R.layout.myview_tabbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TabbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and without attaching, then goes through the same tag check
        // as bind.
        return bind(inflater.inflate(R.layout.myview_tabbar, null, false), bindingComponent);
    }
    @NonNull
    public static TabbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TabbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the myview_tabbar_0 layout tag. Any other tag, or no tag, throws
        // RuntimeException before a binding is built.
        if (!"layout/myview_tabbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabbarBinding(bindingComponent, view);
    }
    
    /* flag mapping
        flag 0 (0x1L): tabname1
        flag 1 (0x2L): rightIcon
        flag 2 (0x4L): tabname2
        flag 3 (0x8L): selectedTab
        flag 4 (0x10L): tabbarListener
        flag 5 (0x20L): null
    flag mapping end*/
}
