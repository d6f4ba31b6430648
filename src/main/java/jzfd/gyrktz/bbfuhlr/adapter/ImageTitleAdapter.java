/*
 * Feeds a Banner from a list of DataModel. Each created page inflates item_banner into a Holder,
 * which looks up its image and title views once, and each bind sets the title text and has Glide
 * load img into the image.
 */
package jzfd.gyrktz.bbfuhlr.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import jzfd.gyrktz.bbfuhlr.R;
import jzfd.gyrktz.bbfuhlr.entity.DataModel;

/**
 * Banner pages with the item's image and its title.
 */
public class ImageTitleAdapter extends BannerAdapter<DataModel, ImageTitleAdapter.Holder> {

    public ImageTitleAdapter(List<DataModel> data) {
        super(data);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // BannerUtils.getView inflates the layout against parent, so the lookups in Holder happen
        // once per created page rather than on every bind.
        return new Holder(BannerUtils.getView(parent, R.layout.item_banner));
    }

    @Override
    public void onBindView(Holder holder, DataModel data, int position, int size) {
        holder.title.setText(data.title);
        // Glide.with(itemView) ties the request to that view, and loading into the same ImageView
        // replaces any earlier request, so a rebound page does not show a stale image.
        Glide.with(holder.itemView).load(data.img).into(holder.image);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv);
            title = view.findViewById(R.id.tv_title);
        }
    }
}
