/*
 * Shows an article list with a keyword search box and a feed ad, and puts an interstitial ad in
 * front of each navigation. A click stores its target in selectedArticle or pendingAction and
 * calls showAd. onAdClosed then posts performPendingAction, which opens the article detail or the
 * keyword search and clears both fields.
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

import jzfd.gyrktz.bbfuhlr.activity.DetailArticleActivity;
import jzfd.gyrktz.bbfuhlr.activity.ElectronicAlbumActivity;
import jzfd.gyrktz.bbfuhlr.activity.SearchActivity;
import cleaner.tool.app.ad.AdFragment;
import app.photo.album.adapter.Article1Adapter;
import jzfd.gyrktz.bbfuhlr.entity.ArticleModel;

import app.photo.resources.R;

/**
 * Actions are deferred: a click records what to do and shows an ad, and onAdClosed runs the recorded
 * action afterwards.
 */
public class ArticleFragment extends AdFragment {

    /**
     * Codes for the deferred action; NONE means nothing is queued.
     */
    private final static int NONE = -1;
    private final static int SEARCH1 = 1;
    private final static int SEARCH2 = 2;
    private final static int SEARCH3 = 3;
    private final static int DETAIL_ARTICLES = 4;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.search)
    EditText search;

    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;

    private Article1Adapter articleAdapter;
    private String searchKeyword;
    private ArticleModel selectedArticle;
    /**
     * Together with selectedArticle, this holds the one action that waits for the ad to close.
     */
    private int pendingAction = NONE;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);

        qibSearch.setOnClickListener(this::onSearchClick);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Shows the first 13 articles; subList throws if getData returns fewer than 13 items.
        articleAdapter = new Article1Adapter(ArticleModel.getData().subList(0, 13));
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void onAdClosed() {
        // Runs the action on a later pass of the view's message queue rather than inside the ad
        // callback.
        flFeed.post(this::performPendingAction);
    }

    private void performPendingAction() {
        // A tapped article takes precedence over a queued search: if both are set, only the detail
        // screen opens.
        if (selectedArticle != null) {
            DetailArticleActivity.start(activity, selectedArticle);
        } else {
            switch (pendingAction) {
                case SEARCH1:
                    SearchActivity.startWithKeyword(activity, searchKeyword, 4);
                    break;
                case SEARCH2:
                    startActivity(new Intent(activity, ElectronicAlbumActivity.class));
                    break;
                case SEARCH3:
                    SearchActivity.start(activity, 2);
                    break;
                case DETAIL_ARTICLES:
                    SearchActivity.start(activity, 3);
                    break;
            }
        }
        // Both fields are cleared whether or not anything ran, so a later ad close with no new tap
        // does nothing.
        pendingAction = NONE;
        selectedArticle = null;
    }

    private void onSearchClick(View view) {
        searchKeyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        // Only an empty box is rejected; a keyword made of spaces is not empty and still queues a
        // search.
        if (TextUtils.isEmpty(searchKeyword)) {
            showErrorTip("未输入关键词");
        } else {
            pendingAction = SEARCH1;
            showAd();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 保存点击的数据项
        selectedArticle = articleAdapter.getItem(position);
        // No pendingAction is set here, because performPendingAction checks selectedArticle first.
        showAd();
    }

}
