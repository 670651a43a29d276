/*
 * Walks the settings toggles through AppDriver, judging music by whether Constants.backgroundMusic
 * is null or playing and clicks by the shadow of Constants.clickSounds, then starts again to see
 * the last choices kept.
 */
package com.jaldelix.baduk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Music and sound effects switched on the settings screen, and kept across starts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void togglesSwitchMusicAndClicksAndSurviveANewStart() {
		AppDriver app = AppDriver.start();
		app.tapButton("setting_1.png");
		assertEquals("Settinglayer", app.screen());
		assertTrue(Constants.backgroundMusic.isPlaying());

		app.tapLabel("Music : On");
		app.label("Music : Off");
		assertNull(Constants.backgroundMusic);
		app.tapLabel("Music : Off");
		assertTrue(Constants.backgroundMusic.isPlaying());

		app.tapLabel("Sound Effects :On");
		// Played sounds are cleared so the next check sees only the tap made with sound effects
		// off.
		shadowOf(Constants.clickSounds).clearPlayed();
		app.tapLabel("Music : On");
		assertFalse(shadowOf(Constants.clickSounds).wasResourcePlayed(R.raw.click));
		app.tapLabel("Sound Effect : Off");
		app.tapLabel("Music : Off");
		// With sound effects back on, the next toggle tap plays the click.
		assertTrue(shadowOf(Constants.clickSounds).wasResourcePlayed(R.raw.click));

		app.tapLabel("Music : On");
		app.tapLabel("Sound Effect : On");
		app.tapButton("images/backbtn.png");
		assertEquals("MenuScreen", app.screen());

		app = AppDriver.start();
		// Both music and sound effects were left off, and a new start keeps them off.
		assertNull(Constants.backgroundMusic);
		app.tapButton("setting_1.png");
		app.label("Music : Off");
		app.label("Sound Effects :Off");
	}
}
