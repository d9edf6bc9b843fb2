/*
 * Shows the explanation slide of the intro by inflating its fixed layout; the fragment holds no
 * state and handles no input.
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
 * Last intro slide: tells that incoming messenger messages are answered with the rule's reply while
 * the switch on the main screen is on.
 */
public class IntroExplanationFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment__slide__explanation, container, false);
    }
}
