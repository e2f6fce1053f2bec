/*
 * Supplies the rows of the column popup, one per string in the activity's popupColumnNames. The
 * row at the activity's selectedPosition gets an orange label and a pressed-colour indicator. Each
 * row is inflated fresh on every call, so no styling carries over from an earlier row.
 */
package com.miridor.folkprescription.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.config.DebugLog;

/**
 * Adapter for the column popup, showing the strings in activity.popupColumnNames.
 */
public class ColumnAdapter extends BaseAdapter {

    final AllDiseaseActivity activity;

    public ColumnAdapter(AllDiseaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.popupColumnNames.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed. Callers find the column by position in the activity's own
        // lists instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The passed convertView is replaced rather than reused. That is why only the selected
        // branch needs to set colours: every other row starts from the layout's defaults.
        convertView = LayoutInflater.from(activity.context).inflate(
                R.layout.all_folk_prescription_popupwindow_item, null);
        ColumnViewHolder holder = new ColumnViewHolder(activity);
        holder.label = (TextView) convertView
                .findViewById(R.id.column_label);
        holder.indicator = convertView
                .findViewById(R.id.column_indicator);

        convertView.setTag(holder);

        holder.label.setText(activity.popupColumnNames.get(position));
        DebugLog.log("popSelected: " + activity.selectedPosition
                + " ,position: " + position);
        // Only the selected row is restyled here; all other rows keep the default look of the
        // layout.
        if (activity.selectedPosition == position) {
            holder.indicator
                    .setBackgroundResource(R.color.hot_titil_button_pressed_bg);
            holder.label.setTextColor(activity.getResources().getColor(
                    R.color.common_orange_color));
        }
        return convertView;
    }

}
