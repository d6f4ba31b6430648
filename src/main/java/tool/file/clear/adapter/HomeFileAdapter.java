/*
 * Adapter for a file list whose rows show name, size, an icon or thumbnail, an optional detail
 * line and a check icon driven by drawable level (1 unchecked, 2 checked). Row clicks and long
 * clicks go to a FileActionListener with the item's current position. In select mode the check
 * acts as a single choice; otherwise it toggles multi-selection, but only once a listener is set.
 */
package tool.file.clear.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import tool.file.clear.R;
import tool.file.clear.bean.FileInfo;

public class HomeFileAdapter extends BaseQuickAdapter<FileInfo, BaseViewHolder> {

    private final ArrayList<FileInfo> selectedFiles = new ArrayList<>();
    private HomeFileAdapter.FileActionListener fileListener;
    private boolean selectMode = false;

    public HomeFileAdapter(List<FileInfo> data) {
        super( R.layout.e, data );
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfo item) {
        helper.setText( R.id.o, item.getName() );
        helper.setText( R.id.p, item.getSize() );
        ImageView img = helper.getView( R.id.g );
        // Icon type 9 loads the item's File through Glide with center crop, while any other type
        // uses the stored drawable resource.
        if (item.getIconType() != 9) {
            img.setImageResource( item.getIconRes() );
        } else {
            com.bumptech.glide.Glide.with( getContext() )
                    .load( item.getFile() )
                    .placeholder( R.color.a )
                    .apply( new RequestOptions().centerCrop() )
                    .into( img );
        }
        TextView txtDetail = helper.getView( R.id.n );
        if (TextUtils.isEmpty( item.getDetail() )) {
            txtDetail.setVisibility( View.GONE );
        } else {
            txtDetail.setVisibility( View.VISIBLE );
            txtDetail.setText( item.getDetail() );
        }
        ImageView icon = helper.getView( R.id.h );
        icon.setVisibility( View.VISIBLE );
        // The level is recomputed from selectedFiles on every bind, so a recycled view does not
        // keep a stale check.
        icon.setImageLevel( selectedFiles.contains( item ) ? 2 : 1 );
        // Listeners are reattached on each bind because the lambdas capture this row's item and
        // icon.
        helper.getView( R.id.i ).setOnClickListener( v -> handleItemClick( item, v ) );
        helper.getView( R.id.h ).setOnClickListener( v -> handleCheckClick( item, icon, v ) );
        helper.getView( R.id.i ).setOnLongClickListener( v -> handleItemLongClick( item, v ) );
    }

    private void handleItemClick(FileInfo item, View v) {
        if (fileListener != null) {
            fileListener.onFileClick( item, getItemPosition( item ) );
        }
    }

    private void handleCheckClick(FileInfo item, ImageView icon, View v) {
        if (selectMode) {
            selectedFiles.clear();
            selectedFiles.add( item );
            // A full refresh removes the check from the previously chosen row.
            notifyDataSetChanged();
        } else if (fileListener != null) {
            // The current level is read back from the drawable, so this relies on convert having
            // set 1 or 2. Level 1 becomes 2 and is added; anything else becomes 1 and is removed.
            int newLevel = icon.getDrawable().getLevel() == 1 ? 2 : 1;
            icon.setImageLevel( newLevel );
            if (newLevel == 2) {
                selectedFiles.add( item );
            } else {
                selectedFiles.remove( item );
            }
        }
    }

    private boolean handleItemLongClick(FileInfo item, View v) {
        if (fileListener != null) {
            fileListener.onFileLongClick( item, getItemPosition( item ) );
        }
        // Returning false leaves the long press unhandled, so Android may still deliver a normal
        // click to the row.
        return false;
    }

    public ArrayList<FileInfo> getSelectedFiles() {
        return selectedFiles;
    }

    public void setFileListener(HomeFileAdapter.FileActionListener listener) {
        this.fileListener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public interface FileActionListener {

        void onFileClick(FileInfo item, int position);

        void onFileLongClick(FileInfo item, int position);
    }
}
