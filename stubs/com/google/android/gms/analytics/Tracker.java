// Stand-in for Google Analytics' Tracker: no analytics service is here, so it keeps nothing.
package com.google.android.gms.analytics;

public final class Tracker {

	Tracker() {
	}
}
