/*
 * Shows the preview screen's frameDurations array as round text items, one item per array entry.
 * Each bound item gets a white stroke if its value equals screen.frameDuration, otherwise a black
 * one. Each item also gets a DurationClickListener that carries its own value.
 */
package com.renvomex.activity;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.srpinfosoft.phototovideomoviemaker.R;

class DurationAdapter extends RecyclerView.Adapter<DurationViewHolder> {

    final PhotoVideoPreviewScreen screen;

    DurationAdapter(PhotoVideoPreviewScreen screen) {
        super();
        this.screen = screen;
    }
    @Override
    public DurationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DurationViewHolder(this, screen.inflater.inflate(R.layout.duration_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DurationViewHolder holder, int position) {
        float duration = screen.frameDurations[position];
        holder.circleText.setStrokeWidth(1);
        holder.circleText.setSolidColor("#000000");
        holder.circleText.setText(String.valueOf(screen.frameDurations[position]));
        // Exact float comparison matches here because DurationClickListener copies the
        // frameDuration value straight from this same array.
        if (duration == screen.frameDuration) {
            holder.circleText.setStrokeColor("#ffffff");
        } else {
            holder.circleText.setStrokeColor("#000000");
        }
        holder.circleText.setOnClickListener(new DurationClickListener(this, duration));
    }

    @Override
    public int getItemCount() {
        return screen.frameDurations.length;
    }
}
