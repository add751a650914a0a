/*
 * Declares the typed binding for the list_item_vital_sign layout, holding the VitalValueListItem a
 * row shows. The plain inflate and bind methods fill in DataBindingUtil's default component and
 * forward to the deprecated overloads, which inflate or bind against
 * R.layout.list_item_vital_sign. ListItemVitalSignBindingImpl supplies the setter and the view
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
import de.miratix.business.VitalValueListItem;

public abstract class ListItemVitalSignBinding extends ViewDataBinding {

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
    public static ListItemVitalSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemVitalSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemVitalSignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemVitalSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.list_item_vital_sign, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemVitalSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.list_item_vital_sign, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ListItemVitalSignBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passing the layout id lets the library pick the binding class registered for
        // list_item_vital_sign, which is why the result can be cast to this type.
        return (ListItemVitalSignBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.list_item_vital_sign);
    }

	/**
	 * Written by the subclass setter, which then notifies listeners with this property's id; the
	 * getter below only reads it.
	 */
	@Bindable
	protected VitalValueListItem mVitalValueListItem;

    protected ListItemVitalSignBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount) {
            super(bindingComponent, root, localFieldCount);
    }

	/**
	 * The implementation stores the item, watches it for property changes and schedules a rebind.
	 * Null is accepted and binds the rows' default values.
	 */
	public abstract void setVitalValueListItem(@Nullable VitalValueListItem vitalValueListItem);

	public VitalValueListItem getVitalValueListItem() {
		return mVitalValueListItem;
	}

}
