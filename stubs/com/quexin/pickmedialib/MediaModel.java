// Stand-in for the pickmedialib library: one media file (name, path, size in bytes).
package com.quexin.pickmedialib;

import java.io.Serializable;

public class MediaModel implements Serializable {
    private final String name;
    private final String path;
    private final long size;

    MediaModel(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSizeText() {
        return FileUtils.formatSize(size);
    }
}
