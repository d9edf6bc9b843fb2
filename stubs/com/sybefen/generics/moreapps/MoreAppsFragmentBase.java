/**
 * Stand-in for the maker's more-apps list fragment (a framework Fragment): it lists the apps that
 * MoreAppsManager holds, each with an install button that opens the app's store page and tells the
 * MoreAppsListener. Pulling the list down reads the list file again.
 */
package com.sybefen.generics.moreapps;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirix.wazzap.R;
import com.sybefen.generics.model.AppInfoModel;

public class MoreAppsFragmentBase extends Fragment {

    private MoreAppsListener mListener;
    private int[] mSchemeColorResIds;
    private SwipeRefreshLayout mRefreshLayout;

    public void setMoreAppsListener(MoreAppsListener listener) {
        mListener = listener;
    }

    public void setRefreshSchemeColors(int[] colorResIds) {
        mSchemeColorResIds = colorResIds;
        if (mRefreshLayout != null) {
            mRefreshLayout.setColorSchemeResources(colorResIds);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final MoreAppsManager manager = MoreAppsManager.getInstance(getActivity());
        final AppsAdapter adapter = new AppsAdapter(getActivity());
        adapter.addAll(manager.getApps());

        ListView list = new ListView(getActivity());
        list.setId(android.R.id.list);
        list.setAdapter(adapter);

        mRefreshLayout = new SwipeRefreshLayout(getActivity());
        mRefreshLayout.addView(list);
        if (mSchemeColorResIds != null) {
            mRefreshLayout.setColorSchemeResources(mSchemeColorResIds);
        }
        mRefreshLayout.setOnRefreshListener(() -> {
            manager.preloadJsonAndImages();
            adapter.clear();
            adapter.addAll(manager.getApps());
            mRefreshLayout.setRefreshing(false);
        });
        return mRefreshLayout;
    }

    private void onInstallClicked(AppInfoModel app) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
        if (mListener != null) {
            mListener.onAppClicked(app);
        }
    }

    private class AppsAdapter extends ArrayAdapter<AppInfoModel> {

        AppsAdapter(Context context) {
            super(context, R.layout.item_more_app);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.item_more_app, parent, false);
            final AppInfoModel app = getItem(position);
            ((TextView) row.findViewById(R.id.more_app_name)).setText(app.getName());
            ((TextView) row.findViewById(R.id.more_app_description)).setText(app.getDescription());
            row.findViewById(R.id.more_app_install).setOnClickListener(v -> onInstallClicked(app));
            return row;
        }
    }
}
