/*
 * Keeps one vital-sign row in step with a VitalValueListItem: background and icon show whether its
 * values are correct, the row's opacity follows the item's alpha, and two texts show date and
 * time. The item is the only watched object (local field 0), and onChangeVitalValueListItem turns
 * its property ids into separate dirty bits. executeBindings clears the pending bits under the
 * lock, then rewrites only the views tied to the properties that changed.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.miratix.R;
import de.miratix.business.VitalValueListItem;

public class ListItemVitalSignBindingImpl extends ListItemVitalSignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Bits: 0x1 whole item, 0x2 areValuesCorrect, 0x4 alpha, 0x8 date, 0x10 time, 0x20 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public ListItemVitalSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemVitalSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because only the item itself is observed; its single-property changes
        // arrive through its own notifications with their property ids.
        super(bindingComponent, root, 1);


        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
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
            // 0x20 is part of every mask tested in executeBindings, so this one bit forces all
            // four bindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setVitalValueListItem((VitalValueListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVitalValueListItem(@Nullable VitalValueListItem VitalValueListItem) {
        // The listener on field 0 moves to the new item, so that item's later notifications reach
        // onChangeVitalValueListItem.
        updateRegistration(0, VitalValueListItem);
        this.mVitalValueListItem = VitalValueListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVitalValueListItem((VitalValueListItem) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole item changed and sets bit 0x1, which every mask includes. Each
     * other id is a single property reported by the item, mapped to its own bit.
     */
    private boolean onChangeVitalValueListItem(VitalValueListItem VitalValueListItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // areValuesCorrect
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // alpha
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // date
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 61) {
            // time
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
        android.graphics.drawable.Drawable vitalValueListItemAreValuesCorrectDrawable = null;
        int vitalValueListItemAreValuesCorrectColor = 0;
        VitalValueListItem vitalValueListItem = mVitalValueListItem;
        java.lang.String vitalValueListItemTime = null;
        java.lang.String vitalValueListItemDate = null;
        float vitalValueListItemAlpha = 0.0F;

        // 0x3f is the union of all six bits. Each inner test combines its property bit with 0x1
        // and 0x20; for example, 0x29 is date 0x8 plus item 0x1 plus invalidation 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Example: a time-only notification leaves dirtyFlags at 0x10. That matches 0x31
                // here but none of 0x29, 0x23 or 0x25, so only the time text is read and written.
                if ((dirtyFlags & 0x31L) != 0 && vitalValueListItem != null) {
                    // read vitalValueListItem.time
                    vitalValueListItemTime = vitalValueListItem.getTime();
                }
                if ((dirtyFlags & 0x29L) != 0 && vitalValueListItem != null) {
                    // read vitalValueListItem.date
                    vitalValueListItemDate = vitalValueListItem.getDate();
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    // Defaulting to false means a null item shows as incorrect, with the
                    // colorVitalSignValueIncorrect background and the ic_notifications_active
                    // icon.
                    boolean vitalValueListItemAreValuesCorrect = false;
                    if (vitalValueListItem != null) {
                        // read vitalValueListItem.areValuesCorrect
                        vitalValueListItemAreValuesCorrect = vitalValueListItem.getAreValuesCorrect();
                    }
                    if(vitalValueListItemAreValuesCorrect) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }

                    // Correct values give a transparent background and ic_check; incorrect ones
                    // give the highlight colour and the alert icon.
                    vitalValueListItemAreValuesCorrectColor = getColorFromResource(mboundView0, vitalValueListItemAreValuesCorrect ? android.R.color.transparent : R.color.colorVitalSignValueIncorrect);
                    vitalValueListItemAreValuesCorrectDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), vitalValueListItemAreValuesCorrect ? R.drawable.ic_check : R.drawable.ic_notifications_active);
                }

                // Alpha stays 0.0F when the item is null, which makes the whole row fully
                // transparent once written.
                if ((dirtyFlags & 0x25L) != 0 && vitalValueListItem != null) {
                    // read vitalValueListItem.alpha
                    vitalValueListItemAlpha = vitalValueListItem.getAlpha();
                }

        }
        // Each write uses the same mask as its read above, so no view is overwritten with a
        // local's default value unless that value was freshly computed.
        if ((dirtyFlags & 0x23L) != 0) {
            // The colour int is wrapped in a ColorDrawable so it can replace the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(vitalValueListItemAreValuesCorrectColor));
            de.miratix.ui.utils.DataBindingAdapters.setImageDrawable(this.mboundView1, vitalValueListItemAreValuesCorrectDrawable);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                // api target 11
                if (getBuildSdkInt() >= 11) {

                    // View.setAlpha exists from API 11, hence the guard.
                    this.mboundView0.setAlpha(vitalValueListItemAlpha);
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vitalValueListItemDate);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vitalValueListItemTime);
        }
    }
}
