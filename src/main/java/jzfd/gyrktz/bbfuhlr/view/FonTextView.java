/*
 * Adds no behaviour to AppCompatTextView; the three constructors pass their arguments straight
 * through, so the view can be built in code, inflated from XML, or given a default style
 * attribute.
 */
package jzfd.gyrktz.bbfuhlr.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FonTextView extends AppCompatTextView {

    public FonTextView(Context context) {
        super(context);
    }

    public FonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
