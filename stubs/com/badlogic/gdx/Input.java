// Stand-in for libGDX's Input (libGDX 0.9.x is not served): who gets the touches and keys.
package com.badlogic.gdx;

public interface Input {
	void setInputProcessor(InputProcessor processor);

	InputProcessor getInputProcessor();

	class Keys {
		public static final int BACK = 4;
	}
}
