// Stand-in for libGDX's Android backend (libGDX 0.9.x is not served): runs the listener on a main-looper frame loop, renders nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

/** The activity is also Gdx.graphics, Gdx.input and Gdx.files. */
public class AndroidApplication extends Activity implements Graphics, Input, Files {
	/**
	 * Listener calls run here on the main thread, about every 16 ms, whereas libGDX's Android
	 * backend renders on a separate GL thread of its own view.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private ApplicationListener listener;
	private InputProcessor processor;
	private boolean running, created, paused;
	private long lastFrame, fpsStart;
	private int frames, fps;
	private float delta;

	/** Starts the frame loop, whose first frame creates the listener, and answers the view that takes the touches. */
	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		Gdx.graphics = this;
		Gdx.input = this;
		Gdx.files = this;
		Gdx.gl = new GL10() {
			public void glClear(int mask) {
			}

			public void glViewport(int x, int y, int width, int height) {
			}
		};
		View view = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				touch(event);
				return true;
			}
		};
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		start();
		return view;
	}

	private void frame() {
		long now = SystemClock.uptimeMillis();
		delta = (now - lastFrame) / 1000f;
		lastFrame = now;
		if (now - fpsStart >= 1000) {
			fps = frames;
			frames = 0;
			fpsStart = now;
		}
		frames++;
		if (created) {
			listener.render();
		} else {
			created = true;
			listener.create();
			listener.resize(getWidth(), getHeight());
		}
		if (running) handler.postDelayed(frame, 16);
	}

	private void start() {
		if (running || listener == null) return;
		running = true;
		lastFrame = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	private void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	private void touch(MotionEvent event) {
		InputProcessor p = processor;
		if (p == null) return;
		int i = event.getActionIndex(), x = (int) event.getX(i), y = (int) event.getY(i), pointer = event.getPointerId(i);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// Touches reach the processor at once on the UI thread, whereas libGDX queues them and
			// hands them over on the render thread just before render.
			p.touchDown(x, y, pointer, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			p.touchUp(x, y, pointer, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			for (i = 0; i < event.getPointerCount(); i++)
				p.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
		}
	}

	/** The game takes every key, BACK too (it does not finish the activity). */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processor != null) processor.keyDown(keyCode);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processor != null) processor.keyUp(keyCode);
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		stop();
		if (created) {
			paused = true;
			listener.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paused) {
			paused = false;
			listener.resume();
		}
		start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stop();
		if (created) {
			created = false;
			listener.dispose();
		}
	}

	/**
	 * This is the whole display in pixels, whereas libGDX answers the size of its GL surface.
	 */
	public int getWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	public float getDeltaTime() {
		return delta;
	}

	public int getFramesPerSecond() {
		return fps;
	}

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}

	public FileHandle internal(String path) {
		return new FileHandle(path, getAssets());
	}
}
