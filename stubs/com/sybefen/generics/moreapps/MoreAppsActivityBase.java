/**
 * Stand-in for the maker's more-apps screen base: an AppCompatActivity that puts the subclass's
 * more-apps fragment in the subclass's container.
 */
package com.sybefen.generics.moreapps;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public abstract class MoreAppsActivityBase extends AppCompatActivity {

    private MoreAppsFragmentBase mCurrentFragment;

    protected abstract MoreAppsFragmentBase getMoreAppsFragment();

    protected abstract int getFragmentContainerId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentFragment = getMoreAppsFragment();
        getFragmentManager().beginTransaction()
                .replace(getFragmentContainerId(), mCurrentFragment)
                .commit();
    }

    protected MoreAppsFragmentBase getCurrentFragment() {
        return mCurrentFragment;
    }

    /** Takes color resource ids for the pull-to-refresh indicator. */
    protected void setRefreshSchemeColors(int[] colorResIds) {
        mCurrentFragment.setRefreshSchemeColors(colorResIds);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
