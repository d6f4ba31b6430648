package app.photo.album.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.photo.resources.R;
import jzfd.gyrktz.bbfuhlr.entity.album.AlbumFilterModel;

/** Filter choices of the album; the chosen cell shows a frame. */
public class AlbumFilterAdapter extends BaseQuickAdapter<AlbumFilterModel, BaseViewHolder> {

    private int selected;

    public AlbumFilterAdapter(List<AlbumFilterModel> list) {
        super(R.layout.item_album_option, list);
    }

    @Override
    protected void i(BaseViewHolder holder, AlbumFilterModel item) {
        holder.setImageResource(R.id.album_icon, item.getIcon());
        holder.setText(R.id.album_title, item.getTitle());
        holder.getView(R.id.album_frame).setVisibility(item == getItem(selected) ? View.VISIBLE : View.GONE);
    }

    /** Returns true only when the choice changes. */
    public boolean selectFilter(int pos) {
        if (pos == selected) return false;
        int old = selected;
        selected = pos;
        notifyItemChanged(old);
        notifyItemChanged(pos);
        return true;
    }
}
