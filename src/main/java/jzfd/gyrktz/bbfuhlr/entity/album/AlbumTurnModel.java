/*
 * Holds the page-turn transitions offered for a photo movie, each pairing an icon, a display title
 * and the PhotoMovieType that selects the transition. The list is static, built once on the first
 * request and then shared by all callers.
 */
package jzfd.gyrktz.bbfuhlr.entity.album;

import com.hw.photomovie.PhotoMovieFactory;

import java.util.ArrayList;

import app.photo.resources.R;

public class AlbumTurnModel {

    private static final ArrayList<AlbumTurnModel> turnModel = new ArrayList<>();

    private final int icon;
    private final String title;
    /**
     * Final and set in the constructor, so an entry's transition cannot change.
     */
    private final PhotoMovieFactory.PhotoMovieType type;

    public AlbumTurnModel(int icon, String title, PhotoMovieFactory.PhotoMovieType type) {
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    public static ArrayList<AlbumTurnModel> getTurnModel() {
        // Filled only while empty, so the seven entries are added once; callers get the same list,
        // and any change they make to it persists.
        if (turnModel.isEmpty()) {
            turnModel.add(new AlbumTurnModel(R.mipmap.ic_turn01, "从右往左", PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS));
            turnModel.add(new AlbumTurnModel(R.mipmap.ic_turn02, "从下往上", PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS));
            turnModel.add(new AlbumTurnModel(R.mipmap.ic_turn03, "上下左右", PhotoMovieFactory.PhotoMovieType.SCALE_TRANS));
            turnModel.add(new AlbumTurnModel(R.mipmap.ic_turn04, "分屏进入", PhotoMovieFactory.PhotoMovieType.WINDOW));
            turnModel.add(new AlbumTurnModel(R.mipmap.ic_turn05, "放大", PhotoMovieFactory.PhotoMovieType.GRADIENT));
            turnModel.add(new AlbumTurnModel(R.mipmap.ic_turn06, "缩小", PhotoMovieFactory.PhotoMovieType.SCALE));
            turnModel.add(new AlbumTurnModel(R.mipmap.ic_turn07, "闪动", PhotoMovieFactory.PhotoMovieType.THAW));
        }
        return turnModel;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public PhotoMovieFactory.PhotoMovieType getType() {
        return type;
    }
}
