// Stand-in for the engine: a screen of a Game (show a(), render a(delta), hide b(), pause c(), resume d()).
package com.badlogic.gdx;

public interface z {
   void a();

   void a(float delta);

   void b();

   void c();

   void d();
}
