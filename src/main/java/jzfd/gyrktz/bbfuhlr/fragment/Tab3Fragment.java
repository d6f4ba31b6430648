/*
 * Shows a feed ad, a six-item article banner with a separate indicator, a list of articles, a
 * search box and an album button. Every navigation waits until an ad has been shown and closed.
 * Taps store what to open in pendingArticle or pendingAction, plus searchKeyword for a search, and
 * then call showAd. onAdClosed posts handlePendingAction, which opens the stored target and resets
 * both fields. The article list is loaded on a background thread, started by a post on the feed
 * container, and shown back on the main thread.
 */
package jzfd.gyrktz.bbfuhlr.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import jzfd.gyrktz.bbfuhlr.data.DataRepository;
import jzfd.gyrktz.bbfuhlr.activity.DetailArticleActivity;
import jzfd.gyrktz.bbfuhlr.activity.ElectronicAlbumActivity;
import jzfd.gyrktz.bbfuhlr.activity.SearchActivity;
import cleaner.tool.app.ad.AdFragment;
import jzfd.gyrktz.bbfuhlr.adapter.ArticleAdapter;
import jzfd.gyrktz.bbfuhlr.adapter.ImageTitleAdapter;
import jzfd.gyrktz.bbfuhlr.entity.DataModel;
import jzfd.gyrktz.bbfuhlr.view.FonTextView;

import qgfz.hkaj.comg.R;

/**
 * Tab3：单机文章列表、轮播与关键词搜索
 */
public class Tab3Fragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    DrawableIndicator indicator;
    @BindView(R.id.qib1)
    FonTextView qib1;

    private ArticleAdapter articleAdapter;
    private List<DataModel> articles;
    private String searchKeyword;
    private DataModel pendingArticle;
    /**
     * Pending navigation code, where -1 means none. 1 is a search with searchKeyword, 2 opens the
     * album, and 3 or 4 open SearchActivity with a fixed int.
     */
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        // subList(60, 66) takes the six articles at indexes 60 to 65 and needs at least 66 items.
        List<DataModel> bannerData = DataRepository.getArticles("单机").subList(60, 66);
        banner.setAdapter(new ImageTitleAdapter(bannerData));
        banner.setLoopTime(4000L);
        // The false argument keeps the indicator where the layout places it instead of attaching
        // it to the banner.
        banner.setIndicator(indicator, false);
        banner.setBannerGalleryEffect(29, 26);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                pendingArticle = (DataModel) data;
                showAd();
            }
        });
        qibSearch.setOnClickListener(view -> onSearchClick(view));
        qib1.setOnClickListener(view -> onAlbumClick(view));
        rv.setLayoutManager(new LinearLayoutManager(activity));
        articleAdapter = new ArticleAdapter();
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> onArticleClick(adapter, view, position));
        scheduleLoad();
    }

    private void onAlbumClick(View view) {
        pendingAction = 2;
        showAd();
    }

    private void onArticleClick(BaseQuickAdapter adapter, View view, int position) {
        DataModel item = articleAdapter.getItem(position);
        pendingArticle = item;
        showAd();
    }

    private void loadArticlesAsync() {
        new Thread(() -> loadArticles()).start();
    }

    private void showArticles() {
        articleAdapter.setList(articles);
    }

    private void loadArticles() {
        // Runs on the worker thread started by loadArticlesAsync. subList(15, 60) keeps 45
        // articles, indexes 15 to 59, and the adapter is only updated back on the main thread.
        List<DataModel> gameList = DataRepository.getArticles("单机").subList(15, 60);
        articles = gameList;
        activity.runOnUiThread(() -> showArticles());
    }

    /**
     * The load is posted to the feed container's queue, so the thread starts after initView
     * returns rather than inside it.
     */
    private void scheduleLoad() {
        flFeed.post(() -> loadArticlesAsync());
    }

    /**
     * The keyboard is hidden before the check, so it closes even when the box is empty. An empty
     * keyword shows an error tip and neither sets pendingAction nor shows an ad.
     */
    private void onSearchClick(View v) {
        this.searchKeyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        if (TextUtils.isEmpty(this.searchKeyword)) {
            showErrorTip("未输入关键词");
            return;
        }

        pendingAction = 1;
        showAd();
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(() -> handlePendingAction());
    }

    /**
     * A pending article wins over a pending action: if an article tap and an album tap both
     * happened before the ad closed, only the article opens. For example, searching for "abc" sets
     * action 1, and on close this calls SearchActivity.startWithKeyword(context, "abc", 4). Both
     * fields are reset afterwards, whichever branch ran.
     */
    private void handlePendingAction() {
        if (pendingArticle != null) {
            DetailArticleActivity.start(context, pendingArticle);
        } else if (pendingAction != -1) {
            switch (pendingAction) {
                case 1:
                    SearchActivity.startWithKeyword(context, searchKeyword, 4);
                    break;
                case 2:
                    startActivity(new Intent(context, ElectronicAlbumActivity.class));
                    break;
                case 3:
                    SearchActivity.start(context, 2);
                    break;
                case 4:
                    SearchActivity.start(context, 3);
                    break;
                default:
                    break;
            }
        }
        pendingAction = -1;
        pendingArticle = null;
    }
}
