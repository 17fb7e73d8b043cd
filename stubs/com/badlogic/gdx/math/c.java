// Stand-in for the engine: an interpolation, mapping progress 0..1 to an eased value.
package com.badlogic.gdx.math;

public abstract class c {
   public abstract float a(float alpha);
}
