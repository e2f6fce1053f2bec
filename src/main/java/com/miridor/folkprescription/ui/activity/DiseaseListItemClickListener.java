/*
 * Opens a detail screen for a tapped row of the all-diseases list, choosing the source adapter by
 * the activity's currentTab.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miridor.folkprescription.model.Category;
import com.miridor.folkprescription.model.Respiratory;

class DiseaseListItemClickListener implements AdapterView.OnItemClickListener {
    
    final AllDiseaseActivity activity;
    
    DiseaseListItemClickListener(AllDiseaseActivity activity){
        this.activity = activity;
    }
    
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        
        // Tab 0 lists categories from tagAdapter; every other tab lists entries from
        // prescriptionAdapter.
        if (activity.currentTab == 0) {
            // Only the tag's name is passed on, with flag 1. Its id, which holds the tag's count,
            // is not sent.
            Category data = (Category) activity.tagAdapter.getItem(position);

            Intent intent = new Intent(activity,
                    SpecificFolkPrescriptionActivity.class);

            intent.putExtra("flag", 1);
            intent.putExtra("name", data.getName());

            activity.startActivity(intent);
        } else {
            Respiratory respiratory = (Respiratory) activity.prescriptionAdapter
                    .getItem(position);
            Intent intent = new Intent(activity, FolkContentDetailActivity.class);
            intent.putExtra("data", respiratory);
            // SearchRefreshReceiver updates a row only for page_type 0 and a position other than
            // -1, which matches the values sent here.
            intent.putExtra("position", position);//这个位置是item 的位置
            intent.putExtra("page_type", 0);
            intent.putExtra("flag", 4);

            activity.startActivity(intent);
        }
    }

}
