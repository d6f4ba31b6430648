/*
 * Base screen over ModuleAdActivity that gives subclasses toast tips, at most one loading dialog,
 * and hook methods. onResume calls refreshOnResume and the back key calls handleBackPressed, so
 * subclasses override those hooks rather than the lifecycle methods.
 */
package cleaner.tool.app.ad;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import tool.file.clear.ad.ModuleAdActivity;

/**
 * Screen base with tips, a loading dialog and the ad calls. Ads are a stand-in: banners and the
 * ad shown after recording show nothing.
 */
public abstract class AdActivity extends ModuleAdActivity {

    private QMUITipDialog loadingDialog;

    protected Context getAppContext() {
        return getApplicationContext();
    }

    protected void loadBanners(FrameLayout bannerView, FrameLayout bannerView2) {
    }

    protected void runAd() {
    }

    protected void startRecording() {
    }

    /**
     * Warning and success tips both route here, so each kind shows as the same short toast.
     */
    protected void showTip(View view, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showWarningTip(View view, String msg) {
        showTip(view, msg);
    }

    protected void showSuccessTip(View view, String msg) {
        showTip(view, msg);
    }

    protected void showLoading(String msg) {
        // Any earlier dialog is dismissed first, so at most one loading dialog is open and a
        // single hideLoading call closes it.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field turns a second hideLoading call into a no-op.
            loadingDialog = null;
        }
    }

    protected void refreshOnResume() {
    }

    protected void handleBackPressed() {
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    protected void onResume() {
        // refreshOnResume runs after super.onResume, so subclasses refresh on the first show and
        // on each return to the screen.
        super.onResume();
        refreshOnResume();
    }
}
