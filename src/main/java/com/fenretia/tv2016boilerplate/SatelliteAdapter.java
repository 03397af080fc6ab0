/*
 * getView turns each channel's satellite list into text with one line per satellite. It then
 * passes the name, the group colour and that text to bindRow, the static helper that
 * ChannelAdapter also uses to draw its rows.
 */
package com.fenretia.tv2016boilerplate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.kozangmore.sudantv.R;

import java.util.ArrayList;

/**
 * Lists satellite channels: the name, its first letter in a badge of the group's colour, and one
 * line per satellite with its details.
 */
public class SatelliteAdapter extends ArrayAdapter<SatelliteChannel> {
	private final int[] groupColors;

	public SatelliteAdapter(Context context, ArrayList<SatelliteChannel> data) {
		super(context, R.layout.row_channel, data);
		groupColors = context.getResources().getIntArray(R.array.group_colors);
	}

	// Replaces the rows; the list view is told of the change
	void updateData(ArrayList<SatelliteChannel> data, int isFirstLoad) {
		clear();
		addAll(data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SatelliteChannel channel = getItem(position);
		StringBuilder details = new StringBuilder();
		// A newline goes only between lines, so one satellite gives one line. An empty list leaves
		// details empty but not null, so the details line stays visible and blank.
		for (SatelliteDetailObj s : channel.satellites) {
			if (details.length() > 0) {
				details.append('\n');
			}
			// The ten fields are joined in a fixed order, for example S1 | 7W | B | 11595 | DVB-S2
			// | 27500 | FTA | P | ar | s.
			details.append(String.join(" | ", s.satellite, s.position, s.beam, s.frequency, s.system,
					s.srFec, s.encryption, s.packages, s.lang, s.source));
		}
		return bindRow(getContext(), convertView, parent, channel.name, groupColors[channel.group - 1], details.toString());
	}

	/**
	 * Fills a row_channel view; the details line is hidden when details is null. color is the
	 * group_colors entry of the row's group (the loaders' 1..10).
	 */
	static View bindRow(Context context, View row, ViewGroup parent, String name, int color, String details) {
		// A recycled row is reused as it is. Every field below is set again, including the
		// visibility of the details line, so no text from the row's previous channel remains.
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.row_channel, parent, false);
		}
		TextView letter = row.findViewById(R.id.txtLetter);
		// name needs at least one character, or substring throws.
		letter.setText(name.substring(0, 1).toUpperCase());
		letter.setBackgroundColor(color);
		((TextView) row.findViewById(R.id.txtName)).setText(name);
		TextView detailView = row.findViewById(R.id.txtDetails);
		detailView.setText(details);
		detailView.setVisibility(details == null ? View.GONE : View.VISIBLE);
		return row;
	}
}
