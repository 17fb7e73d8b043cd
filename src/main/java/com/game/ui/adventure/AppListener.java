/*
 * MenuScreen and LevelSelectScreen raise events, and OptionsScreen calls goBack; the int form
 * carries a choice such as a button index or a level.
 */
package com.game.ui.adventure;

/**
 * What screens ask of the game (MainGame): named events, starting a level and going back.
 */
public interface AppListener {
    void onEvent(String event);

    void onEvent(String event, int message);

    void startAdventureLevel(String mode, int level);

    void goBack();
}
