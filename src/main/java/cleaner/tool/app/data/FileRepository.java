/*
 * Lists the files found by walking the tree under StoragePaths.externalPath in sorted order,
 * skipping any entry whose name starts with a dot, and wraps each match in a FileBean with the
 * icon and label of its kind. The kind comes from looking up the extension in the EXTENSIONS
 * lists, and that index also picks the entry in LABELS and ICONS.
 */
package cleaner.tool.app.data;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import cleaner.tool.app.R;
import tool.file.clear.bean.FileBean;
import tool.file.clear.storage.StoragePaths;

/**
 * Files under the storage root; categories by extension: 1 images, 2 videos, 3 audio, 0 anything else.
 */
public class FileRepository {
    /**
     * The list at index i holds the extensions of kind i + 1, so this order must match LABELS and
     * ICONS from their second entry onward.
     */
    private static final List<List<String>> EXTENSIONS = Arrays.asList(
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"),
            Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv", "webm", "ts"),
            Arrays.asList("mp3", "wav", "aac", "m4a", "flac", "ogg", "amr", "wma"));
    private static final String[] LABELS = {"文件", "图片", "视频", "音频"};
    private static final int[] ICONS = {R.mipmap.ic_file_other, R.mipmap.ic_file_image,
            R.mipmap.ic_file_video, R.mipmap.ic_file_audio};
    private static FileRepository instance;

    /**
     * The first call creates the shared instance; synchronized keeps two threads from each
     * creating their own.
     */
    public static synchronized FileRepository getInstance(Context context) {
        if (instance == null) {
            instance = new FileRepository();
        }
        return instance;
    }

    /** Every file (category 0) or the files of one category, hidden entries skipped. */
    public List<FileBean> getFiles(int category) {
        List<FileBean> files = new ArrayList<>();
        // The walk runs on the calling thread and reads the whole tree, so its cost grows with the
        // number of files under the root.
        collect(new File(StoragePaths.externalPath), category, files);
        return files;
    }

    public List<FileBean> getFilesByCategory(int category) {
        return getFiles(category);
    }

    private void collect(File dir, int category, List<FileBean> out) {
        File[] children = dir.listFiles();
        // listFiles returns null for an unreadable folder or a path that is not a folder, which
        // quietly ends that branch.
        if (children == null) {
            return;
        }
        // File compares by path, so siblings come out in path order and repeated calls return the
        // same order.
        Arrays.sort(children);
        for (File file : children) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file, category, out);
                continue;
            }
            int kind = kindOf(file.getName());
            // Category 0 matches every file; any other value keeps only files of that kind, and a
            // value above 3 matches nothing.
            if (category == 0 || kind == category) {
                FileBean bean = new FileBean(file.getAbsolutePath(), ICONS[kind]);
                bean.setSubtitle(file.getName());
                bean.setLabel(LABELS[kind]);
                out.add(bean);
            }
        }
    }

    private static int kindOf(String name) {
        // With no dot, lastIndexOf gives -1 and the whole name becomes the extension; for
        // photo.JPG the extension is jpg, which gives kind 1.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (int i = 0; i < EXTENSIONS.size(); i++) {
            if (EXTENSIONS.get(i).contains(ext)) {
                return i + 1;
            }
        }
        return 0;
    }
}
