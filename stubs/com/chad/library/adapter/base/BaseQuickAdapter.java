// Stand-in for the list adapter library: rows of one layout over a list, with an optional header
// view above them and a row click listener.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.adapter.quick.base.core.listener.ItemClickListener;

import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ROW = 2;

    private final Context context;
    private final int layoutResId;
    private final List<T> data;
    private View header;
    private ItemClickListener itemClickListener;

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data;
    }

    /** Binds one row's view to its item. */
    protected abstract void convert(View view, T item);

    /** Sets the header view shown above the rows. */
    public void a(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

    /** Sets the listener told of a tap on a row, with the row's index in the data. */
    public void a(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_ROW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = header;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < headerCount()) {
            return;
        }
        convert(holder.itemView, data.get(position - headerCount()));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, v, holder.getAdapterPosition() - headerCount());
            }
        });
    }
}
