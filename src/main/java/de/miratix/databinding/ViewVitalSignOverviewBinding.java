/*
 * Declares the abstract binding for the view_vital_sign_overview layout, holding two CheckBoxes,
 * an EditText and a bindable VitalValueOverviewViewModel, while subclasses implement the model
 * setter. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those pass the layout resource to
 * ViewDataBinding and cast the result to this type.
 */
package de.miratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.miratix.R;
import de.miratix.ui.viewmodels.VitalValueOverviewViewModel;

public abstract class ViewVitalSignOverviewBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBoxMGDL;
    @NonNull
    public final CheckBox checkBoxMMOLL;
    @NonNull
    public final EditText vitalSignWeight;

    /**
     * Protected so subclasses can store the model in their setter; the getter below only returns
     * it and gives null until a model is set.
     */
    @Bindable
    protected VitalValueOverviewViewModel mVitalValueOverviewViewModel;

    /**
     * The views arrive already looked up from the inflated layout; _localFieldCount is how many
     * observable slots the base class reserves.
     */
    protected ViewVitalSignOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBoxMGDL, CheckBox checkBoxMMOLL, EditText vitalSignWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxMGDL = checkBoxMGDL;
        this.checkBoxMMOLL = checkBoxMMOLL;
        this.vitalSignWeight = vitalSignWeight;
    }

    /**
     * Accepts null; implementations store the model and schedule a rebind.
     */
    public abstract void setVitalValueOverviewViewModel(@Nullable VitalValueOverviewViewModel vitalValueOverviewViewModel);

    @Nullable
    public VitalValueOverviewViewModel getVitalValueOverviewViewModel() {
        return mVitalValueOverviewViewModel;
    }

    @NonNull
    public static ViewVitalSignOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static ViewVitalSignOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (ViewVitalSignOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_vital_sign_overview, root, attachToRoot, component);
    }
    @NonNull
    public static ViewVitalSignOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static ViewVitalSignOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attachment, so the caller must add the binding's root view to
        // a hierarchy itself.
        return (ViewVitalSignOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_vital_sign_overview, null, false, component);
    }
    @NonNull
    public static ViewVitalSignOverviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ViewVitalSignOverviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Unlike the inflate paths, this wraps a view that already exists; the cast assumes the
        // view was inflated from this same layout.
        return (ViewVitalSignOverviewBinding)bind(component, view, R.layout.view_vital_sign_overview);
    }
}
