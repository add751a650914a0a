/*
 * Declares the typed binding for the task_item_info layout, holding the TaskItemInfo a row
 * displays. The plain inflate and bind methods add DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads inflate R.layout.task_item_info or bind an
 * already inflated view, and a concrete subclass must implement setTaskInfo.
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
import de.miratix.ui.activities.mission.TaskItemInfo;

/**
 * The class is abstract with a protected constructor, so instances come from a subclass reached
 * through these factories.
 */
public abstract class TaskItemInfoBinding extends ViewDataBinding {

  @NonNull
    public static TaskItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaskItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaskItemInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TaskItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.task_item_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static TaskItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.task_item_info, null, false, component);
    }
    @NonNull
    @Deprecated
    public static TaskItemInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passing the layout id lets the library choose the binding class registered for
        // task_item_info, which is why the result is cast to this type.
        return (TaskItemInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.task_item_info);
    }

	@Bindable
	protected TaskItemInfo mTaskInfo;

    protected TaskItemInfoBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount) {
            super(bindingComponent, root, localFieldCount);
    }

	public abstract void setTaskInfo(@Nullable TaskItemInfo taskInfo);

	public TaskItemInfo getTaskInfo() {
		return mTaskInfo;
	}

}
