/*
 * ResourceLoader implements d() by running its own load() method.
 */
package com.game.ui;

/**
 * Something the splash screen loads; d() finishes it once its files are loaded.
 */
public interface Loadable {
   void d();
}
