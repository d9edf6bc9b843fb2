/**
 * Stand-in for the maker's more-apps listener: told which app of the list was clicked.
 */
package com.sybefen.generics.moreapps;

import com.sybefen.generics.model.AppInfoModel;

public interface MoreAppsListener {

    void onAppClicked(AppInfoModel appInfoModel);
}
