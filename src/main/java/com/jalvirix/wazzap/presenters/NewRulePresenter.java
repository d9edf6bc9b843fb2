/*
 * Lets the user edit one stored rule, picked by its id, and saves each edit back to Realm. start
 * opens Realm, loads the rule as a detached copy and hands it to the view. It then listens for
 * property changes on that copy, so the update methods only call setters and the callback starts
 * an asynchronous save. start must run before any show or update method, because those use the
 * rule field and saveRule uses the realm field. stop closes the Realm instance.
 */
package com.jalvirix.wazzap.presenters;

import android.databinding.Observable;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.application.AppPreferencesHandler;
import com.jalvirix.wazzap.contracts.NewRuleContract;
import com.jalvirix.wazzap.model.realm.RealmRule;
import com.touchboarder.weekdaysbuttons.WeekdaysDataItem;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

public class NewRulePresenter implements NewRuleContract.Presenter {

    /**
     * Opened in start and closed in stop, so getRule and saveRule only work between those two
     * calls.
     */
    private Realm realm;
    /**
     * Stays null when no rule has ruleId; after getRule it is an unmanaged copy, so its setters
     * need no transaction.
     */
    private RealmRule rule;
    private int ruleId;

    private NewRuleContract.View view;

    /**
     * Only links presenter and view; nothing is loaded until start runs.
     */
    public NewRulePresenter(int ruleId, NewRuleContract.View view) {
        this.view = view;
        this.ruleId = ruleId;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        realm = Realm.getDefaultInstance();
        getRule();
        populateRule();

        // Registered only after getRule has swapped in the detached copy, because the listener
        // lives on that object. From then on every setter call in the update methods triggers its
        // own save. Without a stored rule there is nothing to listen to.
        if(rule != null) rule.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Timber.v("Saving rule");
                saveRule();
            }
        });
    }

    @Override
    public void stop() {
        if(realm != null) realm.close();
        if(rule != null) rule.removeOnPropertyChangedCallback(null);
    }

    @Override
    public void saveRule() {
        // The transaction runs on a background Realm. copyToRealmOrUpdate matches the stored
        // record by primary key, so repeated saves overwrite the same rule instead of adding new
        // ones.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // rule is checked again when the transaction runs, not when it is queued.
                if(rule != null) realm.copyToRealmOrUpdate(rule);
            }
        });
    }

    /**
     * Populate the rule to the view
     */
    @Override
    public void populateRule() {
        if(rule != null) {
            view.setRule(rule);
            view.populateWeekDays(rule.getDaysEnabled());
        }
    }

    @Override
    public void getRule() {
        // findFirst gives null when no rule matches, and populateRule and the listener in start
        // then do nothing.
        rule = realm.where(RealmRule.class).equalTo("id", ruleId).findFirst();
        // Work on a detached copy so edits happen outside a transaction
        if(rule != null) rule = realm.copyFromRealm(rule);
    }


    @Override
    public void showTimeDialog(View view) {
        Timber.d("Presenter showTimeDialog");
        this.view.showTimeDialog(view, rule.getStartTime(), rule.getFinishTime());
    }

    @Override
    public void showRuleNameDialog(View view) {
        this.view.showNameDialog(rule.getRuleName());
    }

    @Override
    public void showReplyTextDialog(View view) {
        this.view.showReplyTextDialog(rule.getReplyText());
    }

    @Override
    public void showContactCourtesyInfo(View view) {
        this.view.showContactInfoDialog(view);
    }

    @Override
    public void showGroupCourtesyInfo(View view) {
        this.view.showGroupInfoDialog(view);
    }

    @Override
    public void updateContactCourtesyTime(int seconds) {
        rule.setContactCourtesyTime(seconds);
    }

    @Override
    public void updateGroupCourtesyTime(int seconds) {
        rule.setGroupsCourtesyTime(seconds);
    }

    @Override
    public void updateRuleName(String name) {
        rule.setRuleName(name);
    }

    @Override
    public void updateRuleRangeTime(int startHour, int startMinute, int finishHour, int finishMinute) {
        // clear() resets every field, so the calendar starts at the epoch day in the default time
        // zone. Only the hour and minute are set, so each stored value is the time of day in
        // millis on that day. In a UTC zone, 8:30 gives 8*3600000 + 30*60000 = 30600000.
        Calendar calendarTime = Calendar.getInstance();
        calendarTime.clear();

        Timber.d("Calendar time %d", calendarTime.getTimeInMillis());

        calendarTime.set(Calendar.HOUR_OF_DAY, startHour);
        calendarTime.set(Calendar.MINUTE, startMinute);

        long startTime = calendarTime.getTimeInMillis();

        Timber.d("Calendar start time %d", calendarTime.getTimeInMillis());

        // The same calendar is reused and the date stays fixed, so a finish of 06:00 after a start
        // of 22:00 gives a value smaller than the start.
        calendarTime.set(Calendar.HOUR_OF_DAY, finishHour);
        calendarTime.set(Calendar.MINUTE, finishMinute);

        long finishTime = calendarTime.getTimeInMillis();

        Timber.d("Calendar finish time %d", calendarTime.getTimeInMillis());
        // Two setters mean two property changes, so two saves are queued.
        rule.setStartTime(startTime);
        rule.setFinishTime(finishTime);
    }

    @Override
    public void updateReplyText(String text) {
        rule.setReplyText(text);
    }

    /**
     * Update the weekdays
     *
     * @param weekdaysDataItems the days of the week that are checked
     */
    @Override
    public void updateWeekDays(ArrayList<WeekdaysDataItem> weekdaysDataItems) {
        // Keeps only the selected items, in list order, and casts each Calendar day id to a byte;
        // an empty selection gives an empty array. The service compares these bytes with
        // Calendar.DAY_OF_WEEK.
        ArrayList<Byte> enabledDaysList = new ArrayList<>();

        for (WeekdaysDataItem item : weekdaysDataItems) {
            if (item.isSelected()) {
                enabledDaysList.add((byte) item.getCalendarDayId());
            }
        }

        // Copied into a primitive array because setDaysEnabled takes byte[].
        byte[] enableDaysArray = new byte[enabledDaysList.size()];
        for (int i = 0; i < enabledDaysList.size(); i++) {
            enableDaysArray[i] = enabledDaysList.get(i);
            Timber.d("Position %d has the value %d", i, enableDaysArray[i]);
        }

        rule.setDaysEnabled(enableDaysArray);
    }

    /**
     * Changes the style of the reply text
     *
     * @param group     the radio button group that is selected
     * @param checkedId the id of the view that is checked
     */
    @Override
    public void onStyleChanged(RadioGroup group, int checkedId) {
        // An id that matches no case leaves the style unchanged, and this method writes nothing to
        // the rule.
        switch (checkedId) {
            case R.id.radio_button__style_bold:
                view.changeReplyStyle(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case R.id.radio_button__style_both:
                view.changeReplyStyle(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
                break;
            case R.id.radio_button__style_italic:
                view.changeReplyStyle(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            case R.id.radio_button__style_normal:
                view.changeReplyStyle(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }

    /**
     * Changes the visibility of the reply link
     *
     * @param isChecked is the input checked
     */
    @Override
    public void changeHelpUsStatus(CompoundButton v, boolean isChecked) {
        Timber.d("Setting help us status to %b", isChecked);
        // Stored as an app-wide preference, not on the rule; the notification service reads it
        // when it builds each reply.
        AppPreferencesHandler.getInstance(v.getContext())
                .setHelpUsLinkEnabled(isChecked);
    }
}
