/*
 * Two-way binding between a RealmRule and the rule editor views. Setting the rule, presenter or
 * help value sets a dirty bit and requests a rebind. executeBindings then copies the rule into the
 * text views, radio group, switches and seek bars, and wires the presenter's handlers. On a full
 * pass it also attaches inverse listeners that write user edits back into the rule. Because the
 * binding watches the rule, each rule setter that notifies marks it dirty again, so views and rule
 * stay in step.
 */
package com.jalvirix.wazzap.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvirix.wazzap.BR;
import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.bindings.DataBindingAdapters;
import com.jalvirix.wazzap.bindings.DiscreteBarBindingAdapter;
import com.jalvirix.wazzap.bindings.RadioGroupAdapter;
import com.jalvirix.wazzap.contracts.NewRuleContract;
import com.jalvirix.wazzap.model.realm.RealmRule;
import com.jalvirix.wazzap.utils.StringFormatter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Binding for the rule editor layout, with the variables rule, presenter and isHelpUsEnabled.
 *
 * Dirty flags: 0x1 rule (set again on every property the rule notifies), 0x2 presenter,
 * 0x4 isHelpUsEnabled and 0x8 for invalidateAll, which is also the only time the listeners that
 * never change are set.
 */
public class FragmentNewRuleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views tagged binding_1 to binding_12 take those slots; the weekdays container follows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_newRule_weekdays, 13);
    }

    // views
    @NonNull
    public final DiscreteSeekBar dsbNewRuleContactCourtesy;
    @NonNull
    public final DiscreteSeekBar dsbNewRuleGroupCourtesy;
    @NonNull
    public final ImageView ivNewRuleContactCourtesyInfo;
    @NonNull
    public final ImageView ivNewRuleGroupCourtesyInfo;
    @NonNull
    public final LinearLayout layoutNewRuleWeekdays;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RadioGroup radiogroupNewRuleReplyStyle;
    @NonNull
    public final SwitchCompat switchNewRuleGroups;
    @NonNull
    public final SwitchCompat switchNewRuleHelpUs;
    @NonNull
    public final TextView tvNewRuleContactCourtesyValue;
    @NonNull
    public final TextView tvNewRuleGroupCourtesyValue;
    @NonNull
    public final TextView tvNewRuleReplyText;
    @NonNull
    public final TextView tvNewRuleRuleName;
    @NonNull
    public final TextView tvNewRuleTimeRange;
    // variables
    @Nullable
    private RealmRule mRule;
    @Nullable
    private NewRuleContract.Presenter mPresenter;
    /**
     * Defaults to false, so the first pass unchecks the help switch unless the value was set
     * before that pass runs.
     */
    private boolean mIsHelpUsEnabled;
    // Inverse Binding Event Handlers: each writes the view's value back to the rule
    private final InverseBindingListener dsbNewRuleContactCourtesydsbValueChangedWhatever;
    private final InverseBindingListener dsbNewRuleGroupCourtesydsbValueChangedWhatever;
    private final InverseBindingListener radiogroupNewRuleReplyStylecheckedChildAttrChanged;
    private final InverseBindingListener switchNewRuleGroupsandroidCheckedAttrChanged;

    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewRuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot; slot 0 is the rule, registered in setRule.
        super(bindingComponent, root, 1);
        // The casts below rely on this slot order, so changing a view's type or binding tag in the
        // layout must be matched here.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.tvNewRuleRuleName = (TextView) bindings[1];
        this.tvNewRuleReplyText = (TextView) bindings[2];
        this.radiogroupNewRuleReplyStyle = (RadioGroup) bindings[3];
        this.tvNewRuleTimeRange = (TextView) bindings[4];
        this.switchNewRuleGroups = (SwitchCompat) bindings[5];
        this.ivNewRuleGroupCourtesyInfo = (ImageView) bindings[6];
        this.tvNewRuleGroupCourtesyValue = (TextView) bindings[7];
        this.dsbNewRuleGroupCourtesy = (DiscreteSeekBar) bindings[8];
        this.ivNewRuleContactCourtesyInfo = (ImageView) bindings[9];
        this.tvNewRuleContactCourtesyValue = (TextView) bindings[10];
        this.dsbNewRuleContactCourtesy = (DiscreteSeekBar) bindings[11];
        this.switchNewRuleHelpUs = (SwitchCompat) bindings[12];
        this.layoutNewRuleWeekdays = (LinearLayout) bindings[13];
        // The binding_N tags are only for mapBindings.
        for (int i = 0; i < 13; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Attaches this binding to the root view so it can be found again from the view.
        setRootTag(root);
        // Each inverse listener reads the view at the moment it fires and writes into whatever
        // rule is current, skipping the write when none is set. The rule's setter then notifies,
        // which marks bit 0x1 and rebinds the views from the rule.
        dsbNewRuleContactCourtesydsbValueChangedWhatever = () -> {
            if (mRule != null) mRule.setContactCourtesyTime(dsbNewRuleContactCourtesy.getProgress());
        };
        dsbNewRuleGroupCourtesydsbValueChangedWhatever = () -> {
            if (mRule != null) mRule.setGroupsCourtesyTime(dsbNewRuleGroupCourtesy.getProgress());
        };
        radiogroupNewRuleReplyStylecheckedChildAttrChanged = () -> {
            // The value written is whatever RadioGroupAdapter reports for the group, which the
            // forward pass set from replyStyle.
            if (mRule != null) mRule.setReplyStyle(RadioGroupAdapter.getCheckedChild(radiogroupNewRuleReplyStyle));
        };
        switchNewRuleGroupsandroidCheckedAttrChanged = () -> {
            if (mRule != null) mRule.setEnabledForGroups(switchNewRuleGroups.isChecked());
        };
        // Runs the first pass with only 0x8 set; every branch of executeBindings includes that
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in each mask of executeBindings (0x9, 0xc, 0xa, 0x8), so a full invalidate
            // rewrites the values, rewires the presenter and reattaches the fixed listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. The isHelpUsEnabled branch unboxes, so a null value there
        // throws.
        if (BR.rule == variableId) {
            setRule((RealmRule) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((NewRuleContract.Presenter) variable);
        } else if (BR.isHelpUsEnabled == variableId) {
            setIsHelpUsEnabled((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The binding listens to the rule from here on, so every property the rule notifies is written
     * to the views again.
     */
    public void setRule(@Nullable RealmRule Rule) {
        // Slot 0 now watches this rule in place of any earlier one; passing null stops the
        // watching.
        updateRegistration(0, Rule);
        this.mRule = Rule;
        setDirty(0x1L, BR.rule);
    }

    public void setPresenter(@Nullable NewRuleContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        setDirty(0x2L, BR.presenter);
    }

    public void setIsHelpUsEnabled(boolean IsHelpUsEnabled) {
        this.mIsHelpUsEnabled = IsHelpUsEnabled;
        setDirty(0x4L, BR.isHelpUsEnabled);
    }

    /**
     * Every variable setter goes through here, so setting the same value again still triggers a
     * pass. notifyPropertyChanged reports the variable to the binding's own listeners.
     */
    private void setDirty(long flag, int variableId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property id from the rule, _all included, sets bit 0x1. Returning true makes the
        // base class schedule a rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a change that arrives during the pass
        // sets bits again and causes another pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works with the same rule and presenter.
        final RealmRule rule = mRule;
        final NewRuleContract.Presenter presenter = mPresenter;
        // Values are written before the listeners are set, so the first pass writes nothing back
        // to the rule.
        if ((dirtyFlags & 0x9L) != 0 && rule != null) {
            // Reached for bit 0x1 or 0x8; with a null rule the views keep what they showed. For
            // example, setRule alone leaves 0x1, which enters here and skips the presenter and
            // fixed-listener blocks.
            int replyStyle = rule.getReplyStyle();
            tvNewRuleRuleName.setText(rule.getRuleName());
            // The typeface below follows replyStyle; any value outside 1 to 3, such as 4, falls
            // back to Typeface.DEFAULT.
            tvNewRuleReplyText.setText(rule.getReplyText());
            // rule.replyStyle is the radio button's position: 0 normal, 1 italic, 2 bold, 3 both
            tvNewRuleReplyText.setTypeface(replyStyle == 1 ? Typeface.defaultFromStyle(Typeface.ITALIC)
                    : replyStyle == 2 ? Typeface.defaultFromStyle(Typeface.BOLD)
                    : replyStyle == 3 ? Typeface.defaultFromStyle(Typeface.BOLD_ITALIC) : Typeface.DEFAULT);
            RadioGroupAdapter.setCheckedChild(radiogroupNewRuleReplyStyle, replyStyle);
            // Shows the start and finish times as two formatted parts joined by " - ".
            tvNewRuleTimeRange.setText(StringFormatter.formatSimpleTime(rule.getStartTime()) + " - "
                    + StringFormatter.formatSimpleTime(rule.getFinishTime()));
            // On the first pass the switch has no listener yet. Later, the listener fires only if
            // the state actually changes, and then writes the same value back to the rule.
            switchNewRuleGroups.setChecked(rule.isEnabledForGroups());
            // The root's context is used for formatting; the same courtesy value also moves the
            // seek bar on the next line.
            tvNewRuleGroupCourtesyValue.setText(StringFormatter.formatSeekbarValues(getRoot().getContext(), rule.getGroupsCourtesyTime()));
            DataBindingAdapters.setSeekBarProgress(dsbNewRuleGroupCourtesy, rule.getGroupsCourtesyTime());
            tvNewRuleContactCourtesyValue.setText(StringFormatter.formatSeekbarValues(getRoot().getContext(), rule.getContactCourtesyTime()));
            DataBindingAdapters.setSeekBarProgress(dsbNewRuleContactCourtesy, rule.getContactCourtesyTime());
        }
        // The help switch follows its own bit or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            switchNewRuleHelpUs.setChecked(mIsHelpUsEnabled);
        }
        // With a null presenter the views keep any listeners set on an earlier pass.
        if ((dirtyFlags & 0xaL) != 0 && presenter != null) {
            // Method references make new listener objects on each pass, so the views always call
            // the current presenter.
            tvNewRuleRuleName.setOnClickListener(presenter::showRuleNameDialog);
            tvNewRuleReplyText.setOnClickListener(presenter::showReplyTextDialog);
            tvNewRuleTimeRange.setOnClickListener(presenter::showTimeDialog);
            ivNewRuleGroupCourtesyInfo.setOnClickListener(presenter::showGroupCourtesyInfo);
            ivNewRuleContactCourtesyInfo.setOnClickListener(presenter::showContactCourtesyInfo);
            // The group gets both the presenter's callback and the inverse listener that writes
            // replyStyle back.
            RadioGroupAdapter.setRadioGroupListener(radiogroupNewRuleReplyStyle, presenter::onStyleChanged, radiogroupNewRuleReplyStylecheckedChildAttrChanged);
            switchNewRuleHelpUs.setOnCheckedChangeListener(presenter::changeHelpUsStatus);
        }
        // Only a full invalidate reaches this block. The constructor's pass is the first, and each
        // later invalidateAll attaches fresh listeners again.
        if ((dirtyFlags & 0x8L) != 0) {
            // The seek bar indicators use this pattern, with %d taking the value and the resource
            // text following it.
            String secondsFormat = "%d " + getRoot().getResources().getString(R.string.time_units_seconds);
            DataBindingAdapters.setIndicatorFormatter(dsbNewRuleGroupCourtesy, secondsFormat);
            DiscreteBarBindingAdapter.setOnProgressChangeListener(dsbNewRuleGroupCourtesy, null, null, null, dsbNewRuleGroupCourtesydsbValueChangedWhatever);
            DataBindingAdapters.setIndicatorFormatter(dsbNewRuleContactCourtesy, secondsFormat);
            DiscreteBarBindingAdapter.setOnProgressChangeListener(dsbNewRuleContactCourtesy, null, null, null, dsbNewRuleContactCourtesydsbValueChangedWhatever);
            // android:checkedAttrChanged: the switch's only listener reports each change back
            switchNewRuleGroups.setOnCheckedChangeListener((buttonView, isChecked) -> switchNewRuleGroupsandroidCheckedAttrChanged.onChange());
        }
    }

    @NonNull
    public static FragmentNewRuleBinding bind(@NonNull View view) {
        // Uses the default component set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewRuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Data binding puts this tag on the layout root. Binding a view inflated from any other
        // layout throws here.
        if (!"layout/fragment__new_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewRuleBinding(bindingComponent, view);
    }
}
