/*
 * Shows one article from intent extras. The two start overloads put the title and image plus
 * either an assets path or the body text, and initView fills the top bar, title, Glide image and
 * body. When a path is present, the asset's text replaces any content extra, and a read failure
 * shows the missing-article string.
 */
package jzfd.gyrktz.bbfuhlr.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import cleaner.tool.app.ad.AdActivity;
import jzfd.gyrktz.bbfuhlr.R;
import jzfd.gyrktz.bbfuhlr.data.DataRepository;
import jzfd.gyrktz.bbfuhlr.entity.ArticleModel;
import jzfd.gyrktz.bbfuhlr.entity.DataModel;

/**
 * An article: title, image and body, the body given as text or as an assets file path.
 */
public class DetailArticleActivity extends AdActivity {

    /**
     * Only the path is sent, so the body is read from assets when the screen opens.
     */
    public static void start(Context context, ArticleModel model) {
        context.startActivity(new Intent(context, DetailArticleActivity.class)
                .putExtra("title", model.title).putExtra("img", model.img).putExtra("path", model.filePath));
    }

    /**
     * The full content travels in the intent, so a long body makes the intent larger.
     */
    public static void start(Context context, DataModel model) {
        context.startActivity(new Intent(context, DetailArticleActivity.class)
                .putExtra("title", model.title).putExtra("img", model.img).putExtra("content", model.content));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_article;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(getString(R.string.article_detail));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        Glide.with(this).load(intent.getStringExtra("img")).placeholder(R.color.a).into((ImageView) findViewById(R.id.iv));
        String path = intent.getStringExtra("path");
        String body = intent.getStringExtra("content");
        // A DataModel start sends no path, so its content extra is used as it is.
        if (path != null) {
            try {
                // readAsset throws IOException when the file cannot be read, and the catch below
                // turns that into a readable message instead of a crash.
                body = DataRepository.readAsset(path);
            } catch (IOException e) {
                body = getString(R.string.article_missing);
            }
        }
        ((TextView) findViewById(R.id.tv_content)).setText(body);
    }
}
