package com.jalvirix.wazzap.contracts;

import android.graphics.Typeface;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.jalvirix.wazzap.model.realm.RealmRule;
import com.touchboarder.weekdaysbuttons.WeekdaysDataItem;

import java.util.ArrayList;

/**
 *  Contract class for the New Rule Fragment.
 */

public interface NewRuleContract {

    /**
     *  All the availables operations that the New Rule Class can handle.
     *  This is basicly the Presenter methods we can use.
     */
    interface Presenter extends BasePresenter {
        /**
         * The fragment calls this on every onPause and again when a reply is accepted, so it can
         * run several times while one rule is being edited.
         */
        void saveRule();

        void getRule();

        void populateRule();

        void changeHelpUsStatus(CompoundButton buttonView, boolean isChecked);

        void updateRuleName(String s);

        void updateReplyText(String reply);

        /**
         * Start and end arrive as hour and minute pairs straight from the range picker, in 24-hour
         * form. No check is made that the end comes after the start.
         */
        void updateRuleRangeTime(int hourOfDayStart, int minuteStart, int hourOfDayEnd, int minuteEnd);

        void updateWeekDays(ArrayList<WeekdaysDataItem> pArrayList);

        void updateGroupCourtesyTime(int minutes);

        void updateContactCourtesyTime(int minutes);

        void showTimeDialog(android.view.View v);

        void showRuleNameDialog(android.view.View v);

        void showReplyTextDialog(android.view.View v);

        void showContactCourtesyInfo(android.view.View v);

        void showGroupCourtesyInfo(android.view.View v);

        void onStyleChanged(RadioGroup group, int checkedId);

    }

    /**
     *  All the availables operations that the New Rule Class can handle.
     */
    interface View extends BaseView<Presenter> {

        /**
         * This is true only while the fragment is added. Check it before updating the view from
         * work that finishes late.
         */
        boolean isActive();

        void setRule(RealmRule rule);

        void showNameDialog(String rule);

        void showReplyTextDialog(String pReply);

        void populateWeekDays(byte[] weekDaysBitmap);

        void showTimeDialog(android.view.View v,  long startTime, long stopTime);

        void showContactInfoDialog(android.view.View v);

        void showGroupInfoDialog(android.view.View v);

        void changeReplyStyle(Typeface typeface);

    }





}
