// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): the recorder (GLMovieRecorder) does no video
// encoding: the output file lists the movie's photo uris, one per line, and progress counts photos.
// b config output, k music, j renderer, l start, f error.
package com.hw.photomovie.i;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileWriter;
import java.io.Writer;
import java.util.List;

public class b_2 {

    public interface c_2 {
        void b(boolean completed);

        void a(int time, int duration);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private int width, height, bitRate, frameRate, iFrameInterval;
    private String outputPath;
    private String musicPath;
    private com.hw.photomovie.render.b_2 renderer;
    private volatile Exception error;

    public b_2(Context context) {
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

    public void k(String path) {
        musicPath = path;
    }

    public void j(com.hw.photomovie.render.b_2 renderer) {
        this.renderer = renderer;
    }

    public void l(c_2 listener) {
        new Thread(() -> {
            int total = 0;
            try (Writer out = new FileWriter(outputPath)) {
                List<com.hw.photomovie.e.b_2> photos = renderer.getPhotoMovie().f().getSourceData();
                for (com.hw.photomovie.e.b_2 photo : photos) out.write(photo.getUri() + "\n");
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
