/*
 * Renders the App without a GPU. Frames gives a launcher's or the wallpaper's graphics a fake
 * surface and draws frames on its own thread, while the GLES20 and EGL stubs answer the GL calls.
 * Each test changes something, waits with Frames.await for new frames, and then reads the
 * listener's framebuffer, camera or particle tints.
 */
package com.draverel.hellfire.lwp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService.AndroidWallpaperEngine;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RenderTest {

	Frames frames;

	@After
	public void stop() {
		// Ends the Frames loop after each test; otherwise its thread would keep drawing into a
		// graphics object that the next test has left behind.
		frames.running = false;
	}

	private static Set<float[]> tints(App app) {
		Set<float[]> tints = new HashSet<float[]>();
		// Collects the tint colour array of every emitter in the first effect. A HashSet of arrays
		// compares them by identity, so emitters that share one array count once.
		for (ParticleEmitter emitter : app.effects.first().getEmitters()) tints.add(emitter.getTint().getColors());
		return tints;
	}

	private static void assertTint(float[] expected, App app) {
		for (float[] tint : tints(app)) assertArrayEquals(expected, tint, 0);
	}

	private ActivityController<Launcher> preview() throws InterruptedException {
		ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
		frames = new Frames(controller.get().getGraphics(), 1080, 1920);
		frames.await(3);
		return controller;
	}

	private void tap(Launcher launcher) throws InterruptedException {
		long now = SystemClock.uptimeMillis();
		launcher.gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		launcher.gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		frames.await(3);
	}

	@Test
	public void previewRenders() throws InterruptedException {
		App app = (App) preview().get().getApplicationListener();
		assertEquals(1080, app.fbo.getWidth());
		assertEquals(1920, app.fbo.getHeight());
		// With 1080 by 1920 pixels and a width of 480 world units, the height follows the aspect
		// ratio: 480 × 1920 / 1080 = 853.33.
		assertEquals(480, app.camera.viewportWidth, 0);
		assertEquals(853.33f, app.camera.viewportHeight, 0.01f);
		assertEquals(1, app.effects.size);
		frames.await(10);
	}

	@Test
	public void touchChangesTintOnlyWhenOn() throws InterruptedException {
		Launcher launcher = preview().get();
		App app = (App) launcher.getApplicationListener();
		App.onTouch = false;
		tap(launcher);
		assertTint(new MColor(229, 20, 0).color, app);

		App.onTouch = true;
		Set<float[]> seen = new HashSet<float[]>();
		for (int i = 0; i < 10; i++) {
			tap(launcher);
			Set<float[]> tints = tints(app);
			assertEquals(1, tints.size());
			float[] tint = tints.iterator().next();
			// c.color == tint compares by identity, so the tint must be the very array held by one
			// of the app's colours, not a copy with equal values.
			assertTrue(app.mColor.stream().anyMatch(c -> c.color == tint));
			seen.add(tint);
		}
		assertTrue(seen.size() > 1);
	}

	@Test
	public void resumeRestoresSavedColour() throws InterruptedException {
		ActivityController<Launcher> controller = preview();
		App app = (App) controller.get().getApplicationListener();
		App.whichColor = 3;
		controller.pause().resume();
		frames.await(3);
		assertTint(app.mColor.get(3).color, app);
	}

	@Test
	public void wallpaperRendersWithSavedPreferences() throws InterruptedException {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("color", "5").putBoolean("touch", true).commit();
		Wallpaper wallpaper = Robolectric.setupService(Wallpaper.class);
		AndroidWallpaperEngine engine = (AndroidWallpaperEngine) wallpaper.onCreateEngine();
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		// Creating and sizing the surface must load the stored preferences: colour "5" becomes
		// whichColor 5, and touch becomes onTouch true.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 720, 1280);
		assertEquals(5, App.whichColor);
		assertTrue(App.onTouch);

		// The engine's own GL thread draws nothing because the EGL stub gives it no window
		// surface, so Frames drives this wallpaper's graphics instead.
		frames = new Frames(wallpaper.getLiveWallpaper().getGraphics(), 720, 1280);
		frames.await(3);
		App app = (App) wallpaper.getLiveWallpaper().getApplicationListener();
		assertEquals(720, app.fbo.getWidth());
		engine.onResume();
		engine.onPause();
		engine.onResume();
		frames.await(3);
		assertTint(app.mColor.get(5).color, app);
	}
}
