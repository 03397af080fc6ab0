/*
 * These are ten public string fields with no behaviour; SatelliteAdapter reads all ten, in the
 * order declared, to build one details line.
 */
package com.fenretia.tv2016boilerplate;

/**
 * One "satellite" JSON item of a SatelliteChannel, filled by LoadSatellitesTask.
 */
public class SatelliteDetailObj {
	public String satellite;
	public String position;
	public String beam;
	public String frequency;
	public String system;
	public String srFec;
	public String encryption;
	public String packages;
	public String lang;
	public String source;
}
