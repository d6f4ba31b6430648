/*
 * Supplies two lazily built catalogs of filter choices, each pairing an icon resource with a
 * display title: one for photo albums and one for video. Album entries are identified by their
 * drawable id, and initFilter turns that id back into a movie filter. Video entries instead carry
 * a FilterType set right after construction. Both lists are static and filled only on the first
 * call, so every caller shares the same list and sees any change made to it.
 */
package jzfd.gyrktz.bbfuhlr.entity.album;

import android.annotation.SuppressLint;

import com.hw.photomovie.filter.CameoFilter;
import com.hw.photomovie.filter.GrayFilter;
import com.hw.photomovie.filter.IMovieFilter;
import com.hw.photomovie.filter.KuwaharaFilter;
import com.hw.photomovie.filter.LutFilter;
import com.hw.photomovie.filter.SnowFilter;
import com.marvhong.videoeffect.helper.FilterType;
import com.marvhong.videoeffect.helper.FilterTypeHelper;

import java.util.ArrayList;

import app.photo.album.App;

import app.photo.resources.R;

public class AlbumFilterModel {

    /**
     * Static caches shared by all callers; an empty list means it has not been built yet.
     */
    private static final ArrayList<AlbumFilterModel> videoModel = new ArrayList<>();
    private static final ArrayList<AlbumFilterModel> albumModel = new ArrayList<>();

    private final int icon;
    private final String title;
    /**
     * Set only for video entries through setType; album entries leave it null and are resolved by
     * their icon instead.
     */
    private FilterType type;

    public AlbumFilterModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public static ArrayList<AlbumFilterModel> getAlbumModel() {
        // The first call adds ten entries in display order; later calls skip this block and return
        // the same instance. The first entry's drawable has no case in initFilter, so choosing it
        // yields null.
        if (albumModel.isEmpty()) {
            albumModel.add(new AlbumFilterModel(R.drawable.filter_default, "原图"));
            albumModel.add(new AlbumFilterModel(R.drawable.filter_gray, "黑白"));
            albumModel.add(new AlbumFilterModel(R.drawable.filter_kuwahara, "水彩"));
            albumModel.add(new AlbumFilterModel(R.drawable.filter_snow, "雪花"));
            albumModel.add(new AlbumFilterModel(R.drawable.filter_cameo, "浮雕"));
            albumModel.add(new AlbumFilterModel(R.drawable.filter_1, "怀旧"));
            albumModel.add(new AlbumFilterModel(R.drawable.filter_2, "奶蓝"));
            albumModel.add(new AlbumFilterModel(R.drawable.filter_3, "加州"));
            albumModel.add(new AlbumFilterModel(R.drawable.filter_4, "旺角"));
            albumModel.add(new AlbumFilterModel(R.drawable.filter_5, "水雾"));
        }
        return albumModel;
    }

    public static ArrayList<AlbumFilterModel> getVideoModel() {
        if(videoModel.isEmpty()){
            // Fourteen types, added in the order listed here.
            FilterType[] types = new FilterType[]{
                    FilterType.NONE,
                    FilterType.INVERT,
                    FilterType.SEPIA,
                    FilterType.BLACKANDWHITE,
                    FilterType.TEMPERATURE,
                    FilterType.OVERLAY,
                    FilterType.BARRELBLUR,
                    FilterType.POSTERIZE,
                    FilterType.CONTRAST,
                    FilterType.GAMMA,
                    FilterType.HUE,
                    FilterType.CROSSPROCESS,
                    FilterType.GRAYSCALE,
                    FilterType.CGACOLORSPACE
            };
            for (int i = 0; i < types.length; i++){
                FilterType t = types[i];
                // Icon and title both come from FilterTypeHelper; the title is read through the
                // application context, so App must be ready before the first call.
                AlbumFilterModel model = new AlbumFilterModel(FilterTypeHelper.getIconRes(t),
                        App.getContext().getString(FilterTypeHelper.getNameRes(t)));
                // Kept on the entry so a chosen video filter maps straight to its type without a
                // lookup by icon.
                model.setType(t);
                videoModel.add(model);
            }
        }
        return videoModel;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Maps an album icon id back to a new filter instance, for example filter_3 gives a LutFilter
     * of type C. Any id without a case, including filter_default, returns null, so callers must
     * treat null as no filter. The suppressed lint check flags switch cases on resource ids.
     */
    @SuppressLint("NonConstantResourceId")
    public static IMovieFilter initFilter(int icon) {
        switch (icon) {
            case R.drawable.filter_gray:
                return new GrayFilter();
            case R.drawable.filter_snow:
                return new SnowFilter();
            case R.drawable.filter_kuwahara:
                return new KuwaharaFilter();
            case R.drawable.filter_cameo:
                return new CameoFilter();
            case R.drawable.filter_1:
                return new LutFilter(LutFilter.LutType.A);
            case R.drawable.filter_2:
                return new LutFilter(LutFilter.LutType.B);
            case R.drawable.filter_3:
                return new LutFilter(LutFilter.LutType.C);
            case R.drawable.filter_4:
                return new LutFilter(LutFilter.LutType.D);
            case R.drawable.filter_5:
                return new LutFilter(LutFilter.LutType.E);
            default:
                return null;
        }
    }

   public FilterType getType() {
        return type;
    }

    public void setType(FilterType type) {
        this.type = type;
    }
}
