package com.jaldelix.baduk;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: runs the app under Robolectric and lets a person use it from standard input,
 * one line at a time: "tap X Y" (points of the 320x480 screen, y up), "back", "shake", "quit".
 * After each line it prints what the running scene shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleSession {

	@Test
	public void run() throws Exception {
		AppDriver app = AppDriver.start();
		System.out.print(app.describe());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("quit"))
				return;
			else if (words[0].equals("tap") && words.length == 3)
				app.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			else if (words[0].equals("back"))
				app.back();
			else if (words[0].equals("shake"))
				app.shake();
			else {
				System.out.println("commands: tap X Y | back | shake | quit");
				continue;
			}
			app.settle();
			System.out.print(app.describe());
			if (app.ended())
				return;
		}
	}
}
