/*
 * Binds a list of license entries to list rows, showing each entry's component name, component URL
 * and license name in three text views. getView passes the item at each position to getItemView.
 * getItemView inflates a row only when no recycled view is offered, and otherwise reuses the
 * holder stored in the view's tag.
 */
package de.miratix.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.miratix.R;
import de.miratix.business.LicenseListItem;

import java.util.List;

/**
 * adapter for display the license item
 */
public class LicenseArrayAdapter extends ArrayAdapter<LicenseListItem> {

    private final LayoutInflater _inflater;

    public LicenseArrayAdapter(Context context, List<LicenseListItem> licenseListItems) {
        super(context, R.layout.list_item_license, licenseListItems);

        this._inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        return getItemView(convertView, parent, getItem(position), position);
    }

    /**
     * Every row reports itself as disabled, so the list shows the entries as read-only and does
     * not make them clickable or selectable.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }


    private View getItemView(View convertView, ViewGroup parent, LicenseListItem licenseListItem, int position) {
        ViewHolder vh;
        // The holder caches the three view lookups on first inflation, so recycled rows skip
        // findViewById. The layout must contain text1, text2 and text3, or the setText calls below
        // fail.
        if (convertView == null) {
            convertView = _inflater.inflate(R.layout.list_item_license, parent, false);
            vh = new ViewHolder();
            vh.textView1 = convertView.findViewById(android.R.id.text1);
            vh.textView2 = convertView.findViewById(android.R.id.text2);
            vh.textView3 = convertView.findViewById(R.id.text3);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.textView1.setText(licenseListItem.getComponentName());
        vh.textView2.setText(licenseListItem.getComponentUrl());
        vh.textView3.setText(licenseListItem.getLicenseName());
        return convertView;
    }

    private static class ViewHolder {
        public TextView textView1;
        public TextView textView2;
        public TextView textView3;
    }
}
