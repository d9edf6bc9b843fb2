/**
 * Stand-in for the maker's activity safeguard setup: a singleton whose init has nothing to set up,
 * since SafeguardedActivity needs nothing from it.
 */
package com.sybefen.safeguard;

import android.app.Application;

public class SafeguardManager {

    private static SafeguardManager instance;

    public static SafeguardManager getInstance() {
        if (instance == null) {
            instance = new SafeguardManager();
        }
        return instance;
    }

    public void init(Application application) {
    }
}
