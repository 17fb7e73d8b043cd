// Stand-in for the engine: the engine's unchecked error.
package com.badlogic.gdx.utils;

public class GdxRuntimeException extends RuntimeException {
   public GdxRuntimeException(String message) {
      super(message);
   }

   public GdxRuntimeException(String message, Throwable cause) {
      super(message, cause);
   }
}
