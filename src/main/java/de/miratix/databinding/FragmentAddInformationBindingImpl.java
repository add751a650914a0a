/*
 * Two-way binds the edit text in this layout to the view model's observable text. Dirty bits in
 * mDirtyFlags record what changed: 0x1 for the observable text field, 0x2 for a new view model and
 * 0x4 for a full refresh. executeBindings takes and clears these bits under the lock and pushes
 * only the work they call for. Text the user types comes back through the inverse listener, which
 * writes into the same ObservableField that executeBindings registers under local id 0. The
 * constructor ends by invalidating everything, so the first pass sets up both directions.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.miratix.ui.activities.handover.HandoverViewModel;

public class FragmentAddInformationBindingImpl extends FragmentAddInformationBinding {

    /**
     * Both of these are null, so mapBindings collects only the tagged views and finds no included
     * layouts and no views looked up by id alone.
     */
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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getObservableText()
            //         is viewModel.getObservableText().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            HandoverViewModel viewModel = mViewModel;
            // viewModel.getObservableText() != null
            boolean viewModelObservableTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getObservableText()
            androidx.databinding.ObservableField<java.lang.String> viewModelObservableText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObservableText = viewModel.getObservableText();

                viewModelObservableTextJavaLangObjectNull = (viewModelObservableText) != (null);
                if (viewModelObservableTextJavaLangObjectNull) {




                    // ObservableField.set notifies only when the value differs. The rebind this
                    // schedules then reaches TextViewBindingAdapter.setText, which leaves the view
                    // alone when its text already matches, so the round trip ends there.
                    viewModelObservableText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The value -1 sets all bits, so the instance reports pending bindings from the moment it
     * exists. The constructor's invalidateAll then narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    public FragmentAddInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is the number of bound views: the root at index 0 and the edit text at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAddInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of local observable fields, here only the observable text,
        // watched under id 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each view leaves the view's tag free for
        // other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone overlaps every mask in
                // executeBindings (0x7 and 0x4). One bit therefore stands for a full refresh.
                mDirtyFlags = 0x4L;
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
        // The id 65 stands for the viewModel variable and is the same id passed to
        // notifyPropertyChanged. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (65 == variableId) {
            setViewModel((de.miratix.ui.activities.handover.HandoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x2 makes the next pass read getObservableText() from the new model.
     * updateRegistration then moves the listener from the old field to the new one.
     */
    public void setViewModel(@Nullable de.miratix.ui.activities.handover.HandoverViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableText(androidx.databinding.ObservableField<java.lang.String> ViewModelObservableText, int fieldId) {
        // Only the all-properties id counts as a change. Any other id returns false and schedules
        // nothing.
        if (fieldId == de.miratix.BR._all) {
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
        // The flags are copied and cleared under the lock. Changes that arrive during this pass
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        HandoverViewModel viewModel = mViewModel;
        // viewModel.getObservableText() != null
        boolean viewModelObservableTextJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getObservableText().get()
        java.lang.String viewModelObservableTextGet = null;
        // viewModel.getObservableText()
        androidx.databinding.ObservableField<java.lang.String> viewModelObservableText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getObservableText()
                    viewModelObservableText = viewModel.getObservableText();
                }
                // This runs even when the field is null, which drops the listener left on a
                // previously registered field.
                updateRegistration(0, viewModelObservableText);


                if (viewModelObservableText != null) {
                    // read viewModel.getObservableText().get()
                    viewModelObservableTextGet = viewModelObservableText.get();
                }
        }
        // For example, after setViewModel the flags are 0x2. Since 0x2 & 0x7 is nonzero the text
        // is refreshed, but since 0x2 & 0x4 is 0 the watcher is not installed again.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelObservableTextGet);
        }
        // The text watcher needs installing only once, on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
    }
}
