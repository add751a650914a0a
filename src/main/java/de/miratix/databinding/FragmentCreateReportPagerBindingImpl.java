/*
 * Binds CreateReportViewModel to the report pager screen: its header text becomes the button's
 * text and its onBackClicked becomes the button's click. The tab layout and pager are only found
 * by id and handed to the base type; no value is bound to them. Dirty bits are 0x1 for the header
 * field, 0x2 for a new view model and 0x4 for a full refresh. executeBindings copies and clears
 * them under the lock before choosing what to update.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.miratix.R;
import de.miratix.ui.activities.mission.CreateReportViewModel;

public class FragmentCreateReportPagerBindingImpl extends FragmentCreateReportPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These entries map the tab layout and pager ids to binding indexes 2 and 3, so
        // mapBindings finds them by id. The root and the button take indexes 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // variables
    @Nullable
    private FragmentCreateReportPagerBindingImpl.OnClickListenerImpl mViewModelOnBackClickedAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    public FragmentCreateReportPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the number of bound views, indexed 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCreateReportPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable field, the header text, watched under id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks in executeBindings (0x7 and 0x6), so one bit forces a
                // full refresh.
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
        // The id 65 is the viewModel variable, and any other id is reported as not set.
        if (65 == variableId) {
            setViewModel((de.miratix.ui.activities.mission.CreateReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.miratix.ui.activities.mission.CreateReportViewModel ViewModel) {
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
                return onChangeViewModelHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderText, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        CreateReportViewModel viewModel = mViewModel;
        // viewModel.headerText.get()
        java.lang.String viewModelHeaderTextGet = null;
        // viewModel.headerText
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderText = null;
        // viewModel::onBackClicked
        android.view.View.OnClickListener viewModelOnBackClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.headerText
                    viewModelHeaderText = viewModel.getHeaderText();
                }
                // Registering even a null field drops the listener left on the previous model's
                // header field.
                updateRegistration(0, viewModelHeaderText);


                if (viewModelHeaderText != null) {
                    // read viewModel.headerText.get()
                    viewModelHeaderTextGet = viewModelHeaderText.get();
                }
            // Mask 0x6 means only a new model or a full refresh. A header change alone (0x1) skips
            // rebuilding the listener.
            if ((dirtyFlags & 0x6L) != 0) {



                    // The cached listener is reused and pointed at the current model. When the
                    // model is null the local stays null, and the button's click listener is
                    // cleared.
                    if (viewModel != null) {
                        // read viewModel::onBackClicked
                        viewModelOnBackClickedAndroidViewViewOnClickListener = (((mViewModelOnBackClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // For example, flags 0x1 refresh only the text, because 0x1 & 0x6 is 0 and the click
        // listener is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelHeaderTextGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnBackClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CreateReportViewModel value;
        public OnClickListenerImpl setValue(CreateReportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here; the listener is attached only after setValue got a
            // non-null model.
            value.onBackClicked(arg0);
        }
    }
}
