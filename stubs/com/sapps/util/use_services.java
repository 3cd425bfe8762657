// Stand-in for the marketing tracking service, which is not rebuilt: it tracks nothing.
package com.sapps.util;

import android.app.Activity;
import android.content.Context;

public class use_services {

	public use_services(Context context, Activity activity) {
	}
}
