// Stand-in for the engine: a scene2d button style (a up, b down, d checked).
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.c.p;

public class g {
   public p a;
   public p b;
   public p d;
}
