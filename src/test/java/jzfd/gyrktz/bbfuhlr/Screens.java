/*
 * Static helpers shared by the screen tests. They drain the main looper, search a view tree
 * depth-first for a TextView with exact text, click such a view in the newest dialog, and tap a
 * RecyclerView row. Each action idles afterwards so that posted work runs.
 */
package jzfd.gyrktz.bbfuhlr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

/** View helpers the screen tests share. */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The TextView under v whose text is exactly text, or null. */
    public static TextView findText(View v, String text) {
        // A depth-first, pre-order search: a node is checked before its children, and the first
        // match found is returned.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = findText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Clicks the button with this text in the showing dialog. */
    public static void clickDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // findText gives null when no view has the text, so a missing button throws here.
        findText(d.getWindow().getDecorView(), text).performClick();
        idle();
    }

    public static void tap(RecyclerView rv, int position) {
        // Scrolls first so the row is bound. findViewHolderForAdapterPosition gives null for a
        // position without a view holder.
        rv.scrollToPosition(position);
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
