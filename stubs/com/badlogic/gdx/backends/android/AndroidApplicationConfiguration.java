// Stand-in for the engine: the Android backend's settings (nothing renders, so they change nothing).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
   public boolean useGL20;
}
