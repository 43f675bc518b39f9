/*
 * Draws a particle flame as a live wallpaper: each frame the effects go into an offscreen
 * framebuffer, which is then drawn five times side by side. The tint comes from a 12-entry colour
 * table, picked by the static whichColor on resume or at random on a tap when onTouch is set. Both
 * statics load from shared preferences in the constructor and are rewritten by the settings
 * screen, so all instances in the process share them. create builds the camera, batch, colours,
 * effect and framebuffer that render and resume use.
 */
package com.draverel.hellfire.lwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class App extends ApplicationAdapter {

	OrthographicCamera camera;
	SpriteBatch batcher;
	ParticleEffect bombEffect;
	ParticleEffectPool bombEffectPool;
	Array<PooledEffect> effects;
	TextureRegion region;
	FrameBuffer fbo;

	/**
	 * Index into mColor, 0 to 11; the default 11 is the last entry.
	 */
	public static int whichColor = 11;
	ArrayList<MColor> mColor;
	public static boolean onTouch;

	Vector2 viewport = new Vector2(480,800);

	public App(Context context) {
		effects = new Array<PooledEffect>();
		mColor  = new ArrayList<MColor>();

		SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
		// The colour is stored as a string, so it is parsed; a missing key gives 11.
		whichColor = Integer.parseInt(preference.getString("color", "11"));
		onTouch = preference.getBoolean("touch", false);
	}
	
	@Override
	public void create () {
		camera = new OrthographicCamera();
		fixViewPort();
		batcher = new SpriteBatch();
		initMColors();
		initParticleSystem();
		initFbo();
		// The first start gets no resume, so the saved colour is applied here too.
		resume();
	}

	/**
	 * List positions are the indices stored in the colour preference.
	 */
	private void initMColors() {
		mColor.add(rgb(26, 188, 156));
		mColor.add(rgb(46, 204, 113));
		mColor.add(rgb(52, 152, 219));
		mColor.add(rgb(155, 89, 182));
		mColor.add(rgb(241, 196, 15));
		mColor.add(rgb(230, 126, 34));
		mColor.add(rgb(231, 76, 60));
		mColor.add(rgb(236, 240, 241));
		mColor.add(rgb(243, 156, 18));
		mColor.add(rgb(211, 84, 0));
		mColor.add(rgb(192, 57, 43));
		mColor.add(rgb(229, 20, 0));

	}

	private MColor rgb(int r, int g, int b){
		return new MColor(r,g,b);
	}

	private void initFbo() {
		fbo = new FrameBuffer(Pixmap.Format.RGBA8888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
		region = new TextureRegion(fbo.getColorBufferTexture());
		// Framebuffer textures are upside down relative to the batch, so the region is flipped on
		// y.
		region.flip(false, true);
	}

	private void initParticleSystem() {
		bombEffect = new ParticleEffect();
		bombEffect.load(Gdx.files.internal("part/c1.p"), Gdx.files.internal("part"));
		bombEffect.setEmittersCleanUpBlendFunction(false);
		// Initial capacity 1, and at most 2 freed effects are kept.
		bombEffectPool = new ParticleEffectPool(bombEffect, 1, 2);
		PooledEffect effect = bombEffectPool.obtain();
		// Horizontally centred (x = 240) on the bottom edge.
		effect.setPosition(viewport.x/2, 0);
		effects.add(effect);
	}

	
	@Override
	public void render () {
		GL20 gl20 = Gdx.graphics.getGL20();
		
		gl20.glClearColor(0, 0, 0, 1);
		gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if(Gdx.input.justTouched() && onTouch){
			// Both bounds are inclusive, so any of the 12 colours can come up, including the
			// current one.
			int findColor = MathUtils.random(0, 11);

			for(int i = effects.size-1; i >= 0; i--) {
				PooledEffect effect = effects.get(i);
				for(int k = 0; k < effect.getEmitters().size; k++){
					ParticleEmitter emitter = effect.getEmitters().get(k);
					emitter.getTint().setColors(mColor.get(findColor).color);
				}
			}
		}
		
		camera.setToOrtho(false, camera.viewportWidth , camera.viewportHeight);
		camera.update();
		batcher.setProjectionMatrix(camera.combined);

		fbo.begin();
		// Clears the framebuffer so particles from earlier frames don't pile up.
		gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batcher.begin();
			// Walks backwards so removeIndex doesn't shift an unvisited effect into the current
			// slot.
			for(int i = effects.size-1; i >= 0; i--) {
				PooledEffect effect = effects.get(i);
				
				effect.draw(batcher, Gdx.graphics.getDeltaTime());
				
				if (effect.isComplete()) {
					effect.free();
					effects.removeIndex(i);
				}
			}
		batcher.end();

		fbo.end();
		
		batcher.begin();
			// The copies are offset by -1/2, -1/4, 0, 1/4 and 1/2 of the width; with width 480
			// they start at -240, -120, 0, 120 and 240, spreading the centred flame across the
			// screen.
			batcher.draw(region, -camera.viewportWidth /2, 0, camera.viewportWidth, camera.viewportHeight);
			batcher.draw(region, -camera.viewportWidth /4, 0, camera.viewportWidth, camera.viewportHeight);
			batcher.draw(region, 0, 0,camera.viewportWidth, camera.viewportHeight);
			batcher.draw(region, camera.viewportWidth /4, 0, camera.viewportWidth , camera.viewportHeight);
			batcher.draw(region, camera.viewportWidth /2, 0, camera.viewportWidth, camera.viewportHeight);
		batcher.end();
		
	}

	@Override
	public void resume() {
		for(int i = effects.size-1; i >= 0; i--) {
			PooledEffect effect = effects.get(i);
			for(int k = 0; k < effect.getEmitters().size; k++){
				ParticleEmitter emitter = effect.getEmitters().get(k);
				emitter.getTint().setColors(mColor.get(whichColor).color);
			}
		}
		super.resume();
	}

	@Override
	public void dispose() {
		fbo.dispose();
		batcher.dispose();
		// The pooled copies share the loaded effect's textures.
		bombEffect.dispose();
	}

	private void fixViewPort(){
		// Width stays 480 units and height follows the screen's aspect: a 1080x1920 screen gives
		// 480*1920/1080 ≈ 853.3.
		viewport.y = viewport.x*Gdx.graphics.getHeight()/Gdx.graphics.getWidth();
		camera.viewportWidth = viewport.x;
		camera.viewportHeight = viewport.y;
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight/2, 0);
	}

}
