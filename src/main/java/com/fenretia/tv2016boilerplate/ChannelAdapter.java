/*
 * The constructor reads the group colours once, and every row is drawn through
 * SatelliteAdapter.bindRow, so live rows and satellite rows share one layout. updateData refills
 * this same adapter in place.
 */
package com.fenretia.tv2016boilerplate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.kozangmore.sudantv.R;

import java.util.ArrayList;

/**
 * Lists live channels: the name with its first letter in a badge of the group's colour.
 */
public class ChannelAdapter extends ArrayAdapter<ChannelItem> {
	private final int[] groupColors;

	public ChannelAdapter(Context context, ArrayList<ChannelItem> data) {
		super(context, R.layout.row_channel, data);
		groupColors = context.getResources().getIntArray(R.array.group_colors);
	}

	// Replaces the rows; the list view is told of the change
	void updateData(ArrayList<ChannelItem> data, int isFirstLoad) {
		clear();
		addAll(data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelItem channel = getItem(position);
		// Groups run 1..10, so group 3 takes groupColors[2], and a group of 0 would index out of
		// bounds. The null details hides the details line.
		return SatelliteAdapter.bindRow(getContext(), convertView, parent, channel.name, groupColors[channel.group - 1], null);
	}
}
