/*
 * Demonstrates a media picker. Buttons queue an image, video or audio pick, a top-bar button asks
 * for permissions and then picks one picture, and tapping the loaded image opens a full-screen
 * preview. Queued picks and the preview wait for an interstitial ad to close; onAdClosed posts
 * performPendingAction, which reads pendingAction and imageUrl to decide what to launch. Every
 * pick goes through the single pickerLauncher, and onPickResult tells the results apart by the
 * request code each launch set.
 */
package jzfd.gyrktz.bbfuhlr.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;
import com.quexin.pickmedialib.permission.PermissionHelper;

import app.photo.album.App;
import jzfd.gyrktz.bbfuhlr.activity.IcpActivity;
import cleaner.tool.app.ad.AdFragment;

import app.photo.resources.R;

/**
 * Uses the same deferred pattern as ArticleFragment: a click sets pendingAction, shows an ad, and
 * onAdClosed later performs the action.
 */
public class DemoFragment extends AdFragment {
    /**
     * Codes stored in pendingAction; onAudioPickerClick uses the literal 4 for the audio pick.
     */
    private final static int ICP_ACTIVITY = 1;
    private final static int IMAGE_PICKER = 2;
    private final static int VIDEO_PICKER = 3;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.btn_picker1)
    Button btnPicker1;

    @BindView(R.id.btn_picker2)
    Button btnPicker2;

    @BindView(R.id.btn_picker3)
    Button btnPicker3;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.btn_picker4)
    Button btnPicker4;

    /**
     * Activity-result launchers must be registered during initialization, so onAttach creates this
     * before any click can launch it.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;

    /**
     * Set by an image tap and cleared once the preview opens; a non-null value means a preview is
     * waiting.
     */
    private String imageUrl;

    private final static int NONE = -1;
    /**
     * A queued pick takes precedence over imageUrl: the preview opens only when nothing is queued
     * here.
     */
    private int pendingAction = NONE;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demo;
    }

    @Override
    protected void initView() {
        topBar.setTitle("媒体选择Demo");
        topBar.setTitle("媒体选择Demo");
        // This button skips the ad and goes through the permission request instead.
        topBar.addRightTextButton("选择", R.id.top_bar_right_image).setOnClickListener(this::onSelectClick);

        btnPicker1.setOnClickListener(this::onIcpButtonClick);
        btnPicker2.setOnClickListener(this::onImagePickerClick);
        btnPicker3.setOnClickListener(this::onVideoPickerClick);
        btnPicker4.setOnClickListener(this::onAudioPickerClick);

        // Loads the demo image from a fixed remote address, the same one the preview later opens.
        Glide.with(activity)
                .load("https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033")
                .into(img);
        img.setOnClickListener(this::onPreviewClick);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Every result returns to onPickResult, whichever button launched it.
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), this::onPickResult);
    }

    @Override
    protected void onAdClosed() {
        topBar.post(this::performPendingAction);
    }

    /**
     * icp
     */
    private void onIcpButtonClick(View view) {
        // This starts IcpActivity right away and queues nothing, so the next ad close runs only
        // what was tapped then.
        startActivity(new Intent(activity, IcpActivity.class));
    }

    /**
     * 图片选择
     */
    private void onImagePickerClick(View view) {
        pendingAction = IMAGE_PICKER;
        showAd();
    }

    /**
     * 视频选择
     */
    private void onVideoPickerClick(View view) {
        pendingAction = VIDEO_PICKER;
        showAd();
    }

    /**
     * 音频选择
     */
    private void onAudioPickerClick(View view) {
        // Queues the audio pick, which performPendingAction handles as case 4.
        pendingAction = 4;
        showAd();
    }

    private void onPreviewClick(View view) {
        // Stores the address instead of setting pendingAction, so the preview runs only if no pick
        // is also queued.
        imageUrl = "https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033";
        showAd();
    }

    private void performPendingAction() {
        // With nothing queued, a stored image address opens the preview; with neither set, an ad
        // close does nothing.
        if (pendingAction == NONE) {
            if (imageUrl != null) {
                //预览图片
                ImagePreview preview = ImagePreview.getInstance();
                preview.setContext(context);
                preview.setImage(imageUrl);
                preview.setEnableClickClose(true);
                preview.setShowCloseButton(true);
                preview.start();
                // Cleared so that the next ad close does not reopen the preview.
                imageUrl = null;
            }
        } else {
            PickerMediaParameter pickerModel;
            switch (pendingAction) {
                case ICP_ACTIVITY:
                    pickerModel = new PickerMediaParameter();
                    pickerModel.picture();
                    // The request code comes back in the result, so onPickResult shows a path for
                    // code 1 and a count for codes 2 to 4.
                    pickerModel.requestCode(1);
                    pickerLauncher.launch(pickerModel);
                    break;
                case IMAGE_PICKER:
                    pickerModel = new PickerMediaParameter();
                    pickerModel.picture();
                    pickerModel.min(1);
                    // Allows 1 to 9 items; the video and audio picks use the same bounds.
                    pickerModel.max(9);
                    pickerModel.requestCode(2);
                    pickerLauncher.launch(pickerModel);
                    break;
                case VIDEO_PICKER:
                    pickerModel = new PickerMediaParameter();
                    pickerModel.video();
                    pickerModel.min(1);
                    pickerModel.max(9);
                    pickerModel.requestCode(3);
                    pickerLauncher.launch(pickerModel);
                    break;
                case 4:
                    pickerModel = new PickerMediaParameter();
                    pickerModel.audio();
                    pickerModel.min(1);
                    pickerModel.max(9);
                    pickerModel.requestCode(4);
                    pickerLauncher.launch(pickerModel);
                    break;
            }
            // Reset after the switch, so one ad close launches at most one picker.
            pendingAction = NONE;
        }
    }

    /**
     * Single-picture pick with request code 1, passed to PermissionHelper as the callback.
     */
    private void launchPicker() {
        PickerMediaParameter pickerModel = new PickerMediaParameter();
        pickerModel.picture();
        pickerModel.requestCode(1);
        pickerLauncher.launch(pickerModel);
    }

    private void onSelectClick(View view) {
        // Requests camera and storage permissions with the storage rationale text, and hands
        // launchPicker over as the callback.
        PermissionHelper.request(context, App.getContext().getString(R.string.permission_storage), this::launchPicker,
                "android.permission.CAMERA",
                "android.permission.MANAGE_EXTERNAL_STORAGE"
        );
    }

    private void onPickResult(PickerMediaResult result) {
        // Results where isPicker is false show nothing.
        if (result.isPicker()) {
            int type = result.getRequestCode();
            switch (type) {
                case 1:
                    // Code 1 shows only the path of the first returned item.
                    MediaModel entity = (MediaModel) result.getResultData().get(0);
                    showTip(topBar, entity.getPath());
                    break;
                case 2:
                    // Codes 2 to 4 report only how many items came back, for example 3 when three
                    // images were chosen.
                    showTip(topBar, "选择了" + result.getResultData().size() + "张图片");
                    break;
                case 3:
                    showTip(topBar, "选择了" + result.getResultData().size() + "个视频");
                    break;
                case 4:
                    showTip(topBar, "选择了" + result.getResultData().size() + "个音频");
                    break;
            }
        }
    }
}
