/*
 * Holds a position as two doubles, both 0.0 until set. InstitutionEntity keeps the same values as
 * text.
 */
package com.neusoft.si.lzhrs.funcation.epic.entity;

/**
 * A position in degrees.
 */
public class LLitudeEntity {

	private double latitude;
	private double longitude;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
