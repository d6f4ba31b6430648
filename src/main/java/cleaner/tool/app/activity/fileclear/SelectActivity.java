/*
 * Lets the user pick a folder on shared storage and returns its path to the caller. Each listing
 * comes from getFileList, which reads currentFile, keeps only subfolders, and sorts them by mSort.
 * Tapping a folder moves currentFile down and pushes the tapped index onto mPositions. navigateUp
 * moves it back up and pops that index to restore the scroll. setupRecyclerView must run before
 * navigateUp or updateEmptyView, since both use fileAdapter and currentFile. The confirm button
 * sends the selection back with RESULT_OK.
 */
package cleaner.tool.app.activity.fileclear;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.permission.core.PermissionCheck;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.permission.PermissionHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import cleaner.tool.app.ad.AdActivity;

import qgfz.hkaj.comg.R;

import tool.file.clear.bean.FileInfo;
import tool.file.clear.adapter.HomeFileAdapter;
import tool.file.clear.storage.StoragePaths;

public final class SelectActivity extends AdActivity {
    /**
     * The yyyy-MM-dd pattern gives strings whose text order matches date order, which sort mode 3
     * relies on.
     */
    private final SimpleDateFormat mDataFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Only read by navigateUp; while it is true, that method reports the back action as handled
     * and changes nothing.
     */
    private boolean navigating;
    private HomeFileAdapter fileAdapter;
    private final List<FileInfo> mFileList = new ArrayList<>();
    /**
     * The folder being listed; it stays null until setupRecyclerView first runs.
     */
    private File currentFile;
    /**
     * Stack of list indexes tapped on the way down; navigateUp pops the last one to scroll back to
     * the entry the user came from.
     */
    private final LinkedList<Integer> mPositions = new LinkedList<>();
    /**
     * Selects the sort key: 1 is case-insensitive name, 2 is icon type, 3 is the date text; any
     * other value falls back to name.
     */
    private int mSort = 1;


    private List<FileInfo> getFileList() {
        //获取文件列表数据
        List<FileInfo> fileList = new ArrayList<>();
        // A missing path or a plain file yields an empty list, which is still passed through
        // sortFiles.
        if (currentFile.exists() && currentFile.isDirectory()) {
            String[] names = currentFile.list();
            // File.list returns null on an I/O error or when access is denied, so the folder then
            // shows as empty.
            if (names == null) {
                return fileList;
            }
            for (String fileName : names) {
                // Hidden dot-prefixed entries and any folder named exactly "Android", at every
                // depth, are left out of the list.
                if (fileName.startsWith(".") || "Android".equals(fileName)) {
                    continue;
                }
                String filePath = currentFile.getAbsolutePath() + "/" + fileName;
                File rawFile = new File(filePath);
                // Skips entries that were removed between the listing and this check.
                if (!rawFile.exists()) {
                    continue;
                }
                FileInfo model = createFileItem(fileName, rawFile);
                //只保留文件夹
                if (!model.getFile().isFile()) {
                    fileList.add(model);
                }
            }
        }
        sortFiles(fileList);
        return fileList;
    }

    private FileInfo createFileItem(String fileName, File rawFile) {
        FileInfo model = new FileInfo();
        model.setName(fileName);
        model.setFile(rawFile);
        model.setPath(model.getFile().getAbsolutePath());
        // lastModified is in milliseconds; formatting to a day means entries changed on the same
        // day compare equal under sort mode 3.
        model.setTime(mDataFormat.format(model.getFile().lastModified()));
        if (!model.getFile().isFile()) {
            String[] children = model.getFile().list();
            // The count covers every direct child, hidden ones included, so a folder holding a, b
            // and .nomedia shows "3项".
            model.setDetail(children == null ? "0项" : children.length + "项");
            model.setIconType(0);
            model.setIconRes(R.mipmap.ic_wjj);
        }
        return model;
    }

    private void setupRecyclerView() {
        // The first call starts at the storage root; later calls reload the folder being shown
        // with a new adapter, so the path text and mPositions still match it.
        if (currentFile == null) currentFile = new File(StoragePaths.externalPath);
        // Each call builds a fresh adapter from the current folder, so any earlier selection is
        // dropped.
        fileAdapter = new HomeFileAdapter(getFileList());
        fileAdapter.setSelectMode(true);
        fileAdapter.setFileListener(new HomeFileAdapter.FileActionListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onFileClick(FileInfo model, int position) {
                //每次进入子目录就记录当前位置
                mPositions.addLast(position);
                ((TextView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.w)).setText("返回上一级\n" + model.getPath());
                // Must be set before getFileList, which reads currentFile to build the child
                // listing.
                currentFile = model.getFile();
                fileAdapter.setNewInstance(getFileList());
                // A new folder always opens at the top; the scroll call is made only when there
                // are rows.
                if (fileAdapter.getItemCount() > 0) {
                    ((RecyclerView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.r)).scrollToPosition(0);
                }
                updateEmptyView();
            }

            @Override
            public void onFileLongClick(FileInfo model, int position) {
            }
        });
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        ((RecyclerView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.r)).setLayoutManager(layoutManager);
        ((RecyclerView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.r)).setAdapter(fileAdapter);
        // Shows the empty view or hides it for the folder just loaded.
        updateEmptyView();
        ((TextView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.w)).setOnClickListener(v -> {
            // The path label doubles as an "up one level" button.
            navigateUp();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.v)).setTitle("选择地址");
        ((QMUITopBarLayout) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.v)).addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });

        // 设置默认
        ((TextView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.w)).setText(StoragePaths.externalPath);
        Executors.newSingleThreadExecutor();
        // The list is built at once if either storage permission is held; otherwise the empty view
        // offers a button that asks only for MANAGE_EXTERNAL_STORAGE and builds the list on
        // success.
        if (!PermissionCheck.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) && !PermissionCheck.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ((QMUIEmptyView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.h)).show(false, "未授予访问存储权限，无法访问本地文件", "", "去授权", v -> {
                PermissionHelper.request(SelectActivity.this, "读取手机文件", () -> setupRecyclerView(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            });
        } else {
            setupRecyclerView();
        }

        ((QMUIAlphaTextView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.o)).setOnClickListener(v -> {
            // Only the first selected entry's path is returned to the caller under the "path" key;
            // before storage access is granted there is no list, so nothing is selected.
            List<FileInfo> list = fileAdapter == null ? null : fileAdapter.getSelectedFiles();
            if (list == null || list.size() == 0) {
                Toast.makeText(SelectActivity.this, "请先选择", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            // Sent as an absolute path string.
            intent.putExtra("path", list.get(0).getPath());
            setResult(RESULT_OK, intent);
            finish();
        });

        // Two banner containers are handed to the base activity's ad loader.
        loadBanners((FrameLayout) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.a), (FrameLayout) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.b));
    }

    //刷新
    @Override
    protected void refreshOnResume() {
        super.refreshOnResume();
        // Only MANAGE_EXTERNAL_STORAGE triggers a reload here, so returning from the settings
        // screen after granting it builds the list; later resumes reload the current folder.
        if (PermissionCheck.isGranted(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ((QMUIEmptyView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.h)).show(true, "正在加载", null, null, null);
            setupRecyclerView();
        }
    }

    private void sortFiles(List<FileInfo> list) {
        // Collections.sort is stable, so rows with equal keys keep the order File.list gave them.
        Collections.sort(list, (o1, o2) -> {
            int val;
            switch (mSort) {
                case 1:
                default:
                    val = o1.getName().toLowerCase(Locale.getDefault()).compareTo(o2.getName().toLowerCase(Locale.getDefault()));
                    break;
                case 2:
                    val = Integer.compare(o1.getIconType(), o2.getIconType());
                    break;
                case 3:
                    val = o1.getTime().compareTo(o2.getTime());
                    break;
            }

            // Folds the raw compareTo result into -1, 0 or 1.
            if (val > 0) {
                return 1;
            } else if (val < 0) {
                return -1;
            }

            return 0;
        });
    }

    /**
     * Looks a view up once and reuses it; a missing id is not cached, so a later call looks it up
     * again.
     */
    public View findViewCached(int id) {
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View findViewById = findViewById(id);
            if (findViewById == null) {
                return null;
            }
            cached = findViewById;
            this.viewCache.put(id, cached);
        }
        return cached;
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @SuppressLint("SetTextI18n")
    public final boolean navigateUp() {
        if (navigating) {
            return true;
        }

        String path = currentFile.getAbsolutePath();
        // At the storage root there is nothing above, so false tells handleBackPressed to close
        // the screen.
        if (path.equals(StoragePaths.externalPath)) {
            return false;
        }

        // Drops the last path segment, e.g. /storage/emulated/0/DCIM/Camera becomes
        // /storage/emulated/0/DCIM.
        path = path.substring(0, path.lastIndexOf("/"));
        // The root label shows the bare path with no "go back" prompt, the same as the initial
        // label.
        if (path.equals(StoragePaths.externalPath)) {
            ((TextView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.w)).setText(StoragePaths.externalPath);
        } else {
            ((TextView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.w)).setText("返回上一级\n" + path);
        }
        currentFile = new File(path);
        fileAdapter.setNewInstance(getFileList());
        updateEmptyView();
        // With no saved index, such as after a rebuild on resume, the list keeps the position the
        // adapter gives it.
        if (mPositions.size() > 0) {
            ((RecyclerView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.r)).scrollToPosition(mPositions.getLast().intValue());
            mPositions.removeLast();
        }
        return true;
    }

    /** The back key goes up one folder; at the storage root, or before the list is shown, it closes the chooser. */
    @Override
    protected void handleBackPressed() {
        if (currentFile == null || !navigateUp()) {
            super.handleBackPressed();
        }
    }

    private void updateEmptyView() {
        // A non-empty folder hides the empty view; the rest of this method deals only with empty
        // folders.
        if (fileAdapter.getItemCount() > 0) {
            ((QMUIEmptyView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.h)).hide();
        } else {
            // An empty root gets no "back to parent" button, since navigateUp cannot go above it.
            if (currentFile.getAbsolutePath().equals(StoragePaths.externalPath)) {
                ((QMUIEmptyView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.h)).show("空文件夹", null);
            } else {
                ((QMUIEmptyView) findViewCached(jzfd.gyrktz.bbfuhlr.R.id.h)).show(false, "空文件夹", null, "返回上级目录", view -> {
                    navigateUp();
                });
            }
        }
    }
}
