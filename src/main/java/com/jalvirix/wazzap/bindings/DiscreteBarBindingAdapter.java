/*
 * Lets layouts bind DiscreteSeekBar callbacks and a two-way dsb_value. The inverse binding reads
 * getProgress whenever the dsb_valueChangedWhatever event fires; that event's listener arrives as
 * attrChanged in the single listener installed here, which passes each callback on to whichever
 * handlers were bound.
 */
package com.jalvirix.wazzap.bindings;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

@InverseBindingMethods({
		@InverseBindingMethod(type = DiscreteSeekBar.class, attribute = "dsb_value", method = "getProgress", event = "dsb_valueChangedWhatever")
})
public class DiscreteBarBindingAdapter {
    // requireAll is false, so any subset of the four attributes may be bound; unbound ones arrive
    // as null.
    @BindingAdapter(value = {
            "android:onStartTrackingTouch",
            "android:onStopTrackingTouch",
            "android:onProgressChanged",
            "dsb_valueChangedWhatever" }, requireAll = false)
    public static void setOnProgressChangeListener(final DiscreteSeekBar view,
                                            final OnStartTrackingTouch start,
                                            final OnStopTrackingTouch stop,
                                            final OnProgressChanged progressChanged,
                                            final InverseBindingListener attrChanged) {
        // With nothing bound, the listener is cleared instead of installing one that does nothing.
        if (start == null && stop == null && progressChanged == null && attrChanged == null) {
            view.setOnProgressChangeListener(null);
        } else {
            view.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                    // The bound handler runs before attrChanged, so it sees the new progress
                    // before binding reads it back into the model.
                    if (progressChanged != null) {
                        progressChanged.onProgressChanged(seekBar, progress, fromUser);
                    }
                    if (attrChanged != null) {
                        attrChanged.onChange();
                    }
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                    if (start != null) {
                        start.onStartTrackingTouch(seekBar);
                    }
                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                    if (stop != null) {
                        stop.onStopTrackingTouch(seekBar);
                    }
                }
            });
        }
    }
    // One-method interfaces matching the seekbar listener's callbacks, so each attribute can take
    // a lambda or method reference.
    public interface OnStartTrackingTouch {
        void onStartTrackingTouch(DiscreteSeekBar seekBar);
    }
    public interface OnStopTrackingTouch {
        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }
    public interface OnProgressChanged {
        void onProgressChanged(DiscreteSeekBar discreteSeekBar, int progress, boolean fromUser);
    }
}
