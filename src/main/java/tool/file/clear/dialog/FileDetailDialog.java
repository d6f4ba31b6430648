/*
 * Builds a full-width dialog whose four text lines are read from the File at item's path when the
 * dialog is created; its close button dismisses it.
 */
package tool.file.clear.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import tool.file.clear.R;
import tool.file.clear.bean.FileBean;

/** Shows one file's name, path, size and last-modified date; set item before show(). */
public class FileDetailDialog extends Dialog {
    public FileBean item;

    public FileDetailDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_file_detail);
        // Applied after setContentView so that the window spans the screen width while its height
        // follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The file is read only here, and onCreate runs once per dialog, so changing item later
        // does not refresh the lines; for a path that no longer exists, File.length and
        // lastModified return 0.
        File file = new File(item.getPath());
        ((TextView) findViewById(R.id.tv_detail_name)).setText("名称：" + file.getName());
        ((TextView) findViewById(R.id.tv_detail_path)).setText("路径：" + file.getAbsolutePath());
        ((TextView) findViewById(R.id.tv_detail_size)).setText("大小：" + Formatter.formatFileSize(getContext(), file.length()));
        ((TextView) findViewById(R.id.tv_detail_date)).setText("修改时间："
                + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(file.lastModified()));
        findViewById(R.id.btn_detail_close).setOnClickListener(v -> dismiss());
    }
}
