/*
 * Checks what the Realm store holds after start-up, and how the presenter and the realm manager
 * change it. The tests read the seeded rule, which has id 1, show that a detached copy changes the
 * store only when the presenter saves it, and check that conversation keys count up from 0. All
 * Realm access runs on the test thread against the default instance.
 */
package com.jalvirix.wazzap.model;

import android.content.Context;

import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.contracts.NewRuleContract;
import com.jalvirix.wazzap.model.realm.RealmConversation;
import com.jalvirix.wazzap.model.realm.RealmRule;
import com.jalvirix.wazzap.presenters.NewRulePresenter;
import com.jalvirix.wazzap.utils.AutoReplyRealmManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import io.realm.Realm;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RealmDataTest {

    private RealmRule storedRule() {
        return Realm.getDefaultInstance().where(RealmRule.class).equalTo("id", 1).findFirst();
    }

    @Test
    public void applicationSeedsTheDefaultRule() {
        Context context = RuntimeEnvironment.getApplication();
        RealmRule rule = storedRule();
        assertEquals(context.getString(R.string.default_rule_name), rule.getRuleName());
        assertEquals(context.getString(R.string.reply_default_phrase), rule.getReplyText());
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7}, rule.getDaysEnabled());
        // 39,600,000 ms is 11 hours, the seeded start time.
        assertEquals(39600000L, rule.getStartTime());
        assertTrue(rule.isEnabledForGroups());
        assertEquals(10, rule.getGroupsCourtesyTime());
        // Courtesy times are in seconds, so 600 is ten minutes.
        assertEquals(600, rule.getContactCourtesyTime());
        assertEquals(0, rule.getReplyStyle());
    }

    @Test
    public void detachedCopyChangesTheStoreOnlyWhenSaved() {
        Realm realm = Realm.getDefaultInstance();
        String name = storedRule().getRuleName();
        // copyFromRealm gives an unmanaged copy, so renaming it outside a transaction leaves the
        // stored rule unchanged.
        realm.copyFromRealm(storedRule()).setRuleName("Unsaved");
        assertEquals(name, storedRule().getRuleName());

        // The presenter edits a detached copy and saves it on every change.
        NewRuleContract.View view = (NewRuleContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{NewRuleContract.View.class}, (proxy, method, args) -> null);
        NewRulePresenter presenter = new NewRulePresenter(1, view);
        presenter.start();
        presenter.updateReplyText("Back soon");
        presenter.stop();
        // After stop, the stored rule carries the new reply, and there is still exactly one rule.
        // The save overwrote id 1 rather than adding a row.
        assertEquals("Back soon", storedRule().getReplyText());
        assertEquals(1, realm.where(RealmRule.class).findAll().size());
    }

    @Test
    public void conversationKeysCountUpAndNamesAreKnown() {
        AutoReplyRealmManager manager = new AutoReplyRealmManager();
        // On an empty store the next key is 0.
        assertEquals(0, manager.getNextConversationPrimaryKey());
        assertTrue(manager.isUnknownConversation("Ana"));

        try (Realm realm = Realm.getDefaultInstance()) {
            // Storing one conversation under the next key moves that key on to 1 and makes the
            // name "Ana" known. Any other name, such as "Bob", stays unknown.
            realm.executeTransaction(r -> r.copyToRealm(new RealmConversation(manager.getNextConversationPrimaryKey(), "Ana", false)));
        }
        assertEquals(1, manager.getNextConversationPrimaryKey());
        assertFalse(manager.isUnknownConversation("Ana"));
        assertTrue(manager.isUnknownConversation("Bob"));
    }
}
