/*
 * Binds a special mission note row to a SpecialMissionNoteItem in both directions. executeBindings
 * writes the item's notice text and editable flag into the EditText. A text watcher installed on
 * the first full pass writes edited text back into notice. Slot 0 observes the item and slot 1
 * observes its ObservableField<String> notice, which is re-registered on each pass that re-reads
 * it, so setting notice from code redraws the field.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.miratix.business.SpecialMissionNoteItem;

public class ListItemSpecialMissionNoteBindingImpl extends ListItemSpecialMissionNoteBinding {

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
  private final EditText mboundView1;

  // Inverse Binding Event Handlers
  private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of MissionNoteItem.notice.get()
      //         is MissionNoteItem.notice.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
      // localize variables for thread safety
      // missionNoteItem
      de.miratix.business.SpecialMissionNoteItem missionNoteItem = mMissionNoteItem;
      // missionNoteItem.notice
      androidx.databinding.ObservableField<java.lang.String> missionNoteItemNotice = null;
      // missionNoteItem != null
      boolean missionNoteItemJavaLangObjectNull = false;
      // missionNoteItem.notice != null
      boolean missionNoteItemNoticeJavaLangObjectNull = false;

      // If there is no item, or the item has no notice field, the edited text is dropped and
      // nothing is stored.
      missionNoteItemJavaLangObjectNull = (missionNoteItem) != (null);
      if (missionNoteItemJavaLangObjectNull) {

        missionNoteItemNotice = missionNoteItem.getNotice();

        missionNoteItemNoticeJavaLangObjectNull = (missionNoteItemNotice) != (null);
        if (missionNoteItemNoticeJavaLangObjectNull) {

          // Setting notice fires its own change notice, which sets 0x2 and rewrites the same
          // string. The adapter's setText leaves the view untouched when the text already matches,
          // so the edit does not loop back.
          missionNoteItemNotice.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = -1L;

  public ListItemSpecialMissionNoteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 tagged views: the container and the EditText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListItemSpecialMissionNoteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots: 0 for the item, 1 for its notice field.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.EditText) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 matches all three write masks, so the first pass also installs the text watcher.
        // Later item changes set only 0x1, which misses mask 0x8, so the watcher is not
        // reinstalled. It still reads mMissionNoteItem at event time and so follows the current
        // item.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 30 is the only one accepted; any other id returns false.
    if (30 == variableId) {
      setMissionNoteItem((SpecialMissionNoteItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMissionNoteItem(@Nullable SpecialMissionNoteItem MissionNoteItem) {
    // The item goes into slot 0; its notice field is registered in slot 1 during executeBindings.
    updateRegistration(0, MissionNoteItem);
    this.mMissionNoteItem = MissionNoteItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMissionNoteItem((SpecialMissionNoteItem) object, fieldId);
      case 1 :
        return onChangeMissionNoteItemNotice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeMissionNoteItem(SpecialMissionNoteItem MissionNoteItem, int fieldId) {
    // Id 0 (whole object) gives 0x1 and 13 gives 0x4 editable. Example: id 13 sets 0x4, which
    // matches only mask 0xd, so only setEnabled runs.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 13) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeMissionNoteItemNotice(
      ObservableField<String> MissionNoteItemNotice, int fieldId) {
    // A value change of notice sets 0x2, which matches only mask 0xb, so just the text is
    // rewritten.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    // Stays false when there is no item, so the field is disabled.
    boolean missionNoteItemEditable = false;
    androidx.databinding.ObservableField<java.lang.String> missionNoteItemNotice = null;
    java.lang.String missionNoteItemNoticeGet = null;
    de.miratix.business.SpecialMissionNoteItem missionNoteItem = mMissionNoteItem;

    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {

            if (missionNoteItem != null) {
                // read MissionNoteItem.editable
                missionNoteItemEditable = missionNoteItem.getEditable();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                if (missionNoteItem != null) {
                    // read MissionNoteItem.notice
                    missionNoteItemNotice = missionNoteItem.getNotice();
                }
                // Moves slot 1 to the notice field the item returns now, so a field that was
                // replaced stops triggering redraws.
                updateRegistration(1, missionNoteItemNotice);


                if (missionNoteItemNotice != null) {
                    // read MissionNoteItem.notice.get()
                    missionNoteItemNoticeGet = missionNoteItemNotice.get();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setEnabled(missionNoteItemEditable);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, missionNoteItemNoticeGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Installed only on a full pass. Only the inverse listener is set, and it copies every
        // edit into notice.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
    }
  }
  /* flag mapping
      flag 0 (0x1L): MissionNoteItem
      flag 1 (0x2L): MissionNoteItem.notice
      flag 2 (0x4L): MissionNoteItem.editable
      flag 3 (0x8L): null
    flag mapping end*/
}
