package app.photo.album;

import android.app.Application;
import android.os.Environment;

import java.io.File;

/**
 * The one Application of the app.
 */
public class App extends Application {

    /**
     * Null until onCreate has run. AdSettings reads its preferences through it.
     */
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * Folder the album videos are saved to, in the shared pictures folder so the gallery sees them.
     */
    public String getSavePath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Album");
        // The mkdirs result is not checked, so the path is returned even if the folder could not
        // be made.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
