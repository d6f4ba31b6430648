package cleaner.tool.app.ad

import android.widget.FrameLayout
import android.widget.Toast
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.greenrobot.eventbus.EventBus
import tool.file.clear.ad.AdCloseEvent
import tool.file.clear.ad.ModuleAdActivity
import tool.file.clear.ad.ModuleAdFragment

/**
 * Page base with tips, a loading dialog and the ad calls. Ads are a stand-in: showAd() closes at
 * once, so the page's onAdClosed runs through the AdCloseEvent path; feed ads show nothing.
 */
abstract class AdFragment : ModuleAdFragment() {

    private var loadingDialog: QMUITipDialog? = null

    /**
     * The class name is set before the post, so it is already in place when AdCloseEvent
     * subscribers run. The event is posted at once and no ad is shown.
     */
    protected fun showAd() {
        ModuleAdActivity.activeAdClass = javaClass.name
        EventBus.getDefault().post(AdCloseEvent())
    }

    /**
     * Left empty, so the container stays blank.
     */
    protected fun showFeedAd(container: FrameLayout) {}

    protected fun showErrorTip(msg: String) {
        // requireContext throws if the page is not attached.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    protected fun showLoading(msg: String) {
        // Dismisses any earlier dialog, so only one is ever showing.
        hideLoading()
        loadingDialog = QMUITipDialog.Builder(requireContext())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(msg)
            .create()
        loadingDialog?.show()
    }

    protected fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
