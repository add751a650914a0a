/*
 * Binds the special mission header row, made of an icon, two header texts and a running-time text,
 * to a SpecialMissionListItem. It keeps two observable slots: slot 1 is the item itself, and slot
 * 0 is the ObservableField<MissionModel> read from it. Slot 0 is re-registered on each pass that
 * re-reads that field. A notice from either slot ORs bits into mDirtyFlags under the lock, and
 * executeBindings swaps the flags out and updates only the views whose masks those bits hit.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.miratix.business.SpecialMissionListItem;
import de.miratix.extensions.MissionExtensionsKt;
import de.miratix.rx.observable.MissionModel;

public class ListItemSpecialMissionHeaderBindingImpl extends ListItemSpecialMissionHeaderBinding {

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
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ListItemSpecialMissionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the number of tagged views: the container, the icon and three text views, cast by index
    // in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListItemSpecialMissionHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots: 0 for the mission model field, 1 for the item.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 is included in every update mask, so a full invalidate refreshes all four
        // views.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 51 is the only one accepted; any other id returns false.
    if (51 == variableId) {
      setSpecialMission((SpecialMissionListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSpecialMission(@Nullable SpecialMissionListItem SpecialMission) {
    // The item lives in slot 1, because slot 0 is taken by the nested mission model field.
    updateRegistration(1, SpecialMission);
    this.mSpecialMission = SpecialMission;
    synchronized(this) {
      // Bit 0x2 is in every update mask, so a new item redraws all four views and re-registers
      // slot 0.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSpecialMissionObservableMissionModel((androidx.databinding.ObservableField<MissionModel>) object, fieldId);
      case 1 :
        return onChangeSpecialMission((SpecialMissionListItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSpecialMissionObservableMissionModel(
      ObservableField<MissionModel> SpecialMissionObservableMissionModel, int fieldId) {
    // Only a value change of the field, id 0, counts. It sets 0x1, which overlaps only mask 0x23,
    // so just the running-time text is recomputed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSpecialMission(SpecialMissionListItem SpecialMission, int fieldId) {
    // Property id 0 (whole object) gives 0x2, 54 gives 0x4 stateDrawable, 22 gives 0x8 headerSub
    // and 19 gives 0x10 header. Example: id 22 sets 0x8, which matches only mask 0x2a, so only the
    // sub-header text is rewritten.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 54) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 22) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 19) {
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
    SpecialMissionListItem specialMission = mSpecialMission;
    // Stays 0 when there is no item, and that 0 is what setImageResource receives.
    int androidxDatabindingViewDataBindingSafeUnboxSpecialMissionStateDrawable = 0;
    java.lang.String specialMissionHeaderSub = null;
    java.lang.String specialMissionHeader = null;
    ObservableField<MissionModel> specialMissionObservableMissionModel = null;
    java.lang.String specialMissionObservableMissionModelRunningTime = null;

    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x26L) != 0) {

            if (specialMission != null) {
                // read SpecialMission.stateDrawable
                androidxDatabindingViewDataBindingSafeUnboxSpecialMissionStateDrawable = specialMission.getStateDrawable();
            }
      }
      if ((dirtyFlags & 0x2aL) != 0) {

            if (specialMission != null) {
                // read SpecialMission.headerSub
                specialMissionHeaderSub = specialMission.getHeaderSub();
            }
      }
      if ((dirtyFlags & 0x23L) != 0) {

            if (specialMission != null) {
                // read SpecialMission.observableMissionModel
                specialMissionObservableMissionModel = specialMission.getObservableMissionModel();
            }
            // Moves slot 0 to whichever field the item returns now, so a field that the item has
            // dropped stops triggering redraws.
            updateRegistration(0, specialMissionObservableMissionModel);

            // running time of the observed mission model
            specialMissionObservableMissionModelRunningTime = MissionExtensionsKt.runningTimeString(
                specialMissionObservableMissionModel != null ? specialMissionObservableMissionModel.get() : null,
                getRoot().getContext());
      }
      if ((dirtyFlags & 0x32L) != 0) {

            if (specialMission != null) {
                // read SpecialMission.header
                specialMissionHeader = specialMission.getHeader();
            }
      }
    }
    if ((dirtyFlags & 0x26L) != 0) {

      // Uses a project adapter, so the icon follows the item's drawable id, including 0 when no
      // item is bound.
      de.miratix.ui.utils.DataBindingAdapters.setImageResource(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxSpecialMissionStateDrawable);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, specialMissionHeaderSub);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, specialMissionHeader);
    }
    if ((dirtyFlags & 0x23L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, specialMissionObservableMissionModelRunningTime);
    }
  }
  /* flag mapping
      flag 0 (0x1L): SpecialMission.observableMissionModel
      flag 1 (0x2L): SpecialMission
      flag 2 (0x4L): SpecialMission.stateDrawable
      flag 3 (0x8L): SpecialMission.headerSub
      flag 4 (0x10L): SpecialMission.header
      flag 5 (0x20L): null
    flag mapping end*/
}
