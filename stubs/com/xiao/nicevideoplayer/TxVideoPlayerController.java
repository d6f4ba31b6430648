// Stand-in for the NiceVideoPlayer library's controller: an overlay showing the video's title.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;

    /**
     * Only a title is built here, while the library's controller also has playback controls.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
}
