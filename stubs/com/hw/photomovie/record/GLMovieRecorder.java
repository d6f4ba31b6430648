// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the recorder does no video
// encoding: the output file lists the movie's photo uris, one per line, and progress counts photos.
// b config output, k music, j renderer, l start, f error; the record listener's b finished, a progress.
package com.hw.photomovie.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.render.GLSurfaceMovieRenderer;

import java.io.FileWriter;
import java.io.Writer;
import java.util.List;

public class GLMovieRecorder {

    public interface OnRecordListener {
        void b(boolean completed);

        void a(int time, int duration);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private int width, height, bitRate, frameRate, iFrameInterval;
    private String outputPath;
    private String musicPath;
    private GLSurfaceMovieRenderer renderer;
    private volatile Exception error;

    public GLMovieRecorder(Context context) {
        this.context = context;
    }

    public void b(int width, int height, int bitRate, int frameRate, int iFrameInterval, String outputPath) {
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.iFrameInterval = iFrameInterval;
        this.outputPath = outputPath;
    }

    /**
     * The music path is only stored; unlike the library, no audio is mixed into the output.
     */
    public void k(String path) {
        musicPath = path;
    }

    public void j(GLSurfaceMovieRenderer renderer) {
        this.renderer = renderer;
    }

    public void l(OnRecordListener listener) {
        new Thread(() -> {
            int total = 0;
            try (Writer out = new FileWriter(outputPath)) {
                List<PhotoData> photos = renderer.getPhotoMovie().getPhotoSource().getSourceData();
                for (PhotoData photo : photos) out.write(photo.getUri() + "\n");
                total = photos.size();
            } catch (Exception ex) {
                error = ex;
            }
            final int count = total;
            handler.post(() -> {
                for (int n = 1; n <= count; n++) listener.a(n, count);
                listener.b(error == null);
            });
        }).start();
    }

    public Exception f() {
        return error;
    }
}
