// Stand-in for libGDX's Matrix4 (libGDX 0.9.x is not served): the type of a camera's matrix.
package com.badlogic.gdx.math;

public class Matrix4 {
}
