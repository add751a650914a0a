/*
 * Binds a notes screen to a NotesViewModel in both directions: the EditText shows observableText,
 * user edits are written back into it, and the field is enabled only while the mission's state is
 * IN_PROGRESS. Changes mark bits in mDirtyFlags (0x1 text, 0x2 mission, 0x4 view model swap, 0x8
 * full refresh) and request a rebind. executeBindings clears the bits under the lock and updates
 * only the parts whose inputs changed. The text watcher that carries edits back is attached only
 * on a full refresh, which the constructor triggers.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMissionNotesBindingImpl extends FragmentMissionNotesBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatEditText mboundView1;

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Runs on text changes of the EditText and copies the current text into
    // viewModel.observableText. If the view model or its field is null, the edit is stored
    // nowhere.
    @Override
    public void onChange() {
      // Inverse of viewModel.observableText
      //         is viewModel.observableText.set(
      //       (java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
      // viewModel.observableText
      androidx.databinding.ObservableField<java.lang.String> viewModelObservableText = null;
      // viewModel
      de.miratix.ui.activities.mission.NotesViewModel viewModel = mViewModel;
      // viewModel.observableText != null
      boolean viewModelObservableTextJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelObservableText = viewModel.getObservableText();

        viewModelObservableTextJavaLangObjectNull = (viewModelObservableText) != (null);
        if (viewModelObservableTextJavaLangObjectNull) {




          // Setting the field notifies its observers, which include this binding's slot 0
          // registration.
          viewModelObservableText.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  public FragmentMissionNotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are looked up: the RelativeLayout root at index 0 and the EditText at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentMissionNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable slots: 0 for the text field and 1 for the mission field.
    super(bindingComponent, root, 2
    );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies inside both masks 0xd and 0xe and is the only bit that installs the text watcher,
      // so a full refresh redoes everything; the assignment also replaces any pending bits.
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
    // Only variable id 65 is accepted; any other id reports false.
    if (65 == variableId) {
      setViewModel((de.miratix.ui.activities.mission.NotesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable de.miratix.ui.activities.mission.NotesViewModel ViewModel) {
    // Bit 0x4 makes the next pass reread both fields from the new view model and register on them
    // again.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelObservableText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelObservableMission((androidx.databinding.ObservableField<de.miratix.rx.observable.MissionModel>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelObservableText(
      androidx.databinding.ObservableField<java.lang.String> ViewModelObservableText, int fieldId) {
    // Only whole-value changes (BR._all) count; other property ids return false and cause no
    // rebind.
    if (fieldId == de.miratix.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelObservableMission(
      androidx.databinding.ObservableField<de.miratix.rx.observable.MissionModel> ViewModelObservableMission,
      int fieldId) {
    if (fieldId == de.miratix.BR._all) {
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
      // Clearing under the lock lets a change that arrives during this pass set fresh bits for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel
    de.miratix.ui.activities.mission.NotesViewModel viewModel = mViewModel;
    // viewModel.observableText
    androidx.databinding.ObservableField<java.lang.String> viewModelObservableText = null;
    // viewModel.observableText.get()
    java.lang.String viewModelObservableTextGet = null;
    // viewModel.observableMission.get()
    de.miratix.rx.observable.MissionModel viewModelObservableMissionGet = null;
    // viewModel.observableMission
    androidx.databinding.ObservableField<de.miratix.rx.observable.MissionModel> viewModelObservableMission = null;
    // MissionExtensionsKt.state(viewModel.observableMission.get())
    de.miratix.business.ItemState viewModelObservableMissionGetState = null;
    // MissionExtensionsKt.state(viewModel.observableMission.get()) == de.miratix.business.ItemState.IN_PROGRESS
    boolean viewModelObservableMissionGetStateDecaresocialBusinessItemStateIN_PROGRESS = false;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd covers text, view model and full refresh.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.observableText
          viewModelObservableText = viewModel.getObservableText();
        }
        updateRegistration(0, viewModelObservableText);


        if (viewModelObservableText != null) {
          // read viewModel.observableText.get()
          viewModelObservableTextGet = viewModelObservableText.get();
        }
      }
      // 0xe covers mission, view model and full refresh, because the enabled state depends only on
      // the mission. For example, a mission whose state is IN_PROGRESS enables the EditText, and
      // any other state disables it.
      if ((dirtyFlags & 0xeL) != 0) {


        if (viewModel != null) {
          // read viewModel.observableMission
          viewModelObservableMission = viewModel.getObservableMission();
        }
        updateRegistration(1, viewModelObservableMission);


        if (viewModelObservableMission != null) {
          // read viewModel.observableMission.get()
          viewModelObservableMissionGet = viewModelObservableMission.get();
        }


        // read MissionExtensionsKt.state(viewModel.observableMission.get())
        viewModelObservableMissionGetState = de.miratix.extensions.MissionExtensionsKt.state(viewModelObservableMissionGet);


        // read MissionExtensionsKt.state(viewModel.observableMission.get()) == de.miratix.business.ItemState.IN_PROGRESS
        viewModelObservableMissionGetStateDecaresocialBusinessItemStateIN_PROGRESS = (viewModelObservableMissionGetState) == (de.miratix.business.ItemState.IN_PROGRESS);
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.mboundView1.setEnabled(viewModelObservableMissionGetStateDecaresocialBusinessItemStateIN_PROGRESS);
    }
    // On the first pass setText runs before the watcher is attached, so the initial text is not
    // sent back through mboundView1androidTextAttrChanged.
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelObservableTextGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Only the inverse listener is passed; the three null hooks mean that edits reach only
      // mboundView1androidTextAttrChanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
    }
  }

}
