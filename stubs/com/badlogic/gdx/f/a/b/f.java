// Stand-in for the engine: a scene2d button showing its style's down, checked or up drawable.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.c.p;

public class f extends b_2 {
   private final g style;
   private boolean checked;

   public f(p up, p down) {
      this(new g());
      this.style.a = up;
      this.style.b = down;
      this.c(up.j(), up.k());
   }

   public f(g style) {
      this.style = style;
      if(style.a != null) {
         this.c(style.a.j(), style.a.k());
      }
   }

   public void c(boolean checked) {
      this.checked = checked;
   }

   @Override
   protected p drawable() {
      if(this.pressed && this.style.b != null) return this.style.b;
      if(this.checked && this.style.d != null) return this.style.d;
      return this.style.a;
   }
}
