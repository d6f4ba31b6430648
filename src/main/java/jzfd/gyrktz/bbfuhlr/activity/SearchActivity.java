/*
 * Builds a list or grid from the type and keyword extras. Type 2 shows DataRepository images in a
 * three-column grid with a preview on tap. Any other type shows DataRepository articles followed
 * by titled ArticleModel guides in one list joined by a ConcatAdapter. Each row opens
 * DetailArticleActivity through the overload for its model, and the empty view appears when both
 * lists come out empty.
 */
package jzfd.gyrktz.bbfuhlr.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.photo.album.adapter.Article1Adapter;
import cleaner.tool.app.ad.AdActivity;
import jzfd.gyrktz.bbfuhlr.R;
import jzfd.gyrktz.bbfuhlr.adapter.ArticleAdapter;
import jzfd.gyrktz.bbfuhlr.adapter.ImageAdapter;
import jzfd.gyrktz.bbfuhlr.data.DataRepository;
import jzfd.gyrktz.bbfuhlr.entity.ArticleModel;
import jzfd.gyrktz.bbfuhlr.entity.DataModel;

/**
 * Type 4: the articles whose title contains the keyword; type 3: every article; type 2: the images.
 * Articles are the data file's and, after them, the guide page's titled ones.
 */
public class SearchActivity extends AdActivity {

    /**
     * No keyword is sent, so this fits types 2 and 3; type 4 needs startWithKeyword.
     */
    public static void start(Context context, int type) {
        startWithKeyword(context, null, type);
    }

    public static void startWithKeyword(Context context, String keyword, int type) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("keyword", keyword).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // A missing type falls back to 3, which lists every article.
        int type = getIntent().getIntExtra("type", 3);
        String keyword = getIntent().getStringExtra("keyword");
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        // Type 4 puts the keyword into the search_result title; the other types use fixed titles.
        topBar.setTitle(type == 4 ? getString(R.string.search_result, keyword)
                : getString(type == 2 ? R.string.search_images : R.string.search_articles));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv);
        List<DataModel> items;
        List<ArticleModel> guides = new ArrayList<>();
        if (type == 2) {
            items = DataRepository.getImages(null);
            ImageAdapter adapter = new ImageAdapter();
            adapter.setList(items);
            adapter.setOnItemClickListener((a, view, position) -> preview(adapter.getItem(position)));
            rv.setLayoutManager(new GridLayoutManager(this, 3));
            rv.setAdapter(adapter);
        } else {
            items = new ArrayList<>();
            for (DataModel article : DataRepository.getArticles(null)) {
                // Type 4 needs a non-null keyword because contains is called with it. Matching is
                // a case-sensitive substring test on the title.
                if (type != 4 || article.title.contains(keyword)) {
                    items.add(article);
                }
            }
            for (ArticleModel article : ArticleModel.getData()) {
                // Guides without a title are left out for every type.
                if (!TextUtils.isEmpty(article.title) && (type != 4 || article.title.contains(keyword))) {
                    guides.add(article);
                }
            }
            ArticleAdapter adapter = new ArticleAdapter();
            adapter.setList(items);
            adapter.setOnItemClickListener((a, view, position) -> DetailArticleActivity.start(this, adapter.getItem(position)));
            Article1Adapter guideAdapter = new Article1Adapter(guides);
            guideAdapter.setOnItemClickListener((a, view, position) -> DetailArticleActivity.start(this, guideAdapter.getItem(position)));
            rv.setLayoutManager(new LinearLayoutManager(this));
            // ConcatAdapter stacks the two adapters, so data-file articles come first and guide
            // rows follow in the same scrolling list.
            rv.setAdapter(new ConcatAdapter(adapter, guideAdapter));
        }
        // In type 2, guides stays empty, so only the image list decides whether the empty view
        // shows.
        if (items.isEmpty() && guides.isEmpty()) {
            ((QMUIEmptyView) findViewById(R.id.empty)).show(getString(R.string.search_empty), null);
        }
    }

    private void preview(DataModel item) {
        // The item's content is passed to ImagePreview as the image address.
        ImagePreview.getInstance().setContext(this).setImage(item.content).start();
    }
}
