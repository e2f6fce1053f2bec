/*
 * Handles a tap on a favourites row. In edit mode the tap only hides every visible delete label
 * and leaves edit mode. Otherwise a type-2 record opens the wine detail screen by the name shown
 * in the row. Any other record opens the folk detail screen with the loaded detail at the same
 * position.
 */
package com.miridor.folkprescription.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.storage.RootEntry;

import java.io.Serializable;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

    final FavoriteFragment fragment;

    FavoriteItemClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // While a delete label is showing, a tap cancels it instead of opening anything.
        if (fragment.editMode == true) {
            // Only rows currently on screen exist as child views, so only those rows are reset.
            for (int i = 0; i < fragment.listView.getChildCount(); i++) {
                View mView = fragment.listView.getChildAt(i);
                fragment.deleteText = (TextView) mView
                        .findViewById(R.id.delete_text);
                fragment.deleteText.setVisibility(View.GONE);
                fragment.normalText = (TextView) mView
                        .findViewById(R.id.favorite_item);
                fragment.normalText.setVisibility(View.VISIBLE);

            }
            fragment.editMode = false;
            return;
        }

        TextView text = (TextView) view
                .findViewById(R.id.favorite_item_collect_name);
        if (fragment.favorites != null) {

            RootEntry collect = (RootEntry) fragment.favorites.get(position);
            if (collect.getType() == 2) {
                // Wine records are passed on by the row's visible name text, trimmed, not by id.
                String name = text.getText().toString().trim();
                Intent intent = new Intent(fragment.getActivity(), WineContentDetailActivity.class);
                intent.putExtra("name", name);
                fragment.startActivity(intent);
            } else {

                Intent intent = new Intent(fragment.getActivity(), FolkContentDetailActivity.class);
                // contentList must line up with favorites by position, and the detail must be
                // Serializable for this cast.
                intent.putExtra("data",
                        (Serializable) fragment.contentList.get(position));
                fragment.startActivity(intent);
            }

        }
    }

}
