/*
 * Deletes one favourite when its revealed delete label is tapped. It removes the record from the
 * store, drops the row from both the adapter and the loaded details, and reloads the favourites.
 * It then leaves edit mode and shows the empty view if nothing is left.
 */
package com.miridor.folkprescription.ui.activity;

import android.view.View;

import com.miridor.folkprescription.storage.RootEntry;

class FavoriteDeleteClickListener implements View.OnClickListener {

    final FavoriteSwipeListener listener;
    private final int position;

    FavoriteDeleteClickListener(FavoriteSwipeListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The id is read before anything is removed, while position still points at the same entry
        // in favorites.
        listener.fragment.favoriteDao.removeCollect(((RootEntry) listener.fragment.favorites.get(
                position)).getId());
        listener.fragment.adapter.removeItem(position);
        listener.fragment.contentList.remove(position);
        // Reloading from the store keeps favorites in step with the adapter rows after the
        // removal.
        listener.fragment.favorites = listener.fragment.favoriteDao.loadCollects();

        listener.fragment.deleteText.setVisibility(View.GONE);
        listener.fragment.normalText.setVisibility(View.VISIBLE);
        listener.fragment.editMode = false;

        if (listener.fragment.favorites.size() <= 0) {
            listener.fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            listener.fragment.emptyView.setVisibility(View.GONE);
        }

    }

}
