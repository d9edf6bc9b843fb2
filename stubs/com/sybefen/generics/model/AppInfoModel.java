/**
 * Stand-in for the maker's more-apps entry: an app of the list, with what the list shows of it.
 */
package com.sybefen.generics.model;

public class AppInfoModel {

    private final String mName;
    private final String mPackageName;
    private final String mDescription;

    public AppInfoModel(String name, String packageName, String description) {
        mName = name;
        mPackageName = packageName;
        mDescription = description;
    }

    public String getName() {
        return mName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getDescription() {
        return mDescription;
    }
}
