/*
 * Edits the default rule through the main screen's rule tab, using real clicks, dialogs and
 * widgets. Each edit is then checked twice: in the view and in the stored rule with id 1. The
 * Before method pins the time zone to UTC and builds the screen. The After method restores the
 * zone. Bindings run on a later frame, so each edit is followed by idle() before its results are
 * read.
 */
package com.jalvirix.wazzap.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.activities.MainActivity;
import com.jalvirix.wazzap.application.AppPreferencesHandler;
import com.jalvirix.wazzap.model.realm.RealmRule;
import com.jalvirix.wazzap.presenters.NewRulePresenter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.TimeZone;

import io.realm.Realm;

/**
 * The rule tab as the main screen shows it: each edit must reach the view and the stored rule.
 */
@RunWith(RobolectricTestRunner.class)
public class NewRuleFragmentTest {

    private MainActivity activity;

    @Before
    public void openMainScreen() {
        // The default rule's 11 h since the epoch reads 11:00 only in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // setup() takes the activity through resume, so the rule tab is attached and its presenter
        // has loaded the stored rule.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void restoreTimeZone() {
        // Passing null makes the JVM fall back to its initial default zone, so later test classes
        // do not inherit UTC.
        TimeZone.setDefault(null);
    }

    // Bindings run on the next frame.
    private static void idle() {
        // This advances the main looper by 100 ms, so frame callbacks posted during that time run
        // as well as immediate tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RealmRule stored() {
        // This reads the stored rule by its primary key, 1, from the default Realm on the test
        // thread.
        return Realm.getDefaultInstance().where(RealmRule.class).equalTo("id", 1).findFirst();
    }

    private MaterialDialog openReplyDialog(String reply) {
        activity.findViewById(R.id.tv_newRule_replyText).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.actv_dialog_reply_reply)).setText(reply);
        return dialog;
    }

    @Test
    public void showsTheDefaultRuleAndStoresANewName() {
        assertEquals(activity.getString(R.string.default_rule_name), text(R.id.tv_newRule_ruleName));
        assertEquals(activity.getString(R.string.reply_default_phrase), text(R.id.tv_newRule_replyText));
        // Start and finish are both the seeded 11 h, so the range shows the same time twice.
        assertEquals("11:00 - 11:00", text(R.id.tv_newRule_timeRange));
        ViewGroup days = activity.findViewById(R.id.layout_newRule_weekdays);
        for (int i = 0; i < 7; i++) {
            assertTrue(((CompoundButton) days.getChildAt(i)).isChecked());
        }
        assertTrue(((CompoundButton) activity.findViewById(R.id.switch_newRule_groups)).isChecked());
        // These read the seeded courtesy values of 10 s for groups and 600 s for contacts. 600 s
        // shows as 10:00 min.
        assertEquals("10 s", text(R.id.tv_newRule_groupCourtesyValue));
        assertEquals("10:00 min", text(R.id.tv_newRule_contactCourtesyValue));

        activity.findViewById(R.id.tv_newRule_ruleName).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Night");
        // Only the positive button applies the typed name. The idle afterwards lets the view
        // binding catch up before the text is read.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();

        assertEquals("Night", text(R.id.tv_newRule_ruleName));
        assertEquals("Night", stored().getRuleName());
    }

    @Test
    public void acceptedReplyIsCountedSavedAndStored() {
        MaterialDialog dialog = openReplyDialog("On holiday");
        // "On holiday" has 10 characters, so the counter reads 10 out of the 180 allowed.
        assertEquals("10/180", ((TextView) dialog.findViewById(R.id.textview_dialogReply_characterCount)).getText().toString());

        // Saving adds the text to the reusable replies in preferences, but does not accept it as
        // the rule's reply.
        dialog.findViewById(R.id.bt__dialog_reply_input__save_reply).performClick();
        assertTrue(AppPreferencesHandler.getInstance(activity).getSavedReplies().contains("On holiday"));

        dialog.findViewById(R.id.button_dialogReply_accept).performClick();
        idle();
        // Accepting closes the dialog and writes the reply both to the stored rule and to the
        // tab's reply line.
        assertFalse(dialog.isShowing());
        assertEquals("On holiday", stored().getReplyText());
        assertEquals("On holiday", text(R.id.tv_newRule_replyText));
    }

    @Test
    public void emptyReplyIsRefused() {
        // Three spaces count as empty, so whitespace alone is refused like an empty field.
        MaterialDialog dialog = openReplyDialog("   ");
        dialog.findViewById(R.id.button_dialogReply_accept).performClick();

        assertEquals(activity.getString(R.string.empty_reply_not_allowed), ShadowToast.getTextOfLatestToast());
        // The dialog stays open and the stored reply keeps the default phrase.
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.reply_default_phrase), stored().getReplyText());
    }

    @Test
    public void italicIsStoredAndShown() {
        activity.findViewById(R.id.radio_button__style_italic).performClick();
        idle();

        // Italic is stored as style 1 and is also applied to the reply line's typeface.
        assertEquals(1, stored().getReplyStyle());
        assertEquals(Typeface.ITALIC, ((TextView) activity.findViewById(R.id.tv_newRule_replyText)).getTypeface().getStyle());
    }

    @Test
    public void pickedTimeRangeIsStored() {
        activity.findViewById(R.id.tv_newRule_timeRange).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom container holds one layout, whose first two children are the start
        // and end pickers.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        TimePicker start = (TimePicker) pickers.getChildAt(0);
        TimePicker end = (TimePicker) pickers.getChildAt(1);
        start.setHour(8);
        start.setMinute(30);
        end.setHour(22);
        end.setMinute(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("08:30 - 22:00", text(R.id.tv_newRule_timeRange));
        // Times are stored as milliseconds of the day: 8:30 is 510 minutes, or 30,600,000 ms, and
        // 22:00 is 79,200,000 ms. These match only because the zone is UTC.
        assertEquals(Duration.ofMinutes(8 * 60 + 30).toMillis(), stored().getStartTime());
        assertEquals(Duration.ofHours(22).toMillis(), stored().getFinishTime());
    }

    @Test
    public void untickingSundayStoresTheOtherDays() {
        ViewGroup days = activity.findViewById(R.id.layout_newRule_weekdays);
        // Child 0 is Sunday, stored as day 1. Unticking it leaves days 2 to 7 in the stored array.
        days.getChildAt(0).performClick();

        assertArrayEquals(new byte[]{2, 3, 4, 5, 6, 7}, stored().getDaysEnabled());
    }

    @Test
    public void movedSeekBarStoresTheCourtesyTime() {
        ((DiscreteSeekBar) activity.findViewById(R.id.dsb_newRule_contactCourtesy)).setProgress(120);
        idle();

        // The seek bar's progress is stored as seconds, so 120 shows as 2:00 min.
        assertEquals(120, stored().getContactCourtesyTime());
        assertEquals("2:00 min", text(R.id.tv_newRule_contactCourtesyValue));
    }

    @Test
    public void ruleIdWithoutStoredRuleLeavesTheViewUnchanged() {
        NewRuleFragment fragment = (NewRuleFragment) activity.getFragmentManager()
                .findFragmentByTag(NewRuleFragment.class.getSimpleName());
        // No rule is stored with id 2. Starting, saving and stopping a presenter for it must leave
        // the tab still showing the default rule.
        NewRulePresenter presenter = new NewRulePresenter(2, fragment);
        presenter.start();
        presenter.saveRule();
        presenter.stop();
        idle();

        assertEquals(activity.getString(R.string.default_rule_name), text(R.id.tv_newRule_ruleName));
    }
}
