/*
 * Home screen with a feed ad and one icon. Tapping the icon shows an interstitial ad, and once the
 * ad closes, AskActivity opens. The tap only records pendingAction, and onAdClosed posts
 * performPendingAction to the feed container to act on it.
 */
package jzfd.gyrktz.bbfuhlr.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import jzfd.gyrktz.bbfuhlr.activity.AskActivity;
import cleaner.tool.app.ad.AdFragment;

import app.photo.resources.R;

public class HomeFragment extends AdFragment {

    /**
     * NONE marks that no tap is queued; any other value makes the next ad close start AskActivity.
     */
    private final static int NONE = -1;
    private final static int ASK_ICON_ACTIVITY = 1;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib1)
    ImageView qib1;
    private int pendingAction = NONE;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        // 设置点击事件处理方法
        qib1.setOnClickListener(this::onIconClick);
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(this::performPendingAction);
    }

    private void performPendingAction() {
        // Any value other than NONE opens the same screen with argument 1.
        if (pendingAction != NONE) {
            AskActivity.start(activity, 1);
        }
        // The flag is always reset, so a second onAdClosed without a new click does nothing.
        pendingAction = NONE;
    }

    private void onIconClick(View view) {
        pendingAction = ASK_ICON_ACTIVITY;
        showAd();
    }
}
