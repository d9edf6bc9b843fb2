/*
 * Stores the app's on/off switch, a help-link flag and a set of saved reply texts in the default
 * SharedPreferences, behind one lazily created shared instance. Each setter writes with apply(),
 * so later reads see the change at once while the disk write happens in the background.
 */
package com.jalvirix.wazzap.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

public class AppPreferencesHandler {

	private static AppPreferencesHandler instance;

	private final SharedPreferences preferences;

	private AppPreferencesHandler(Context pContext) {
		preferences = PreferenceManager.getDefaultSharedPreferences(pContext);
	}

	public static AppPreferencesHandler getInstance(Context pContext) {
		if (instance == null) {
			// The application context is kept so the shared instance does not hold on to whichever
			// Activity called first.
			instance = new AppPreferencesHandler(pContext.getApplicationContext());
		}
		return instance;
	}

	public void saveApplicationStatus(boolean isAppEnabled) {
		preferences.edit().putBoolean("app_status", isAppEnabled).apply();
	}

	public boolean isApplicationEnabled() {
		// With nothing saved yet, the app counts as enabled.
		return preferences.getBoolean("app_status", true);
	}

	public void saveReplyMessage(String saveReplyMessage) {
		// Copy the stored set: the instance returned by getStringSet must not be modified
		Set<String> messages = new HashSet<>(preferences.getStringSet("reply_text_messages", new HashSet<>()));
		// Saving a text already in the set leaves it unchanged, so a reply is stored once.
		if (!messages.contains(saveReplyMessage)) {
			messages.add(saveReplyMessage);
		}
		preferences.edit().putStringSet("reply_text_messages", messages).apply();
	}

	public Set<String> getSavedReplies() {
		return preferences.getStringSet("reply_text_messages", new HashSet<>());
	}

	public boolean isHelpUsLinkEnabled() {
		return preferences.getBoolean("help_us_link_enabled", true);
	}

	public void setHelpUsLinkEnabled(boolean enabled) {
		preferences.edit().putBoolean("help_us_link_enabled", enabled).apply();
	}
}
