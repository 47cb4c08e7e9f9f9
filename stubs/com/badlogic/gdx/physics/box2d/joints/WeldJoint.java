// Stand-in for libGDX's WeldJoint (libGDX 0.9.x is not served): the game only names the type.
package com.badlogic.gdx.physics.box2d.joints;

public class WeldJoint {
}
