// Stand-in for Google Mobile Ads' AdRequest, an ad service that is not served here: it carries no
// targeting and asks for nothing.
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
