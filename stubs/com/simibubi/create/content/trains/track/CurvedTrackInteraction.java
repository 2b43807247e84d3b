// Stand-in for Create's CurvedTrackInteraction: client clicks on a selected curved-track point.
package com.simibubi.create.content.trains.track;

public class CurvedTrackInteraction {
	// Returns whether the click was taken by a curve selection.
	public static boolean onClickInput(boolean isUse, boolean isAttack) {
		return TrackBlockOutline.result != null;
	}
}
