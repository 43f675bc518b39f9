package device;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's GPU under Robolectric: a shadow of GLES20 that hands out handles,
 * compiles and links every shader, keeps every framebuffer complete and draws nothing. The GLES20
 * calls it doesn't name do nothing.
 */
@Implements(GLES20.class)
public class ShadowGLES20 {

	private static int handles;

	@Implementation
	protected static void _nativeClassInit() {
	}

	@Implementation
	protected static synchronized int glCreateShader(int type) {
		return ++handles;
	}

	@Implementation
	protected static synchronized int glCreateProgram() {
		return ++handles;
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		// Reports every shader compiled, unlike GLES20, which reports the real result.
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
	}

	@Implementation
	protected static int glCheckFramebufferStatus(int target) {
		return GLES20.GL_FRAMEBUFFER_COMPLETE;
	}

	@Implementation
	protected static String glGetString(int name) {
		return name == GLES20.GL_EXTENSIONS ? "" : "OpenGL ES 2.0";
	}
}
