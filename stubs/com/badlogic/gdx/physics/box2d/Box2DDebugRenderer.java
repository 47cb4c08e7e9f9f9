// Stand-in for libGDX's Box2DDebugRenderer (libGDX 0.9.x is not served): draws nothing.
package com.badlogic.gdx.physics.box2d;

public class Box2DDebugRenderer {
}
