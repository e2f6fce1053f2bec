/*
 * Reacts to a swipe on the favourites list at screen point (x, y). It first resets every visible
 * row to its normal label. Then, for the row under the point, it shows the delete label, wires it
 * to a FavoriteDeleteClickListener for that position, and enters edit mode.
 */
package com.miridor.folkprescription.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.miridor.folkprescription.R;
import com.miridor.folkprescription.adapter.SwipeListener;

class FavoriteSwipeListener implements SwipeListener {

    final FavoriteFragment fragment;

    FavoriteSwipeListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFlipperDelete(float x, float y) {
        // An empty list has no rows to reset or reveal.
        if (fragment.listView.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < fragment.listView.getChildCount(); i++) {
            View mView = fragment.listView.getChildAt(i);
            fragment.deleteText = (TextView) mView
                    .findViewById(R.id.delete_text);
            fragment.deleteText.setVisibility(View.GONE);
            fragment.normalText = (TextView) mView
                    .findViewById(R.id.favorite_item);
            fragment.normalText.setVisibility(View.VISIBLE);

        }
        // pointToPosition gives an adapter position, but child views are indexed from the first
        // visible row. Position 12 with first visible 10 is therefore child 2.
        int positon = fragment.listView.pointToPosition((int) x, (int) y);
        int firstPositon = fragment.listView.getFirstVisiblePosition();
        View mView = fragment.listView.getChildAt(positon - firstPositon);
        // A point outside any row gives -1, which puts the child index out of range. getChildAt
        // then returns null and nothing is revealed.
        if (mView != null) {
            fragment.deleteText = (TextView) mView
                    .findViewById(R.id.delete_text);
            fragment.normalText = (TextView) mView
                    .findViewById(R.id.favorite_item);
            fragment.deleteText.setVisibility(View.VISIBLE);
            fragment.normalText.setVisibility(View.GONE);

            // The delete listener keeps this adapter position and acts on favorites at that index.
            fragment.deleteText
                    .setOnClickListener(new FavoriteDeleteClickListener(this,
                            positon));

            fragment.editMode = true;
        }

    }

}
