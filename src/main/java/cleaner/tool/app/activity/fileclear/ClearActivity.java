/*
 * Lists the device's photos, videos or audio files, picked by an int "type" extra, lets the user
 * tick items and deletes the ticked files. initView checks the storage permission and either calls
 * setupForType at once or shows an empty view whose button asks for the permission first.
 * setupForType builds a new ClearAdapter, starts the matching MediaUtils loader and wires the row
 * tap; each loader callback pushes its list into the adapter and refreshes the buttons. Clearing
 * runs confirm dialog, then a background thread that deletes files, then UI-thread row removal and
 * onClearFinished. The select-all button and the adapter's select listener keep each other's state
 * in step.
 */
package cleaner.tool.app.activity.fileclear;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.permission.core.PermissionCheck;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.permission.PermissionHelper;

import java.io.File;
import java.util.ArrayList;

import jzfd.gyrktz.bbfuhlr.activity.SimplePlayer;
import cleaner.tool.app.ad.AdActivity;

import media.manager.res.R;

import tool.file.clear.adapter.ClearAdapter;

public class ClearActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.qib_all_check)
    QMUIAlphaImageButton allCheck;
    @BindView(R.id.btn_clear)
    ImageView clearBtn;
    @BindView(R.id.empty_large_file)
    QMUIEmptyView emptyView;

    /**
     * Set only in setupForType, so it holds nothing until a type has been set up; the select-all
     * and clear buttons start disabled, which keeps their handlers away from it until a list with
     * items arrives.
     */
    private ClearAdapter adapter;

    // 照片列表更新回调
    private void updatePhotoList(ArrayList<MediaModel> photos) {
        adapter.setList(photos);
        updateClearButtons();
    }

    // 预览图片点击回调
    private void previewImage(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped item through this.adapter, not the adapter parameter; the shared
        // ImagePreview instance is configured each time, closes on a tap and shows no close
        // button.
        ImagePreview imagePreview = ImagePreview.getInstance();
        imagePreview.setContext(activity);
        imagePreview.setImage(this.adapter.getItem(position).getPath());
        imagePreview.setEnableClickClose(true);
        imagePreview.setShowCloseButton(false);
        imagePreview.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clear;
    }

    @Override
    protected void initView() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // -1 when the extra is absent; start2 sets it. 1 means photos, 2 videos, 3 audio, and any
        // other value matches no case in setupForType.
        int type = getIntent().getIntExtra("type",-1);
        // 检查权限并初始化
        if (PermissionCheck.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            setupForType(type);
        } else {
            // The button hands on the same type, so once the permission is granted setupForType
            // runs and hides this view.
            emptyView.show(false, "",
                    "未授予储存权限，无法获取本地数据",
                    "去授权", v -> requestPermissionAndSetup(type,v));
        }

        // Both stay disabled until updateClearButtons sees at least one item.
        allCheck.setEnabled(false);
        clearBtn.setEnabled(false);
        allCheck.setOnClickListener(this::onSelectAllClick);
        clearBtn.setOnClickListener(this::onClearClick);

        loadBanners(bannerView,bannerView2);
    }

    private void setupAfterPermission(int type) {
        setupForType(type);
    }

    // 请求权限并初始化
    private void requestPermissionAndSetup(final int type, View v) {
        PermissionHelper.request(activity, getString(R.string.permission_storage), () -> setupAfterPermission(type), "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    // 根据类型设置不同的数据源和布局
    private void setupForType(int type) {
        emptyView.hide(); // 隐藏空视图
        // A fresh adapter on every call drops any earlier list and selection; only taps on the
        // R.id.img child reach the child-click listener.
        adapter = new ClearAdapter();
        adapter.addChildClickViewIds(R.id.img);

        // For a type outside 1 to 3 no loader runs and no title is set, so the list stays empty
        // and the buttons stay disabled.
        switch (type) {
            case 1: // 照片
                topbar.setTitle("照片管理");
                MediaUtils.loadImages(activity, this::updatePhotoList);
                adapter.setOnItemChildClickListener(this::previewImage);
                break;
            case 2: // 视频
                topbar.setTitle("视频管理");
                MediaUtils.loadVideos(activity, this::updateVideoList);
                adapter.setOnItemChildClickListener(this::playVideo);
                break;
            case 3: // 音频
                topbar.setTitle("音频管理");
                MediaUtils.loadAudios(activity, this::updateAudioList);
                adapter.setOnItemChildClickListener((adapter, view, position) -> {});
                break;
        }
        // Keeps the select-all icon in step with the selection the adapter reports.
        adapter.setSelectListener(this::updateSelectAllState);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
    }

    // 视频列表更新回调
    private void updateVideoList(ArrayList<MediaModel> videos) {
        adapter.setList(videos);
        updateClearButtons();
    }

    // 音频列表更新回调
    private void updateAudioList(ArrayList<MediaModel> audios) {
        adapter.setList(audios);
        updateClearButtons();
    }

    // 播放视频点击回调
    private void playVideo(BaseQuickAdapter adapter, View view, int position) {
        // The item's name becomes the player title and its path the video to play; SimplePlayer
        // closes itself if the path is empty.
        SimplePlayer.launcher.launch(this.activity,this.adapter.getItem(position).getName(),this.adapter.getItem(position).getPath());
    }

    // 返回按钮点击回调
    private void onBackClick(View view) {
        finish();
    }

    // 全选按钮点击回调
    private void onSelectAllClick(View view) {
        // The toggle goes first because selectAll and the icon choice both read the new isSelected
        // value.
        allCheck.setSelected(!allCheck.isSelected());
        adapter.selectAll(allCheck.isSelected());
        allCheck.setImageResource(allCheck.isSelected() ? R.mipmap.clear_all_check_sel : R.mipmap.clear_all_check_nor);
    }

    // 更新全选按钮状态
    private void updateSelectAllState(boolean selected) {
        allCheck.setSelected(selected);
        allCheck.setImageResource(allCheck.isSelected() ? R.mipmap.clear_all_check_sel : R.mipmap.clear_all_check_nor);
    }

    // 更新清理按钮状态
    private void updateClearButtons() {
        // With 0 items the "no files to clear" text shows and both buttons are disabled; with 1 or
        // more the empty view hides and both are enabled.
        boolean hasItems = adapter.getItemCount() > 0;
        if (hasItems) {
            emptyView.hide();
        } else {
            emptyView.show(false, "暂无可清理的文件", null, null, null);
        }
        allCheck.setEnabled(hasItems);
        clearBtn.setEnabled(hasItems);
    }

    // 清理按钮点击回调
    private void onClearClick(View view) {
        // With nothing selected only a warning tip appears and no dialog opens.
        if (adapter.getSelectedItems().size() > 0) {
            showClearConfirmDialog();
        } else {
            showWarningTip(topbar, "未选择文件！");
        }
    }

    // 显示清理确认对话框
    private void showClearConfirmDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确定清理选中文件吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", this::onConfirmClear)
                .show();
    }

    // 确认清理回调
    private void onConfirmClear(QMUIDialog dialog, int index) {
        dialog.dismiss();
        showLoading("正在清理...");
        // File deletion runs off the UI thread; the loading shown here is hidden in
        // onClearFinished.
        new Thread(this::clearSelectedFiles).start();
    }

    // 清理选中文件
    private void clearSelectedFiles() {
        // Each file is deleted and removed from the media store before its row is removed. The row
        // removals are queued, so they reach the UI after this loop goes on. A file that is still
        // there after the delete keeps its row and media store entry, and the tip says so.
        boolean failed = false;
        for (MediaModel photo : adapter.getSelectedItems()) {
            // A false from deleteFile counts as a failure only if the file still exists, so with 3
            // selected and one locked file, 2 rows go and the partial-failure tip shows.
            if (!FileUtils.deleteFile(photo.getPath()) && new File(photo.getPath()).exists()) {
                failed = true;
                continue;
            }
            MediaUtils.removeMedia(activity,photo.getPath());
            runOnUiThread(() -> removeClearedFile(photo));
        }
        // Every queued removal already holds its own MediaModel, so emptying the selection here
        // does not affect them.
        adapter.getSelectedItems().clear();
        // failed is reassigned in the loop, so the lambda needs this separate final copy.
        boolean allCleared = !failed;
        // Posted after every row removal, so it runs after them and updateClearButtons counts only
        // the rows that remain.
        runOnUiThread(() -> onClearFinished(allCleared));
    }

    // 清理完成回调
    private void onClearFinished(boolean allCleared) {
        hideLoading();
        if (allCleared) {
            showSuccessTip(topbar, "清理完成");
        } else {
            showWarningTip(topbar, "部分文件清理失败");
        }
        // The select-all state is reset to unselected whether or not every file was cleared.
        allCheck.setSelected(false);
        allCheck.setImageResource(R.mipmap.clear_all_check_nor);
        updateClearButtons();
    }

    // 移除已清理的文件
    private void removeClearedFile(MediaModel photo) {
        adapter.remove(photo);
    }

    /**
     * Builds the Intent with the "type" extra that initView reads.
     */
    public static void start2(Context context, int type) {
        Intent intent = new Intent(context, ClearActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
