package com.draverel.hellfire.lwp;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Plays the device's GL thread: hands libGDX a surface, then frames from a thread of its own.
 */
class Frames extends Thread {

	/**
	 * Every GL10 call gets back the string "OpenGL ES 2.0", whatever the method.
	 */
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> "OpenGL ES 2.0");

	final AndroidGraphics graphics;
	volatile boolean running = true;

	Frames(Graphics androidGraphics, int width, int height) {
		graphics = (AndroidGraphics) androidGraphics;
		// The surface is created and sized on the calling thread before the frame thread starts,
		// so no frame runs without a size.
		graphics.onSurfaceCreated(GL, null);
		graphics.onSurfaceChanged(GL, width, height);
		// A daemon, so a test that fails before stopping it doesn't keep the JVM alive.
		setDaemon(true);
		start();
	}

	@Override
	public void run() {
		while (running) {
			graphics.onDrawFrame(GL);
			try {
				sleep(2);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Waits until n more frames have begun; the one before the last has been drawn. */
	void await(int n) throws InterruptedException {
		long last = graphics.getFrameId() + n;
		// Polls at most 2500 times, 2 ms apart, so it gives up after about 5 seconds.
		for (int i = 0; i < 2500 && graphics.getFrameId() < last; i++) sleep(2);
		if (graphics.getFrameId() < last) throw new AssertionError("frames stopped at " + graphics.getFrameId());
	}
}
