/*
 * Activity subclass whose one override supplies a MotBFirstGui, built on the given activity, as
 * its first GUI.
 */
package com.miridex.android.MotB;

import com.General.AndroidGui;
import com.General.MainActivity;
import com.GarlaLix.MotBFirstGui;

public class MotBStart extends MainActivity {

	@Override
	public AndroidGui getFirstAndroidGui(MainActivity mainActivity) {
		return new MotBFirstGui(mainActivity);
	}

}
