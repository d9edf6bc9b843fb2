/*
 * Prepares the test application before the real start-up runs. onCreate registers every content
 * provider the manifest declares under its authority, removes all Timber trees, and only then
 * calls AutoReplyApplication.onCreate. That order matters: the providers and a clean logger must
 * both exist before the parent's start-up code uses them.
 */
package com.jalvirix.wazzap.application;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;

import timber.log.Timber;

/**
 * The application Robolectric runs in tests (it picks "Test" + the manifest's application class).
 * Android creates the manifest's content providers before Application.onCreate, which is how
 * FirebaseInitProvider gives Firebase the context; Robolectric creates none, so this does it first.
 * Each test is a new process, so the Timber trees planted by earlier tests go too.
 */
public class TestAutoReplyApplication extends AutoReplyApplication {

	@Override
	public void onCreate() {
		try {
			for (ProviderInfo provider : getPackageManager()
					.getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
				Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
						provider.authority);
			}
		} catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
			// A provider class missing from the test classpath stops start-up outright instead of
			// leaving Firebase without its context.
			throw new IllegalStateException(e);
		}
		// This runs before super.onCreate, so the parent's planting leaves exactly one set of
		// trees and no log line is written twice.
		Timber.uprootAll();
		super.onCreate();
	}
}
