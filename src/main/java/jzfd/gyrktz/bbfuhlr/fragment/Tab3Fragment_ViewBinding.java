/*
 * Binds Tab3Fragment's seven view fields from the root view and keeps the fragment in target so
 * unbind can reach it later. Each lookup throws if the id is missing from the layout or the view
 * has another type. No listeners are set here, because the fragment wires its own in initView.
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import jzfd.gyrktz.bbfuhlr.view.FonTextView;

import qgfz.hkaj.comg.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
    private Tab3Fragment target;

    @UiThread
    public Tab3Fragment_ViewBinding(Tab3Fragment target, View source) {
        // Stored only for unbind; the constructor itself writes through the parameter.
        this.target = target;
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
        target.qib1 = Utils.findRequiredViewAsType(source, R.id.qib1, "field 'qib1'", FonTextView.class);
    }

    /**
     * Clears the bound fields, so the fragment no longer holds the destroyed views.
     */
    @Override
    public void unbind() {
        Tab3Fragment target = this.target;
        // target is cleared before the fragment's fields, so this binder no longer holds the
        // fragment either.
        this.target = null;
        target.flFeed = null;
        target.rv = null;
        target.search = null;
        target.qibSearch = null;
        target.banner = null;
        target.indicator = null;
        target.qib1 = null;
    }
}
