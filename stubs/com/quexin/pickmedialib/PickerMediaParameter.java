// Stand-in for the pickmedialib library: what to pick (media type, count limits) and the request code.
package com.quexin.pickmedialib;

import java.io.Serializable;

public class PickerMediaParameter implements Serializable {
    private String mimeType = "image/*";
    private int min = 1;
    private int max = 1;
    private int requestCode;

    public void picture() {
        mimeType = "image/*";
    }

    public void video() {
        mimeType = "video/*";
    }

    public void audio() {
        mimeType = "audio/*";
    }

    public void min(int min) {
        this.min = min;
    }

    public void max(int max) {
        this.max = max;
    }

    public void requestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    String getMimeType() {
        return mimeType;
    }

    int getMin() {
        return min;
    }

    int getMax() {
        return max;
    }

    int getRequestCode() {
        return requestCode;
    }
}
