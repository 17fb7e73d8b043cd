// Stand-in for the engine: what the backend drives (create a(), resize, render b(), pause c(), resume d(), dispose e()).
package com.badlogic.gdx;

public interface ApplicationListener {
   void a();

   void resize(int width, int height);

   void b();

   void c();

   void d();

   void e();
}
