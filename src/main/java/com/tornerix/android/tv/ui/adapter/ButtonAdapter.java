/*
 * Shows a list of Buttons in a RecyclerView. Each row is a plain Android Button widget made in
 * code, and its text is the bean's name. items must be assigned before the view asks for a count,
 * because getItemCount reads its size directly.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Button;

import java.util.List;

/**
 * One button row per button. startPosition and endPosition mark a row being moved, -1 when none
 * is.
 */
public class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.Holder> {

    public List<Button> items;
    public int startPosition;
    public int endPosition;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The widget is written with its full name because the imported bean class is also called
        // Button.
        return new Holder(new android.widget.Button(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((android.widget.Button) holder.itemView).setText(items.get(position).getName());
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(android.widget.Button view) {
            super(view);
        }
    }
}
