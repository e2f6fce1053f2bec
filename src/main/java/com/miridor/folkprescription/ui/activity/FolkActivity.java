/*
 * Home tab built as a SherlockFragment: its view holds a search box, a search icon, a menu button
 * and ten category cards. initViews gives each card a ColumnTag carrying a number, the flag value
 * 1 and two string resources, and bindListeners then makes this fragment the click listener for
 * the menu button and all ten cards. A card click reads the tag back and starts AllDiseaseActivity
 * with the extras "one_column_id", "one_column_Name", "title" and "flag", which are the keys that
 * activity reads. The search icon opens SearchActivity, and the menu button sends a
 * "folk.action.openmenu" broadcast for whatever receiver handles it.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragment;
import com.miridor.folkprescription.R;
import com.umeng.analytics.MobclickAgent;

public class FolkActivity extends SherlockFragment implements View.OnClickListener {

	/**
	 * Taken from the host activity in initViews; hideKeyboard uses it without a null check, so it
	 * must not be called before onCreateView has run.
	 */
	private InputMethodManager inputMethodManager = null;
	private EditText searchBox;
	private LinearLayout menuButton;
	private ImageView searchIcon;

	private LinearLayout categoryCard3;
	private LinearLayout categoryCard4;
	private LinearLayout categoryCard5;
	private LinearLayout categoryCard6;
	private LinearLayout categoryCard7;
	private LinearLayout categoryCard8;
	private LinearLayout categoryCard9;
	private LinearLayout categoryCard10;
	private LinearLayout categoryCard11;
	private LinearLayout categoryCard12;
	/**
	 * Inflated view that every findViewById in initViews searches, so it must be assigned before
	 * initViews runs.
	 */
	private View rootView; 

	private void initViews() {
		searchBox = (EditText) rootView.findViewById(R.id.search_box);
		menuButton = (LinearLayout) rootView
				.findViewById(R.id.title_menu_container);


		searchIcon = (ImageView) rootView.findViewById(R.id.search_icon);
		// The search icon gets its listener here rather than in bindListeners, so it is clickable
		// as soon as initViews returns.
		searchIcon.setOnClickListener(this);
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);

		// Card view ids and tag numbers are offset by two: card1 carries 3 and card10 carries 12.
		// Each tag is built with this fragment, its number, the flag value 1 and two string
		// resources.
		categoryCard3 = (LinearLayout) rootView
				.findViewById(R.id.category_more_card1);
		categoryCard3.setTag(new ColumnTag(this,3, 1,getString(R.string.diseasespec),getString(R.string.diseasesymptom)));
		
		categoryCard4 = (LinearLayout) rootView
				.findViewById(R.id.category_more_card2);
		categoryCard4.setTag(new ColumnTag(this,4, 1,getString(R.string.diseaseseason),getString(R.string.diseaseseasonty)));
		
		categoryCard5 = (LinearLayout) rootView
				.findViewById(R.id.category_more_card3);
		categoryCard5.setTag(new ColumnTag(this,5, 1,getString(R.string.diseasepem),getString(R.string.diseasepemty)));

		categoryCard6 = (LinearLayout) rootView
				.findViewById(R.id.category_more_card4);
		categoryCard6.setTag(new ColumnTag(this,6, 1,getString(R.string.diseasehealth),getString(R.string.diseasehealthty)));

		categoryCard7 = (LinearLayout) rootView
				.findViewById(R.id.category_more_card5);
		categoryCard7.setTag(new ColumnTag(this,7, 1,getString(R.string.diseasear),getString(R.string.diseasearty)));

		categoryCard8 = (LinearLayout) rootView
				.findViewById(R.id.category_more_card6);
		categoryCard8.setTag(new ColumnTag(this,8, 1,getString(R.string.diseasedep),getString(R.string.diseasedepty)));

		categoryCard9 = (LinearLayout) rootView
				.findViewById(R.id.category_more_card7);
		categoryCard9.setTag(new ColumnTag(this,9, 1,getString(R.string.diseaseedt),getString(R.string.diseaseedty)));

		
		categoryCard10 = (LinearLayout) rootView
				.findViewById(R.id.category_more_card8);
		categoryCard10.setTag(new ColumnTag(this,10, 1,getString(R.string.diseaseman),getString(R.string.diseasemanty)));

		categoryCard11 = (LinearLayout) rootView
				.findViewById(R.id.category_more_card9);
		categoryCard11.setTag(new ColumnTag(this,11, 1,getString(R.string.diseaseall),getString(R.string.diseaseallty)));
		
		
		categoryCard12 = (LinearLayout) rootView
				.findViewById(R.id.category_more_card10);
		categoryCard12.setTag(new ColumnTag(this,12, 1,getString(R.string.diseasemou),getString(R.string.diseasemouty)));

	}

	/**
	 * Hides the soft keyboard only when the activity has a focused view with a window token, since
	 * hideSoftInputFromWindow needs that token. HIDE_NOT_ALWAYS leaves the keyboard up when the
	 * user opened it explicitly.
	 */
	final void hideKeyboard() {
		
		if (getActivity().getCurrentFocus() != null
				&& getActivity().getCurrentFocus().getWindowToken() != null) {
			inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		
	}
	
	private void bindListeners() {
		// The search box gets a touch listener instead of a click listener, and
		// SearchTouchListener is given this fragment.
		searchBox.setOnTouchListener(new SearchTouchListener(this));
		menuButton.setOnClickListener(this);
		categoryCard3.setOnClickListener(this);
		categoryCard4.setOnClickListener(this);
		categoryCard5.setOnClickListener(this);
		categoryCard6.setOnClickListener(this);
		categoryCard7.setOnClickListener(this);
		categoryCard8.setOnClickListener(this);
		categoryCard9.setOnClickListener(this);
		categoryCard10.setOnClickListener(this);
		categoryCard11.setOnClickListener(this);
		categoryCard12.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		
		case R.id.search_icon:
			Intent intent = new Intent(getActivity(), SearchActivity.class);
			startActivity(intent);
			break;
		case R.id.title_menu_container:
			// The menu request is sent as a broadcast with action "folk.action.openmenu" rather
			// than handled here, so opening the menu is up to whatever registered for that action.
			Intent intent1 = new Intent();
            intent1.setAction("folk.action.openmenu");
            getActivity().sendBroadcast(intent1);
			break;
		
		// The ten card ids share one branch because each card carries its own ColumnTag. A card
		// without a tag would throw here, and the ten setTag calls in initViews cover every id
		// listed.
		case R.id.category_more_card1:
		case R.id.category_more_card2:
		case R.id.category_more_card3:
		case R.id.category_more_card4:
		case R.id.category_more_card5:
		case R.id.category_more_card6:
		case R.id.category_more_card7:
		case R.id.category_more_card8:
		case R.id.category_more_card9:
		case R.id.category_more_card10:
			ColumnTag tag = (ColumnTag) view.getTag();
			Intent allDiseaseIntent = new Intent(getActivity(),
                    AllDiseaseActivity.class);
			// These extra keys must match the getIntExtra and getStringExtra calls in
			// AllDiseaseActivity.initViews, where a missing id falls back to 0 and a missing flag
			// to 0.
			allDiseaseIntent.putExtra("one_column_id", tag.getId());
			allDiseaseIntent.putExtra("one_column_Name", tag.getName());
			allDiseaseIntent.putExtra("title", tag.getTitle());
			allDiseaseIntent.putExtra("flag", tag.getFlag());
			startActivity(allDiseaseIntent);
			break;

		}
	}

	 @Override 
     public View onCreateView(LayoutInflater inflater, ViewGroup container, 
                     Bundle savedInstanceState) {
	     // initViews must run before bindListeners, which attaches listeners to the views that
	     // initViews looks up.
	     rootView = inflater.inflate(R.layout.main_tab_view, null);
	     initViews();
	     bindListeners();
	     return rootView; 
     } 
	 
	 @Override
     public void onPause() {
             super.onPause();
             MobclickAgent.onPause(getActivity());
     }

     @Override
     public void onResume() {
             super.onResume();
             MobclickAgent.onResume(getActivity());
     }
	

	

}
