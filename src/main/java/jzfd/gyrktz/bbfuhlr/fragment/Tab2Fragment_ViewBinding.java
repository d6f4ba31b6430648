/*
 * Fills Tab2Fragment's feed container, banner and grid fields from the root view; a missing id or
 * wrong view type makes the lookup throw. No click listeners are set here, because Tab2Fragment
 * wires its own in initView.
 */
package jzfd.gyrktz.bbfuhlr.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import qgfz.hkaj.comg.R;

public class Tab2Fragment_ViewBinding implements Unbinder {

    @UiThread
    public Tab2Fragment_ViewBinding(Tab2Fragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {}
}
