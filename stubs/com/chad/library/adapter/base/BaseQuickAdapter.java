// Stand-in for the BaseRecyclerViewAdapterHelper library: a RecyclerView adapter over a list, one layout per
// row, item and child-view clicks, and an optional empty-state row.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int EMPTY_VIEW = 0x10000555;
    private final int layoutResId;
    private final Set<Integer> childClickIds = new LinkedHashSet<>();
    private List<T> data;
    private int emptyLayoutResId;
    private OnItemClickListener itemClickListener;
    private OnItemClickListener childClickListener;
    private RecyclerView recyclerView;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(VH holder, T item);

    public void setList(Collection<? extends T> list) {
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * setNewInstance copies the given list in this stub. The library's setNewInstance keeps the
     * passed list itself as its data, so later changes made through that list show up in
     * getData().
     */
    public void setNewInstance(Collection<? extends T> list) {
        setList(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickIds.add(id);
        }
    }

    /**
     * This stub takes the same OnItemClickListener type as item clicks. The library uses its own
     * OnItemChildClickListener interface for child-view clicks.
     */
    public void setOnItemChildClickListener(OnItemClickListener listener) {
        childClickListener = listener;
    }

    public void remove(T item) {
        int index = data.indexOf(item);
        if (index < 0) {
            return;
        }
        data.remove(index);
        if (showsEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(index);
        }
    }

    public void setEmptyView(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public Context getContext() {
        return recyclerView.getContext();
    }

    public int getItemPosition(T item) {
        return data.indexOf(item);
    }

    public T getItem(int position) {
        return data.get(position);
    }

    private boolean showsEmpty() {
        return data.isEmpty() && emptyLayoutResId != 0;
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? EMPTY_VIEW : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == EMPTY_VIEW ? emptyLayoutResId : layoutResId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        VH holder = (VH) new BaseViewHolder(view);
        if (viewType != EMPTY_VIEW) {
            view.setOnClickListener(v -> report(itemClickListener, holder, v));
            for (int id : childClickIds) {
                View child = holder.findView(id);
                if (child != null) {
                    child.setOnClickListener(v -> report(childClickListener, holder, v));
                }
            }
        }
        return holder;
    }

    private void report(OnItemClickListener listener, VH holder, View view) {
        int position = holder.getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(this, view, position);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (getItemViewType(position) != EMPTY_VIEW) {
            convert(holder, data.get(position));
        }
    }
}
