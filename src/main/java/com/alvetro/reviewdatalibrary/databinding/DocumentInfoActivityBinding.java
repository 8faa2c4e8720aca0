/*
 * Binds the activity_document_info layout to three variables: an ObservableBoolean download flag,
 * a Document and an ObservableField<String> button label. Setters and observer callbacks only set
 * bits in mDirtyFlags under the object's lock and then request a rebind. executeBindings later
 * takes and clears those bits and writes only the views whose mask matches. The text view shows
 * the document name, the first button shows the label, and the second shows a favorite or
 * dis-favorite string; both buttons are disabled while downloading. Instances come from the static
 * inflate and bind methods, which check the root view's layout tag.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.bean.Document;

/**
 * Dirty bits: 0x1 download flag, 0x2 document, 0x4 button label, 0x8 document name, 0x10 document
 * favorite state, 0x20 full invalidation.
 */
public class DocumentInfoActivityBinding extends ViewDataBinding  {

    /**
     * With no included layouts and no views with ids, mapBindings locates all four views by their
     * binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The text view at index 1 shows the document name; the buttons at indexes 2 and 3 show the
     * label and the favorite string.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // variables
    @Nullable
    private ObservableBoolean mIsDownloading;
    /**
     * A null variable leaves the defaults in executeBindings: null texts, and buttons enabled
     * because the flag reads as false.
     */
    @Nullable
    private Document mDocument;
    @Nullable
    private ObservableField<String> mBtnText;

    public DocumentInfoActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observer slots that updateRegistration uses: 0 for the flag, 1
        // for the document, 2 for the label.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once a view is stored, its tag has done its job in mapBindings, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Only the 0x20 bit is set here, and every mask in executeBindings includes it, so the
        // first pass writes all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because a full invalidation makes any earlier bits
                // redundant.
                mDirtyFlags = 0x20L;
        }
        // This schedules executeBindings for a later pass; it does not run it now.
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
        if (BR.isDownloading == variableId) {
            setIsDownloading((ObservableBoolean) variable);
        }
        else if (BR.document == variableId) {
            setDocument((Document) variable);
        }
        else if (BR.btnText == variableId) {
            setBtnText((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsDownloading(@Nullable ObservableBoolean IsDownloading) {
        // This moves slot 0's observer from the old object to the new one, so later set() calls on
        // it arrive in onFieldChange case 0.
        updateRegistration(0, IsDownloading);
        this.mIsDownloading = IsDownloading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of this binding itself; the view update comes from the rebind
        // request that follows.
        notifyPropertyChanged(BR.isDownloading);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getIsDownloading() {
        return mIsDownloading;
    }
    public void setDocument(@Nullable Document Document) {
        updateRegistration(1, Document);
        this.mDocument = Document;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.document);
        super.requestRebind();
    }
    @Nullable
    public Document getDocument() {
        return mDocument;
    }
    public void setBtnText(@Nullable ObservableField<String> BtnText) {
        updateRegistration(2, BtnText);
        this.mBtnText = BtnText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.btnText);
        super.requestRebind();
    }
    @Nullable
    public ObservableField<String> getBtnText() {
        return mBtnText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsDownloading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDocument((Document) object, fieldId);
            case 2 :
                return onChangeBtnText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsDownloading(ObservableBoolean IsDownloading, int fieldId) {
        // Only a whole-value notification counts. ObservableBoolean.set sends one, so every toggle
        // marks 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Replacing the whole Document (fieldId 0) sets 0x2, which rebinds both text views. BR.name
     * sets 0x8, checked only by the name mask 0x2a. BR.hasFavorite sets 0x10, checked only by the
     * favorite mask 0x32. So one property change rebinds one view.
     */
    private boolean onChangeDocument(Document Document, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.hasFavorite) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnText(ObservableField<String> BtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place whenever a variable is null or its mask does not match.
        boolean isDownloadingGetInv = false;
        java.lang.String btnTextGet = null;
        java.lang.String documentName = null;
        com.alvetro.reviewdatalibrary.bean.Document document = mDocument;
        boolean documentHasFavorite = false;
        android.databinding.ObservableField<java.lang.String> BtnText = mBtnText;
        java.lang.String documentHasFavoriteMboundView3ResourcesGetStringRIdActionDisFavoriteMboundView3ResourcesGetStringRIdActionFavorite1 = null;
        boolean isDownloadingGet = false;
        android.databinding.ObservableBoolean IsDownloading = mIsDownloading;


        if ((dirtyFlags & 0x21L) != 0) {
                // With no flag object, isDownloadingGet stays false and its inverse is true, so
                // both buttons end up enabled.
                if (IsDownloading != null) {
                    // read isDownloading.get()
                    isDownloadingGet = IsDownloading.get();
                }
                // read !isDownloading.get()
                isDownloadingGetInv = !isDownloadingGet;
        }

        // This outer guard covers everything that reads the document: 0x2, 0x8, 0x10 and 0x20.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {
                if (document != null) {
                    // read document.name
                    documentName = document.getName();
                }
            }
            // Example: hasFavorite true selects R.string.action_dis_favorite; false, or a null
            // document, selects R.string.action_favorite, read through mboundView3's resources.
            if ((dirtyFlags & 0x32L) != 0) {
                if (document != null) {
                    // read document.hasFavorite
                    documentHasFavorite = document.isHasFavorite();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(documentHasFavorite) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read document.hasFavorite ? @string/action_dis_favorite : @string/action_favorite
                documentHasFavoriteMboundView3ResourcesGetStringRIdActionDisFavoriteMboundView3ResourcesGetStringRIdActionFavorite1 = ((documentHasFavorite) ? (mboundView3.getResources().getString(R.string.action_dis_favorite)) : (mboundView3.getResources().getString(R.string.action_favorite)));
            }
        }

        if ((dirtyFlags & 0x24L) != 0) {
                // A null label object leaves btnTextGet null, so the first button's text is set to
                // null.
                if (BtnText != null) {
                    // read btnText.get()
                    btnTextGet = BtnText.get();
                }
        }


        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, documentName);
        }

        // Example: toggling the flag sets 0x1 only, so this pair of setEnabled calls runs and no
        // text is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView2.setEnabled(isDownloadingGetInv);
            this.mboundView3.setEnabled(isDownloadingGetInv);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, btnTextGet);
        }

        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, documentHasFavoriteMboundView3ResourcesGetStringRIdActionDisFavoriteMboundView3ResourcesGetStringRIdActionFavorite1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DocumentInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DocumentInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DocumentInfoActivityBinding>inflate(inflater, com.alvetro.reviewdatalibrary.R.layout.activity_document_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DocumentInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DocumentInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the tag check below
        // still applies.
        return bind(inflater.inflate(com.alvetro.reviewdatalibrary.R.layout.activity_document_info, null, false), bindingComponent);
    }
    @NonNull
    public static DocumentInfoActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DocumentInfoActivityBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_document_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DocumentInfoActivityBinding(bindingComponent, view);
    }
}
