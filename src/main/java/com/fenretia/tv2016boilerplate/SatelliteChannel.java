/*
 * One satellite-listed channel with its letter group and transmission details.
 */
package com.fenretia.tv2016boilerplate;

import java.util.ArrayList;

public class SatelliteChannel {
	public int type;
	public String name;
	public String url;
	public int group;
	public ArrayList<SatelliteDetailObj> satellites;
}
