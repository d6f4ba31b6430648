package app.photo.album.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.photo.resources.R;

/** A row of album choices (icon and title); the chosen cell shows a frame. */
abstract class AlbumOptionAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Starts at 0, so the first item is framed before any choice. It must stay a valid index,
     * because every bind reads getItem(selected).
     */
    private int selected;

    AlbumOptionAdapter(List<T> list) {
        super(R.layout.item_album_option, list);
    }

    protected void bind(BaseViewHolder holder, T item, int icon, String title) {
        holder.setImageResource(R.id.album_icon, icon);
        holder.setText(R.id.album_title, title);
        // Compares by reference, so only that exact object is framed, not an equal copy.
        holder.getView(R.id.album_frame).setVisibility(item == getItem(selected) ? View.VISIBLE : View.GONE);
    }

    /** Returns true only when the choice changes. */
    protected boolean select(int pos) {
        if (pos == selected) return false;
        int old = selected;
        selected = pos;
        // Both rows are rebound, so the frame leaves the old cell as well as appearing on the new
        // one.
        notifyItemChanged(old);
        notifyItemChanged(pos);
        return true;
    }
}
