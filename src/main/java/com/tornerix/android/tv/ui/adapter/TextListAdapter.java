/*
 * Shows a list of strings in a RecyclerView. Each row is a TextView made in code, with the string
 * as its text. items must be assigned before the adapter is attached, because a null list throws
 * NullPointerException in getItemCount.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One text row per item.
 */
public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.Holder> {

    public List<String> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(TextView view) {
            super(view);
        }
    }
}
