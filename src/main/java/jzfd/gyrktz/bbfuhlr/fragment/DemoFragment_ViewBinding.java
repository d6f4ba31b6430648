/*
 * Binds DemoFragment's six view fields by id from the inflated layout and casts each one to the
 * field's declared type. Every lookup is required: a missing view or a wrong type makes
 * findRequiredViewAsType throw with the field name in its message. These ids must therefore stay
 * in the fragment's layout.
 */
package jzfd.gyrktz.bbfuhlr.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.photo.resources.R;

public class DemoFragment_ViewBinding implements Unbinder {

    @UiThread
    public DemoFragment_ViewBinding(DemoFragment demoFragment, View view) {
        demoFragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        demoFragment.btnPicker1 = Utils.findRequiredViewAsType(view, R.id.btn_picker1, "field 'btnPicker1'", Button.class);
        demoFragment.btnPicker2 = Utils.findRequiredViewAsType(view, R.id.btn_picker2, "field 'btnPicker2'", Button.class);
        demoFragment.btnPicker3 = Utils.findRequiredViewAsType(view, R.id.btn_picker3, "field 'btnPicker3'", Button.class);
        demoFragment.btnPicker4 = Utils.findRequiredViewAsType(view, R.id.btn_picker4, "field 'btnPicker4'", Button.class);
        demoFragment.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
