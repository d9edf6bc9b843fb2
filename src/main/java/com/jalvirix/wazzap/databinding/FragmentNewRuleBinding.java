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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
 * Dirty flags: 0x1 rule, 0x2 presenter, 0x4 isHelpUsEnabled, then one bit per rule property
 * (0x8 ruleName, 0x10 replyText, 0x20 replyStyle, 0x40 startTime, 0x80 finishTime,
 * 0x100 enabledForGroups, 0x200 groupsCourtesyTime, 0x400 contactCourtesyTime) and 0x800 for
 * invalidateAll, which is also the only time the listeners that never change are set.
 */
public class FragmentNewRuleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views tagged binding_1 to binding_12 take those slots; views that only have an id follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_button__style_normal, 13);
        sViewsWithIds.put(R.id.radio_button__style_italic, 14);
        sViewsWithIds.put(R.id.radio_button__style_bold, 15);
        sViewsWithIds.put(R.id.radio_button__style_both, 16);
        sViewsWithIds.put(R.id.layout_newRule_weekdays, 17);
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
    public final RadioButton radioButtonStyleBold;
    @NonNull
    public final RadioButton radioButtonStyleBoth;
    @NonNull
    public final RadioButton radioButtonStyleItalic;
    @NonNull
    public final RadioButton radioButtonStyleNormal;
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
    private boolean mIsHelpUsEnabled;
    // listeners
    private OnClickListenerImpl mPresenterShowRuleNameDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterShowReplyTextDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterShowTimeDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterShowGroupCourtesyInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterShowContactCourtesyInfoAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl mPresenterOnStyleChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl1 mPresenterChangeHelpUsStatusAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener dsbNewRuleContactCourtesydsbValueChangedWhatever = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rule.contactCourtesyTime
            //         is rule.setContactCourtesyTime((long) callbackArg_0)
            int callbackArg_0 = dsbNewRuleContactCourtesy.getProgress();
            // localize variables for thread safety
            RealmRule rule = mRule;
            boolean ruleJavaLangObjectNull = (rule) != (null);
            if (ruleJavaLangObjectNull) {
                rule.setContactCourtesyTime(((long) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener dsbNewRuleGroupCourtesydsbValueChangedWhatever = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rule.groupsCourtesyTime
            //         is rule.setGroupsCourtesyTime((long) callbackArg_0)
            int callbackArg_0 = dsbNewRuleGroupCourtesy.getProgress();
            RealmRule rule = mRule;
            boolean ruleJavaLangObjectNull = (rule) != (null);
            if (ruleJavaLangObjectNull) {
                rule.setGroupsCourtesyTime(((long) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener radiogroupNewRuleReplyStylecheckedChildAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rule.replyStyle
            //         is rule.setReplyStyle((int) callbackArg_0)
            int callbackArg_0 = RadioGroupAdapter.getCheckedChild(radiogroupNewRuleReplyStyle);
            RealmRule rule = mRule;
            boolean ruleJavaLangObjectNull = (rule) != (null);
            if (ruleJavaLangObjectNull) {
                rule.setReplyStyle(((int) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener switchNewRuleGroupsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rule.enabledForGroups
            //         is rule.setEnabledForGroups((boolean) callbackArg_0)
            boolean callbackArg_0 = switchNewRuleGroups.isChecked();
            RealmRule rule = mRule;
            boolean ruleJavaLangObjectNull = (rule) != (null);
            if (ruleJavaLangObjectNull) {
                rule.setEnabledForGroups(((boolean) (callbackArg_0)));
            }
        }
    };

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewRuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.dsbNewRuleContactCourtesy = (DiscreteSeekBar) bindings[11];
        this.dsbNewRuleContactCourtesy.setTag(null);
        this.dsbNewRuleGroupCourtesy = (DiscreteSeekBar) bindings[8];
        this.dsbNewRuleGroupCourtesy.setTag(null);
        this.ivNewRuleContactCourtesyInfo = (ImageView) bindings[9];
        this.ivNewRuleContactCourtesyInfo.setTag(null);
        this.ivNewRuleGroupCourtesyInfo = (ImageView) bindings[6];
        this.ivNewRuleGroupCourtesyInfo.setTag(null);
        this.layoutNewRuleWeekdays = (LinearLayout) bindings[17];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButtonStyleBold = (RadioButton) bindings[15];
        this.radioButtonStyleBoth = (RadioButton) bindings[16];
        this.radioButtonStyleItalic = (RadioButton) bindings[14];
        this.radioButtonStyleNormal = (RadioButton) bindings[13];
        this.radiogroupNewRuleReplyStyle = (RadioGroup) bindings[3];
        this.radiogroupNewRuleReplyStyle.setTag(null);
        this.switchNewRuleGroups = (SwitchCompat) bindings[5];
        this.switchNewRuleGroups.setTag(null);
        this.switchNewRuleHelpUs = (SwitchCompat) bindings[12];
        this.switchNewRuleHelpUs.setTag(null);
        this.tvNewRuleContactCourtesyValue = (TextView) bindings[10];
        this.tvNewRuleContactCourtesyValue.setTag(null);
        this.tvNewRuleGroupCourtesyValue = (TextView) bindings[7];
        this.tvNewRuleGroupCourtesyValue.setTag(null);
        this.tvNewRuleReplyText = (TextView) bindings[2];
        this.tvNewRuleReplyText.setTag(null);
        this.tvNewRuleRuleName = (TextView) bindings[1];
        this.tvNewRuleRuleName.setTag(null);
        this.tvNewRuleTimeRange = (TextView) bindings[4];
        this.tvNewRuleTimeRange.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.rule == variableId) {
            setRule((RealmRule) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((NewRuleContract.Presenter) variable);
        }
        else if (BR.isHelpUsEnabled == variableId) {
            setIsHelpUsEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The binding listens to the rule from here on, so every property the rule notifies is written
     * to the views again.
     */
    public void setRule(@Nullable RealmRule Rule) {
        updateRegistration(0, Rule);
        this.mRule = Rule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rule);
        super.requestRebind();
    }

    public void setPresenter(@Nullable NewRuleContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setIsHelpUsEnabled(boolean IsHelpUsEnabled) {
        this.mIsHelpUsEnabled = IsHelpUsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isHelpUsEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRule((RealmRule) object, fieldId);
        }
        return false;
    }

    /**
     * BR._all (sent by setDaysEnabled) marks the whole rule dirty; any other id marks only the
     * views that show that property.
     */
    private boolean onChangeRule(RealmRule Rule, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.ruleName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.replyText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.replyStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.finishTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.enabledForGroups) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.groupsCourtesyTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.contactCourtesyTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RealmRule rule = mRule;
        NewRuleContract.Presenter presenter = mPresenter;
        boolean isHelpUsEnabled = mIsHelpUsEnabled;
        String ruleRuleName = null;
        String ruleReplyText = null;
        int ruleReplyStyle = 0;
        Typeface ruleReplyStyleTypeface = null;
        long ruleStartTime = 0;
        long ruleFinishTime = 0;
        String timeRangeText = null;
        boolean ruleEnabledForGroups = false;
        long ruleGroupsCourtesyTime = 0;
        String stringFormatterFormatSeekbarValuesContextRuleGroupsCourtesyTime = null;
        long ruleContactCourtesyTime = 0;
        String stringFormatterFormatSeekbarValuesContextRuleContactCourtesyTime = null;
        OnClickListenerImpl presenterShowRuleNameDialogAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterShowReplyTextDialogAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterShowTimeDialogAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 presenterShowGroupCourtesyInfoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 presenterShowContactCourtesyInfoAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl presenterOnStyleChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl1 presenterChangeHelpUsStatusAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        if ((dirtyFlags & 0xff9L) != 0) {


            if ((dirtyFlags & 0x809L) != 0) {

                    if (rule != null) {
                        // read rule.ruleName
                        ruleRuleName = rule.getRuleName();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (rule != null) {
                        // read rule.replyText
                        ruleReplyText = rule.getReplyText();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (rule != null) {
                        // read rule.replyStyle
                        ruleReplyStyle = rule.getReplyStyle();
                    }


                    // read rule.replyStyle == 1 ? Typeface.defaultFromStyle(Typeface.ITALIC) : rule.replyStyle == 2 ? Typeface.defaultFromStyle(Typeface.BOLD) : rule.replyStyle == 3 ? Typeface.defaultFromStyle(Typeface.BOLD_ITALIC) : Typeface.DEFAULT
                    // (the style is the radio button's position: 0 normal, 1 italic, 2 bold, 3 both)
                    ruleReplyStyleTypeface = ((ruleReplyStyle) == (1)) ? (Typeface.defaultFromStyle(Typeface.ITALIC)) : (((ruleReplyStyle) == (2)) ? (Typeface.defaultFromStyle(Typeface.BOLD)) : (((ruleReplyStyle) == (3)) ? (Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)) : (Typeface.DEFAULT)));
            }
            if ((dirtyFlags & 0x8c1L) != 0) {

                    if (rule != null) {
                        // read rule.startTime
                        ruleStartTime = rule.getStartTime();
                        // read rule.finishTime
                        ruleFinishTime = rule.getFinishTime();
                    }


                    // read StringFormatter.formatSimpleTime(rule.startTime) + " - " + StringFormatter.formatSimpleTime(rule.finishTime)
                    timeRangeText = ((StringFormatter.formatSimpleTime(ruleStartTime)) + (" - ")) + (StringFormatter.formatSimpleTime(ruleFinishTime));
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (rule != null) {
                        // read rule.enabledForGroups
                        ruleEnabledForGroups = rule.isEnabledForGroups();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (rule != null) {
                        // read rule.groupsCourtesyTime
                        ruleGroupsCourtesyTime = rule.getGroupsCourtesyTime();
                    }


                    // read StringFormatter.formatSeekbarValues(context, rule.groupsCourtesyTime)
                    stringFormatterFormatSeekbarValuesContextRuleGroupsCourtesyTime = StringFormatter.formatSeekbarValues(getRoot().getContext(), ruleGroupsCourtesyTime);
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (rule != null) {
                        // read rule.contactCourtesyTime
                        ruleContactCourtesyTime = rule.getContactCourtesyTime();
                    }


                    // read StringFormatter.formatSeekbarValues(context, rule.contactCourtesyTime)
                    stringFormatterFormatSeekbarValuesContextRuleContactCourtesyTime = StringFormatter.formatSeekbarValues(getRoot().getContext(), ruleContactCourtesyTime);
            }
        }
        if ((dirtyFlags & 0x802L) != 0) {



                if (presenter != null) {
                    // read presenter::showRuleNameDialog
                    presenterShowRuleNameDialogAndroidViewViewOnClickListener = (((mPresenterShowRuleNameDialogAndroidViewViewOnClickListener == null) ? (mPresenterShowRuleNameDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterShowRuleNameDialogAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showReplyTextDialog
                    presenterShowReplyTextDialogAndroidViewViewOnClickListener = (((mPresenterShowReplyTextDialogAndroidViewViewOnClickListener == null) ? (mPresenterShowReplyTextDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterShowReplyTextDialogAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showTimeDialog
                    presenterShowTimeDialogAndroidViewViewOnClickListener = (((mPresenterShowTimeDialogAndroidViewViewOnClickListener == null) ? (mPresenterShowTimeDialogAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterShowTimeDialogAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showGroupCourtesyInfo
                    presenterShowGroupCourtesyInfoAndroidViewViewOnClickListener = (((mPresenterShowGroupCourtesyInfoAndroidViewViewOnClickListener == null) ? (mPresenterShowGroupCourtesyInfoAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterShowGroupCourtesyInfoAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showContactCourtesyInfo
                    presenterShowContactCourtesyInfoAndroidViewViewOnClickListener = (((mPresenterShowContactCourtesyInfoAndroidViewViewOnClickListener == null) ? (mPresenterShowContactCourtesyInfoAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterShowContactCourtesyInfoAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onStyleChanged
                    presenterOnStyleChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mPresenterOnStyleChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mPresenterOnStyleChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mPresenterOnStyleChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(presenter));
                    // read presenter::changeHelpUsStatus
                    presenterChangeHelpUsStatusAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mPresenterChangeHelpUsStatusAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mPresenterChangeHelpUsStatusAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mPresenterChangeHelpUsStatusAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(presenter));
                }
        }
        // batch finished
        // Values are written before the listeners are set, so the first pass writes nothing back
        // to the rule.
        if ((dirtyFlags & 0x809L) != 0) {
            // api target 1

            this.tvNewRuleRuleName.setText(ruleRuleName);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // api target 1

            this.tvNewRuleReplyText.setText(ruleReplyText);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // api target 1

            this.tvNewRuleReplyText.setTypeface(ruleReplyStyleTypeface);
            RadioGroupAdapter.setCheckedChild(this.radiogroupNewRuleReplyStyle, ruleReplyStyle);
        }
        if ((dirtyFlags & 0x8c1L) != 0) {
            // api target 1

            this.tvNewRuleTimeRange.setText(timeRangeText);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            // api target 1

            this.switchNewRuleGroups.setChecked(ruleEnabledForGroups);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // api target 1

            this.tvNewRuleGroupCourtesyValue.setText(stringFormatterFormatSeekbarValuesContextRuleGroupsCourtesyTime);
            DataBindingAdapters.setSeekBarProgress(this.dsbNewRuleGroupCourtesy, ruleGroupsCourtesyTime);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            this.tvNewRuleContactCourtesyValue.setText(stringFormatterFormatSeekbarValuesContextRuleContactCourtesyTime);
            DataBindingAdapters.setSeekBarProgress(this.dsbNewRuleContactCourtesy, ruleContactCourtesyTime);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // api target 1

            this.switchNewRuleHelpUs.setChecked(isHelpUsEnabled);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // api target 1

            this.tvNewRuleRuleName.setOnClickListener(presenterShowRuleNameDialogAndroidViewViewOnClickListener);
            this.tvNewRuleReplyText.setOnClickListener(presenterShowReplyTextDialogAndroidViewViewOnClickListener);
            this.tvNewRuleTimeRange.setOnClickListener(presenterShowTimeDialogAndroidViewViewOnClickListener);
            this.ivNewRuleGroupCourtesyInfo.setOnClickListener(presenterShowGroupCourtesyInfoAndroidViewViewOnClickListener);
            this.ivNewRuleContactCourtesyInfo.setOnClickListener(presenterShowContactCourtesyInfoAndroidViewViewOnClickListener);
            RadioGroupAdapter.setRadioGroupListener(this.radiogroupNewRuleReplyStyle, presenterOnStyleChangedAndroidWidgetRadioGroupOnCheckedChangeListener, radiogroupNewRuleReplyStylecheckedChildAttrChanged);
            this.switchNewRuleHelpUs.setOnCheckedChangeListener(presenterChangeHelpUsStatusAndroidWidgetCompoundButtonOnCheckedChangeListener);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            DataBindingAdapters.setIndicatorFormatter(this.dsbNewRuleGroupCourtesy, ("%d ") + (dsbNewRuleGroupCourtesy.getResources().getString(R.string.time_units_seconds)));
            DiscreteBarBindingAdapter.setOnProgressChangeListener(this.dsbNewRuleGroupCourtesy, (DiscreteBarBindingAdapter.OnStartTrackingTouch)null, (DiscreteBarBindingAdapter.OnStopTrackingTouch)null, (DiscreteBarBindingAdapter.OnProgressChanged)null, dsbNewRuleGroupCourtesydsbValueChangedWhatever);
            DataBindingAdapters.setIndicatorFormatter(this.dsbNewRuleContactCourtesy, ("%d ") + (dsbNewRuleContactCourtesy.getResources().getString(R.string.time_units_seconds)));
            DiscreteBarBindingAdapter.setOnProgressChangeListener(this.dsbNewRuleContactCourtesy, (DiscreteBarBindingAdapter.OnStartTrackingTouch)null, (DiscreteBarBindingAdapter.OnStopTrackingTouch)null, (DiscreteBarBindingAdapter.OnProgressChanged)null, dsbNewRuleContactCourtesydsbValueChangedWhatever);
            // android:checkedAttrChanged: the switch's only listener reports each change back
            this.switchNewRuleGroups.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    switchNewRuleGroupsandroidCheckedAttrChanged.onChange();
                }
            });
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private NewRuleContract.Presenter value;
        public OnClickListenerImpl setValue(NewRuleContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showRuleNameDialog(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private NewRuleContract.Presenter value;
        public OnClickListenerImpl1 setValue(NewRuleContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showReplyTextDialog(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private NewRuleContract.Presenter value;
        public OnClickListenerImpl2 setValue(NewRuleContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showTimeDialog(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private NewRuleContract.Presenter value;
        public OnClickListenerImpl3 setValue(NewRuleContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showGroupCourtesyInfo(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private NewRuleContract.Presenter value;
        public OnClickListenerImpl4 setValue(NewRuleContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showContactCourtesyInfo(arg0);
        }
    }
    public static class OnCheckedChangeListenerImpl implements RadioGroup.OnCheckedChangeListener{
        private NewRuleContract.Presenter value;
        public OnCheckedChangeListenerImpl setValue(NewRuleContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            this.value.onStyleChanged(arg0, arg1);
        }
    }
    public static class OnCheckedChangeListenerImpl1 implements CompoundButton.OnCheckedChangeListener{
        private NewRuleContract.Presenter value;
        public OnCheckedChangeListenerImpl1 setValue(NewRuleContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.changeHelpUsStatus(arg0, arg1);
        }
    }

    @NonNull
    public static FragmentNewRuleBinding bind(@NonNull View view) {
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
