/*
 * Binds ArticleModel rows to item_article: the title and description go into text views, and Glide
 * loads the image from the item's img.
 */
package app.photo.album.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jzfd.gyrktz.bbfuhlr.R;
import jzfd.gyrktz.bbfuhlr.entity.ArticleModel;

/**
 * Article rows: image, title and description.
 */
public class Article1Adapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public Article1Adapter(List<ArticleModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_des, item.des);
        // The color placeholder fills the image view while Glide loads, so a recycled row does not
        // keep showing the previous article's picture.
        Glide.with(getContext()).load(item.img).placeholder(R.color.a).into((ImageView) holder.getView(R.id.iv));
    }
}
