/*
 * Holds one RGB colour as three floats scaled to 0–1; 255 gives 1.0.
 */
package com.draverel.hellfire.lwp;

public class MColor {
	 
	public float[] color;
	
	public MColor(int r, int g, int b){
		color = new float[3];
		color[0] = r/255f;
		color[1] = g/255f;
		color[2] = b/255f;
	}
}
