/*
 * Adapter that binds each Integer item as an image resource id. Its protected constructor passes 0
 * as the layout id.
 */
package tool.file.clear.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tool.file.clear.R;

public class RemoteControlAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    protected RemoteControlAdapter() {
        super( 0 );
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource( R.id.d, item );
    }
}
