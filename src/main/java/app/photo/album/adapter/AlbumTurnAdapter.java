/*
 * Lists the transitions from AlbumTurnModel.getTurnModel() in the shared option row; selectTurn
 * returns true only when the chosen position changes and both affected cells are redrawn.
 */
package app.photo.album.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jzfd.gyrktz.bbfuhlr.entity.album.AlbumTurnModel;

/** Transition choices of the album. */
public class AlbumTurnAdapter extends AlbumOptionAdapter<AlbumTurnModel> {

    public AlbumTurnAdapter() {
        super(AlbumTurnModel.getTurnModel());
    }

    @Override
    protected void convert(BaseViewHolder holder, AlbumTurnModel item) {
        bind(holder, item, item.getIcon(), item.getTitle());
    }

    public boolean selectTurn(int pos) {
        return select(pos);
    }
}
