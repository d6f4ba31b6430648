/*
 * Runs a media-picker test page with four buttons. Each button launches the same picker launcher
 * with a different media kind, limit and request code. The result callback turns the returned
 * request code back into a message shown against the top bar. The launcher is registered in
 * onAttach, which comes before the layout exists, and the click handlers skip launching while it
 * is still null. Views are looked up through findCachedView, which fills viewCache on first use
 * and is emptied in onDestroyView so no view from a destroyed layout is returned.
 */
package jzfd.gyrktz.bbfuhlr.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.LinkedHashMap;
import java.util.Map;

import tool.file.clear.base.BaseFragment;

import qgfz.hkaj.comg.R;

/**
 * 媒体选择测试页：选择后在标题栏显示结果
 */
public final class TestFragment extends BaseFragment {
    /**
     * Maps a view id to the view found in the current layout; only lookups that found a view are
     * stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.v)).setTitle(org.litepal.R.string.app_name);
        TestFragment fragment = this;
        ((Button) findCachedView(R.id.c)).setOnClickListener(view -> TestFragment.onPickSingleClick(fragment, view));
        ((Button) findCachedView(R.id.d)).setOnClickListener(view -> TestFragment.onPickMultiImageClick(fragment, view));
        ((Button) findCachedView(R.id.e)).setOnClickListener(view -> TestFragment.onPickMultiVideoClick(fragment, view));
        ((Button) findCachedView(R.id.f)).setOnClickListener(view -> TestFragment.onPickMultiAudioClick(fragment, view));
    }

    /**
     * Ignored unless result.isPicker() is true. A type outside 1 to 4 returns without showing anything.
     */
    private static final void onPickResult(TestFragment testFragment, PickerMediaResult result) {
        // For type 1 the message is the path of the first picked item, which needs at least one
        // item in the result data. For 2 to 4 it is a count; for example, three images give
        // 选择了3张图片.
        if (result.isPicker()) {
            int type = result.getRequestCode();
            String message;
            QMUITopBarLayout topBar;
            if (type == 1) {
                topBar = (QMUITopBarLayout) testFragment.findCachedView(R.id.v);
                message = result.getResultData().get(0).getPath();
            } else {
                if (type == 2) {
                    topBar = (QMUITopBarLayout) testFragment.findCachedView(R.id.v);
                    message = "选择了" + result.getResultData().size() + "张图片";
                } else if (type == 3) {
                    topBar = (QMUITopBarLayout) testFragment.findCachedView(R.id.v);
                    message = "选择了" + result.getResultData().size() + "个视频";
                } else if (type == 4) {
                    topBar = (QMUITopBarLayout) testFragment.findCachedView(R.id.v);
                    message = "选择了" + result.getResultData().size() + "个音频";
                } else {
                    return;
                }
            }
            testFragment.showTip(topBar, message);
        }
    }

    /**
     * The number passed to requestCode here is the type that comes back in onPickResult: 1 single, 2 images,
     * 3 video, 4 audio.
     */
    private static final void onPickSingleClick(TestFragment testFragment, View view) {
        ActivityResultLauncher<PickerMediaParameter> launcher = testFragment.pickerLauncher;
        // pickerLauncher stays null until onAttach has run, and in that case the click does
        // nothing.
        if (launcher != null) {
            PickerMediaParameter options = new PickerMediaParameter();
            options.picture();
            options.requestCode(1);
            launcher.launch(options);
        }
    }

    /**
     * This handler and the next two allow up to nine items and differ only in media kind and
     * request code: images 2, video 3 and audio 4.
     */
    private static final void onPickMultiImageClick(TestFragment testFragment, View view) {
        ActivityResultLauncher<PickerMediaParameter> launcher = testFragment.pickerLauncher;
        if (launcher != null) {
            PickerMediaParameter options = new PickerMediaParameter();
            options.picture();
            options.max(9);
            options.requestCode(2);
            launcher.launch(options);
        }
    }

    private static final void onPickMultiVideoClick(TestFragment testFragment, View view) {
        ActivityResultLauncher<PickerMediaParameter> launcher = testFragment.pickerLauncher;
        if (launcher != null) {
            PickerMediaParameter options = new PickerMediaParameter();
            options.video();
            options.max(9);
            options.requestCode(3);
            launcher.launch(options);
        }
    }

    private static final void onPickMultiAudioClick(TestFragment testFragment, View view) {
        ActivityResultLauncher<PickerMediaParameter> launcher = testFragment.pickerLauncher;
        if (launcher != null) {
            PickerMediaParameter options = new PickerMediaParameter();
            options.audio();
            options.max(9);
            options.requestCode(4);
            launcher.launch(options);
        }
    }

    /**
     * registerForActivityResult must be called before the fragment is created, and registering in
     * onAttach meets that rule. The callback holds this fragment and forwards every result to
     * onPickResult.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        TestFragment f = this;
        pickerLauncher = registerForActivityResult(new PickerMediaContract(),
                result -> TestFragment.onPickResult(f, result));
    }

    /**
     * Emptying the cache after the view hierarchy is destroyed keeps findCachedView from handing
     * out views of the old layout when the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Returns the cached view for id, or else searches getView() and caches the hit. It returns
     * null when the fragment has no view yet or the id is not in the layout. Neither case is
     * cached, so a later call searches again.
     */
    public View findCachedView(int id) {
        Map viewCache = this.viewCache;
        View view = (View) viewCache.get(id);
        if (view == null) {
            View contentView = getView();
            if (contentView != null) {
                view = contentView.findViewById(id);
                if (view == null) {
                    return null;
                }

                viewCache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
