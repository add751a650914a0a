/*
 * Shows a KeyListItem as a CheckBox and a TextView inside a LinearLayout, and sends the box's
 * changes back to the item. Setting the item, or a property change that it reports, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings reads the listener, checked state and text
 * only for the bits that are set, then applies them to the views. One OnCheckedChangeListenerImpl
 * is created lazily and reused, pointed at whichever item is current.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one KeyListItem to a row of a checkbox and a text view. The checkbox reports clicks to
 * the item's onCheckChanged.
 */
public class ListItemKeyBindingImpl extends ListItemKeyBinding  {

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
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private OnCheckedChangeListenerImpl mKeyItemOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public ListItemKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views are collected: the root, the CheckBox and the TextView, at indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 holds the key item, registered in setKeyItem.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass; with no item yet, the box gets no listener and is unchecked, and
        // the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks, 0x9, 0xb and 0xd, so a full pass redoes the
                // listener, the state and the text.
                mDirtyFlags = 0x8L;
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
        // 28 is the id of the keyItem variable.
        if (28 == variableId) {
            setKeyItem((de.miratix.business.KeyListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyItem(@Nullable de.miratix.business.KeyListItem KeyItem) {
        // Registers the item in slot 0 so that its notifications reach onChangeKeyItem; the
        // previous item is dropped from that slot.
        updateRegistration(0, KeyItem);
        this.mKeyItem = KeyItem;
        synchronized(this) {
            // 0x1 lies in all three masks, so a new item refreshes the listener as well as both
            // values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot; any other localFieldId falls through and
                // returns false.
                return onChangeKeyItem((de.miratix.business.KeyListItem) object, fieldId);
        }
        return false;
    }
    /**
     * 24 is the isChecked id that KeyListItem.onCheckChanged notifies, 9 is content.
     */
    private boolean onChangeKeyItem(de.miratix.business.KeyListItem KeyItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // fieldId 0 is data binding's id for all properties, so it is handled like a
                    // new item, and the listener is rebuilt too.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    // 0x2 is only in 0xb, so a checked change resets the box and keeps the
                    // listener: dirtyFlags 0x2 gives 0x2 & 0x9 = 0 and 0x2 & 0xb = 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    // 0x4 is only in 0xd, so only the TextView is rewritten.
                    mDirtyFlags |= 0x4L;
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
            // Clearing under the lock lets a change made during this pass queue a later rebind
            // instead of being lost.
            mDirtyFlags = 0;
        }
        de.miratix.business.KeyListItem keyItem = mKeyItem;
        boolean keyItemIsChecked = false;
        java.lang.String keyItemContent = null;
        OnCheckedChangeListenerImpl keyItemOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0x9 is the item bit plus the invalidation bit: the listener depends only on which
            // item is bound, not on its properties.
            if ((dirtyFlags & 0x9L) != 0) {
                        // With a null item the local stays null, so the box loses its listener
                        // below.
                        if (keyItem != null) {
                            // read keyItem::onCheckChanged
                            keyItemOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mKeyItemOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mKeyItemOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mKeyItemOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(keyItem));
                        }
            }

            if ((dirtyFlags & 0xbL) != 0) {

                        // With a null item the local keeps false, so the box is set unchecked.
                        if (keyItem != null) {
                            // read keyItem.isChecked
                            keyItemIsChecked = keyItem.isChecked();
                        }
            }

            if ((dirtyFlags & 0xdL) != 0) {

                        if (keyItem != null) {
                            // read keyItem.content
                            keyItemContent = keyItem.getContent();
                        }
            }
        }
        // The listener is set before the checked state, so writing the state never reaches an
        // item that is no longer bound (e.g. after setKeyItem(null)).
        if ((dirtyFlags & 0x9L) != 0) {

            // The null third argument is the inverse-binding listener, so only the item's callback
            // is installed and there is no two-way update of isChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, keyItemOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // If this actually changes the state, CompoundButton calls the listener just
            // installed, so the item's onCheckChanged can run from inside this pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, keyItemIsChecked);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null item yields null content, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, keyItemContent);
        }
    }
    // callback impls
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The item that the callback forwards to; a pass that reads the listener with a non-null
         * item replaces it.
         */
        private de.miratix.business.KeyListItem value;
        public OnCheckedChangeListenerImpl setValue(de.miratix.business.KeyListItem value) {
            this.value = value;
            // Returns null for a null item, so no listener would be installed; otherwise it
            // returns this same instance, now aimed at the new item.
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the button and its new checked state on to the bound item.
            this.value.onCheckChanged(arg0, arg1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyItem
        flag 1 (0x2L): keyItem.isChecked
        flag 2 (0x4L): keyItem.content
        flag 3 (0x8L): null
    flag mapping end*/
}
