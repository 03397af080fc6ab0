/*
 * Shows the satellite channel list for one category. onCreate reads category_url from the
 * arguments, and onCreateView inflates the layout once and starts LoadSatellitesTask. That task
 * later calls hideProgress and updateList on this fragment and drives the banner adView.
 */
package com.fenretia.tv2016boilerplate;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.kozangmore.sudantv.R;

import java.util.ArrayList;

public class SatelliteFragment extends Fragment {
	AdView adView;
	SatelliteAdapter adapter;
	String categoryUrl;
	private ProgressBar progressBar;
	/**
	 * While true, LoadSatellitesTask builds a fresh adapter for each result instead of updating
	 * the current one.
	 */
	boolean initialLoad = true;
	private ListView listView;
	private ViewGroup rootView;

	// A value of 1 replaces the adapter, any other value hands the data to the existing one
	void updateList(ArrayList<SatelliteChannel> data, int isFirstLoad) {
		try {
			// Also rebuilds when no adapter exists yet, so mode 0 on a first call still shows the
			// list. Any exception leaves the list as it was.
			if (adapter != null && isFirstLoad != 1) {
				adapter.updateData(data, isFirstLoad);
			} else {
				adapter = new SatelliteAdapter(getActivity(), data);
				listView.setAdapter(adapter);
			}
		} catch (Exception e) {
		}
	}

	final void showProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	final void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is kept across onCreateView calls, so the layout is inflated and the task
		// started only once. On later calls the view is first detached from its old parent, since
		// a view can have only one parent.
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(R.layout.fragment_tv_satellite, container, false);
			listView = rootView.findViewById(R.id.lvTVSatellite);
			listView.setFastScrollEnabled(true);
			adView = rootView.findViewById(R.id.ads_banner);
			progressBar = rootView.findViewById(R.id.prgLoading);
			progressBar.getIndeterminateDrawable().setColorFilter(0xFF14A2E7, PorterDuff.Mode.SRC_ATOP);
			new LoadSatellitesTask(this).execute();
		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		getActivity().getString(R.string.app_name_temp);
		this.categoryUrl = bundle.getString("category_url");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		// Acts only with a non-empty list, because the task loads ads only then. A hidden banner,
		// as after a failed load, is requested again, while a visible one is resumed.
		if (adapter != null && adapter.getCount() > 0) {
			if (adView.getVisibility() != View.VISIBLE) {
				adView.loadAd(new AdRequest.Builder().build());
			} else {
				adView.resume();
			}
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
