/*
 * Holds one duration list item together with its CircularTextView. The view is looked up by id
 * once, when the holder is created, so DurationAdapter can rebind it without searching again.
 */
package com.renvomex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvomex.util.CircularTextView;
import com.srpinfosoft.phototovideomoviemaker.R;

public class DurationViewHolder extends RecyclerView.ViewHolder {
    final DurationAdapter adapter;
    CircularTextView circleText;

    public DurationViewHolder(DurationAdapter adapter,View itemView) {
        super(itemView);
        this.adapter = adapter;
            this.circleText= (CircularTextView) itemView.findViewById(R.id.tvCircluar);
    }
}
