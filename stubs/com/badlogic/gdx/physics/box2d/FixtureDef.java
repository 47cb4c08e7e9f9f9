// Stand-in for libGDX's FixtureDef (libGDX 0.9.x is not served): the game only names the type.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
}
