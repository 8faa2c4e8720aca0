/*
 * Binds the login layout: a root LinearLayout, two buttons, two publicly exposed EditTexts and an
 * included title bar with its own child binding. Its one variable, an ObservableBoolean
 * isLogining, is registered in observer slot 0, so flipping its value marks the binding dirty
 * without calling the setter again. executeBindings enables both buttons only when isLogining is
 * null or false, and sets the title bar's title from a string resource on a full refresh. It then
 * runs the title bar's pending bindings. invalidateAll and hasPendingBindings also pass through to
 * the title bar.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;

public class LoginActivityBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, 
        new String[] {"myview_titlebar_activity"},
        new int[] {3},
        new int[] {R.layout.myview_titlebar_activity});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edit_login_username, 4);
    sViewsWithIds.put(R.id.edit_login_password, 5);
  }
  private long mDirtyFlags = -1;
  @NonNull
  public final android.widget.EditText editLoginPassword;
  @NonNull
  public final android.widget.EditText editLoginUsername;
  @Nullable
  private final ActivityTitlebarBinding titleBarBinding;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.Button firstButton;
  @NonNull
  private final android.widget.Button secondButton;
  @Nullable
  private ObservableBoolean mIsLogining;

  public LoginActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The third argument declares one observed field slot, which setIsLogining fills with
    // updateRegistration(0, ...).
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.editLoginPassword = (android.widget.EditText) bindings[5];
    this.editLoginUsername = (android.widget.EditText) bindings[4];
    this.titleBarBinding = (ActivityTitlebarBinding) bindings[3];
    setContainedBinding(this.titleBarBinding);;
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstButton = (android.widget.Button) bindings[1];
    this.firstButton.setTag(null);
    this.secondButton = (android.widget.Button) bindings[2];
    this.secondButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full refresh and 0x1 is the isLogining change. The child is invalidated as
      // well so its views are rewritten too.
      mDirtyFlags = 0x2L;
    }
    titleBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title bar counts as pending here, since executeBindings runs it.
    if (titleBarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.isLogining == variableId) {
      setIsLogining((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsLogining(@Nullable ObservableBoolean IsLogining) {
    // Moves slot 0's observer to the new ObservableBoolean, or clears it when null, so later value
    // changes reach onFieldChange.
    updateRegistration(0, IsLogining);
    this.mIsLogining = IsLogining;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isLogining);
    super.requestRebind();
  }
  @Nullable
  public ObservableBoolean getIsLogining() {
    return mIsLogining;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is isLogining, as registered in setIsLogining.
        return onChangeIsLogining((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsLogining(ObservableBoolean IsLogining, int fieldId) {
    // ObservableBoolean reports value changes with BR._all, so only that id marks the binding
    // dirty. Returning true tells the base class to schedule a rebind.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isLoginingGet = false;
    ObservableBoolean isLogining = mIsLogining;
    boolean notIsLogining = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null isLogining leaves isLoginingGet false, so the buttons stay enabled. For example,
        // if get() returns true, notIsLogining becomes false and both buttons are disabled.
        if (isLogining != null) {
            isLoginingGet = isLogining.get();
        }
        // the buttons are disabled while a login is running
        notIsLogining = !isLoginingGet;
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // The title is a fixed resource string, so it is set only on a full refresh.
        this.titleBarBinding.setTitle(getRoot().getResources().getString(R.string.login));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.firstButton.setEnabled(notIsLogining);
        this.secondButton.setEnabled(notIsLogining);
    }
    // Runs after the title is set, so the title bar's views get the new title in this same pass.
    executeBindingsOn(titleBarBinding);
  }
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LoginActivityBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
  }
  @NonNull
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LoginActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for the login layout is accepted; anything else throws.
    if (!"layout/activity_login_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LoginActivityBinding(bindingComponent, view);
  }
}
