/*
 * Binds one UploadAction to a list row of five views: a root LinearLayout, an image loaded from
 * the action's icon string, nickname and name text, and an image chosen by the action's type.
 * Setting the action, or invalidating everything, raises bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, reads the action's fields, and picks
 * the type image through a chain of checks: doc/docx, then ppt/pptx, then xls/xlsx, then pdf, else
 * an error image. The static inflate and bind methods are the ways to create an instance, and bind
 * first checks the root view's layout tag.
 */
package com.alvetro.reviewdatalibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvetro.reviewdatalibrary.BR;
import com.alvetro.reviewdatalibrary.R;
import com.alvetro.reviewdatalibrary.base.adapter.ImageLoaderBindingAdapter;
import com.alvetro.reviewdatalibrary.bean.Document;
import com.alvetro.reviewdatalibrary.bean.UploadAction;

public class UploadActionListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root row view, kept so the constructor can clear its tag; no binding writes to it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * The bound action. It may be null, in which case the text and icon strings stay null and the
     * type stays 0 when views are filled.
     */
    @Nullable
    private UploadAction mUploadAction;
    /**
     * Bit 0x1 means the action changed and bit 0x2 means everything was invalidated. Starting at
     * -1 marks every bit pending until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public UploadActionListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings locates the five tagged views of the layout; index 0 is the root and 1 to 4
        // follow the layout's order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag only marked the view for lookup, so it is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views, even if setUploadAction is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: a full invalidation covers the action bit, so
                // any earlier pending bits add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use. The result is true
        // from a setter call until the next pass clears the bits.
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
            // BR.uploadAction is the id this binding uses for the uploadAction variable. Any other id is
            // rejected by returning false.
            if (BR.uploadAction == variableId) {
                setUploadAction((UploadAction) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setUploadAction(@Nullable UploadAction UploadAction) {
        this.mUploadAction = UploadAction;
        synchronized(this) {
            // ORed in, so a pending 0x2 from invalidateAll is kept. The field above is written
            // before the lock is taken.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding object that its uploadAction property changed; the
        // rebind is requested separately below.
        notifyPropertyChanged(BR.uploadAction);
        super.requestRebind();
    }
    @Nullable
    public UploadAction getUploadAction() {
        return mUploadAction;
    }

    /**
     * The constructor registered zero observable fields, so no field change ever calls for a
     * rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A setter call that races with this
        // pass sets fresh bits, which leads to another pass instead of a lost update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are the values used when the action is null or when a branch below is
        // skipped.
        String uploadActionIcon = null;
        Drawable pptOrXlsOrPdfDrawable = null;
        UploadAction uploadAction = mUploadAction;
        boolean uploadActionTypeXls = false;
        boolean uploadActionTypeDocx = false;
        boolean uploadActionTypeDocOrDocx = false;
        String uploadActionName = null;
        boolean uploadActionTypePptOrPptx = false;
        int uploadActionType = 0;
        boolean uploadActionTypeXlsOrXlsx = false;
        Drawable pdfOrErrorDrawable = null;
        boolean uploadActionTypeDoc = false;
        String uploadActionNickname = null;
        boolean uploadActionTypePpt = false;
        Drawable typeDrawable = null;
        boolean uploadActionTypeXlsx = false;
        boolean uploadActionTypePptx = false;
        Drawable xlsOrPdfDrawable = null;

        // 0x3 is true when either the action changed or everything was invalidated; only then are
        // the action's fields read again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (uploadAction != null) {
                // read uploadAction.icon
                uploadActionIcon = uploadAction.getIcon();
                // read uploadAction.name
                uploadActionName = uploadAction.getName();
                // read uploadAction.type
                uploadActionType = uploadAction.getType();
                // read uploadAction.nickname
                uploadActionNickname = uploadAction.getNickname();
            }

            // read uploadAction.type == Document.TYPE_DOC
            uploadActionTypeDoc = uploadActionType == Document.TYPE_DOC;
            // Bits from 0x4 upward exist only in this local copy. Each records which arm of a type
            // check is needed, so later steps compute only what the chosen image depends on.
            if((dirtyFlags & 0x3L) != 0) {
                if(uploadActionTypeDoc) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Bit 0x10 means the type is not TYPE_DOC, so the TYPE_DOCX test runs only in that case.
        if ((dirtyFlags & 0x10L) != 0) {
            if (uploadAction != null) {
                uploadActionType = uploadAction.getType();
            }
            // read uploadAction.type == Document.TYPE_DOCX
            uploadActionTypeDocx = uploadActionType == Document.TYPE_DOCX;
        }
        // Bit 0x2000 means doc or docx matched. Bit 0x1000 sends control on to the ppt checks.
        if ((dirtyFlags & 0x3L) != 0) {
            uploadActionTypeDocOrDocx = uploadActionTypeDoc ? true : uploadActionTypeDocx;
            if((dirtyFlags & 0x3L) != 0) {
                if(uploadActionTypeDocOrDocx) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Example: with type equal to Document.TYPE_PPT, doc/docx fails and sets 0x1000, this test
        // sets 0x80, and the or-step below sets 0x8. Bit 0x4 stays clear, so no xls or pdf work
        // runs and the type image is type_ppt.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (uploadAction != null) {
                uploadActionType = uploadAction.getType();
            }
            // read uploadAction.type == Document.TYPE_PPT
            uploadActionTypePpt = uploadActionType == Document.TYPE_PPT;
            if((dirtyFlags & 0x1000L) != 0) {
                if(uploadActionTypePpt) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Bit 0x40 means the type is not TYPE_PPT, so TYPE_PPTX is tested next.
        if ((dirtyFlags & 0x40L) != 0) {
            if (uploadAction != null) {
                uploadActionType = uploadAction.getType();
            }
            // read uploadAction.type == Document.TYPE_PPTX
            uploadActionTypePptx = uploadActionType == Document.TYPE_PPTX;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            uploadActionTypePptOrPptx = uploadActionTypePpt ? true : uploadActionTypePptx;
            if((dirtyFlags & 0x1000L) != 0) {
                if(uploadActionTypePptOrPptx) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Bit 0x4 means no doc or ppt kind matched; only then is the type compared with the
        // spreadsheet constants.
        if ((dirtyFlags & 0x4L) != 0) {
            if (uploadAction != null) {
                uploadActionType = uploadAction.getType();
            }
            // read uploadAction.type == Document.TYPE_XLS
            uploadActionTypeXls = uploadActionType == Document.TYPE_XLS;
            if((dirtyFlags & 0x4L) != 0) {
                if(uploadActionTypeXls) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // uploadActionType already holds the value read in the first block, so it is not read
        // again here.
        if ((dirtyFlags & 0x100L) != 0) {
            // read uploadAction.type == Document.TYPE_XLSX
            uploadActionTypeXlsx = uploadActionType == Document.TYPE_XLSX;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            uploadActionTypeXlsOrXlsx = uploadActionTypeXls ? true : uploadActionTypeXlsx;
            if((dirtyFlags & 0x4L) != 0) {
                if(uploadActionTypeXlsOrXlsx) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Bit 0x4000 means no doc, ppt or xls kind matched, which leaves pdf as the last named
        // case.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read uploadAction.type == Document.TYPE_PDF
            boolean uploadActionTypePdf = uploadActionType == Document.TYPE_PDF;
            if((dirtyFlags & 0x4000L) != 0) {
                if(uploadActionTypePdf) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // A type that matched none of the checked constants, including 0 from a null action,
            // reaches type_error here.
            pdfOrErrorDrawable = uploadActionTypePdf ? getDrawableFromResource(mboundView3, R.drawable.type_pdf) : getDrawableFromResource(mboundView3, R.drawable.type_error);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Each step outward picks its own image or passes on the one chosen by the step below
            // it, so the final value depends on the first matching kind in the order doc, ppt,
            // xls, pdf.
            xlsOrPdfDrawable = uploadActionTypeXlsOrXlsx ? getDrawableFromResource(mboundView3, R.drawable.type_xls) : pdfOrErrorDrawable;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            pptOrXlsOrPdfDrawable = uploadActionTypePptOrPptx ? getDrawableFromResource(mboundView3, R.drawable.type_ppt) : xlsOrPdfDrawable;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // icon for the document type, falling back to the error icon
            typeDrawable = uploadActionTypeDocOrDocx ? getDrawableFromResource(mboundView3, R.drawable.type_doc) : pptOrXlsOrPdfDrawable;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Views are written only when 0x1 or 0x2 was pending. The icon string is passed on
            // unchanged, null included, to the project's image loader.
            ImageLoaderBindingAdapter.loadImage(this.mboundView1, uploadActionIcon);
            TextViewBindingAdapter.setText(this.mboundView2, uploadActionNickname);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, typeDrawable);
            TextViewBindingAdapter.setText(this.mboundView4, uploadActionName);
        }
    }

    @NonNull
    public static UploadActionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UploadActionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout, optionally attaches it to root, and returns its
        // binding.
        return DataBindingUtil.<UploadActionListItemBinding>inflate(inflater, R.layout.item_list_upload_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UploadActionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UploadActionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the row is not attached and gets no layout params from a
        // parent; bind then checks the tag and wraps it.
        return bind(inflater.inflate(R.layout.item_list_upload_action, null, false), bindingComponent);
    }
    @NonNull
    public static UploadActionListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UploadActionListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of item_list_upload_action carries this tag. Any other view, or one whose tag
        // was changed, fails with a RuntimeException instead of being wrapped.
        if (!"layout/item_list_upload_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadActionListItemBinding(bindingComponent, view);
    }
}
