/*
 * Adapter for picked media files whose check marks survive rebinding. It is its own item-click
 * listener: a click toggles the item in selectedItems, refreshes that row and tells an optional
 * SelectListener whether every row is now selected. selectAll replaces the whole selection at
 * once, and convert reads the same list to choose the check image, so selection state lives only
 * in selectedItems.
 */
package tool.file.clear.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;

import java.util.ArrayList;

import tool.file.clear.R;

public class ClearAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {

    /**
     * contains and remove depend on MediaModel equality, and getSelectedItems hands out this live
     * list rather than a copy.
     */
    private final ArrayList<MediaModel> selectedItems = new ArrayList<>();
    private ClearAdapter.SelectListener selectListener;

    public ClearAdapter() {
        super( R.layout.d );
        setOnItemClickListener( this );
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        holder.setText( R.id.k, item.getName() );
        holder.setText( R.id.l, item.getPath() );
        holder.setText( R.id.m, item.getSizeText() );
        com.bumptech.glide.Glide.with( getContext() )
                .load( item.getPath() )
                .error( R.mipmap.a )
                .into( (ImageView) holder.findView( R.id.d ) );
        ((ImageView) holder.getView( R.id.a )).setImageResource( selectedItems.contains( item ) ? R.mipmap.c : R.mipmap.b );
    }

    public void selectAll(boolean select) {
        selectedItems.clear();
        if (select) {
            selectedItems.addAll( getData() );
        }
        // This is a full refresh because every row's check image may change.
        notifyDataSetChanged();
    }

    public ArrayList<MediaModel> getSelectedItems() {
        return selectedItems;
    }

    public ClearAdapter setSelectListener(ClearAdapter.SelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MediaModel item = getItem( position );
        if (selectedItems.contains( item )) {
            selectedItems.remove( item );
            notifyItemChanged( position );
            if (selectListener == null) return;
            // Removing an item means not every row is selected, so false is sent without counting.
            selectListener.onSelectionChanged( false );
        } else {
            selectedItems.add( item );
            notifyItemChanged( position );
            if (selectListener == null) return;
            int total = getItemCount();
            // For example, with 3 rows and two already held, selecting the third gives 3 == 3, so
            // true is reported.
            selectListener.onSelectionChanged( selectedItems.size() == total );
        }
    }

    public interface SelectListener {
        void onSelectionChanged(boolean allSelected);
    }
}
