/*
 * onCreate copies the four arguments. onCreateView builds the view once and starts one loader.
 * Results come back through updateList and the progress helpers, and the ad listener reaches
 * adView. Once rows exist, onResume loads or resumes the banner, and a tap starts the player that
 * matches the channel's type.
 */
package com.fenretia.tv2016boilerplate;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.kozangmore.sudantv.R;
import com.parse.ParseQuery;

import java.util.ArrayList;

/**
 * Lists live channels: from the JSON feed at category_url, or, when that is empty, from the Parse
 * Channel rows of category_code. Tapping a row opens the channel.
 */
public class LiveFragment extends Fragment implements AdapterView.OnItemClickListener {
	AdView adView;
	ChannelAdapter adapter;
	String categoryUrl;
	String categoryCode;
	String keyName;
	String keyUrl;
	private ProgressBar progressBar;
	boolean initialLoad = true;
	private ListView listView;
	private ViewGroup rootView;

	// A value of 1 replaces the adapter, any other value hands the data to the existing one
	void updateList(ArrayList<ChannelItem> data, int isFirstLoad) {
		// Any exception while swapping rows is caught and dropped, so the caller never sees it.
		try {
			// A missing adapter also takes the replace path, so the first rows always create an
			// adapter whatever isFirstLoad is.
			if (adapter != null && isFirstLoad != 1) {
				adapter.updateData(data, isFirstLoad);
			} else {
				adapter = new ChannelAdapter(getActivity(), data);
				listView.setAdapter(adapter);
			}
		} catch (Exception e) {
		}
	}

	final void showProgress() {
		// The bar is null until onCreateView has run, so a call made before the view exists does
		// nothing.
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
		// As in SatelliteFragment: inflated once, loading starts on the first inflation.
		if (rootView == null) {
			rootView = (ViewGroup) inflater.inflate(R.layout.fragment_tv_satellite, container, false);
			listView = rootView.findViewById(R.id.lvTVSatellite);
			listView.setFastScrollEnabled(true);
			listView.setOnItemClickListener(this);
			adView = rootView.findViewById(R.id.ads_banner);
			progressBar = rootView.findViewById(R.id.prgLoading);
			progressBar.getIndeterminateDrawable().setColorFilter(0xFF14A2E7, PorterDuff.Mode.SRC_ATOP);
			// onCreate always runs before onCreateView, so categoryUrl is already set here; a null
			// argument would throw.
			if (categoryUrl.length() > 0) {
				new LoadChannelsTask(this).execute();
			} else {
				ParseQuery.getQuery("Channel").whereEqualTo("category", categoryCode).findInBackground(new ChannelListCallback(this));
			}
		} else if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		// A cached view that is still attached to its old container was detached above, because a
		// view can have only one parent and the fragment manager adds it again.
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		this.categoryUrl = bundle.getString("category_url");
		this.categoryCode = bundle.getString("category_code");
		this.keyName = bundle.getString("key_name");
		this.keyUrl = bundle.getString("key_url");
	}

	@Override
	public void onResume() {
		// Nothing happens until rows exist. After that, a banner that is not visible (never
		// loaded, or hidden after a failure) gets a new request, and a visible banner is resumed.
		if (adapter != null && adapter.getCount() > 0) {
			if (adView.getVisibility() != View.VISIBLE) {
				adView.loadAd(new AdRequest.Builder().build());
			} else {
				adView.resume();
			}
		}
		super.onResume();
	}

	// Type 0 urls are streams; any other type's url is a JSON list that LiveDetailJSONActivity resolves
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ChannelItem channel = adapter.getItem(position);
		Intent intent = new Intent(getActivity(), channel.type == 0 ? LiveDetailActivity.class : LiveDetailJSONActivity.class);
		// ChannelItem is passed as a Serializable extra under the key that the player activity
		// reads.
		intent.putExtra("channel", channel);
		startActivity(intent);
	}
}
