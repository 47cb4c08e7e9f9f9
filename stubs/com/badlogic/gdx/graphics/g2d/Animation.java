// Stand-in for libGDX's Animation (libGDX 0.9.x is not served): the type of a field the game never sets.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
}
