/*
 * Mutable holder for one list file entry that callers fill through setters. It keeps display
 * strings for name, size and time, a path, an icon resource with its type, optional detail text
 * and a File, all null or 0 until set.
 */
package tool.file.clear.bean;

import java.io.File;
import java.util.ArrayList;

public class FileInfo {

    private int iconRes;
    private String name;
    /**
     * The value 9 makes HomeFileAdapter load getFile as an image instead of using iconRes.
     */
    private int iconType;
    private String path;
    /**
     * This field backs getFile and setFile, while getDetail and setDetail use detail2.
     */
    private File detail;
    private String size;
    private String detail2;
    private String time;

    static {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    public String getDetail() {
        return detail2;
    }

    public File getFile() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public int getIconType() {
        return iconType;
    }

    public String getPath() {
        return path;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getSize() {
        return size;
    }

    public void setDetail(String str) {
        this.detail2 = str;
    }

    public void setFile(File file) {
        this.detail = file;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setIconType(int i) {
        this.iconType = i;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public void setIconRes(int i) {
        this.iconRes = i;
    }

    public void setSize(String str) {
        this.size = str;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String str) {
        this.time = str;
    }
}
