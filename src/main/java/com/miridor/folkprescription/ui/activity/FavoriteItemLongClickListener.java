/*
 * A long press on a favourites row opens a CollectRemoveDialog for that row's view and position.
 * The dialog is kept in the fragment's popupWindow field.
 */
package com.miridor.folkprescription.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.miridor.folkprescription.R;

class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final FavoriteFragment fragment;

    FavoriteItemLongClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {


        fragment.popupWindow = new CollectRemoveDialog(fragment,
                fragment.getActivity(),
                R.style.Theme_dialog_double_selection_dialog_style, 22,
                view, position);

        fragment.popupWindow.show();

        // Returning true consumes the long press, so no item click follows it.
        return true;

    }

}
