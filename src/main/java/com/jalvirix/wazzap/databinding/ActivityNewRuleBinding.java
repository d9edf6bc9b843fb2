/*
 * Binds the new-rule activity layout and exposes its frame container as a public field. The layout
 * declares no variables or observed fields, so a rebind only clears the dirty flag. The static
 * viewIdMap puts the frame's id in slot 1 of the bindings array, and the constructor reads slot 0
 * as the root LinearLayout and slot 1 as the frame. Every inflate and bind factory ends in that
 * constructor, either through DataBindingUtil or through bind, which first checks the root view's
 * tag.
 */
package com.jalvirix.wazzap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvirix.wazzap.R;

public class ActivityNewRuleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final FrameLayout fragmentNewRule;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 1 is the index the constructor reads as fragmentNewRule; the root layout takes slot
        // 0.
        viewIdMap.put(R.id.fragment_newRule, 1);
    }

    public ActivityNewRuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 2 slots, matching the two views cast just below.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.fragmentNewRule = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so the first executeBindings run is what clears the flag.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; any nonzero value means a rebind is pending.
            dirtyFlags = 1L;
        }
        requestRebind();

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field initializer's -1 also counts as pending until the first executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so nothing is stored, yet every id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flags is all it takes for
            // hasPendingBindings to return false.
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityNewRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNewRuleBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_rule, root, attachToRoot, bindingComponent);

    }

    @NonNull
    public static ActivityNewRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.activity_new_rule, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static ActivityNewRuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact layout tag, including one whose tag is null, makes bind throw.
        if (!"layout/activity_new_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());

        }
        return new ActivityNewRuleBinding(bindingComponent, view);
    }
}
