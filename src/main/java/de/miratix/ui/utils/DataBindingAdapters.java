/*
 * Static data binding adapters that let layout expressions set image sources, RecyclerView
 * contents and layout, EditText and RadioGroup listeners, tri-state checkbox state and background
 * tints. The binding library picks a method by attribute name and, for the three android:src
 * overloads, by the type of the bound value. setCustomData chooses a grid or a flow layout manager
 * and, for grids, calls setupDivider to add a spacing decoration.
 */
package de.miratix.ui.utils;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import de.miratix.R;
import de.miratix.business.IListItem;
import de.miratix.extensions.ViewExtensionsKt;
import de.miratix.ui.adapters.ItemCallback;
import de.miratix.ui.adapters.ListItemsAdapter;
import de.miratix.ui.controls.CustomRecyclerViewItemDecoration;
import de.miratix.ui.controls.GridLayoutItemDecoration;
import de.miratix.ui.controls.OnStateChangeListener;
import de.miratix.ui.controls.TriStatesCheckBox;

import java.util.List;

public class DataBindingAdapters {

    @BindingAdapter("android:src")
    public static void setImageUri(ImageView view, String imageUri) {
        // A null string clears the image instead of being passed to Uri.parse.
        if (imageUri == null) {
            view.setImageURI(null);
        } else {
            view.setImageURI(Uri.parse(imageUri));
        }
    }

    @BindingAdapter("android:src")
    public static void setImageUri(ImageView view, Uri imageUri) {
        view.setImageURI(imageUri);
    }

    @BindingAdapter("android:src")
    public static void setImageDrawable(ImageView view,Drawable icon) {
        view.setImageDrawable(icon);
    }

    @BindingAdapter("app:setImageSrc")
    public static void setImageResource(ImageView view, int icon) {
        view.setImageResource(icon);
    }

    @BindingAdapter(value={"setData"}, requireAll=true)
    public static <T> void setRecyclerViewProperties(RecyclerView recyclerView, T data) {
        // Data is passed on only when the adapter already set on the view implements
        // BindableAdapter; otherwise the binding has no effect.
        if (recyclerView.getAdapter() instanceof BindableAdapter) {
            ((BindableAdapter) recyclerView.getAdapter()).setData(data);
        }
    }

    @BindingAdapter(value={"setListData", "setContext", "gridSize", "showGridDivider", "setItemCallback"}, requireAll = true)
    public static void setCustomData(RecyclerView view, ObservableField<List<IListItem>> data, Context context, Integer gridSize, Boolean showDivider, ItemCallback callback){
        // All five attributes must be bound. If the observable, its list or the context is null,
        // nothing changes and the previous adapter and layout stay in place.
        if (data != null &&
                data.get() != null &&
                context != null
        ) {
            // Old decorations are removed first, because each binding builds a new adapter and may
            // add a decoration again, which would otherwise stack the spacing.
            ViewExtensionsKt.clearDecorations(view);
            ListItemsAdapter adapter = new ListItemsAdapter(context, data.get(), callback);
            // A positive gridSize gives a grid with that many columns, with a divider only when
            // one is requested and the list is not empty. Zero or less switches to a
            // FlowLayoutManager with auto-measure enabled.
            if (gridSize > 0){
                RecyclerView.LayoutManager layoutManager =  new GridLayoutManager(context, gridSize );
                view.setLayoutManager(layoutManager);
                if (showDivider == true && !data.get().isEmpty()){
                    setupDivider(view, context, gridSize, R.drawable.custom_divider_full_width_transparent);
                }
            }
            else {
                FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                flowLayoutManager.setAutoMeasureEnabled(true);
                view.setLayoutManager(flowLayoutManager);
            }
            view.setAdapter(adapter);
        }
    }

    private static void setupDivider(RecyclerView view, Context context, Integer gridSize, Integer divider) {
        // A single-span grid gets a drawable divider decoration; wider grids get
        // GridLayoutItemDecoration, which uses the grid_layout_spacing dimension as the gap in
        // pixels.
        if (view.getLayoutManager() instanceof GridLayoutManager && ((GridLayoutManager) view.getLayoutManager()).getSpanCount() == 1){
            CustomRecyclerViewItemDecoration dividerItemDecoration = new CustomRecyclerViewItemDecoration(ContextCompat.getDrawable(context, divider), false,false);
            view.addItemDecoration(dividerItemDecoration);
        }
        else {
            GridLayoutItemDecoration mDividerItemDecoration = new GridLayoutItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.grid_layout_spacing), gridSize);
            view.addItemDecoration(mDividerItemDecoration);
        }
    }

    @BindingAdapter(value = { "onFocusChangeListenerNew"}, requireAll = false)
    public static void onFocusChange(EditText editText,View.OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    @BindingAdapter(value = { "onTouchListener"}, requireAll = false)
    public static void onTouchInside(EditText editText, View.OnTouchListener listener) {
        editText.setOnTouchListener(listener);
    }

    @BindingAdapter(value = { "onCheckedChangeListener", "setRadioSelection"}, requireAll = false)
    public static void onCheckChanged(RadioGroup radioGroup, RadioGroup.OnCheckedChangeListener listener, Integer id) {
        // A null id means no selection: the negative button is checked and then the whole group is
        // cleared, so no button stays checked. The listener is attached afterwards, so on a first
        // binding these programmatic changes do not reach it.
        if (id != null) {
            RadioButton radioButton = radioGroup.findViewById(id);
            radioButton.setChecked(true);
        } else {
            RadioButton radioButton = radioGroup.findViewById(R.id.negative);
            radioButton.setChecked(true);
            radioGroup.clearCheck();
        }
        radioGroup.setOnCheckedChangeListener(listener);
    }

    @BindingAdapter(value = { "onStateChangeListener", "setTriState"}, requireAll = false)
    public static void setUpTriState(TriStatesCheckBox triStatesCheckBox, OnStateChangeListener listener, Integer id) {
        // The state is applied before the listener is set, in the same order as in onCheckChanged.
        triStatesCheckBox.setState(id);
        triStatesCheckBox.setListener(listener);
    }

    @BindingAdapter("tintColor") //custom attribute
    public static void tintColor(ViewGroup viewGroup,String color) {

        // From API 29 a BlendMode filter is used, and older versions use the PorterDuff overload.
        // Both need a non-null background and a colour string that Color.parseColor accepts, such
        // as #RRGGBB, or parsing throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewGroup.getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor(color),BlendMode.SRC_ATOP));
        }
        else {
            viewGroup.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
