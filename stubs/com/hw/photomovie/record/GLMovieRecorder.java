// Stand-in for the PhotoMovie library (photo-movie renderer/recorder): no video encoding: the output file lists the
// movie's photo uris, one per line, and progress counts photos.
package com.hw.photomovie.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.render.GLMovieRenderer;

import java.io.FileWriter;
import java.io.Writer;
import java.util.List;

public class GLMovieRecorder {

    public interface OnRecordListener {
        void onRecordFinish(boolean success);

        void onRecordProgress(int recordedDuration, int totalDuration);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private int width, height, bitRate, frameRate, iFrameInterval;
    private String outputPath;
    private String musicPath;
    private GLMovieRenderer renderer;
    private volatile Exception error;

    public GLMovieRecorder(Context context) {
        this.context = context;
    }

    public void configOutput(int width, int height, int bitRate, int frameRate, int iFrameInterval, String outputPath) {
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.iFrameInterval = iFrameInterval;
        this.outputPath = outputPath;
    }

    public void setMusic(String path) {
        musicPath = path;
    }

    public void setDataSource(GLMovieRenderer renderer) {
        this.renderer = renderer;
    }

    public void startRecord(OnRecordListener listener) {
        new Thread(() -> {
            int total = 0;
            try (Writer out = new FileWriter(outputPath)) {
                List<PhotoData> photos = renderer.getPhotoMovie().getPhotoSource().getSourceData();
                for (PhotoData photo : photos) out.write(photo.getUri() + "\n");
                total = photos.size();
            } catch (Exception e) {
                error = e;
            }
            final int count = total;
            handler.post(() -> {
                for (int i = 1; i <= count; i++) listener.onRecordProgress(i, count);
                listener.onRecordFinish(error == null);
            });
        }).start();
    }

    public Exception getError() {
        return error;
    }
}
