/*
 * Robolectric tests covering four things: the skin app's launcher screen, its button's hand-off to
 * the player's theme settings, that the first listed skin theme styles the player layout, and that
 * every generated resource id resolves back to its own name. Each test builds its own activity or
 * inflated view from the application context.
 */
package com.quavavio.poweramp.skins.metallic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.quavavio.poweramp.skins.metallic.light.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

private final Context app = RuntimeEnvironment.getApplication();
private final Resources res = app.getResources();

/**
 * Fails fast if the package's launch intent names any activity other than InfoActivity; setup()
 * runs create, start and resume, so views exist afterwards.
 */
private Activity launch() {
	final Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	assertEquals(InfoActivity.class.getName(), i.getComponent().getClassName());
	return Robolectric.buildActivity(InfoActivity.class, i).setup().get();
}

private static String text(Activity a, int id) {
	return ((TextView) a.findViewById(id)).getText().toString();
}

@Test
public void launcherShowsIconTitleMessageAndButton() {
	final Activity a = launch();
	final ImageView icon = a.findViewById(R.id.icon);
	assertEquals(R.drawable.skin_app_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
	assertEquals(a.getString(R.string.app_name), text(a, R.id.title));
	assertEquals(a.getString(R.string.installation_ok), text(a, R.id.msg1));
	assertEquals(a.getString(R.string.start_poweramp), text(a, R.id.button1));
}

@Test
public void buttonOpensPlayerThemeSettingsAndFinishes() {
	final Activity a = launch();
	a.findViewById(R.id.button1).performClick();
	// Reads the intent recorded by the click; if nothing was started this is null and the next
	// line throws.
	final Intent i = shadowOf(a).getNextStartedActivity();
	assertEquals("com.maxmpz.audioplayer/.SettingsActivity", i.getComponent().flattenToShortString());
	assertEquals("theme", i.getStringExtra("open"));
	assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
			| Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, i.getFlags());
	assertTrue(a.isFinishing());
}

@Test
public void playerAppliesSkinAndPressedControlDrawsPressedImage() {
	// The three arrays are parallel, so their lengths must match for index n to name the same skin
	// in each.
	final TypedArray skins = res.obtainTypedArray(array("poweramp_skins"));
	assertEquals(skins.length(), res.getStringArray(array("poweramp_skin_names")).length);
	assertEquals(skins.length(), res.getStringArray(array("poweramp_skin_authors")).length);
	// A missing entry yields 0, and inflation then applies no skin theme.
	final int theme = skins.getResourceId(0, 0);
	final ViewGroup ui = (ViewGroup) LayoutInflater.from(new ContextThemeWrapper(app, theme))
			.inflate(R.layout.activity_player_ui, null);
	// Indices follow the layout's fixed shape: the first row's first child is the title, and the
	// second row's third child is the play control.
	final TextView title = (TextView) ((ViewGroup) ui.getChildAt(0)).getChildAt(0);
	assertEquals(res.getColor(R.color.matte_text_color_1, null), title.getCurrentTextColor());
	final View play = ((ViewGroup) ui.getChildAt(1)).getChildAt(2);
	play.setPressed(true);
	// getCurrent() returns the state-list entry chosen for the pressed state.
	assertEquals(R.drawable.matte_play_big_pressed, shadowOf(play.getBackground().getCurrent()).getCreatedFromResId());
}

private int array(String name) {
	return res.getIdentifier(name, "array", app.getPackageName());
}

@Test
public void packageHoldsEveryNameOfRAtItsId() throws Exception {
	for (Class<?> type : R.class.getClasses()) {
		int last = 0;
		for (Field f : type.getFields()) {
			final int id = f.getInt(null);
			assertEquals(type.getSimpleName() + "/" + f.getName(),
					res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
			last = Math.max(last, id);
		}
		// The id one past the highest in a type must not resolve; types with no fields keep last
		// at 0 and are skipped.
		final int next = last + 1;
		if (last != 0) assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(next));
	}
}

}
