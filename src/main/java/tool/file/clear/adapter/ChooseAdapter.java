/*
 * List adapter for plain strings, where each row inflates a fixed layout and shows the item text
 * in one view.
 */
package tool.file.clear.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tool.file.clear.R;

public class ChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChooseAdapter() {
        super( R.layout.c );
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText( R.id.j, item );
    }
}
