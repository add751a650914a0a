/*
 * Binds a mission screen layout to a MissionViewModel: a coordinator root, a linear container
 * holding three included layouts (patient header, vital sign overview, mission notes), two buttons
 * and a recycler list. Changes come in through onFieldChange from the model and from its three
 * nested view models, and each one sets a bit in mDirtyFlags; setMissionModel and invalidateAll
 * set broad bits. executeBindings takes a snapshot of those bits and clears them. It then re-reads
 * only the model properties whose masks match and writes visibilities, click listeners, the button
 * image and the list data. Finally it flushes the included bindings so they pick up the nested
 * models set in the same pass.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.miratix.BR;
import de.miratix.ui.utils.DataBindingAdapters;
import de.miratix.ui.viewmodels.MissionViewModel;
import de.miratix.ui.viewmodels.NotesItemViewModel;
import de.miratix.ui.viewmodels.PatientHeaderViewModel;
import de.miratix.ui.viewmodels.VitalValueOverviewViewModel;

import java.util.List;

public class ViewMissionBindingImpl extends ViewMissionBinding  {

    /**
     * Describes the includes inside binding slot 2, the LinearLayout: the three named layouts fill
     * slots 7, 8 and 9, and the 11 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression: footer lands in slot 6 and helpEditText in
     * slot 10, and the constructor hands both slots to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2,
            new String[] {"list_item_patient", "view_vital_sign_overview", "view_mission_notes"},
            new int[] {7, 8, 9},
            new int[] {de.miratix.R.layout.list_item_patient,
                de.miratix.R.layout.view_vital_sign_overview,
                de.miratix.R.layout.view_mission_notes});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.miratix.R.id.footer, 6);
        sViewsWithIds.put(de.miratix.R.id.helpEditText, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 2, the container of the three includes; the constructor only clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private OnClickListenerImpl mMissionModelOnStateChangedClickedAndroidViewViewOnClickListener;
    /**
     * Both listeners are created the first time a non-null model is bound and then reused; each
     * later pass only swaps the model they forward to through setValue.
     */
    private OnClickListenerImpl1 mMissionModelOnNavigateClickedAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills an 11-slot array with the tagged views, the id views from
     * sViewsWithIds and the included bindings from sIncludes; the private constructor then unpacks
     * that array.
     */
    public ViewMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of locally observed fields, matching cases 0 to 6 of onFieldChange; each
        // cast must match what mapBindings put in that slot.
        super(bindingComponent, root, 7
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.view.View) bindings[6]
            , (de.miratix.databinding.ListItemPatientBinding) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (de.miratix.databinding.ViewMissionNotesBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (de.miratix.databinding.ViewVitalSignOverviewBinding) bindings[8]
            );
        // Clearing the tags that mapBindings used to find these views leaves them untagged once
        // they are bound.
        this.btnResetAndSync.setTag(null);
        this.btnStartNavigation.setTag(null);
        // Marking the includes as contained routes their rebind requests through this binding.
        setContainedBinding(this.headerItem);
        setContainedBinding(this.itemNotes);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.vitalValueOverviewViewModel);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full pass; without it the views keep their layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4000 is in every mask of the main block of
                // executeBindings, so every property is re-read and every view is written.
                mDirtyFlags = 0x4000L;
        }
        // The includes are invalidated too, since this binding only pushes variables into them and
        // their own flags drive their content.
        headerItem.invalidateAll();
        vitalValueOverviewViewModel.invalidateAll();
        itemNotes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first and then each include, so a pending change inside an
            // included layout also counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerItem.hasPendingBindings()) {
            return true;
        }
        if (vitalValueOverviewViewModel.hasPendingBindings()) {
            return true;
        }
        if (itemNotes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the same id that setMissionModel notifies with. Any other id returns false, which
        // tells the caller that the variable does not belong to this layout.
        if (29 == variableId) {
            setMissionModel((de.miratix.ui.viewmodels.MissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMissionModel(@Nullable de.miratix.ui.viewmodels.MissionViewModel MissionModel) {
        // Local field 1 now observes the new model, or nothing when it is null; its property
        // changes arrive through case 1 of onFieldChange.
        updateRegistration(1, MissionModel);
        this.mMissionModel = MissionModel;
        synchronized(this) {
            // Bit 0x2 is in every mask of the main block, so replacing the model re-reads all of
            // its properties on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that id 29 changed; the rebind is only requested
        // here, not run.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner so that they observe under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerItem.setLifecycleOwner(lifecycleOwner);
        vitalValueOverviewViewModel.setLifecycleOwner(lifecycleOwner);
        itemNotes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the casts: 1 is the model, 4 to 6 are its nested view models, and 0, 2
        // and 3 are the included bindings. A true return schedules a rebind, and an unmatched id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVitalValueOverviewViewModel((de.miratix.databinding.ViewVitalSignOverviewBinding) object, fieldId);
            case 1 :
                return onChangeMissionModel((de.miratix.ui.viewmodels.MissionViewModel) object, fieldId);
            case 2 :
                return onChangeHeaderItem((de.miratix.databinding.ListItemPatientBinding) object, fieldId);
            case 3 :
                return onChangeItemNotes((de.miratix.databinding.ViewMissionNotesBinding) object, fieldId);
            case 4 :
                return onChangeMissionModelVitalValueOverviewViewModel((de.miratix.ui.viewmodels.VitalValueOverviewViewModel) object, fieldId);
            case 5 :
                return onChangeMissionModelNotesItemViewModel((de.miratix.ui.viewmodels.NotesItemViewModel) object, fieldId);
            case 6 :
                return onChangeMissionModelHeaderItem((de.miratix.ui.viewmodels.PatientHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVitalValueOverviewViewModel(de.miratix.databinding.ViewVitalSignOverviewBinding VitalValueOverviewViewModel, int fieldId) {
        // No mask in executeBindings tests 0x1, 0x4 or 0x8. A change reported by an included
        // binding therefore only leads to the trailing executeBindingsOn calls.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMissionModel(de.miratix.ui.viewmodels.MissionViewModel MissionModel, int fieldId) {
        // Each known property id sets its own bit, and only the masks containing that bit re-read
        // the matching property. Example: id 17 sets 0x2000, which only mask 0x6002 contains, so
        // just the reset button visibility is recomputed. An unknown id returns false and causes
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 71) {
            // Bit 0x100 lies in both 0x4102 and 0x4302, so it refreshes the overview visibility
            // and the recycler visibility that depends on it.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // Bit 0x200 lies in 0x4202 and 0x4302, so it updates the notes visibility and the
            // recycler visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderItem(de.miratix.databinding.ListItemPatientBinding HeaderItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNotes(de.miratix.databinding.ViewMissionNotesBinding ItemNotes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMissionModelVitalValueOverviewViewModel(de.miratix.ui.viewmodels.VitalValueOverviewViewModel MissionModelVitalValueOverviewViewModel, int fieldId) {
        // Any change inside this nested model re-fetches it from the model and sets it again on
        // the included overview.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMissionModelNotesItemViewModel(de.miratix.ui.viewmodels.NotesItemViewModel MissionModelNotesItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMissionModelHeaderItem(de.miratix.ui.viewmodels.PatientHeaderViewModel MissionModelHeaderItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while this pass runs sets fresh
        // bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one model. With a null model every read
        // below keeps its default: all five visibilities become GONE, the drawable unboxes to 0,
        // and the listeners and nested models stay null.
        MissionViewModel missionModel = mMissionModel;
        boolean missionModelIsFloatingButtonVisible = false;
        boolean missionModelIsNotesItemVisible = false;
        boolean missionModelIsNavigateButtonVisible = false;
        boolean missionModelIsVitalValueOverviewVisible = false;
        boolean missionModelIsHeaderItemVisible = false;
        boolean recyclerViewHidden = false;
        int btnResetAndSyncVisibility = 0;
        int itemNotesVisibility = 0;
        int btnStartNavigationVisibility = 0;
        int vitalValueOverviewVisibility = 0;
        int headerItemVisibility = 0;
        int recyclerViewVisibility = 0;
        List missionModelServiceItems = null;
        Integer missionModelButtonDrawable = null;
        int safeUnboxMissionModelButtonDrawable = 0;
        VitalValueOverviewViewModel missionModelVitalValueOverviewViewModel = null;
        NotesItemViewModel missionModelNotesItemViewModel = null;
        PatientHeaderViewModel missionModelHeaderItem = null;
        OnClickListenerImpl missionModelOnStateChangedClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 missionModelOnNavigateClickedAndroidViewViewOnClickListener = null;

        // 0x7ff2 is the union of all masks below, so bits 0x1, 0x4 or 0x8 alone skip this block.
        if ((dirtyFlags & 0x7ff2L) != 0) {
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (missionModel != null) {
                        // read missionModel.isFloatingButtonVisible
                        missionModelIsFloatingButtonVisible = missionModel.isFloatingButtonVisible();
                    }
                // Bits set from here on live only in the local copy and record which branch a
                // value took; 0x8000, set when the overview is hidden, is the one tested again
                // later.
                if((dirtyFlags & 0x6002L) != 0) {
                    if(missionModelIsFloatingButtonVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read missionModel.isFloatingButtonVisible ? View.VISIBLE : View.GONE
                    btnResetAndSyncVisibility = ((missionModelIsFloatingButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4202L) != 0) {

                    if (missionModel != null) {
                        // read missionModel.isNotesItemVisible
                        missionModelIsNotesItemVisible = missionModel.isNotesItemVisible();
                    }
                if((dirtyFlags & 0x4202L) != 0) {
                    if(missionModelIsNotesItemVisible) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read missionModel.isNotesItemVisible ? View.VISIBLE : View.GONE
                    itemNotesVisibility = ((missionModelIsNotesItemVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4802L) != 0) {

                    if (missionModel != null) {
                        // read missionModel.isNavigateButtonVisible
                        missionModelIsNavigateButtonVisible = missionModel.isNavigateButtonVisible();
                    }
                if((dirtyFlags & 0x4802L) != 0) {
                    if(missionModelIsNavigateButtonVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read missionModel.isNavigateButtonVisible ? View.VISIBLE : View.GONE
                    btnStartNavigationVisibility = ((missionModelIsNavigateButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4402L) != 0) {

                    if (missionModel != null) {
                        // read missionModel.serviceItems
                        missionModelServiceItems = missionModel.getServiceItems();
                    }
            }
            // safeUnbox turns a null drawable into 0, and that 0 is what setImageResource
            // receives.
            if ((dirtyFlags & 0x5002L) != 0) {

                    if (missionModel != null) {
                        // read missionModel.buttonDrawable
                        missionModelButtonDrawable = missionModel.getButtonDrawable();
                    }


                    // read safeUnbox(missionModel.buttonDrawable)
                    safeUnboxMissionModelButtonDrawable = ViewDataBinding.safeUnbox(missionModelButtonDrawable);
            }
            if ((dirtyFlags & 0x4302L) != 0) {

                    if (missionModel != null) {
                        // read missionModel.isVitalValueOverviewVisible
                        missionModelIsVitalValueOverviewVisible = missionModel.isVitalValueOverviewVisible();
                    }
                // A hidden overview sets 0x8000 so the later block fetches the notes visibility,
                // which the recycler rule then needs.
                if((dirtyFlags & 0x4302L) != 0) {
                    if(missionModelIsVitalValueOverviewVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Only the overview's own visibility needs 0x4102; a notes change (0x200) reaches
                // this block through 0x4302 just to supply the value for the recycler rule.
                if((dirtyFlags & 0x4102L) != 0) {
                    if(missionModelIsVitalValueOverviewVisible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }

                    // read missionModel.isVitalValueOverviewVisible ? View.VISIBLE : View.GONE
                    vitalValueOverviewVisibility = ((missionModelIsVitalValueOverviewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x4012L) != 0) {

                    if (missionModel != null) {
                        // read missionModel.vitalValueOverviewViewModel
                        missionModelVitalValueOverviewViewModel = missionModel.getVitalValueOverviewViewModel();
                    }
                    // Points local field 4 at the current nested model, so changes inside it reach
                    // onChangeMissionModelVitalValueOverviewViewModel.
                    updateRegistration(4, missionModelVitalValueOverviewViewModel);
            }
            if ((dirtyFlags & 0x4022L) != 0) {

                    if (missionModel != null) {
                        // read missionModel.notesItemViewModel
                        missionModelNotesItemViewModel = missionModel.getNotesItemViewModel();
                    }
                    updateRegistration(5, missionModelNotesItemViewModel);
            }
            if ((dirtyFlags & 0x4002L) != 0) {

                    // setValue would return null for a null model, but this branch only runs with
                    // a model, so the cached listener objects are returned and later attached.
                    if (missionModel != null) {
                        // read missionModel::onStateChangedClicked
                        missionModelOnStateChangedClickedAndroidViewViewOnClickListener = ((mMissionModelOnStateChangedClickedAndroidViewViewOnClickListener == null) ? (mMissionModelOnStateChangedClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMissionModelOnStateChangedClickedAndroidViewViewOnClickListener).setValue(missionModel);


                        // read missionModel::onNavigateClicked
                        missionModelOnNavigateClickedAndroidViewViewOnClickListener = ((mMissionModelOnNavigateClickedAndroidViewViewOnClickListener == null) ? (mMissionModelOnNavigateClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMissionModelOnNavigateClickedAndroidViewViewOnClickListener).setValue(missionModel);
                    }
            }
            if ((dirtyFlags & 0x4082L) != 0) {

                    if (missionModel != null) {
                        // read missionModel.isHeaderItemVisible
                        missionModelIsHeaderItemVisible = missionModel.isHeaderItemVisible();
                    }
                if((dirtyFlags & 0x4082L) != 0) {
                    if(missionModelIsHeaderItemVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read missionModel.isHeaderItemVisible ? View.VISIBLE : View.GONE
                    headerItemVisibility = ((missionModelIsHeaderItemVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4042L) != 0) {

                    if (missionModel != null) {
                        // read missionModel.headerItem
                        missionModelHeaderItem = missionModel.getHeaderItem();
                    }
                    // Same re-pointing for field 6. The header model is observed whether or not
                    // the header is visible.
                    updateRegistration(6, missionModelHeaderItem);
            }
        }
        // the notes visibility is only read here when the vital value overview is hidden
        if ((dirtyFlags & 0x8000L) != 0) {

                // Example: only id 71 changed and the overview is now hidden. Mask 0x4202 did not
                // match, so without this read the recycler would be judged on a default false
                // instead of the real notes flag.
                if (missionModel != null) {
                    // read missionModel.isNotesItemVisible
                    missionModelIsNotesItemVisible = missionModel.isNotesItemVisible();
                }
            if((dirtyFlags & 0x4202L) != 0) {
                if(missionModelIsNotesItemVisible) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // The recycler is GONE whenever the overview or the notes are visible. Example: overview
        // false and notes true give hidden true, so GONE; both false give VISIBLE, which is also
        // the result with a null model.
        if ((dirtyFlags & 0x4302L) != 0) {

                // read missionModel.isVitalValueOverviewVisible ? true : missionModel.isNotesItemVisible
                recyclerViewHidden = ((missionModelIsVitalValueOverviewVisible) ? (true) : (missionModelIsNotesItemVisible));
            if((dirtyFlags & 0x4302L) != 0) {
                if(recyclerViewHidden) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read (missionModel.isVitalValueOverviewVisible ? true : missionModel.isNotesItemVisible) ? View.GONE : View.VISIBLE
                recyclerViewVisibility = ((recyclerViewHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Clicks forward to the model's onStateChangedClicked and onNavigateClicked; with no model
        // both listeners are null and the click handlers are cleared.
        if ((dirtyFlags & 0x4002L) != 0) {

            this.btnResetAndSync.setOnClickListener(missionModelOnStateChangedClickedAndroidViewViewOnClickListener);
            this.btnStartNavigation.setOnClickListener(missionModelOnNavigateClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5002L) != 0) {

            DataBindingAdapters.setImageResource(this.btnResetAndSync, safeUnboxMissionModelButtonDrawable);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            this.btnResetAndSync.setVisibility(btnResetAndSyncVisibility);
        }
        if ((dirtyFlags & 0x4802L) != 0) {

            this.btnStartNavigation.setVisibility(btnStartNavigationVisibility);
        }
        if ((dirtyFlags & 0x4082L) != 0) {

            // Visibility is set on the include's root view, while its content is driven through
            // the included binding's own variable.
            this.headerItem.getRoot().setVisibility(headerItemVisibility);
        }
        if ((dirtyFlags & 0x4042L) != 0) {

            this.headerItem.setPatient(missionModelHeaderItem);
        }
        if ((dirtyFlags & 0x4202L) != 0) {

            this.itemNotes.getRoot().setVisibility(itemNotesVisibility);
        }
        if ((dirtyFlags & 0x4022L) != 0) {

            this.itemNotes.setNotesItemViewModel(missionModelNotesItemViewModel);
        }
        if ((dirtyFlags & 0x4302L) != 0) {

            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x4402L) != 0) {

            // The list goes to a project adapter method and is null when there is no model.
            DataBindingAdapters.setRecyclerViewProperties(this.recyclerView, missionModelServiceItems);
        }
        if ((dirtyFlags & 0x4102L) != 0) {

            this.vitalValueOverviewViewModel.getRoot().setVisibility(vitalValueOverviewVisibility);
        }
        if ((dirtyFlags & 0x4012L) != 0) {

            this.vitalValueOverviewViewModel.setVitalValueOverviewViewModel(missionModelVitalValueOverviewViewModel);
        }

        // Flushing the includes last lets them bind, in this same pass, the nested models just set
        // above.
        executeBindingsOn(headerItem);
        executeBindingsOn(vitalValueOverviewViewModel);
        executeBindingsOn(itemNotes);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick dereferences this without a check; it holds because setValue is only called here
         * with a non-null model.
         */
        private de.miratix.ui.viewmodels.MissionViewModel value;
        public OnClickListenerImpl setValue(de.miratix.ui.viewmodels.MissionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStateChangedClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards the click to onNavigateClicked for the
     * navigation button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.miratix.ui.viewmodels.MissionViewModel value;
        public OnClickListenerImpl1 setValue(de.miratix.ui.viewmodels.MissionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNavigateClicked(arg0); 
        }
    }
}
