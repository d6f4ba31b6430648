/*
 * Shows album filter choices as icon-and-title cells in the shared option row; selectFilter passes
 * a position to the base select, which reports whether the framed cell moved.
 */
package app.photo.album.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jzfd.gyrktz.bbfuhlr.entity.album.AlbumFilterModel;

/** Filter choices of the album. */
public class AlbumFilterAdapter extends AlbumOptionAdapter<AlbumFilterModel> {

    public AlbumFilterAdapter(List<AlbumFilterModel> list) {
        super(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AlbumFilterModel item) {
        bind(holder, item, item.getIcon(), item.getTitle());
    }

    public boolean selectFilter(int pos) {
        return select(pos);
    }
}
