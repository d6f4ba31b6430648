/*
 * Shows one category of files in a list and lets the user copy, move, delete or inspect a row,
 * with each row action run only after an ad closes. Files load on a background thread and are
 * handed to the adapter on the UI thread. A row tap stores the row in model and the tapped view in
 * pendingView, then calls showAd; onAdClosed reads pendingView to start a directory picker, a
 * delete dialog or a detail dialog. The picker results return through copyLauncher and
 * moveLauncher, and their handlers act on the same model. Views are looked up through findView and
 * cached in viewCache until onDestroyView clears it.
 */
package jzfd.gyrktz.bbfuhlr.fragment.tool_fileclear

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photo.album.App
import cleaner.tool.app.activity.fileclear.ClearActivity
import cleaner.tool.app.activity.fileclear.SelectActivity
import cleaner.tool.app.ad.AdFragment
import cleaner.tool.app.data.FileRepository
import cleaner.tool.res.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.FileUtils
import tool.file.clear.adapter.WjAdapter
import tool.file.clear.dialog.FileDetailDialog
import tool.file.clear.bean.FileBean
import java.io.File
import kotlin.concurrent.thread

/**
 * Lists files for one category: 0 loads every file through getFiles(0), any other value loads
 * through getFilesByCategory. Row actions wait for showAd and run in onAdClosed.
 */
class WjFragment(private val category: Int = 0) : AdFragment() {
    /**
     * Replaced as a whole by loadFiles on its worker thread, then passed to the adapter.
     */
    var files: ArrayList<FileBean> = ArrayList()
    /**
     * Starts empty; its selectedPosition is -1 when no row is checked.
     */
    val mAdapter = WjAdapter(ArrayList())
    /**
     * Set only in onItemChildClick, so the copy, move and delete handlers act on the row tapped
     * most recently; reading it before any row tap throws UninitializedPropertyAccessException.
     */
    lateinit var model: FileBean
    /**
     * Its id picks the action in onAdClosed, which then sets it back to null.
     */
    private var pendingView: View? = null
    /**
     * Both launchers are registered as field initializers, because the Activity Result API
     * requires registration before the fragment reaches STARTED.
     */
    private val copyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onCopyResult(
                result
            )
        }
    private val moveLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onMoveResult(
                result
            )
        }
    /**
     * On RESULT_OK with a non-empty "path" extra, the target is that directory plus "/" plus
     * model.subtitle, for example "/sdcard/Backup" and "a.jpg" give "/sdcard/Backup/a.jpg". A null
     * result intent returns early and shows no toast.
     */
    private fun onCopyResult(result: ActivityResult) {
        val resultToast = if (result.resultCode == RESULT_OK) {
            val data = result.data ?: return
            val movePath = data.getStringExtra("path")
            if (TextUtils.isEmpty(movePath)) {
                Toast.makeText(activity, "选择目录有误！", Toast.LENGTH_LONG).show()
                return
            }
            val targetPath = movePath + "/" + model.subtitle
            // isFile is false for directories and also for paths that do not exist, so both of
            // those cases go to copyFolder.
            val result = if (File(model.path).isFile) {
                FileUtils.copyFile(File(model.path).absolutePath, targetPath)
            } else {
                FileUtils.copyFolder(File(model.path).absolutePath, targetPath)
            }
            if (result) "copy成功！" else "copy失败！"
        } else {
            "您取消了操作！"
        }
        Toast.makeText(activity, resultToast, Toast.LENGTH_LONG).show()
    }


    /**
     * Builds the target path the same way as onCopyResult, but a successful move also removes the
     * row, since the file is no longer at the listed path.
     */
    private fun onMoveResult(result: ActivityResult) {
        val resultToast = if (result.resultCode == RESULT_OK) {
            val data = result.data ?: return
            val movePath = data.getStringExtra("path")
            if (TextUtils.isEmpty(movePath)) {
                Toast.makeText(activity, "选择目录有误！", Toast.LENGTH_LONG).show()
                return
            }
            val newPath = movePath + "/" + model.subtitle
            if (FileUtils.moveFile(File(model.path), newPath)) {
                mAdapter.remove(model)
                "移动成功！"
            } else {
                "移动失败！"
            }
        } else {
            "您取消了操作！"
        }
        Toast.makeText(activity, resultToast, Toast.LENGTH_LONG).show()
    }

    /**
     * Dismisses the dialog before deleting; the row is removed from the adapter only when the
     * delete call reports success.
     */
    private fun onDeleteConfirmed(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        val result = if (File(model.path).isFile) {
            FileUtils.deleteFile(File(model.path).absolutePath)
        } else {
            FileUtils.deleteFolder(File(model.path).absolutePath)
        }
        if (result) {
            Toast.makeText(activity, "删除成功！", Toast.LENGTH_LONG).show()
            mAdapter.remove(model)
        } else {
            Toast.makeText(activity, "删除失败！", Toast.LENGTH_LONG).show()
        }
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The check icon toggles a single selection: tapping the row already at selectedPosition 2
        // sets it to -1, and tapping another row selects that row instead.
        if (view.id == R.id.iv_item_home_file_check) {
            val isChecked = mAdapter.selectedPosition == position
            if (isChecked) mAdapter.selectedPosition = -1 else mAdapter.selectedPosition =
                position
            return
        }
        // Other buttons only record the item and view here, because the real action is deferred
        // until the ad flow calls onAdClosed.
        model = mAdapter.getItem(position) as FileBean
        pendingView = view
        showAd()
    }
    private fun loadFiles() {
        showLoading("加载中")
        // Files load off the main thread; the adapter is only touched on the UI thread, and not
        // at all once the page has left its activity.
        thread {
            // The cast requires the repository to return an ArrayList; any other List type throws
            // ClassCastException on the worker thread.
            files = (if (category == 0) {
                FileRepository.getInstance(App.getContext()).getFiles(0)
            } else {
                FileRepository.getInstance(App.getContext()).getFilesByCategory(category)
            }) as ArrayList<FileBean>
            getActivity()?.runOnUiThread {
                mAdapter.setList(files)
                mAdapter.setEmptyView(R.layout.empty_view)
                hideLoading()
            }
        }
    }

    /**
     * Cancel only dismisses the dialog; confirm hands control to the given listener.
     */
    private fun showDeleteDialog(listener: QMUIDialogAction.ActionListener) {
        val builder = QMUIDialog.MessageDialogBuilder(activity)
        builder.setMessage("确定删除选中文件或文件夹（包含文件夹里的内容）吗？")
        builder.addAction(
            "取消"
        ) { dialog, index -> dismissDialog(dialog, index) }
        builder.addAction(
            "确定",
            listener
        )
        builder.show()
    }

    private fun dismissDialog(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }






    /**
     * The layout that initView and findView look views up in.
     */
    override val layoutId: Int
        get() = R.layout.fragment_wj

    override fun initView() {
        (findView(cleaner.tool.app.R.id.recycler_view) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (findView(cleaner.tool.app.R.id.recycler_view) as RecyclerView).adapter = mAdapter
        loadFiles()
        // Only taps on these ids reach onItemChildClick; other taps on a row are ignored.
        mAdapter.addChildClickViewIds(
            R.id.qtv1,
            R.id.qtv3,
            R.id.qtv4,
            R.id.qtv5,
            R.id.iv_item_home_file_check
        )
        mAdapter.setOnItemChildClickListener { a, v, p -> onItemChildClick(a, v, p) }
        // findView returns null when the layout lacks the id, so the safe call skips that button.
        findView(R.id.btn_clean_images)?.setOnClickListener { ClearActivity.start2(context, 1) }
        findView(R.id.btn_clean_videos)?.setOnClickListener { ClearActivity.start2(context, 2) }
        findView(R.id.btn_clean_audio)?.setOnClickListener { ClearActivity.start2(context, 3) }

}
    /**
     * Maps a view id to its View. The cached views belong to one view hierarchy, so the cache is
     * emptied when that view is destroyed.
     */
    val viewCache = mutableMapOf<Int, View>()
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache() // 清理缓存
    }
    override fun onAdClosed() {
        super.onAdClosed()
        // Clears any check mark before the pending action runs.
        mAdapter.selectedPosition = -1
        val intent = Intent()
        pendingView?.let {
            when (it.id) {
                R.id.qtv1 -> {
                    // The picker is read back in onCopyResult through its "path" extra.
                    copyLauncher.launch(Intent(activity, SelectActivity::class.java))
                }

                R.id.qtv3 -> {
                    moveLauncher.launch(Intent(activity, SelectActivity::class.java))
                }

                R.id.qtv4 -> {
                    showDeleteDialog { dialog, index -> onDeleteConfirmed(dialog, index) }
                }

                R.id.qtv5 -> {
                    // Shows details for the row recorded in model.
                    FileDetailDialog(activity).apply {
                        item = model
                    }.show()
                }
            }
        }
        // Reset so that a later ad close with no new row tap does nothing.
        pendingView = null
    }
    fun clearViewCache() {
        viewCache.clear()
    }
    /**
     * The first lookup of an id is cached; when the fragment has no view or the id is not found,
     * the non-local return gives null and caches nothing, so a later call tries again.
     */
    fun findView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }

}
