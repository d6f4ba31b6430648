/*
 * Shows a two-action message dialog until the user agrees, then records the agreement in private
 * SharedPreferences so later calls return false without showing anything. The caller learns the
 * choice only through the listener and must handle onDisagree itself.
 */
package cleaner.tool.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import jzfd.gyrktz.bbfuhlr.R;

/**
 * First-run privacy agreement dialog; agreeing is remembered, so later runs skip it.
 */
public final class PrivacyAgreement {

    private static final String PREFS = "privacy_agreement";
    private static final String KEY_AGREED = "agreed";

    public interface PrivacyAgreementListener {
        void onAgree();

        void onDisagree();
    }

    private PrivacyAgreement() {
    }

    /**
     * Returns false when the user has already agreed; otherwise shows the dialog and returns true.
     */
    public static boolean showIfNeeded(Activity activity, PrivacyAgreementListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle(R.string.privacy_agreement_title)
                .setMessage(R.string.privacy_agreement_message)
                .addAction(R.string.privacy_disagree, (d, index) -> {
                    // Disagreeing saves nothing, so the dialog appears again on the next call.
                    d.dismiss();
                    listener.onDisagree();
                })
                .addAction(R.string.privacy_agree, (d, index) -> {
                    // apply writes to disk in the background but updates the in-memory value at
                    // once, so a check made right after agreeing already sees it.
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    d.dismiss();
                    listener.onAgree();
                })
                .create();
        // The dialog is not cancelable, so back or an outside tap cannot close it and the user
        // must pick one of the two actions.
        dialog.setCancelable(false);
        dialog.show();
        return true;
    }
}
