/*
 * Names the four phases a GameScreen can be in; only gaming advances play.
 */
package com.game.ui.adventure;

enum GameState {
    gameover,
    pause,
    gaming,
    pass
}
