// Stand-in for the BigImageViewer (cc.shinichi.library) preview screen: the image full-screen, views built in code.
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Unlike the library's preview screen, which pages through a list of images, this stub shows only
 * the one image passed in the intent.
 */
public class ImagePreviewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        if (getIntent().getBooleanExtra("clickClose", true)) {
            imageView.setOnClickListener(v -> finish());
        }
        if (getIntent().getBooleanExtra("showClose", false)) {
            TextView close = new TextView(this);
            close.setText("关闭");
            close.setTextColor(Color.WHITE);
            close.setPadding(40, 40, 40, 40);
            close.setOnClickListener(v -> finish());
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
        Glide.with(this).load(getIntent().getStringExtra("image")).into(imageView);
    }
}
