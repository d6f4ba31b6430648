/*
 * Binds each DataModel to the item_image layout, which is fixed at construction, by having Glide
 * load the item's img value into the R.id.iv view.
 */
package jzfd.gyrktz.bbfuhlr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jzfd.gyrktz.bbfuhlr.R;
import jzfd.gyrktz.bbfuhlr.entity.DataModel;

/**
 * Grid cells showing each item's image.
 */
public class ImageAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // getView returns a generic View, hence the ImageView cast.
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.iv));
    }
}
