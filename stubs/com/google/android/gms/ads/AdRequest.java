// Stand-in for Google Mobile Ads' AdRequest: no ad service is reachable here, so a request
// carries nothing and always fails to load.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
