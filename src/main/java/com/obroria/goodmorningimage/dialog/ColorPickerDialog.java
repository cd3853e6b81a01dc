/*
 * Builds three 0 to 255 sliders, in red, green, blue order, above an OK button, each preset from a
 * channel of the initial colour. OK reports Color.rgb of the slider values and closes the dialog;
 * dismissing it any other way reports nothing.
 */
package com.obroria.goodmorningimage.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/** Red, green and blue sliders starting at the initial colour; OK reports the colour chosen. */
public class ColorPickerDialog extends Dialog {

    public interface ColorPickerListener {
        void onColorSelected(int color);
    }

    public ColorPickerDialog(Context context, int initialColor, final ColorPickerListener listener) {
        super(context);
        setTitle("Text colour");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final SeekBar red = slider(layout, Color.red(initialColor));
        final SeekBar green = slider(layout, Color.green(initialColor));
        final SeekBar blue = slider(layout, Color.blue(initialColor));
        Button ok = new Button(context);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Color.rgb makes the result opaque and drops alpha: an initial 0x80FF8000 presets
                // 255, 128, 0, and OK unchanged reports 0xFFFF8000.
                listener.onColorSelected(Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress()));
                dismiss();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    private static SeekBar slider(LinearLayout layout, int value) {
        SeekBar slider = new SeekBar(layout.getContext());
        // 255 is the largest 8-bit channel value, so every slider position maps to a valid
        // channel.
        slider.setMax(255);
        slider.setProgress(value);
        layout.addView(slider);
        return slider;
    }
}
