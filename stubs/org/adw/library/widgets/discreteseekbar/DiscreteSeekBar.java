package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvirix.wazzap.R;

/**
 * Stand-in for the DiscreteSeekBar widget library (org.adw.library.widgets.discreteseekbar), which
 * is not served: a framework SeekBar from dsb_min to dsb_max starting at dsb_value, with a label
 * above it that shows the value through the indicator formatter while the thumb is dragged.
 */
public class DiscreteSeekBar extends LinearLayout {

    private final int min;
    private final SeekBar seekBar;
    private final TextView indicator;
    private String indicatorFormatter;
    private OnProgressChangeListener listener;

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiscreteSeekBar);
        min = a.getInt(R.styleable.DiscreteSeekBar_dsb_min, 0);
        int max = a.getInt(R.styleable.DiscreteSeekBar_dsb_max, 100);
        int value = a.getInt(R.styleable.DiscreteSeekBar_dsb_value, min);
        a.recycle();

        indicator = new TextView(context);
        indicator.setVisibility(View.GONE);
        // The label takes room above the bar, so showing it pushes the bar down; the library's
        // indicator floats in a popup over the thumb instead.
        addView(indicator, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // The framework bar counts from 0, so it holds the value minus min.
        seekBar = new SeekBar(context);
        seekBar.setMax(max - min);
        seekBar.setProgress(value - min);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                indicator.setText(formatIndicator(progress + min));
                if (listener != null) {
                    listener.onProgressChanged(DiscreteSeekBar.this, progress + min, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                indicator.setText(formatIndicator(getProgress()));
                indicator.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onStartTrackingTouch(DiscreteSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                indicator.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onStopTrackingTouch(DiscreteSeekBar.this);
                }
            }
        });
        addView(seekBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private String formatIndicator(int value) {
        return indicatorFormatter == null ? String.valueOf(value) : String.format(indicatorFormatter, value);
    }

    /**
     * A value outside min..max is clamped. The listener hears only a real change, with fromUser
     * false.
     */
    public void setProgress(int progress) {
        seekBar.setProgress(progress - min);
    }

    public int getProgress() {
        return seekBar.getProgress() + min;
    }

    /**
     * A String.format pattern for the value, such as "%d s".
     */
    public void setIndicatorFormatter(String formatter) {
        indicatorFormatter = formatter;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }
}
