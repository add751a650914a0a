/*
 * Keeps the task description row in step with a TaskDescriptionItem. A TextView shows the user
 * text of the item's report, and the RecyclerView is shown or hidden by whether the item's
 * category list has entries and is given that list through DataBindingAdapters.setCustomData. The
 * item and three observables reached through it use local slots 0 to 3, and a notification on any
 * of them sets its dirty bit and requests a rebind. executeBindings copies the bits, reads again
 * only the chains whose bits are set, registers again the nested observables it walks, and writes
 * the affected views.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemTaskDescriptionBindingImpl extends ListItemTaskDescriptionBinding {

    /**
     * There are no includes and no id lookups, so mapBindings collects the three views by their
     * binding tags.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemTaskDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 1 of the mapped array goes to the superclass as taskBoxRecyclerView. Indexes 0 and
        // 2, the root LinearLayout and the text view, are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemTaskDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 for the category list field, 1 for the user text field, 2 for
        // the report field and 3 for the item itself.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.taskBoxRecyclerView.setTag(null);
        setRootTag(root);
        // Moves the flags from their all-ones start value to the full-refresh bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both write masks, 0x19 and 0x1e, so every bound property is
                // recomputed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the id that setTaskDescription announces through notifyPropertyChanged. Other ids
        // return false.
        if (57 == variableId) {
            setTaskDescription((de.miratix.ui.activities.mission.TaskDescriptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskDescription(@Nullable de.miratix.ui.activities.mission.TaskDescriptionItem TaskDescription) {
        // Registers the item under slot 3, which onFieldChange routes to onChangeTaskDescription.
        // A null item drops the listener.
        updateRegistration(3, TaskDescription);
        this.mTaskDescription = TaskDescription;
        synchronized(this) {
            // Bit 0x8 belongs to both 0x19 and 0x1e, so a new item refreshes the list, its
            // visibility and the text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot the observable was registered under. Only field id 0 in each
        // handler sets a bit, and anything else returns false with no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTaskDescriptionCategoryItems((androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>>) object, fieldId);
            case 1 :
                return onChangeTaskDescriptionObservableReportUserText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTaskDescriptionObservableReport((androidx.databinding.ObservableField<de.miratix.rx.observable.ReportModel>) object, fieldId);
            case 3 :
                return onChangeTaskDescription((de.miratix.ui.activities.mission.TaskDescriptionItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskDescriptionCategoryItems(androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> TaskDescriptionCategoryItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskDescriptionObservableReportUserText(androidx.databinding.ObservableField<java.lang.String> TaskDescriptionObservableReportUserText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskDescriptionObservableReport(androidx.databinding.ObservableField<de.miratix.rx.observable.ReportModel> TaskDescriptionObservableReport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskDescription(de.miratix.ui.activities.mission.TaskDescriptionItem TaskDescription, int fieldId) {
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
        synchronized(this) {
            // Copy and clear under the lock, so bits set by a notification during this pass
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> taskDescriptionCategoryItems = null;
        int taskDescriptionCategoryItemsSizeInt0ViewVISIBLEViewGONE = 0;
        de.miratix.ui.activities.mission.TaskDescriptionItem taskDescription = mTaskDescription;
        java.lang.String taskDescriptionObservableReportUserText = null;

        // Example: a new report placed in the report field sets 0x4. Since 0x4 & 0x19 is 0, the
        // list and its visibility stay as they were. Since 0x4 & 0x1e is non-zero, the user text
        // is read from the new report and written.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                java.util.List<de.miratix.business.IListItem> taskDescriptionCategoryItemsGet = null;
                int taskDescriptionCategoryItemsSize = 0;

                    if (taskDescription != null) {
                        // read taskDescription.getCategoryItems()
                        taskDescriptionCategoryItems = taskDescription.getCategoryItems();
                    }
                // Registered again each pass under 0x19, so the listener follows the list field
                // the item currently returns. A null item or field unregisters it.
                updateRegistration(0, taskDescriptionCategoryItems);

                    if (taskDescriptionCategoryItems != null) {
                        // read taskDescription.getCategoryItems().get()
                        taskDescriptionCategoryItemsGet = taskDescriptionCategoryItems.get();
                    }
                    if (taskDescriptionCategoryItemsGet != null) {
                        // read taskDescription.getCategoryItems().get().size()
                        taskDescriptionCategoryItemsSize = taskDescriptionCategoryItemsGet.size();
                    }
                    // read taskDescription.getCategoryItems().get().size() > 0
                    boolean taskDescriptionCategoryItemsSizeInt0 = taskDescriptionCategoryItemsSize > 0;
                if((dirtyFlags & 0x19L) != 0) {
                    if(taskDescriptionCategoryItemsSizeInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // A list of 3 entries gives VISIBLE. An empty list, a null list, a null field
                    // or a null item all leave the size at 0 and give GONE.
                    taskDescriptionCategoryItemsSizeInt0ViewVISIBLEViewGONE = ((taskDescriptionCategoryItemsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                androidx.databinding.ObservableField<de.miratix.rx.observable.ReportModel> taskDescriptionObservableReport = null;
                de.miratix.rx.observable.ReportModel taskDescriptionObservableReportGet = null;
                androidx.databinding.ObservableField<java.lang.String> taskDescriptionObservableReportUserText1 = null;


                    if (taskDescription != null) {
                        // read taskDescription.getObservableReport()
                        taskDescriptionObservableReport = taskDescription.getObservableReport();
                    }
                // Slot 2 watches the report field, so swapping the report sets 0x4 and comes back
                // here to register the new report's user text field.
                updateRegistration(2, taskDescriptionObservableReport);


                    // read taskDescription.getObservableReport().get()
                    taskDescriptionObservableReportGet = ((taskDescriptionObservableReport) == null) ? null : taskDescriptionObservableReport.get();

                    if (taskDescriptionObservableReportGet != null) {
                        // read taskDescription.getObservableReport().get().getUserText()
                        taskDescriptionObservableReportUserText1 = taskDescriptionObservableReportGet.getUserText();
                    }
                // Slot 1 follows the user text field of the current report. With no report it is
                // unregistered and the shown text becomes null.
                updateRegistration(1, taskDescriptionObservableReportUserText1);

                if (taskDescriptionObservableReportUserText1 != null) {
                    // read taskDescription.getObservableReport().get().getUserText().get()
                    taskDescriptionObservableReportUserText = taskDescriptionObservableReportUserText1.get();
                }
            }
        }
        // The text local is filled only when 0x1e was hit above, so the write uses the same mask
        // to avoid pushing null into an unchanged view.
        if ((dirtyFlags & 0x1eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, taskDescriptionObservableReportUserText);
        }
        // The list locals are likewise set only under 0x19. Visibility is applied before the
        // adapter call.
        if ((dirtyFlags & 0x19L) != 0) {

            this.taskBoxRecyclerView.setVisibility(taskDescriptionCategoryItemsSizeInt0ViewVISIBLEViewGONE);
            // Passes the observable field itself, not its current list, together with the root's
            // Context. The trailing 0, true and null go to that adapter unchanged.
            de.miratix.ui.utils.DataBindingAdapters.setCustomData(this.taskBoxRecyclerView, taskDescriptionCategoryItems, getRoot().getContext(), 0, true, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
