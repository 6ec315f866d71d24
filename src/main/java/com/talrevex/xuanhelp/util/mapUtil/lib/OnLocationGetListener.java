/*
 * Callback pair: onLocationGet for located positions, onRegecodeGet for reverse-geocoded
 * addresses.
 */
package com.talrevex.xuanhelp.util.mapUtil.lib;

public interface OnLocationGetListener {
	void onLocationGet(PositionEntity position);
	void onRegecodeGet(PositionEntity position);
}
