/*
 * Keeps the new-value row in step with its UpdateValueItem. setValue and the item's property
 * notifications set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, reads only the properties they cover and writes them to the views: the color becomes
 * the inner layout's background, headerSub the first text view's text and header the second text
 * view's text. Bit 0x1 marks a new or wholly changed item, 0x2, 0x4 and 0x8 mark color, headerSub
 * and header changes, and 0x10 marks a full invalidation.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ListItemNewValueBindingImpl extends ListItemNewValueBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ListItemNewValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of bound views, indices 0 to 3 in the array that mapBindings returns;
        // the casts below expect the layout's views in that order and of those types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemNewValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, and it lies in every mask tested later (0x1f, 0x13, 0x15 and
                // 0x19), so the next pass rewrites all three properties.
                mDirtyFlags = 0x10L;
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
        // Only variable id 64 is accepted, which is the same id that notifyPropertyChanged reports
        // when the item is replaced.
        if (64 == variableId) {
            setValue((de.miratix.business.UpdateValueItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable de.miratix.business.UpdateValueItem Value) {
        // Moves the observer in slot 0 to the new item, so notifications from the previously bound
        // item no longer reach onFieldChange.
        updateRegistration(0, Value);
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValue((de.miratix.business.UpdateValueItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValue(de.miratix.business.UpdateValueItem Value, int fieldId) {
        // Maps field ids to dirty bits: 0 to the whole-item bit, and 8, 22 and 19 to the bits
        // behind color, headerSub and header. An unknown id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a notification that arrives during the view
            // writes sets new bits for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int valueColor = 0;
        java.lang.String valueHeaderSub = null;
        java.lang.String valueHeader = null;
        de.miratix.business.UpdateValueItem value = mValue;

        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {

                        // read value.headerSub
                        valueHeaderSub = (value != null) ? value.getHeaderSub() : null;
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        // read value.header
                        valueHeader = (value != null) ? value.getHeader() : null;
                }
                // A null item yields color 0, which convertColorToDrawable turns into a fully
                // transparent background, and both texts become null.
                if ((dirtyFlags & 0x13L) != 0) {

                        // read value.color
                        valueColor = (value != null) ? value.getColor() : 0;
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(valueColor));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, valueHeaderSub);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, valueHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
