/*
 * Supplies the welcome slide of the intro: onCreateView only inflates the slide's layout, with no
 * state or input handling.
 */
package com.jalvirix.wazzap.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirix.wazzap.R;

/**
 * First intro slide: names the app and tells what it does.
 */
public class IntroWelcomeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container only supplies layout params here; the fragment manager does the attaching.
        return inflater.inflate(R.layout.fragment__slide__welcome, container, false);
    }
}
