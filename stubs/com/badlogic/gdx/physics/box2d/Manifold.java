// Stand-in for libGDX's Manifold (libGDX 0.9.x is not served): wraps jbox2d's manifold.
package com.badlogic.gdx.physics.box2d;

public class Manifold {
	org.jbox2d.collision.Manifold manifold;
}
