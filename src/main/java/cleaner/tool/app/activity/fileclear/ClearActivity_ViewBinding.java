/*
 * Fills ClearActivity's @BindView fields from a root view by looking up each id and casting it to
 * the field's type. Each lookup uses ButterKnife's required-view helper, which fails with an error
 * naming the field when the id is missing or the view has another type.
 */
package cleaner.tool.app.activity.fileclear;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import media.manager.res.R;

public class ClearActivity_ViewBinding implements Unbinder {

    /**
     * Each field must get a view here before initView runs, since initView uses them at once.
     */
    @UiThread
    public ClearActivity_ViewBinding(ClearActivity clearActivity, View view) {
        clearActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        clearActivity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        clearActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        clearActivity.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
        clearActivity.allCheck = Utils.findRequiredViewAsType(view, R.id.qib_all_check, "field 'allCheck'", QMUIAlphaImageButton.class);
        clearActivity.clearBtn = Utils.findRequiredViewAsType(view, R.id.btn_clear, "field 'clearBtn'", ImageView.class);
        clearActivity.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_large_file, "field 'emptyView'", QMUIEmptyView.class);
    }

    @Override
    public void unbind() {

    }
}
