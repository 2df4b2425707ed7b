/*
 * Shows an info screen and, when its button is tapped, opens Poweramp's settings activity on the
 * theme page and then closes itself.
 */
package com.quavavio.poweramp.skins.metallic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.quavavio.poweramp.skins.metallic.light.R;

public class InfoActivity extends Activity {

private static final String TAG = "InfoActivity";

/** Intent extra key telling Poweramp which settings page to open */
public static final String EXTRA_OPEN = "open";

/** Value of {@link #EXTRA_OPEN} for the theme settings page */
public static final String THEME = "theme";



@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_info);
}

public void onButton1Click(View v) {
	final Intent i = new Intent(Intent.ACTION_MAIN)
			.setClassName("com.maxmpz.audioplayer", "com.maxmpz.audioplayer.SettingsActivity");
	// These flags make an existing settings instance come to the front, with activities above it
	// cleared, instead of stacking a new copy.
	i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
			| Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
	i.putExtra(EXTRA_OPEN, THEME);
	startActivity(i);
	// Finishing here means Back from settings does not return to this screen.
	finish();
}

}
