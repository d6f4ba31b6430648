/*
 * Shows a feed ad, a looping banner of five images and a three-column grid of images, and opens a
 * full-screen preview of a tapped image only after an ad has been shown and closed. A banner or
 * grid tap stores the image content in pendingContent and calls showAd. onAdClosed later posts
 * previewPendingImage, which reads that field and clears it. The grid data is read on a background
 * thread and handed back to the main thread before the adapter is touched.
 */
package jzfd.gyrktz.bbfuhlr.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import jzfd.gyrktz.bbfuhlr.data.DataRepository;
import cleaner.tool.app.ad.AdFragment;
import jzfd.gyrktz.bbfuhlr.adapter.ImageAdapter;
import jzfd.gyrktz.bbfuhlr.adapter.ImageTitleAdapter;
import jzfd.gyrktz.bbfuhlr.decoration.GridSpaceItemDecoration;
import jzfd.gyrktz.bbfuhlr.entity.DataModel;

import qgfz.hkaj.comg.R;

/**
 * Tab2：卡通图片轮播与游戏图片列表，点击后预览大图
 */
public class Tab2Fragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ImageAdapter imageAdapter;
    private String pendingContent;
    private List<DataModel> feedItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        // subList(25, 30) takes the five items at indexes 25 to 29, and it throws
        // IndexOutOfBoundsException if the repository returns fewer than 30.
        List<DataModel> bannerData = DataRepository.getImages("卡通").subList(25, 30);
        banner.setAdapter(new ImageTitleAdapter(bannerData));
        banner.setLoopTime(4000L);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                DataModel dataModel = (DataModel) data;
                // Only the last tap before the ad closes is kept, because each tap overwrites
                // pendingContent.
                pendingContent = dataModel.content;
                showAd();
            }
        });
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 10)));
        imageAdapter = new ImageAdapter();
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> onGridItemClick(adapter, view, position));

        loadFeedAsync();
    }

    private void onGridItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataModel dataModel = imageAdapter.getItem(position);
        pendingContent = dataModel.content;
        showAd();
    }

    private void loadFeedAsync() {
        new Thread(() -> loadFeedItems()).start();
    }

    private void showFeedItems() {
        imageAdapter.setList(feedItems);
    }

    private void loadFeedItems() {
        // Runs on the worker thread. subList(20, 110) keeps 90 items, indexes 20 to 109, and needs
        // at least 110 items. The adapter is updated only through runOnUiThread because views must
        // be changed on the main thread.
        List<DataModel> gameList = DataRepository.getImages("游戏").subList(20, 110);
        feedItems = gameList;
        activity.runOnUiThread(() -> showFeedItems());
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(() -> previewPendingImage());
    }

    /**
     * pendingContent is cleared after start, so a later ad close with no new tap opens nothing.
     */
    private void previewPendingImage() {
        if (pendingContent != null) {
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(requireContext());
            preview.setImage(pendingContent);
            preview.setEnableClickClose(true);
            preview.setShowCloseButton(true);
            preview.start();
            pendingContent = null;
        }
    }
}
