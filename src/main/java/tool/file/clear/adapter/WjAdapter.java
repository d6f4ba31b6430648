/*
 * Single-choice adapter for FileBean rows showing an icon, subtitle, label and a size computed
 * from the file path. selectedPosition holds the chosen adapter position, or -1 for none. convert
 * compares each row against it to set the check level and show or hide a view.
 */
package tool.file.clear.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.FileUtils;

import java.util.ArrayList;
import java.util.List;

import tool.file.clear.R;
import tool.file.clear.bean.FileBean;

public class WjAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    private int selectedPosition = -1;

    public WjAdapter(List<FileBean> data) {
        super( R.layout.f, data );
        new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder holder, FileBean fileInfo) {
        holder.setImageResource( R.id.f, fileInfo.getIconId() );
        holder.setText( R.id.q, fileInfo.getSubtitle() );
        holder.setText( R.id.r, fileInfo.getLabel() );
        holder.setText( R.id.s, FileUtils.getSizeText( fileInfo.getPath() ) );
        ImageView icon = holder.getView( R.id.h );
        if (holder.getAdapterPosition() == selectedPosition) {
            icon.setImageLevel( 2 );
            holder.setGone( R.id.c, false );
        } else {
            icon.setImageLevel( 1 );
            holder.setGone( R.id.c, true );
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The whole list is redrawn so the old row loses its mark and the new row gains it.
        notifyDataSetChanged();
    }
}
