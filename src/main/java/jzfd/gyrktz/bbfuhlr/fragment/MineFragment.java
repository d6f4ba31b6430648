/*
 * Drives a settings-style page from one click handler that switches on the clicked view's id. It
 * opens and closes a slide-up feedback panel, checks the typed text and acknowledges it, toggles
 * the personalized-ad flag kept in AdSettings, and opens the ICP and privacy screens. The panel
 * and its text box are shared by viewClick and the dialog callback, and both of them clear the
 * text and slide the panel out. initView paints the ad toggle icon from the stored flag, so the
 * icon and the flag start out matching.
 */
package jzfd.gyrktz.bbfuhlr.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import jzfd.gyrktz.bbfuhlr.activity.IcpActivity;
import jzfd.gyrktz.bbfuhlr.activity.PrivacyActivity;
import cleaner.tool.app.ad.AdFragment;
import jzfd.gyrktz.bbfuhlr.ad.AdSettings;

import qgfz.hkaj.comg.R;

public class MineFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;
    @BindView(R.id.et_des)
    EditText etDes;

    /**
     * Every clickable view wired in the binding class calls this one method, so the branch is
     * chosen only by view id. An id not listed here falls through the switch and does nothing.
     */
    @OnClick
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.qib_advice: {
                showAdvicePanel(clAdvice);
            }
            break;
            // Closing discards the typed text before the slide-out, so reopening shows an empty
            // box.
            case R.id.qib_close: {
                etDes.setText("");
                hideAdvicePanel(clAdvice);
            }
            break;
            case R.id.qib_submit: {
                QMUIDialog.MessageDialogBuilder builder;
                // Text that is empty after trimming, such as three spaces, only gets a hint dialog
                // whose button dismisses it. The panel stays open and its text is left untouched.
                if (etDes.getText().toString().trim().isEmpty()) {
                    builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setMessage("请多写几个字呗~");
                    builder.addAction("确定", (dialog, which) -> dialog.dismiss());
                } else {
                    builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！");
                    // Only this confirmation path hides the panel and clears the text, and that
                    // happens when the dialog's button is pressed, not when the dialog is shown.
                    builder.addAction("确定", (dialog, which) -> hideAdviceAndDismiss(dialog, which));
                }
                builder.show();
            }
            break;
            case R.id.qib_user_notice: {
                // The icon always shows the state after the toggle: enabled becomes false with the
                // close icon, and disabled becomes true with the open icon. This is the same
                // mapping initView uses.
                if (AdSettings.isPersonalizedAdEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalizedAdEnabled(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalizedAdEnabled(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.tv_icp: {
                startActivity(new Intent(context, IcpActivity.class));
            }
            break;
            // This entry and the qib_user entry differ only in the int passed to
            // PrivacyActivity.start, 0 here and 1 there.
            case R.id.qib_private: {
                PrivacyActivity.start(activity, 0);
            }
            break;
            case R.id.qib_user: {
                PrivacyActivity.start(activity, 1);
            }
            break;
        }
    }

    /**
     * The which argument from the dialog action is not used. The panel slide-out starts before the
     * text is cleared and the dialog is closed.
     */
    private void hideAdviceAndDismiss(QMUIDialog qmuiDialog, int which) {
        hideAdvicePanel(clAdvice);
        etDes.setText("");
        qmuiDialog.dismiss();
    }

    /**
     * Slides the panel in from the bottom over 500 ms and marks it visible once the animation
     * ends; the other listener callbacks are empty.
     */
    private void showAdvicePanel(View view) {
        QMUIViewHelper.slideIn(view, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    /**
     * Slides the panel out toward the bottom over 200 ms; its listener does no work.
     */
    private void hideAdvicePanel(View view) {
        QMUIViewHelper.slideOut(view, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Runs after binding, so topBar and qib_user_notice are already set. Enabled shows the open
     * icon and disabled shows the close icon, matching the toggle branch in viewClick.
     */
    @Override
    protected void initView() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);
        if (AdSettings.isPersonalizedAdEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }
}
