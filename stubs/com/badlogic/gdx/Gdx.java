// Stand-in for the engine: the static services the backend (AndroidApplication) sets up.
package com.badlogic.gdx;

public final class Gdx {
   public static Application app;
   public static Graphics graphics;
   public static Graphics g;
   public static Input input;
   public static Files files;
   public static Audio audio;
}
