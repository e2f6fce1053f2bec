/*
 * For message 0, stores the posted WineDetail and passes its id to addAttention if loadAttentions
 * lacks it. It then fills the title, the four labelled text views and the recommend count. The
 * favourite button image depends on whether the id appears among loadCollects. A null object
 * leaves the screen unchanged.
 */
package com.miridor.folkprescription.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.model.WineDetail;
import com.miridor.folkprescription.storage.RootEntry;

import java.util.ArrayList;
import java.util.List;

class WineDetailHandler extends Handler {
	final WineContentDetailActivity activity;

	WineDetailHandler(WineContentDetailActivity wineContentDetailActivity) {
		this.activity = wineContentDetailActivity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.prescription = (WineDetail) msg.obj;
			if (activity.prescription != null) {
				// Any wine opened here is passed to addAttention when its id is not yet in
				// loadAttentions.
				if(!activity.dataManager.loadAttentions().contains(activity.prescription.getId())){
					activity.dataManager.addAttention(activity.prescription.getId());
				}
				String name = activity.prescription.getWineName();
				activity.titleView.setText(name);

				String source = activity.prescription.getSource();
				// Each of source, formula, method and cure gets a fixed bracketed label. A null
				// field shows as the text "null" after its label.
				activity.summaryView.setText("【来 源】  " + source);

				String formula = activity.prescription.getFormula();
				activity.effectView.setText("【配 方】  "
						+ formula);

				String method = activity.prescription.getMethod();
				activity.usageView.setText("【制 法】  " + method);

				String cure = activity.prescription.getCure();
				activity.cautionView.setText("【主 治】  " + cure);
				
				activity.recommendCountView.setText(activity.prescription.getRecom()+"");
				// The button state comes from the favourites of loadCollects, not from
				// loadAttentions above; the two branches cover every case.
				activity.favoriteList = activity.dataManager.loadCollects();
				// The ids are copied out of the RootEntry list so contains compares ids. For
				// example, favourites with ids [3, 7] and prescription id 7 select the selected
				// image.
				List<Integer> favoriteId = new ArrayList<Integer>();
				for (RootEntry root : activity.favoriteList) {
					favoriteId.add(root.getId());
				}
				if (!favoriteId.contains(activity.prescription.getId())) {
					activity.favoriteView.setBackgroundResource(R.drawable.btn_favorite_normal);
				}else if(favoriteId.contains(activity.prescription.getId())){
					activity.favoriteView.setBackgroundResource(R.drawable.btn_favorite_selected_1);
				}
			}
			break;
		}
	}
}
