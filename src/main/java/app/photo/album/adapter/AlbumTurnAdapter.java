package app.photo.album.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.photo.resources.R;
import jzfd.gyrktz.bbfuhlr.entity.album.AlbumTurnModel;

/** Transition choices of the album; the chosen cell shows a frame. */
public class AlbumTurnAdapter extends BaseQuickAdapter<AlbumTurnModel, BaseViewHolder> {

    private int selected;

    public AlbumTurnAdapter() {
        super(R.layout.item_album_option, AlbumTurnModel.getTurnModel());
    }

    @Override
    protected void i(BaseViewHolder holder, AlbumTurnModel item) {
        holder.setImageResource(R.id.album_icon, item.getIcon());
        holder.setText(R.id.album_title, item.getTitle());
        holder.getView(R.id.album_frame).setVisibility(item == getItem(selected) ? View.VISIBLE : View.GONE);
    }

    /** Returns true only when the choice changes. */
    public boolean selectTurn(int pos) {
        if (pos == selected) return false;
        int old = selected;
        selected = pos;
        notifyItemChanged(old);
        notifyItemChanged(pos);
        return true;
    }
}
