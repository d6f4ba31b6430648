/*
 * Binds ArticleFragment's four view fields by looking up each id in the inflated view and casting
 * the result to the field's type. findRequiredViewAsType throws an exception naming the field when
 * a view is missing or has the wrong type, so the layout must contain every id used here.
 */
package jzfd.gyrktz.bbfuhlr.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import app.photo.resources.R;

public class ArticleFragment_ViewBinding implements Unbinder {

    @UiThread
    public ArticleFragment_ViewBinding(ArticleFragment articleFragment, View view) {
        articleFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        articleFragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        articleFragment.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", EditText.class);
        articleFragment.qibSearch = Utils.findRequiredViewAsType(view, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
