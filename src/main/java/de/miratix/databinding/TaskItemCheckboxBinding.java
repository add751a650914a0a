/*
 * Declares the typed binding for the task_item_checkbox layout, holding the TaskItemCheck of one
 * checkbox row. Its plain inflate and bind methods supply DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads inflate R.layout.task_item_checkbox or bind
 * an existing view of it, while TaskItemCheckboxBindingImpl supplies the setter and the view
 * updates.
 */
package de.miratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.miratix.R;
import de.miratix.ui.activities.mission.TaskItemCheck;

public abstract class TaskItemCheckboxBinding extends ViewDataBinding {

  @NonNull
    public static TaskItemCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaskItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaskItemCheckboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TaskItemCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.task_item_checkbox, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static TaskItemCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container; the caller attaches the view later.
        return inflateInternal(inflater, R.layout.task_item_checkbox, null, false, component);
    }
    @NonNull
    @Deprecated
    public static TaskItemCheckboxBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TaskItemCheckboxBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.task_item_checkbox);
    }

	@Bindable
	protected TaskItemCheck mTaskCheck;

    /**
     * localFieldCount tells the base class how many observable objects the subclass will watch;
     * the implementation passes 4.
     */
    protected TaskItemCheckboxBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount) {
            super(bindingComponent, root, localFieldCount);
    }

	public abstract void setTaskCheck(@Nullable TaskItemCheck taskCheck);

	public TaskItemCheck getTaskCheck() {
		return mTaskCheck;
	}

}
