/*
 * getEGL returns one proxy that answers every EGL10 call from fixed values, where the platform
 * returns its native EGL. eglInitialize reports version 1.4.
 */
package javax.microedition.khronos.egl;

import com.google.android.gles_jni.EGLContextImpl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Stands in for the device's EGL under Robolectric: one display with one RGB888, depth 16,
 * OpenGL ES 2.0 config, a context, and no window surface, so GLSurfaceView's own GL thread
 * waits and draws nothing.
 */
public abstract class EGLContext {

	private static final EGLDisplay DISPLAY = new EGLDisplay() {};
	private static final EGLConfig CONFIG = new EGLConfig() {};
	private static final EGLContext CONTEXT = new EGLContextImpl(1);

	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
		switch (method.getName()) {
		case "eglGetDisplay":
		case "eglGetCurrentDisplay":
			return DISPLAY;
		case "eglCreateContext":
		case "eglGetCurrentContext":
			return CONTEXT;
		case "eglCreateWindowSurface":
		case "eglCreatePbufferSurface":
		case "eglCreatePixmapSurface":
		case "eglGetCurrentSurface":
			return EGL10.EGL_NO_SURFACE;
		case "eglInitialize":
			if (args[1] != null) {
				((int[]) args[1])[0] = 1;
				((int[]) args[1])[1] = 4;
			}
			return true;
		case "eglChooseConfig":
		case "eglGetConfigs":
			EGLConfig[] configs = (EGLConfig[]) args[args.length - 3];
			if (configs != null && configs.length > 0) configs[0] = CONFIG;
			((int[]) args[args.length - 1])[0] = 1;
			return true;
		case "eglGetConfigAttrib":
			((int[]) args[3])[0] = configAttrib((Integer) args[2]);
			return true;
		case "equals":
			return proxy == args[0];
		case "hashCode":
			return System.identityHashCode(proxy);
		}
		// Any call not named above succeeds with no effect, returning true, EGL_SUCCESS, an empty
		// string or null.
		Class<?> type = method.getReturnType();
		return type == boolean.class ? (Object) true : type == int.class ? (Object) EGL10.EGL_SUCCESS : type == String.class ? "" : null;
	});

	private static int configAttrib(int attribute) {
		switch (attribute) {
		case EGL10.EGL_RED_SIZE:
		case EGL10.EGL_GREEN_SIZE:
		case EGL10.EGL_BLUE_SIZE:
			return 8;
		case EGL10.EGL_DEPTH_SIZE:
			return 16;
		case EGL10.EGL_RENDERABLE_TYPE:
			return 4; // EGL_OPENGL_ES2_BIT
		}
		return 0;
	}

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
