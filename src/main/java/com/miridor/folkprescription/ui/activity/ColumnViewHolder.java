package com.miridor.folkprescription.ui.activity;

import android.view.View;
import android.widget.TextView;

 /**
  * Holds the label and indicator views of one popup row.
  */
 class ColumnViewHolder {
        TextView label;
        View indicator;

        final AllDiseaseActivity activity;

        ColumnViewHolder(AllDiseaseActivity activity) {
            this.activity = activity;
        }

    }
