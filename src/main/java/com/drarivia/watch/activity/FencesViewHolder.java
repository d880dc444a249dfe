/*
 * Caches one fence row's child views so FencesAdapter can rebind a recycled row without repeating
 * findViewById.
 */
package com.drarivia.watch.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class FencesViewHolder {
    ImageView iconView;
    Button removeButton;
    Button settingButton;
    TextView distanceView;
    TextView titleView;
    final FencesAdapter adapter;

    FencesViewHolder(FencesAdapter adapter) {
        this.adapter = adapter;
    }
}
