/*
 * Provides two-way binding of a RadioGroup's checked button by child position instead of view id.
 * Setting an index checks that child's id; each checked change notifies the bound listener and
 * then the inverse listener, which reads the position back through getCheckedChild.
 */
package com.jalvirix.wazzap.bindings;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.view.View;
import android.widget.RadioGroup;

public class RadioGroupAdapter {

    @BindingAdapter("checkedChild")
    public static void setCheckedChild(RadioGroup radioGroup, int childIndex) {
        View childToCheck = radioGroup.getChildAt(childIndex);
        // An index with no child, for example -1 or one equal to the child count, throws instead
        // of clearing the selection.
        if (childToCheck == null) {
            throw new RuntimeException("Index out of bounds on radio group. You are trying to check a non existing item");
        } else {
            radioGroup.check(childToCheck.getId());
        }
    }

    @BindingAdapter(value = {"android:onCheckedChanged", "checkedChildAttrChanged"}, requireAll = false)
    public static void setRadioGroupListener(final RadioGroup radioGroup,
                                             final RadioGroup.OnCheckedChangeListener listener,
                                             final InverseBindingListener attrChange) {
        if (listener == null && attrChange == null) {
            radioGroup.setOnCheckedChangeListener(null);
        } else {
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (listener != null) {
                    listener.onCheckedChanged(radioGroup, checkedId);
                }
                if (attrChange != null) {
                    attrChange.onChange();
                }
            });
        }

    }

    @InverseBindingAdapter(attribute = "checkedChild", event = "checkedChildAttrChanged")
    public static int getCheckedChild(RadioGroup radioGroup) {
        // With nothing checked the id is -1, no view is found, and indexOfChild returns -1.
        return radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
    }

}
