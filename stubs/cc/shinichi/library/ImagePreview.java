// Stand-in for the BigImageViewer (cc.shinichi.library) image preview: opens a full-screen view of one image.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;
    private boolean clickClose = true;
    private boolean showClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    // Whether a tap on the image closes the preview.
    public ImagePreview setEnableClickClose(boolean clickClose) {
        this.clickClose = clickClose;
        return this;
    }

    // Whether the preview shows a close button.
    public ImagePreview setShowCloseButton(boolean showClose) {
        this.showClose = showClose;
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("image", image);
        intent.putExtra("clickClose", clickClose);
        intent.putExtra("showClose", showClose);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        context = null;
    }
}
