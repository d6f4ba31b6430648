/*
 * Binds MineFragment's layout by filling the fragment's view fields from the given root view and
 * routing clicks from seven views into MineFragment.viewClick, which picks an action by view id.
 * Each listener is a ButterKnife DebouncingOnClickListener, which drops a click that arrives too
 * soon after another, so a rapid double tap does not run an action twice. The clickable views are
 * also kept in fields of this binder.
 */
package jzfd.gyrktz.bbfuhlr.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import qgfz.hkaj.comg.R;

public class MineFragment_ViewBinding implements Unbinder {
    private View privateView;
    private View adviceView;
    private View userNoticeView;
    private View userView;
    private View closeView;
    private View icpView;
    private View submitView;

    /**
     * findRequiredView and findRequiredViewAsType throw when the id is missing from source or the
     * view has another type, using the quoted text to name the field or method in the message. The
     * layout must therefore contain every id looked up here.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        
		// qib_user_notice is both a bound field and a click source, so it is found once, cast to
		// ImageView for the field and then given the listener.
		view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
		target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
		userNoticeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View view) {
						target.viewClick(view);
					}
				});
        target.clAdvice = Utils.findRequiredViewAsType(source, R.id.cl_advice, "field 'clAdvice'", ConstraintLayout.class);
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        
		// The remaining views are only click sources and all share one handler, so a button added
		// here also needs a matching case in viewClick, or its click does nothing.
		view = Utils.findRequiredView(source, R.id.qib_advice, "method 'viewClick'");
		adviceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View view) {
						target.viewClick(view);
					}
				});
        
		view = Utils.findRequiredView(source, R.id.qib_private, "method 'viewClick'");
		privateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View view) {
						target.viewClick(view);
					}
				});
        
		view = Utils.findRequiredView(source, R.id.qib_user, "method 'viewClick'");
		userView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View view) {
						target.viewClick(view);
					}
				});
        
		view = Utils.findRequiredView(source, R.id.tv_icp, "method 'viewClick'");
		icpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View view) {
						target.viewClick(view);
					}
				});
        
		view = Utils.findRequiredView(source, R.id.qib_close, "method 'viewClick'");
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View view) {
						target.viewClick(view);
					}
				});
        
		view = Utils.findRequiredView(source, R.id.qib_submit, "method 'viewClick'");
		submitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
					@Override
					public void doClick(View view) {
						target.viewClick(view);
					}
				});
    }

    @Override
    public void unbind() {}
}
