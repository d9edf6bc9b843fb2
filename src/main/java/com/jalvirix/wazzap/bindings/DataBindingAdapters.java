/*
 * Two one-way data binding adapters that push a value and an indicator format string onto a
 * DiscreteSeekBar.
 */
package com.jalvirix.wazzap.bindings;

import android.databinding.BindingAdapter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class DataBindingAdapters {

	@BindingAdapter("dsb_value")
	public static void setSeekBarProgress(DiscreteSeekBar pDiscreteSeekBar, long pValue) {
		// A long beyond int range wraps on this cast.
		pDiscreteSeekBar.setProgress((int) pValue);
	}

	@BindingAdapter("dsb_indicatorFormatter")
	public static void setIndicatorFormatter(DiscreteSeekBar pDiscreteSeekBar, String pFormatter) {
		pDiscreteSeekBar.setIndicatorFormatter(pFormatter);
	}
}
