// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it takes
// FirstActivity's calls and shows no ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String devId, String appId, boolean returnAds) {
	}
}
