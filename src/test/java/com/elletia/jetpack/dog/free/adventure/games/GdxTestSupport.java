package com.elletia.jetpack.dog.free.adventure.games;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.elletia.jetpack.dog.free.adventure.games.screen.MainMenu;
import com.elletia.jetpack.dog.free.adventure.games.tools.Game;

import org.junit.Assume;

import java.io.File;

/**
 * Runs the game without a screen: libGDX's natives for real, GL, audio and input as mocks, files
 * from the class path and one preferences file that each test starts empty.
 */
public final class GdxTestSupport {
	static final String arch = System.getProperty("os.arch");
	public static final boolean isX86 = arch.matches("x86.*|amd64|i[3-6]86");
	private static Preferences preferences;

	/** For tests that need libGDX's natives (images, Box2D): skipped where 0.9.9 has none. */
	public static void setUp() throws Exception {
		Assume.assumeTrue("libGDX 0.9.9 has no natives for " + arch, isX86);
		GdxNativesLoader.load();
		mockGdx();
	}

	public static void mockGdx() throws Exception {
		GL10 gl = mock(GL10.class);
		Gdx.gl = gl;
		Gdx.gl10 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getGL10()).thenReturn(gl);
		when(graphics.getGLCommon()).thenReturn(gl);
		when(graphics.getWidth()).thenReturn(800);
		when(graphics.getHeight()).thenReturn(480);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		Gdx.files = new LwjglFiles();
		Audio audio = mock(Audio.class);
		when(audio.newSound(any(FileHandle.class))).thenAnswer(i -> mock(Sound.class));
		when(audio.newMusic(any(FileHandle.class))).thenAnswer(i -> mock(Music.class));
		Gdx.audio = audio;
		Gdx.input = mock(Input.class);
		if (preferences == null) {
			File file = File.createTempFile("prefs", ".xml");
			file.delete();
			preferences = new LwjglPreferences(Gdx.files.absolute(file.getPath()));
		}
		preferences.clear();
		Application app = mock(Application.class);
		when(app.getType()).thenReturn(Application.ApplicationType.Desktop);
		when(app.getPreferences(anyString())).thenReturn(preferences);
		Gdx.app = app;
		JetPig.deviceLang = "en";
	}

	/** The desktop start: a JetPig without ActionResolver, rendered until the main menu shows. */
	public static JetPig startGame() {
		JetPig game = new JetPig(null);
		game.create();
		for (int i = 0; i < 1000 && !(game.screen instanceof MainMenu); i++)
			game.render();
		return game;
	}

	/** The next frames see a touch begin at camera point (x, y) of the 800x480 screens. */
	public static void touch(float x, float y) {
		Input input = Gdx.input;
		when(input.justTouched()).thenReturn(true);
		when(input.isTouched()).thenReturn(true);
		when(input.isTouched(anyInt())).thenReturn(true);
		when(input.getX()).thenReturn((int) x);
		when(input.getY()).thenReturn(480 - (int) y);
		when(input.getX(anyInt())).thenReturn((int) x);
		when(input.getY(anyInt())).thenReturn(480 - (int) y);
	}

	public static void release() {
		Gdx.input = mock(Input.class);
	}

	public static void frames(Game game, int n) {
		for (int i = 0; i < n; i++)
			game.render();
	}
}
