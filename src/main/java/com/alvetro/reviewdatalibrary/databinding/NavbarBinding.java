/*
 * Binds a four-tab navigation bar layout to one integer, the selected tab index. The chosen tab's
 * container, icon and label get their selected background, drawable and text color, and every
 * other tab gets the defaults. Callers obtain an instance through inflate or bind, then call
 * setSelectedTab (or setVariable with BR.selectedTab), which records the value, marks a dirty bit
 * and requests a rebind. executeBindings later takes and clears the dirty bits under the object
 * lock and, when the variable bit or the full-refresh bit is set, recomputes all twelve view
 * properties from the index. The dirty bits are the state shared between the setters and the
 * binding pass.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;

/**
 * Views are grouped by tab: index 0 drives views 1, 2 and 3; index 1 drives 4, 5 and 6; index 2
 * drives 7, 8 and 9; index 3 drives 10, 11 and 12. In each group the LinearLayout takes a
 * background, the ImageView a drawable and the TextView a text color. View 0 is the root and
 * receives no bound value.
 */
public class NavbarBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null here, and passed unchanged to mapBindings in the constructor together with
     * sViewsWithIds.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    // variables
    @Nullable
    private int mSelectedTab;

    // runtime flag
    private long mDirtyFlags = -1L;

    /**
     * Wraps an already inflated root; bind is the public route and checks the root's tag first.
     * mapBindings returns 13 views indexed 0 to 12, matching the count passed in. Each view is
     * cast to the type expected at its index, so a layout whose views differ fails here with
     * ClassCastException.
     */
    public NavbarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been collected, so the tags are not left on
        // the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass applies all twelve properties even if
        // setSelectedTab is never called. With the int field's default of 0, tab 0 then shows as
        // selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped. That loses nothing,
                // because bit 0x2 alone passes the 0x3 test in executeBindings and rebinds every
                // view.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule a binding pass instead of running executeBindings
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the 0x2 set by the constructor. A new
            // binding therefore reports pending work until its first executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same id, BR.selectedTab, is passed to notifyPropertyChanged in setSelectedTab. Any
        // other id returns false and changes nothing.
        if (BR.selectedTab == variableId) {
            // The cast unboxes the Object to int. A null variable throws NullPointerException and
            // a non-Integer throws ClassCastException, in both cases before any state changes.
            setSelectedTab((int) variable);
        }
        else {
            variableSet = false;
        }
            // True only when the id matched and the setter ran.
            return variableSet;
    }

    /**
     * Writes the field, sets dirty bit 0x1 under the lock, notifies observers of BR.selectedTab,
     * then requests a rebind. Nothing compares against the old value, so setting the same index
     * again still triggers a full pass.
     */
    public void setSelectedTab(int SelectedTab) {
        // The field is written before the lock is taken to set the flag. executeBindings reads the
        // field only after taking the flags under the same lock, so a pass that sees bit 0x1 also
        // sees this value or a later one.
        this.mSelectedTab = SelectedTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the new index at once, while the views change only when the scheduled
        // pass runs.
        notifyPropertyChanged(BR.selectedTab);
        super.requestRebind();
    }
    /**
     * Returns the last value set, which the views may not show yet if a pass is still pending.
     */
    public int getSelectedTab() {
        return mSelectedTab;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding watches no observable fields, so field-change callbacks never
        // mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing mDirtyFlags inside one lock means a setSelectedTab call that arrives
        // during this pass sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals hold the resolved color ints and drawables. They start at 0 or null, are
        // filled only when a bit in 0x3 is set, and are applied only under that same test.
        int selectedTabInt2ViewMboundView9AndroidColorColorNavbarTextSelectedViewMboundView9AndroidColorColorNavbarTextDefault = 0;
        android.graphics.drawable.Drawable selectedTabInt2ViewMboundView8AndroidDrawableDrawableIcShareSelectedViewMboundView8AndroidDrawableDrawableIcShareDefault = null;
        boolean selectedTabInt2 = false;
        android.graphics.drawable.Drawable selectedTabInt1ViewMboundView5AndroidDrawableDrawableIcNoteSelectedViewMboundView5AndroidDrawableDrawableIcNoteDefault = null;
        boolean selectedTabInt3 = false;
        int selectedTabInt1ViewMboundView6AndroidColorColorNavbarTextSelectedViewMboundView6AndroidColorColorNavbarTextDefault = 0;
        int selectedTabInt1ViewMboundView4AndroidColorColorNavbarSelectedBackgroundViewMboundView4AndroidColorColorNavbarDefaultBackground = 0;
        boolean selectedTabInt1 = false;
        int selectedTabInt3ViewMboundView12AndroidColorColorNavbarTextSelectedViewMboundView12AndroidColorColorNavbarTextDefault = 0;
        int selectedTabInt0ViewMboundView3AndroidColorColorNavbarTextSelectedViewMboundView3AndroidColorColorNavbarTextDefault = 0;
        // The field is read once, so every comparison below uses the same index even if a setter
        // runs during the pass.
        int mSelectedTab = this.mSelectedTab;
        int selectedTabInt2ViewMboundView7AndroidColorColorNavbarSelectedBackgroundViewMboundView7AndroidColorColorNavbarDefaultBackground = 0;
        int selectedTabInt3ViewMboundView10AndroidColorColorNavbarSelectedBackgroundViewMboundView10AndroidColorColorNavbarDefaultBackground = 0;
        boolean selectedTabInt0 = false;
        android.graphics.drawable.Drawable selectedTabInt3ViewMboundView11AndroidDrawableDrawableIcMeSelectedViewMboundView11AndroidDrawableDrawableIcMeDefault = null;
        android.graphics.drawable.Drawable selectedTabInt0ViewMboundView2AndroidDrawableDrawableIcTestSelectedViewMboundView2AndroidDrawableDrawableIcTestDefault = null;
        int selectedTabInt0ViewMboundView1AndroidColorColorNavbarSelectedBackgroundViewMboundView1AndroidColorColorNavbarDefaultBackground = 0;

        // 0x3 covers bit 0x1 from setSelectedTab and bit 0x2 from invalidateAll. Either bit forces
        // all four tabs to be recomputed, because every tab's look depends on the one index.
        if ((dirtyFlags & 0x3L) != 0) {
            // read selectedTab == 2
            selectedTabInt2 = (mSelectedTab) == (2);
            // read selectedTab == 0
            selectedTabInt0 = (mSelectedTab) == (0);
            // read selectedTab == 3
            selectedTabInt3 = (mSelectedTab) == (3);
            // read selectedTab == 1
            selectedTabInt1 = (mSelectedTab) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedTabInt2) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedTabInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedTabInt3) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedTabInt1) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
            }


            // read selectedTab == 2 ? @color/navbar_text_selected : @color/navbar_text_default
            selectedTabInt2ViewMboundView9AndroidColorColorNavbarTextSelectedViewMboundView9AndroidColorColorNavbarTextDefault = ((selectedTabInt2) ? (getColorFromResource(mboundView9, R.color.navbar_text_selected)) : (getColorFromResource(mboundView9, R.color.navbar_text_default)));
            // read selectedTab == 2 ? @drawable/ic_share_selected : @drawable/ic_share_default
            selectedTabInt2ViewMboundView8AndroidDrawableDrawableIcShareSelectedViewMboundView8AndroidDrawableDrawableIcShareDefault = ((selectedTabInt2) ? (getDrawableFromResource(mboundView8, R.drawable.ic_share_selected)) : (getDrawableFromResource(mboundView8, R.drawable.ic_share_default)));
            // read selectedTab == 2 ? @color/navbar_selected_background : @color/navbar_default_background
            selectedTabInt2ViewMboundView7AndroidColorColorNavbarSelectedBackgroundViewMboundView7AndroidColorColorNavbarDefaultBackground = ((selectedTabInt2) ? (getColorFromResource(mboundView7, R.color.navbar_selected_background)) : (getColorFromResource(mboundView7, R.color.navbar_default_background)));
            // read selectedTab == 0 ? @color/navbar_text_selected : @color/navbar_text_default
            selectedTabInt0ViewMboundView3AndroidColorColorNavbarTextSelectedViewMboundView3AndroidColorColorNavbarTextDefault = ((selectedTabInt0) ? (getColorFromResource(mboundView3, R.color.navbar_text_selected)) : (getColorFromResource(mboundView3, R.color.navbar_text_default)));
            // read selectedTab == 0 ? @color/navbar_selected_background : @color/navbar_default_background
            selectedTabInt0ViewMboundView1AndroidColorColorNavbarSelectedBackgroundViewMboundView1AndroidColorColorNavbarDefaultBackground = ((selectedTabInt0) ? (getColorFromResource(mboundView1, R.color.navbar_selected_background)) : (getColorFromResource(mboundView1, R.color.navbar_default_background)));
            // read selectedTab == 0 ? @drawable/ic_test_selected : @drawable/ic_test_default
            selectedTabInt0ViewMboundView2AndroidDrawableDrawableIcTestSelectedViewMboundView2AndroidDrawableDrawableIcTestDefault = ((selectedTabInt0) ? (getDrawableFromResource(mboundView2, R.drawable.ic_test_selected)) : (getDrawableFromResource(mboundView2, R.drawable.ic_test_default)));
            // read selectedTab == 3 ? @color/navbar_text_selected : @color/navbar_text_default
            selectedTabInt3ViewMboundView12AndroidColorColorNavbarTextSelectedViewMboundView12AndroidColorColorNavbarTextDefault = ((selectedTabInt3) ? (getColorFromResource(mboundView12, R.color.navbar_text_selected)) : (getColorFromResource(mboundView12, R.color.navbar_text_default)));
            // read selectedTab == 3 ? @drawable/ic_me_selected : @drawable/ic_me_default
            selectedTabInt3ViewMboundView11AndroidDrawableDrawableIcMeSelectedViewMboundView11AndroidDrawableDrawableIcMeDefault = ((selectedTabInt3) ? (getDrawableFromResource(mboundView11, R.drawable.ic_me_selected)) : (getDrawableFromResource(mboundView11, R.drawable.ic_me_default)));
            // read selectedTab == 3 ? @color/navbar_selected_background : @color/navbar_default_background
            selectedTabInt3ViewMboundView10AndroidColorColorNavbarSelectedBackgroundViewMboundView10AndroidColorColorNavbarDefaultBackground = ((selectedTabInt3) ? (getColorFromResource(mboundView10, R.color.navbar_selected_background)) : (getColorFromResource(mboundView10, R.color.navbar_default_background)));
            // read selectedTab == 1 ? @color/navbar_text_selected : @color/navbar_text_default
            selectedTabInt1ViewMboundView6AndroidColorColorNavbarTextSelectedViewMboundView6AndroidColorColorNavbarTextDefault = ((selectedTabInt1) ? (getColorFromResource(mboundView6, R.color.navbar_text_selected)) : (getColorFromResource(mboundView6, R.color.navbar_text_default)));
            // read selectedTab == 1 ? @color/navbar_selected_background : @color/navbar_default_background
            selectedTabInt1ViewMboundView4AndroidColorColorNavbarSelectedBackgroundViewMboundView4AndroidColorColorNavbarDefaultBackground = ((selectedTabInt1) ? (getColorFromResource(mboundView4, R.color.navbar_selected_background)) : (getColorFromResource(mboundView4, R.color.navbar_default_background)));
            // read selectedTab == 1 ? @drawable/ic_note_selected : @drawable/ic_note_default
            selectedTabInt1ViewMboundView5AndroidDrawableDrawableIcNoteSelectedViewMboundView5AndroidDrawableDrawableIcNoteDefault = ((selectedTabInt1) ? (getDrawableFromResource(mboundView5, R.drawable.ic_note_selected)) : (getDrawableFromResource(mboundView5, R.drawable.ic_note_default)));
        }
        // Applies the twelve values computed above. Example: with selectedTab 2 only
        // selectedTabInt2 is true, so view 7 gets the selected background, view 8 gets
        // ic_share_selected and view 9 the selected text color, while the other nine properties
        // take their defaults. An index such as 4 or -1 matches no tab and leaves all four tabs in
        // their default look.
        if ((dirtyFlags & 0x3L) != 0) {
            // The resolved color is wrapped by convertColorToDrawable because setBackground takes
            // a Drawable, not a color int.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(selectedTabInt0ViewMboundView1AndroidColorColorNavbarSelectedBackgroundViewMboundView1AndroidColorColorNavbarDefaultBackground));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, android.databinding.adapters.Converters.convertColorToDrawable(selectedTabInt3ViewMboundView10AndroidColorColorNavbarSelectedBackgroundViewMboundView10AndroidColorColorNavbarDefaultBackground));
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, selectedTabInt3ViewMboundView11AndroidDrawableDrawableIcMeSelectedViewMboundView11AndroidDrawableDrawableIcMeDefault);
            // Text colors are applied directly as resolved color ints.
            this.mboundView12.setTextColor(selectedTabInt3ViewMboundView12AndroidColorColorNavbarTextSelectedViewMboundView12AndroidColorColorNavbarTextDefault);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, selectedTabInt0ViewMboundView2AndroidDrawableDrawableIcTestSelectedViewMboundView2AndroidDrawableDrawableIcTestDefault);
            this.mboundView3.setTextColor(selectedTabInt0ViewMboundView3AndroidColorColorNavbarTextSelectedViewMboundView3AndroidColorColorNavbarTextDefault);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, android.databinding.adapters.Converters.convertColorToDrawable(selectedTabInt1ViewMboundView4AndroidColorColorNavbarSelectedBackgroundViewMboundView4AndroidColorColorNavbarDefaultBackground));
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, selectedTabInt1ViewMboundView5AndroidDrawableDrawableIcNoteSelectedViewMboundView5AndroidDrawableDrawableIcNoteDefault);
            this.mboundView6.setTextColor(selectedTabInt1ViewMboundView6AndroidColorColorNavbarTextSelectedViewMboundView6AndroidColorColorNavbarTextDefault);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, android.databinding.adapters.Converters.convertColorToDrawable(selectedTabInt2ViewMboundView7AndroidColorColorNavbarSelectedBackgroundViewMboundView7AndroidColorColorNavbarDefaultBackground));
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, selectedTabInt2ViewMboundView8AndroidDrawableDrawableIcShareSelectedViewMboundView8AndroidDrawableDrawableIcShareDefault);
            this.mboundView9.setTextColor(selectedTabInt2ViewMboundView9AndroidColorColorNavbarTextSelectedViewMboundView9AndroidColorColorNavbarTextDefault);
        }
    }

    @NonNull
    public static NavbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the library's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root is not added to any view
        // group and its layout_ attributes get no parent to turn them into layout params. The
        // caller must add the view itself.
        return bind(inflater.inflate(R.layout.myview_navbar, null, false), bindingComponent);
    }
    @NonNull
    public static NavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.myview_navbar under the given parent and returns the
        // binding typed as NavbarBinding.
        return android.databinding.DataBindingUtil.<NavbarBinding>inflate(inflater, R.layout.myview_navbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NavbarBinding bind(@NonNull View view) {
        // Uses the library's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NavbarBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag "layout/myview_navbar_0". A view from another
        // layout, or one with no tag, fails here before the constructor casts any views.
        if (!"layout/myview_navbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The given component is passed through as is and may be null.
        return new NavbarBinding(bindingComponent, view);
    }
}
