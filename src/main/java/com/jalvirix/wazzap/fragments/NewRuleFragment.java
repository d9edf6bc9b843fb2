/*
 * Shows and edits one auto-reply rule as the passive view of a presenter. Input from the name and
 * reply dialogs, the time range picker and the weekday buttons goes to the presenter's update
 * methods, and the presenter pushes data back through setRule, populateWeekDays, changeReplyStyle
 * and the dialog methods. The presenter must be set through setPresenter before onStart, which
 * hands it to the binding and starts it; onPause saves the rule and onStop stops the presenter.
 * The binding is created in onCreateView, so it must exist before setRule or changeReplyStyle is
 * called. Reply text is capped at 180 characters, and replies kept in app preferences are offered
 * as autocomplete suggestions.
 */
package com.jalvirix.wazzap.fragments;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.borax12.materialdaterangepicker.time.RadialPickerLayout;
import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.michael.easydialog.EasyDialog;
import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.activities.MainActivity;
import com.jalvirix.wazzap.application.AppPreferencesHandler;
import com.jalvirix.wazzap.contracts.NewRuleContract;
import com.jalvirix.wazzap.databinding.FragmentNewRuleBinding;
import com.jalvirix.wazzap.model.realm.RealmRule;
import com.touchboarder.weekdaysbuttons.WeekdaysDataItem;
import com.touchboarder.weekdaysbuttons.WeekdaysDataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;

import timber.log.Timber;

public class NewRuleFragment
        extends Fragment
        implements TimePickerDialog.OnTimeSetListener, NewRuleContract.View, WeekdaysDataSource.Callback {

    /**
     * Serves both as the input length filter and as the denominator of the live character counter.
     */
    public static final int MAX_REPLY_TEXT_CHARACTERS = 180;
    /**
     * Stays null until setPresenter; onStart, onPause and onStop all dereference it.
     */
    private NewRuleContract.Presenter presenter;
    private FragmentNewRuleBinding ruleBinding;

    public static NewRuleFragment newInstance(int requestedRuleId) {
        Bundle arguments = new Bundle();
        arguments.putInt(MainActivity.EXTRA_RULE_ID, requestedRuleId);
        NewRuleFragment fragment = new NewRuleFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Timber.d("onCreateView");
        // The help-us flag is read from preferences only here, so a change to it appears only when
        // the view is created again.
        View root = inflater.inflate(R.layout.fragment__new_rule, container, false);
        ruleBinding = FragmentNewRuleBinding.bind(root);
        ruleBinding.setIsHelpUsEnabled(AppPreferencesHandler.getInstance(getActivity()).isHelpUsLinkEnabled());
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.d("OnActivityCreated");

    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("onStart");

        // The binding gets the presenter on every start, before presenter.start() runs.
        ruleBinding.setPresenter(presenter);
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on each pause keeps edits when the user leaves the screen, even if no dialog was
        // confirmed.
        presenter.saveRule();
        Timber.d("onPause");
    }



    @Override
    public void onStop() {
        super.onStop();
        Timber.d("OnStop");
        // Pairs with presenter.start() in onStart.
        presenter.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy");
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDayStart, int minuteStart, int hourOfDayEnd, int minuteEnd) {
        // Both ends of the range arrive in one callback and are forwarded unchanged as 24-hour
        // values, since showTimeDialog opens the picker in 24-hour mode.
        presenter.updateRuleRangeTime(hourOfDayStart, minuteStart, hourOfDayEnd, minuteEnd);
    }

    @Override
    public void onWeekdaysItemClicked(int pAttachId, WeekdaysDataItem pWeekdaysDataItem) {
        Timber.d("pI : %d", pAttachId);
        Timber.d("pWeekDaysDataItem Label: %s", pWeekdaysDataItem.getLabel());
        Timber.d("pWeekDaysDataItem CalendarDay Id: %d", pWeekdaysDataItem.getCalendarDayId());
        Timber.d("pWeekDaysDataItem Position: %d", pWeekdaysDataItem.getPosition());


    }

    @Override
    public void onWeekdaysSelected(int pAttachId, ArrayList<WeekdaysDataItem> pArrayList) {

        Timber.d("pI : %d", pAttachId);
        presenter.updateWeekDays(pArrayList);

    }


    @Override
    public void setPresenter(@NonNull NewRuleContract.Presenter pPresenter) {
        presenter = pPresenter;
    }

    @Override
    public void showTimeDialog(View v, long startTime, long endTime) {
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTimeInMillis(startTime);

        Calendar calendarStop = Calendar.getInstance();
        calendarStop.setTimeInMillis(endTime);

        // The true argument selects 24-hour mode; the end hour and minute follow it.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                this,
                calendarStart.get(Calendar.HOUR_OF_DAY),
                calendarStart.get(Calendar.MINUTE),
                true,
                calendarStop.get(Calendar.HOUR_OF_DAY),
                calendarStop.get(Calendar.MINUTE)
        );
        timePickerDialog.show(getActivity().getFragmentManager(), "TimePickerDialog");
    }

    @Override
    public void setRule(RealmRule rule) {
        // Hands the rule to the binding, whose layout expressions render its fields.
        ruleBinding.setRule(rule);
    }

    @Override
    public void showNameDialog(String ruleName) {


        // The dialog is pre-filled with the current name, and the callback forwards the input
        // untrimmed, with no empty check of its own.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_rule_name_title)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(getString(R.string.dialog_rule_name_input_hint), ruleName, (dialog, input) -> {
                    presenter.updateRuleName(input.toString());
                })
                .show();


    }

    @Override
    public void showReplyTextDialog(String ruleReplyText) {
        // The custom view is built first, so its children can be found and wired up before the
        // dialog is shown.
        final MaterialDialog replyTextDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_rule_reply_text_title)
                .customView(R.layout.dialog_reply_input, true)
                .build();

        View view = replyTextDialog.getView();
        final TextView characterCount = view.findViewById(R.id.textview_dialogReply_characterCount);
        final AutoCompleteTextView replyEditText = view.findViewById(R.id.actv_dialog_reply_reply);
        Set<String> savedReplies = AppPreferencesHandler.getInstance(getActivity()).getSavedReplies();

        // Android applies a threshold of 1 for values of 0 or less, so suggestions appear after
        // the first typed character.
        replyEditText.setThreshold(0);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>
                (getActivity(), android.R.layout.simple_list_item_1, savedReplies.toArray(new String[savedReplies.size()]));

        replyEditText.setAdapter(arrayAdapter);

        Button acceptButton = view.findViewById(R.id.button_dialogReply_accept);
        Button saveReplyButton = view.findViewById(R.id.bt__dialog_reply_input__save_reply);

        InputFilter[] filterArray = new InputFilter[1];
        // Typed or pasted input longer than 180 characters is cut off, and the setText call below
        // goes through the same filter.
        filterArray[0] = new InputFilter.LengthFilter(NewRuleFragment.MAX_REPLY_TEXT_CHARACTERS);

        replyEditText.setFilters(filterArray);

        saveReplyButton.setOnClickListener((v) -> {
            // The text is trimmed, so whitespace-only input counts as empty and nothing is saved.
            String text = replyEditText.getText().toString().trim();

            if (!TextUtils.isEmpty(text)) {
                AppPreferencesHandler.getInstance(getActivity()).saveReplyMessage(text);
                ArrayAdapter<String> arrayAdapter2 =
                        new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, savedReplies.toArray(new String[savedReplies.size()]));
                replyEditText.setAdapter(arrayAdapter2);
                Toast.makeText(getActivity(), R.string.toast__response_saved, Toast.LENGTH_SHORT).show();
            }

        });

        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is recomputed on every change; for example, 12 characters show
                // "12/180".
                characterCount.setText(s.length() + "/" + MAX_REPLY_TEXT_CHARACTERS);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        acceptButton.setOnClickListener((v) -> {
            // Empty or whitespace-only text keeps the dialog open and only shows a toast.
            String text = replyEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                presenter.updateReplyText(text);
                // Saving right after the update stores the reply without waiting for onPause.
                presenter.saveRule();
                replyTextDialog.dismiss();
            } else {
                Toast.makeText(getActivity(), getString(R.string.empty_reply_not_allowed), Toast.LENGTH_SHORT).show();
            }
        });


        // The text is set after the watcher is attached, so the counter shows the pre-filled
        // length when the dialog opens; the cursor then moves to the end.
        replyEditText.setText(ruleReplyText);
        replyEditText.setSelection(replyEditText.getText().length());

        replyTextDialog.show();
    }

    @Override
    public void populateWeekDays(byte[] weekDaysBitmap) {
        // The bytes are Calendar day ids (1 = Sunday ... 7 = Saturday); those days start selected.
        // This fragment is the callback, so each toggle reaches onWeekdaysSelected.
        int[] selectedDays = new int[weekDaysBitmap.length];
        for (int i = 0; i < weekDaysBitmap.length; i++) {
            // Each byte is widened to an int without any mapping.
            selectedDays[i] = weekDaysBitmap[i];
        }
        // getView() must not be null, and the hosting activity must be an AppCompatActivity for
        // this cast; every call builds a new data source over the same layout id.
        new WeekdaysDataSource((AppCompatActivity) getActivity(), R.id.layout_newRule_weekdays, getView())
                .setSelectedDays(selectedDays)
                .start(this);
    }


    @Override
    public boolean isActive() {
        // True only while the fragment is attached to its activity, so callers can check it before
        // touching the view.
        return this.isAdded();
    }

    @Override
    public void showContactInfoDialog(View pView) {

        // The contact and group tips share this layout and animation setup and differ only in
        // their text.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.tip__permission__info, null);

        TextView tvContent = contentView.findViewById(R.id.tvInfoText);
        tvContent.setText(getString(R.string.minimum_time_between_auto_replies_contacts_info));

        EasyDialog easyDialog = new EasyDialog(getActivity());
        // The tip shows over 1000 ms with alpha going from 0.3 to 1.0 and hides over 500 ms with
        // alpha falling to 0, and a touch outside closes it.
        easyDialog
                .setLayout(contentView)
                .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color_black))
                .setGravity(EasyDialog.GRAVITY_BOTTOM)
                .setLocationByAttachedView(pView)
                .setAnimationTranslationShow(EasyDialog.DIRECTION_Y, 1000, -600f, 100f, -50f, 50f, 0f)
                .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                .setAnimationTranslationDismiss(EasyDialog.DIRECTION_Y, 500, -50f, 800f)
                .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                .setMatchParent(false)
                .setTouchOutsideDismiss(true)
                .setMarginLeftAndRight(24, 24);

        easyDialog.show();
    }

    @Override
    public void showGroupInfoDialog(View pView) {

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.tip__permission__info, null);

        TextView tvContent = contentView.findViewById(R.id.tvInfoText);
        // Same bubble as the contact tip, with the group text.
        tvContent.setText(getString(R.string.minimum_time_between_auto_replies_groups_info));

        EasyDialog easyDialog = new EasyDialog(getActivity());
        easyDialog
                .setLayout(contentView)
                .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color_black))
                .setGravity(EasyDialog.GRAVITY_BOTTOM)
                .setLocationByAttachedView(pView)
                .setAnimationTranslationShow(EasyDialog.DIRECTION_Y, 1000, -600f, 100f, -50f, 50f, 0f)
                .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                .setAnimationTranslationDismiss(EasyDialog.DIRECTION_Y, 500, -50f, 800f)
                .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                .setMatchParent(false)
                .setTouchOutsideDismiss(true)
                .setMarginLeftAndRight(24, 24);

        easyDialog.show();

    }

    @Override
    public void changeReplyStyle(Typeface typeface) {
        // The typeface is set on the text view directly rather than through the binding, so this
        // method does not store it in the rule.
        ruleBinding.tvNewRuleReplyText.setTypeface(typeface);
    }
}
