/*
 * Binds DataModel articles to item_article: the title, the content in the description view, and a
 * Glide image from img. The constructor starts with no data, so rows come from setList.
 */
package jzfd.gyrktz.bbfuhlr.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jzfd.gyrktz.bbfuhlr.R;
import jzfd.gyrktz.bbfuhlr.entity.DataModel;

/**
 * Article rows: image, title and the start of the content.
 */
public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.tv_title, item.title);
        // The whole content is set here; how much of it shows depends on the tv_des layout.
        holder.setText(R.id.tv_des, item.content);
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.iv));
    }
}
