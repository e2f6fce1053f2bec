/*
 * Handles a tap on an entry of the column popup in the all-diseases screen. It resets all three
 * tab buttons to their unselected background and text colour, marks the tapped entry as selected,
 * and empties the entry list before reattaching it. It then closes the popup and loads the first
 * page of the chosen column. Popup positions map to tab numbers that start at 3.
 */
package com.miridor.folkprescription.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.miridor.folkprescription.R;

class AllDiseaseColumnItemClickListener implements
        AdapterView.OnItemClickListener {

    final AllDiseaseActivity activity;

    AllDiseaseColumnItemClickListener(AllDiseaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        activity.firstTabButton
                .setBackgroundResource(R.drawable.house_keeping_titil_button_bg);
        activity.secondTabButton
                .setBackgroundResource(R.drawable.house_keeping_titil_button_bg);
        activity.thirdTabButton
                .setBackgroundResource(R.drawable.house_keeping_titil_button_bg);
        activity.firstTabButton.setTextColor(activity.getResources().getColor(
                R.color.btn_word_color));
        activity.secondTabButton.setTextColor(activity.getResources().getColor(
                R.color.btn_word_color));
        activity.thirdTabButton.setTextColor(activity.getResources().getColor(
                R.color.btn_word_color));

        // The id is taken from popupColumns at the tapped position, so popupColumns must share
        // positions with the names the popup shows.
        int columnId = activity.popupColumns.get(position).getId();

        activity.selectedPosition = position;
        // Invalidating makes ColumnAdapter redraw its rows, so the highlight moves to the new
        // selectedPosition.
        activity.columnAdapter.notifyDataSetInvalidated();
        activity.prescriptionAdapter.clear();
        activity.listView.setAdapter(activity.prescriptionAdapter);

        if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
            activity.menuPopup.dismiss();
        }

        activity.pageIndex = 0;
        // Popup position 0 becomes tab 3. Any tab other than 0 makes DiseaseListItemClickListener
        // read its rows from prescriptionAdapter.
        activity.currentTab = position + 3;
        activity.currentColumnId = columnId;
        // Paging restarts at 0, with the screen's page size.
        activity.loadPage(columnId, activity.pageIndex, activity.pageSize);
    }

}
