package tool.file.clear.storage;

import android.os.Environment;

/** The external storage root the file screens browse. */
public class StoragePaths {
    /**
     * Computed once, when the class loads. It is a plain public field, so tests overwrite it.
     */
    public static String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
}
