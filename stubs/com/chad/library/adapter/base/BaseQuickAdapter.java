// Stand-in for the list adapter library: rows of one layout below an optional header.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.*;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.adapter.quick.base.core.listener.ItemClickListener;

import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int layoutResId;
    private final List<T> data;
    private View header;
    private ItemClickListener itemClickListener;

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // This stub keeps a null list as it is, so getItemCount throws; the library's adapter puts
        // an empty list in its place.
        this.data = data;
    }

    protected abstract void convert(View view, T item);

    public void a(View header) {
        this.header = header;
        notifyDataSetChanged();
    }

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
        return position < headerCount() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == 0 ? header : LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position >= headerCount()) {
            convert(holder.itemView, data.get(position - headerCount()));
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(this, v, holder.getAdapterPosition() - headerCount());
                }
            });
        }
    }
}
