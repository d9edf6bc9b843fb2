/*
 * Attaches generated data binding to the main screen. The constructor walks the inflated views
 * once, keeps the navigation bar, auto-reply switch and toolbar as public fields, and schedules a
 * binding pass. Callers get an instance through bind and may hand it the handler, but a pass only
 * clears the dirty flags under the binding's lock.
 */
package com.jalvirix.wazzap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvirix.wazzap.BR;
import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.activities.MainActivity;

/**
 * Binding for the main screen layout. Its one variable, the handler, is stored but no expression of
 * the layout reads it, so binding writes nothing to the views.
 */
public class ActivityMainBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final BottomNavigationView navigation;
    @NonNull
    public final SwitchCompat switchMainEnableAutoReply;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Kept only; nothing in this class reads it back.
     */
    @Nullable
    private MainActivity handler;
    /**
     * This starts at -1 so every bit counts as dirty until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // The root takes slot 0 and the three views found by id take slots 1 to 3, so mapBindings
        // is asked for 4 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.navigation, 1);
        viewIdMap.put(R.id.switchMainEnableAutoReply, 2);
        viewIdMap.put(R.id.toolbar, 3);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class this binding observes no fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        Object[] os = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.navigation = (BottomNavigationView) os[1];
        this.switchMainEnableAutoReply = (SwitchCompat) os[2];
        this.toolbar = (Toolbar) os[3];
        this.rootLayout = (LinearLayout) os[0];
        // The layout tag was only needed by bind to check the view, so it is cleared before
        // setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and asks for a rebind, so hasPendingBindings stays true until that
        // first pass runs.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 belongs to the handler; 0x2 stands for the whole layout.
            dirtyFlags = 2L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            if (this.dirtyFlags != 0L) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.handler is taken; any other id returns false so the caller learns the variable
        // is not part of this layout. The cast throws if the value is not a MainActivity.
        if (BR.handler == variableId) {
            setHandler((MainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No expression reads the handler, so setting it marks nothing dirty.
     */
    public void setHandler(@Nullable MainActivity handler) {
        this.handler = handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change can arrive.
        return false;

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This only clears the flags. No expression of the layout writes to a view.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Data binding puts this tag on the layout root. Binding a view inflated from any other
        // layout throws here.
        if (!"layout/activity__main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());

        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
