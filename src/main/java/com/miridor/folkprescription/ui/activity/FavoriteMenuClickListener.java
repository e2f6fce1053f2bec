/*
 * Tapping the favourites title menu sends the "folk.action.openmenu" broadcast through the host
 * activity, for any receiver registered for that action.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.View;

class FavoriteMenuClickListener implements View.OnClickListener {

    final FavoriteFragment fragment;

    FavoriteMenuClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("folk.action.openmenu");
        fragment.getSherlockActivity().sendBroadcast(intent);

    }

}
