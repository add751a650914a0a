/*
 * Binds ApiTaskListViewModel to the task list screen. The patient's formatted name goes to the
 * name text, the header text and onBackClicked go to the button, and the task items go to the
 * RecyclerView through DataBindingAdapters.setCustomData. Three observable fields are watched
 * under local ids 0 to 2, with dirty bits 0x1 (patient), 0x2 (header) and 0x4 (task items). Bit
 * 0x8 marks a new view model and 0x10 a full refresh. executeBindings takes and clears the flags
 * under the lock, and each group of reads and view updates runs only when its mask overlaps them.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.miratix.business.IListItem;
import de.miratix.extensions.PatientExtensionsKt;
import de.miratix.rx.observable.PatientModel;
import de.miratix.ui.activities.handover.ApiTaskListViewModel;

import java.util.List;

public class FragmentApiTaskListBindingImpl extends FragmentApiTaskListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.Button mboundView2;

  /**
   * This listener is cached, so repeated passes reuse one object and only point it at the current
   * view model.
   */
  @Nullable
  private FragmentApiTaskListBindingImpl.OnClickListenerImpl mViewModelOnBackClickedAndroidViewViewOnClickListener;

  private long mDirtyFlags;

  public FragmentApiTaskListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 covers the root, the name text, the button and the RecyclerView, at indexes 0 to
    // 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentApiTaskListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 3 is the number of observable fields watched. bindings[1] and bindings[3] become
    // the base type's public fields.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.Button) bindings[2];
    this.mboundView2.setTag(null);
    this.patientName.setTag(null);
    this.taskListRecyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 overlaps every mask used in executeBindings (0x1f, 0x19, 0x1a, 0x18 and 0x1c), so
        // every view is refreshed.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
        if (65 == variableId) {
            setViewModel((de.miratix.ui.activities.handover.ApiTaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ApiTaskListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x8 is also part of every section mask, so a new model refreshes every view and
        // moves every registration.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These local ids match the updateRegistration calls: 0 for the patient, 1 for the header and
    // 2 for the task items. An unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelObservablePatient((androidx.databinding.ObservableField<de.miratix.rx.observable.PatientModel>) object, fieldId);
      case 1 :
        return onChangeViewModelHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelTaskItems((androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelObservablePatient(
      ObservableField<PatientModel> ViewModelObservablePatient, int fieldId) {
    if (fieldId == de.miratix.BR._all) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelHeaderText(ObservableField<String> ViewModelHeaderText,
      int fieldId) {
    if (fieldId == de.miratix.BR._all) {
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
        return true;
    }
    return false;
  }

  private boolean onChangeViewModelTaskItems(ObservableField<List<IListItem>> ViewModelTaskItems,
      int fieldId) {
    if (fieldId == de.miratix.BR._all) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelObservablePatientPatientPatientModelFormattedNameWithInfoViewModelObservablePatientGet = null;
    java.util.List<de.miratix.business.IListItem> viewModelTaskItemsGet = null;
    java.lang.String viewModelHeaderTextGet = null;
    de.miratix.ui.activities.handover.ApiTaskListViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<de.miratix.rx.observable.PatientModel> viewModelObservablePatient = null;
    android.content.Context androidContextContextGetRootRetWithViewViewModelNopeCGeneric = null;
    android.view.View.OnClickListener viewModelOnBackClickedAndroidViewViewOnClickListener = null;
    de.miratix.rx.observable.PatientModel viewModelObservablePatientGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelHeaderText = null;
    androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> viewModelTaskItems = null;

    // 0x1f is the union of all five bits, so any pending change enters this block.
    if ((dirtyFlags & 0x1fL) != 0) {



        // 0x19 is 0x1, 0x8 and 0x10 together. A patient change alone gives 0x1 & 0x19 = 0x1, so
        // only the name is recomputed, and the header and task list are left alone.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.observablePatient
                    viewModelObservablePatient = viewModel.getObservablePatient();
                }
                updateRegistration(0, viewModelObservablePatient);


                if (viewModelObservablePatient != null) {
                    // read viewModel.observablePatient.get()
                    viewModelObservablePatientGet = viewModelObservablePatient.get();
                }


                // This runs even when the patient value is null, so that case is left to
                // formattedNameWithInfo.
                viewModelObservablePatientPatientPatientModelFormattedNameWithInfoViewModelObservablePatientGet = PatientExtensionsKt.formattedNameWithInfo(viewModelObservablePatientGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.headerText
                    viewModelHeaderText = viewModel.getHeaderText();
                }
                updateRegistration(1, viewModelHeaderText);


                if (viewModelHeaderText != null) {
                    // read viewModel.headerText.get()
                    viewModelHeaderTextGet = viewModelHeaderText.get();
                }
        }
        // Mask 0x18 means only a new model or a full refresh rebuilds the listener, because it
        // depends on no observable field.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onBackClicked
                    viewModelOnBackClickedAndroidViewViewOnClickListener = (((mViewModelOnBackClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Mask 0x1c covers a task items change, a new model or a full refresh.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.taskItems
                    viewModelTaskItems = viewModel.getTaskItems();
                }
                updateRegistration(2, viewModelTaskItems);


                if (viewModelTaskItems != null) {
                    // read viewModel.taskItems.get()
                    viewModelTaskItemsGet = viewModelTaskItems.get();
                }


                // read getRoot().getContext()
                androidContextContextGetRootRetWithViewViewModelNopeCGeneric = getRoot().getContext();
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

        this.mboundView2.setOnClickListener(viewModelOnBackClickedAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // The header text goes onto the back button, not onto patientName.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelHeaderTextGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.patientName, viewModelObservablePatientPatientPatientModelFormattedNameWithInfoViewModelObservablePatientGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // This passes the ObservableField itself together with the root's context; the other
        // arguments are fixed values.
        de.miratix.ui.utils.DataBindingAdapters.setCustomData(this.taskListRecyclerView, viewModelTaskItems, androidContextContextGetRootRetWithViewViewModelNopeCGeneric, 1, true, null);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    /**
     * onClick forwards to this model without a null check. It is only attached to the button when
     * setValue returned this instance, which needs a non-null model.
     */
    private ApiTaskListViewModel value;

    public OnClickListenerImpl setValue(ApiTaskListViewModel value) {
      this.value = value;
      // Returning null for a null model lets the caller set no listener at all, rather than one
      // whose onClick would fail.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      value.onBackClicked(arg0);
    }
  }
}
