/*
 * Starts the app afresh in each test with AppDriver and checks the main menu's labels and buttons
 * and the screens they open. It also checks how each of those screens returns, going by the
 * running screen's name. Scores are seeded through Constants.upDateScore before the board opens.
 * The ways out are checked through Robolectric's process shadow and the shared backgroundMusic
 * field.
 */
package com.jaldelix.baduk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

/** The main menu and what it opens: the book's sections, the scores, help, and the ways out. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private String text(int id) {
		return Constants.getCONTEXT().getString(id);
	}

	@Test
	public void startShowsTheMainMenuAndPlaysMusic() {
		AppDriver app = AppDriver.start();
		assertEquals("MenuScreen", app.screen());
		// Each of the four bar labels and both image buttons are looked up on the menu.
		for (int bar : new int[] { R.string.Book, R.string.Practice, R.string.Scores, R.string.Play })
			app.label(text(bar));
		app.button("exitbtn.png");
		app.button("setting_1.png");
		assertTrue(Constants.backgroundMusic.isPlaying());
	}

	@Test
	@Config(qualifiers = "zh")
	public void startOnAChineseDeviceChoosesChinese() {
		AppDriver app = AppDriver.start();
		app.sprites("titleImage_zh.png").get(0);
		assertEquals(Constants.enum_languages.CHINESE, Constants.lang);
	}

	@Test
	public void bookSectionsOpenTheirChaptersAndBackButtonsReturnOneLevel() {
		AppDriver app = AppDriver.start();
		app.tapLabel(text(R.string.Book));
		assertEquals("Learnmenu", app.screen());

		String section = text(R.string.Section_No);
		String[] screens = { "SectionOneItems", "SectiontwoItems", "SectionItemsthree" };
		// Rows run on across sections while the chapters skip 10 and 18, so row 10 is chapter 11
		// and row 17 is chapter 19.
		String[] firstRows = { "1." + text(R.string.chtitle_1), "10." + text(R.string.chtitle_11), "17." + text(R.string.chtitle_19) };
		String[] lastRows = { "9." + text(R.string.chtitle_9), "16." + text(R.string.chtitle_17), "23." + text(R.string.chtitle_25) };
		for (int i = 0; i < 3; i++) {
			app.tapLabel(section + " " + (i + 1));
			assertEquals(screens[i], app.screen());
			app.label(firstRows[i]);
			app.label(lastRows[i]);
			// Each section's back button returns to the Book menu, and the Book menu's own back
			// button goes to the main menu.
			app.tapButton("images/backbtn.png");
			assertEquals("Learnmenu", app.screen());
		}
		app.tapButton("images/backbtn.png");
		assertEquals("MenuScreen", app.screen());
	}

	@Test
	public void scoresShowTheTotalsOfAllChaptersOutOf230() {
		AppDriver app = AppDriver.start();
		// 23 right and 46 wrong answers of the 230 advanced problems.
		for (int chapter = 1; chapter <= 23; chapter++) {
			// Each chapter gets one right and two wrong advanced results, keyed
			// adv_<chapter>_<problem>.
			Constants.upDateScore("adv_" + chapter + "_1", true);
			Constants.upDateScore("adv_" + chapter + "_2", false);
			Constants.upDateScore("adv_" + chapter + "_3", false);
		}
		app.tapLabel(text(R.string.Scores));
		assertEquals("ScoreBoard", app.screen());
		app.label(text(R.string.Total_Score));
		// 23 of 230 is 10%, 46 is 20%, and the remaining 161, not answered, make 70%.
		app.label("10%");
		app.label("20%");
		app.label("70%");
		app.tapButton("images/book/leftArrow.png");
		assertEquals("MenuScreen", app.screen());
	}

	@Test
	public void infoOpensHelpAndItsBackReturnsToTheMenu() {
		AppDriver app = AppDriver.start();
		app.tapButton("info_1.png");
		assertEquals("Help", app.screen());
		app.label(text(R.string.helpText));
		app.tapButton("backbtn.png");
		assertEquals("MenuScreen", app.screen());
	}

	@Test
	public void exitButtonEndsTheApp() {
		AppDriver app = AppDriver.start();
		app.tapButton("exitbtn.png");
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Ending the app kills the process and clears the background music.
		assertNull(Constants.backgroundMusic);
	}

	@Test
	public void backKeyAsksBeforeEndingTheApp() {
		AppDriver app = AppDriver.start();
		app.back();
		// The back key opens an exit dialog; its negative button dismisses it and keeps the menu,
		// and its positive button kills the process.
		assertEquals("Do you want to Exit ?", org.robolectric.Shadows.shadowOf(AppDriver.dialog()).getMessage());
		app.tapAt(AppDriver.dialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
		assertNull(AppDriver.dialog());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertEquals("MenuScreen", app.screen());

		app.back();
		app.tapAt(AppDriver.dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void volumeKeysStepTheMusicVolume() {
		AppDriver app = AppDriver.start();
		AudioManager audio = (AudioManager) app.activity.getSystemService(Context.AUDIO_SERVICE);
		// Starts from 5: one down gives 4, then two ups give 6, one step per key.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		int volume = 5;
		app.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		app.key(KeyEvent.KEYCODE_VOLUME_UP);
		app.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
