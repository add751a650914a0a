/*
 * Binds a NotesItemViewModel to a RelativeLayout that holds one EditText. The model's editable
 * flag sets whether the EditText is focusable in touch mode, its content becomes the text, and its
 * onTextChanged method receives each edit through a reusable listener. Setting the model, or a
 * change notification from it, ORs bits into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the view properties
 * whose masks they hit. Bit 0x8 marks a full refresh and is part of every mask.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewMissionNotesBindingImpl extends ViewMissionNotesBinding  {

    /**
     * Both are null, so the layout has no included layouts and no views found only by id;
     * mapBindings locates the bound views by their tags alone.
     */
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
    private final android.widget.EditText mboundView1;
    // listeners
    private OnTextChangedImpl mOnTextChanged;

    public ViewMissionNotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 tagged views into an array: index 0 is the root and index 1
        // is the EditText, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewMissionNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which updateRegistration and onFieldChange
        // use for the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes all three properties,
        // even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough because 0x8 lies inside the masks 0xb, 0xd
                // and 0x9, so this bit alone forces every update.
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
        // 34 is the only variable id this binding accepts; any other id changes nothing and
        // returns false, so the caller knows it was not handled.
        if (34 == variableId) {
            setNotesItemViewModel((de.miratix.ui.viewmodels.NotesItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotesItemViewModel(@Nullable de.miratix.ui.viewmodels.NotesItemViewModel NotesItemViewModel) {
        // Moves the slot-0 observer to this model so its property changes reach onFieldChange.
        updateRegistration(0, NotesItemViewModel);
        this.mNotesItemViewModel = NotesItemViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes editability, text and the
            // listener together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotesItemViewModel((de.miratix.ui.viewmodels.NotesItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotesItemViewModel(de.miratix.ui.viewmodels.NotesItemViewModel NotesItemViewModel, int fieldId) {
        // fieldId 0 is handled like setting a new model (bit 0x1), 13 sets the editable bit and 9
        // sets the content bit; any other property is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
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
            // Takes a snapshot and clears the flags under the lock, then binds outside it; a
            // change that arrives meanwhile sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notesItemViewModelEditable = false;
        java.lang.String notesItemViewModelContent = null;
        de.miratix.ui.viewmodels.NotesItemViewModel notesItemViewModel = mNotesItemViewModel;
        de.miratix.databinding.ViewMissionNotesBindingImpl.OnTextChangedImpl androidWidgetTextViewAttrChanged = null;

        // 0xf covers all four bits; the inner masks choose which getters to call, so a lone
        // content change (0x4) reads only getContent.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                // With a null model the defaults false and null are written, so the EditText is
                // not focusable in touch mode and gets null text.
                if (notesItemViewModel != null) {
                    // read notesItemViewModel.editable
                    notesItemViewModelEditable = notesItemViewModel.getEditable();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (notesItemViewModel != null) {
                    // read notesItemViewModel.content
                    notesItemViewModelContent = notesItemViewModel.getContent();
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                    if (notesItemViewModel != null) {
                        // read notesItemViewModel::onTextChanged
                        androidWidgetTextViewAttrChanged = (((mOnTextChanged == null) ? (mOnTextChanged = new OnTextChangedImpl()) : mOnTextChanged).setValue(notesItemViewModel));
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setFocusableInTouchMode(notesItemViewModelEditable);
        }
        // Example: a content notification sets 0x4; 0x4 & 0xd is nonzero, but 0x4 & 0xb and 0x4 &
        // 0x9 are zero, so only setText runs.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, notesItemViewModelContent);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Only the on-text-changed callback is wired; with a null model the listener passed is
            // null, so the EditText gets no model callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)androidWidgetTextViewAttrChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * Reassigned on each rebind, so the same listener instance always forwards to the current
         * model.
         */
        private de.miratix.ui.viewmodels.NotesItemViewModel value;
        public OnTextChangedImpl setValue(de.miratix.ui.viewmodels.NotesItemViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards every edit unchanged; the binding only passes this listener after setValue
            // received a non-null model, and otherwise passes null.
            this.value.onTextChanged(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notesItemViewModel
        flag 1 (0x2L): notesItemViewModel.editable
        flag 2 (0x4L): notesItemViewModel.content
        flag 3 (0x8L): null
    flag mapping end*/
}
