/*
 * A plain TextView with only the Context constructor, so layout XML cannot inflate it.
 */
package com.obroria.goodmorningimage;

import android.content.Context;
import android.widget.TextView;

/** The user's text drawn over the image. */
public class OverlayTextView extends TextView {
    public OverlayTextView(Context context) {
        super(context);
    }
}
