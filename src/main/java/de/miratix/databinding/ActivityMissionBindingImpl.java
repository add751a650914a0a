/*
 * Drives the activity_mission screen from a MissionViewModel. It caches the layout's views and
 * listens to four ObservableFields of the view model. On each rebind it writes the patient name,
 * the documentation alert badge, the mission state icon, the elapsed and running time texts, the
 * special-row visibility, and the container-toggle icon and background. Setters and field-change
 * callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings then takes and
 * clears those bits at once, re-reads only the parts whose masks match, and pushes the results to
 * the views. A click on the toggle travels through mCallback16 into _internalCallbackOnClick,
 * which calls onMissionContainerClicked on the current view model.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.miratix.R;

public class ActivityMissionBindingImpl extends ActivityMissionBinding implements de.miratix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * footer, toolbar and nav_host_fragment are located by id and get fixed slots 11, 12 and 13,
     * while the views written by executeBindings fill slots 0 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.nav_host_fragment, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.constraintlayout.utils.widget.ImageFilterView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * One listener object is created in the constructor and reused; it is attached to
     * changeContainerView only when executeBindings sees the 0x20 bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * mapBindings walks the inflated tree and fills a 14-slot array, indices 0 to 13, which the
     * private constructor then unpacks by index.
     */
    public ActivityMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registration slots, 0 to 3, handled in onFieldChange;
        // slots 10, 11, 13, 7 and 12 become the public views of the base class.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // Each mapped view's tag is reset to null, and setRootTag then ties this binding to the
        // root view.
        this.changeContainerView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.patientName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new de.miratix.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass so the views are filled before any view-model field
        // reports a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x20 lies in every mask that executeBindings
                // tests (0x31, 0x32, 0x34, 0x38 and 0x20 itself), so this one bit forces every
                // section to run and re-attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits from setViewModel or a field change that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id, the same one sent by notifyPropertyChanged in setViewModel, is accepted.
        // Any other id returns false so the caller knows the layout has no such variable, and a
        // wrong object type fails on the cast.
        if (65 == variableId) {
            setViewModel((de.miratix.ui.activities.mission.MissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.miratix.ui.activities.mission.MissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in all four section masks, so a new view model makes every observable be
            // fetched again and its listener move to the new object.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the
        // patient, 1 the alert count, 2 the mission and 3 the list-container flag. Returning true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservablePatient((androidx.databinding.ObservableField<de.miratix.rx.observable.PatientModel>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableDocumentationAlertCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelObservableMission((androidx.databinding.ObservableField<de.miratix.rx.observable.MissionModel>) object, fieldId);
            case 3 :
                return onChangeViewModelIsMissionListContainer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservablePatient(androidx.databinding.ObservableField<de.miratix.rx.observable.PatientModel> ViewModelObservablePatient, int fieldId) {
        // ObservableField.set reports its change with field id 0. Only that case sets the patient
        // bit 0x1, so the next pass reruns just the 0x31 block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableDocumentationAlertCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelObservableDocumentationAlertCount, int fieldId) {
        // Same pattern as the patient handler, using bit 0x2 for the alert count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableMission(androidx.databinding.ObservableField<de.miratix.rx.observable.MissionModel> ViewModelObservableMission, int fieldId) {
        // Same pattern, using bit 0x4 for the mission.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMissionListContainer(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMissionListContainer, int fieldId) {
        // Same pattern, using bit 0x8 for the list-container flag.
        if (fieldId == 0) {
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
        // Copying and clearing under the lock the setters use means a change that lands during
        // this pass sets fresh bits and triggers another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps the whole pass on one view model even if setViewModel runs
        // meanwhile.
        de.miratix.ui.activities.mission.MissionViewModel viewModel = mViewModel;
        java.lang.String viewModelObservablePatientFormattedName = null;
        de.miratix.rx.observable.PatientModel viewModelObservablePatientGet = null;
        androidx.databinding.ObservableField<de.miratix.rx.observable.PatientModel> viewModelObservablePatient = null;
        java.lang.Integer viewModelObservableDocumentationAlertCountGet = null;
        int viewModelObservableDocumentationAlertCountBoxedInt0 = 0;
        int viewModelObservableDocumentationAlertCountInt0ViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelObservableDocumentationAlertCountBoxedToString = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelObservableDocumentationAlertCount = null;
        de.miratix.rx.observable.MissionModel viewModelObservableMissionGet = null;
        androidx.databinding.ObservableField<de.miratix.rx.observable.MissionModel> viewModelObservableMission = null;
        java.lang.String viewModelObservableMissionElapsedTimeString = null;
        int viewModelObservableMissionStateDrawable = 0;
        java.lang.String viewModelObservableMissionRunningTimeStringMissionGetcontextString = null;
        boolean viewModelObservableMissionGetspecialGetIsNull = false;
        de.miratix.rx.observable.SpecialModel viewModelObservableMissionGetspecialGet = null;
        int viewModelObservableMissionGetspecialGetViewIntViewVISIBLE = 0;
        de.miratix.rx.Variable<de.miratix.rx.observable.SpecialModel> viewModelObservableMissionGetspecial = null;
        java.lang.Boolean viewModelIsMissionListContainerGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsMissionListContainer = null;
        android.graphics.drawable.Drawable changeContainerViewAndroidxAppcompatContentResAppCompatResourcesGetDrawableChangeContainerViewGetContextViewModelIsMissionListContainerGetDeMiratixResDrawableIcLoginUserDeMiratixResDrawableIcClear = null;
        boolean viewModelIsMissionListContainerGetBoxedBoolean0 = false;
        int rootContextGetColorMboundView9GetColorMboundView9ViewModelIsMissionListContainerGetDeMiratixResColorColorTransparentDeMiratixResColorColorWhite = 0;

        // 0x3f covers bits 0 to 5, and each block below tests its own field bit plus 0x10 and
        // 0x20. Example: observableMission.set(m) raises only 0x4, so only the 0x34 block runs and
        // only the mission views are touched.
        if ((dirtyFlags & 0x3fL) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.observablePatient
                            viewModelObservablePatient = viewModel.getObservablePatient();
                        }
                        // This is called even with a null field, which drops any listener left on
                        // an earlier view model's field. A non-null field gets a listener that
                        // feeds slot 0 of onFieldChange.
                        updateRegistration(0, viewModelObservablePatient);


                        // formattedName receives null whenever the view model, the field or its
                        // value is missing.
                        if (viewModelObservablePatient != null) {
                            // read viewModel.observablePatient.get()
                            viewModelObservablePatientGet = viewModelObservablePatient.get();
                        }


                        // read formattedName(viewModel.observablePatient.get())
                        viewModelObservablePatientFormattedName = de.miratix.extensions.PatientExtensionsKt.formattedName(viewModelObservablePatientGet);
                }
                // Example: a count of 3 makes the badge container mboundView3 VISIBLE with text
                // "3". A count of 0 or a missing value makes it INVISIBLE, so it keeps its layout
                // space.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.observableDocumentationAlertCount
                            viewModelObservableDocumentationAlertCount = viewModel.getObservableDocumentationAlertCount();
                        }
                        updateRegistration(1, viewModelObservableDocumentationAlertCount);


                        // A missing field or value leaves the Integer null; safeUnbox turns that
                        // into 0 for the visibility test, while the text stays null.
                        if (viewModelObservableDocumentationAlertCount != null) {
                            // read viewModel.observableDocumentationAlertCount.get()
                            viewModelObservableDocumentationAlertCountGet = viewModelObservableDocumentationAlertCount.get();
                        }
                        // read safeUnbox(viewModel.observableDocumentationAlertCount.get())
                        viewModelObservableDocumentationAlertCountBoxedInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObservableDocumentationAlertCountGet);


                        // read viewModel.observableDocumentationAlertCount.get().toString()
                        viewModelObservableDocumentationAlertCountBoxedToString = viewModelObservableDocumentationAlertCountGet != null ? viewModelObservableDocumentationAlertCountGet.toString() : null;

                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelObservableDocumentationAlertCountBoxedInt0 > 0) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // read viewModel.observableDocumentationAlertCount.get() > 0 ? View.VISIBLE : View.INVISIBLE
                    viewModelObservableDocumentationAlertCountInt0ViewVISIBLEViewINVISIBLE = ((viewModelObservableDocumentationAlertCountBoxedInt0 > 0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // The three MissionExtensionsKt helpers receive null when no mission is available;
                // runningTimeString also takes the root view's context.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.observableMission
                            viewModelObservableMission = viewModel.getObservableMission();
                        }
                        updateRegistration(2, viewModelObservableMission);


                        if (viewModelObservableMission != null) {
                            // read viewModel.observableMission.get()
                            viewModelObservableMissionGet = viewModelObservableMission.get();
                        }


                        // read elapsedTimeString(viewModel.observableMission.get())
                        viewModelObservableMissionElapsedTimeString = de.miratix.extensions.MissionExtensionsKt.elapsedTimeString(viewModelObservableMissionGet);
                        // read stateDrawable(viewModel.observableMission.get())
                        viewModelObservableMissionStateDrawable = de.miratix.extensions.MissionExtensionsKt.stateDrawable(viewModelObservableMissionGet);
                        // special is read as a plain field of the mission and is never registered.
                        // A change inside special alone therefore triggers no rebind and is picked
                        // up only when 0x4, 0x10 or 0x20 reruns this block.
                        if (viewModelObservableMissionGet != null) {
                            // read viewModel.observableMission.get().special
                            viewModelObservableMissionGetspecial = viewModelObservableMissionGet.special;
                        }


                        if (viewModelObservableMissionGetspecial != null) {
                            // read viewModel.observableMission.get().special.get()
                            viewModelObservableMissionGetspecialGet = viewModelObservableMissionGetspecial.get();
                        }


                        // read viewModel.observableMission.get().special.get() == null
                        viewModelObservableMissionGetspecialGetIsNull = (viewModelObservableMissionGetspecialGet) == (null);


                        // read runningTimeString(viewModel.observableMission.get(), root context)
                        viewModelObservableMissionRunningTimeStringMissionGetcontextString = de.miratix.extensions.MissionExtensionsKt.runningTimeString(viewModelObservableMissionGet, getRoot().getContext());

                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelObservableMissionGetspecialGetIsNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // A missing mission, a missing special or an empty special all leave
                    // mboundView2 VISIBLE; only a non-null special value hides it with GONE,
                    // freeing its space.
                    if((dirtyFlags & 0x34L) != 0) {
                        // read viewModel.observableMission.get().special.get() == null ? View.VISIBLE : View.GONE
                        viewModelObservableMissionGetspecialGetViewIntViewVISIBLE = ((viewModelObservableMissionGetspecialGetIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                // A missing field or value unboxes to false. Example: true gives the toggle
                // ic_login_user and mboundView9 a transparent background, while false or null
                // gives ic_clear and white.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isMissionListContainer
                            viewModelIsMissionListContainer = viewModel.isMissionListContainer();
                        }
                        updateRegistration(3, viewModelIsMissionListContainer);


                        if (viewModelIsMissionListContainer != null) {
                            // read viewModel.isMissionListContainer.get()
                            viewModelIsMissionListContainerGet = viewModelIsMissionListContainer.get();
                        }
                        // read safeUnbox(viewModel.isMissionListContainer.get())
                        viewModelIsMissionListContainerGetBoxedBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMissionListContainerGet);

                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelIsMissionListContainerGetBoxedBoolean0) {
                                dirtyFlags |= 0xa00L;
                        }
                        else {
                                dirtyFlags |= 0x500L;
                        }
                    }

                    // The drawable is loaded with the button's own context, and
                    // getColorFromResource resolves the colour id through mboundView9.
                    if ((dirtyFlags & 0x38L) != 0) {

                            // read viewModel.isMissionListContainer.get() ? @drawable/ic_login_user : @drawable/ic_clear
                            changeContainerViewAndroidxAppcompatContentResAppCompatResourcesGetDrawableChangeContainerViewGetContextViewModelIsMissionListContainerGetDeMiratixResDrawableIcLoginUserDeMiratixResDrawableIcClear = androidx.appcompat.content.res.AppCompatResources.getDrawable(changeContainerView.getContext(), ((viewModelIsMissionListContainerGetBoxedBoolean0) ? (R.drawable.ic_login_user) : (R.drawable.ic_clear)));
                            // read viewModel.isMissionListContainer.get() ? @color/colorTransparent : @color/colorWhite
                            rootContextGetColorMboundView9GetColorMboundView9ViewModelIsMissionListContainerGetDeMiratixResColorColorTransparentDeMiratixResColorColorWhite = ((viewModelIsMissionListContainerGetBoxedBoolean0) ? (getColorFromResource(mboundView9, R.color.colorTransparent)) : (getColorFromResource(mboundView9, R.color.colorWhite)));
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // Views are written only after every read, and each group only when its own mask
            // matched, so untouched views keep their current state.
            this.mboundView3.setVisibility(viewModelObservableDocumentationAlertCountInt0ViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelObservableDocumentationAlertCountBoxedToString);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            de.miratix.ui.utils.DataBindingAdapters.setImageDrawable(this.changeContainerView, changeContainerViewAndroidxAppcompatContentResAppCompatResourcesGetDrawableChangeContainerViewGetContextViewModelIsMissionListContainerGetDeMiratixResDrawableIcLoginUserDeMiratixResDrawableIcClear);
            // The colour int is wrapped as a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(rootContextGetColorMboundView9GetColorMboundView9ViewModelIsMissionListContainerGetDeMiratixResColorColorTransparentDeMiratixResColorColorWhite));
        }
        // Runs once per full invalidate; the callback looks up the view model on each click, so a
        // new view model needs no new listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.changeContainerView.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView2.setVisibility(viewModelObservableMissionGetspecialGetViewIntViewVISIBLE);
            de.miratix.ui.utils.DataBindingAdapters.setImageResource(this.mboundView5, viewModelObservableMissionStateDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelObservableMissionElapsedTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelObservableMissionRunningTimeStringMissionGetcontextString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.patientName, viewModelObservablePatientFormattedName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.miratix.ui.activities.mission.MissionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Because mViewModel was copied to a local first, the null check and the call use the same
        // object; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMissionContainerClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observablePatient
        flag 1 (0x2L): viewModel.observableDocumentationAlertCount
        flag 2 (0x4L): viewModel.observableMission
        flag 3 (0x8L): viewModel.isMissionListContainer
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.observableMission.get().special.get() == null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.observableMission.get().special.get() == null ? View.VISIBLE : View.GONE
        flag 8 (0x100L) to flag 11 (0x800L): viewModel.isMissionListContainer.get() drawable and background color
        flag 12 (0x1000L): viewModel.observableDocumentationAlertCount.get() > 0 ? View.VISIBLE : View.INVISIBLE
        flag 13 (0x2000L): viewModel.observableDocumentationAlertCount.get() > 0 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
