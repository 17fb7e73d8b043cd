/*
 * Builds the shared configurations and the splash screen at startup, then moves between screens in
 * response to string events from the screens and to back presses. The menu, options, help,
 * adventure and level-select screens are built only on "splash_finish", so every other event that
 * uses them depends on that one coming first. soundConfig and platform are static so other classes
 * can reach them; platform may be null, and each use of it checks for that.
 */
package com.game.main;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.z;
import com.game.happen.HappenScheduler;
import com.game.level.LevelData;
import com.game.ui.AtlasManager;
import com.game.ui.Platform;
import com.game.ui.ProgressStore;
import com.game.ui.SoundManager;
import com.game.ui.adventure.AdventureScreen;
import com.game.ui.adventure.AppListener;
import com.game.ui.adventure.GameScreen;
import com.game.ui.adventure.HelpScreen;
import com.game.ui.adventure.LevelSelectScreen;
import com.game.ui.adventure.MenuScreen;
import com.game.ui.adventure.OptionsScreen;
import com.game.ui.adventure.OverScreen;
import com.game.ui.adventure.PassScreen;
import com.game.ui.adventure.PauseScreen;
import com.game.ui.adventure.SplashScreen;

public final class MainGame extends Game implements AppListener {
	private MenuScreen menuScreen;
	private OptionsScreen optionsScreen;
	private SplashScreen loadingScreen;
	private AdventureScreen homeScreen;
	private LevelSelectScreen levelSelectScreen;
	private HelpScreen helpScreen;
	private AtlasManager screenConfig;
	public static SoundManager soundConfig;
	private AtlasManager effectConfig;
	private AtlasManager splashConfig;
	public static Platform platform = null;
	private boolean vsync = false;
	private String playerName;

	/**
	 * Does nothing when no platform was given.
	 */
	public static void notifyPlatform() {
		if (platform != null)
			platform.onReady();
	}

	public MainGame(boolean onLine, Platform platform, String playerName,
			boolean checkConfig) {
		// Stored statically, replacing any platform from an earlier instance.
		MainGame.platform = platform;
		this.playerName = playerName;

	}

	private void switchScreen(z screen) {
		// The banner is hidden on every call; setScreen runs only when f()'s result does not equal
		// the target.
		if (platform != null) {
			platform.hideBanner();
		}
		if (!f().equals(screen)) {
			setScreen(screen);
		}
	}

	// Loads the configurations and shows the splash screen.
	@Override
	public final void a() {
		soundConfig = new SoundManager("data/ogg/ogg.cfg");
		screenConfig = new AtlasManager("data/screen.cfg");
		splashConfig = new AtlasManager("data/splash_screen.cfg");
		effectConfig = new AtlasManager("data/effect.cfg");
		loadingScreen = new SplashScreen(this);
		// splashConfig is both a loadable and the splash atlas (setAssets), and soundConfig loads
		// with the other loadables.
		loadingScreen.addLoadable(splashConfig);
		loadingScreen.addLoadable(effectConfig);
		loadingScreen.addLoadable(soundConfig);
		loadingScreen.addLoadable(screenConfig);
		loadingScreen.setAssets(splashConfig);

		setScreen(loadingScreen);

		ProgressStore.getInstance().setPlayerName(playerName);

		// The shop limit of 12 matches the 12 entries of HappenScheduler's table, and setIntervals
		// ignores any array shorter than that.
		ProgressStore.getInstance().setLimit("challenge", 0x49);
		ProgressStore.getInstance().setLimit("adventure", 0x49);
		ProgressStore.getInstance().setLimit("challengestar", 0x49);
		ProgressStore.getInstance().setLimit("shop", 12);
		// 设置商店的event分布权重
		HappenScheduler.setIntervals(ProgressStore.getInstance().getIntArray("shop"));
		Gdx.graphics.setVSync(vsync);

	}

	@Override
	public final void resize(int width, int height) {
	}

	@Override
	public final void onEvent(String event) {
		// The screens are built here because they take screenConfig and effectConfig, which the
		// splash screen has loaded by this point.
		if (event.equals("splash_finish")) {
			optionsScreen = new OptionsScreen(this, screenConfig);

			menuScreen = new MenuScreen(this, screenConfig, effectConfig);
			helpScreen = new HelpScreen(this, screenConfig);
			homeScreen = new AdventureScreen(this, screenConfig);
			levelSelectScreen = new LevelSelectScreen(this, screenConfig,
					effectConfig);
			switchScreen(menuScreen);
		} else if (event.equals("mode_level")) {
		} else if (event.equals("load_finish")) {
			// The game screen is owned by levelSelectScreen, not by this class.
			switchScreen(levelSelectScreen.getGameScreen());
		} else if (event.equals("over_menu")) {
			switchScreen(menuScreen);
		} else if (event.equals("show_shop")) {
			if (MainGame.platform != null) {
				MainGame.platform.showShop();
			}
		} else if (event.equals("re_menu")) {
			switchScreen(menuScreen);
		} else if (event.equals("show_help")) {
		} else if (event.equals("adventure_con")) {
			// Always uses the st1 configuration, whatever the level.
			levelSelectScreen.enter(new AtlasManager("data/st1/st1.cfg"), "adventure");
			switchScreen(levelSelectScreen);
		}
	}

	@Override
	public final void onEvent(String event, int message) {
		if (event.equals("main_hide")) {
			// 0 selects the adventure screen, and any other value selects options.
			if (message == 0) {
				switchScreen(homeScreen);
			} else {
				switchScreen(optionsScreen);
			}
		} else if (event.equals("challenge")) {
			levelSelectScreen.setLevel(message);
			// levelsPerFolder is reset before the folder name is computed, so message 30 always
			// gives data/st3/st1.cfg.
			LevelData.resetLevelsPerFolder();
			levelSelectScreen.enter(new AtlasManager("data/st" + LevelData.folderName(message)
					+ "/st1.cfg"), "challenge");
			switchScreen(levelSelectScreen);
		} else if (event.equals("help")) {
			switchScreen(helpScreen);
		}

	}

	// Clears the frame and renders the current screen.
	@Override
	public final void b() {
		Gdx.g.glClearColor(0.0f, 0.0f, 0.0f, 1);
		// 16384 is the OpenGL colour-buffer bit.
		Gdx.g.glClear(16384);
		f().a(Gdx.graphics.getDeltaTime());
	}

	@Override
	public final void startAdventureLevel(String mode, int level) {
		// Unlike the challenge event, enter runs before setLevel and levelsPerFolder is not reset.
		levelSelectScreen
				.enter(new AtlasManager("data/st"
						+ LevelData.folderName(level) + "/st1.cfg"), mode);
		levelSelectScreen.setLevel(level);
		switchScreen(levelSelectScreen);

	}

	// Stops the music and pauses a running game screen.
	@Override
	public final void c() {
		if (f() instanceof GameScreen) {
			soundConfig.stopMusic(0);
			f().c();
		}

	}

	// Resumes a running game screen.
	@Override
	public final void d() {
		if (f() instanceof GameScreen) {
			f().d();
		}
	}

	// Releases the loaded configurations.
	@Override
	public final void e() {
		// All four configurations are created in a(), so this assumes a() has run.
		soundConfig.dispose();
		screenConfig.dispose();
		splashConfig.dispose();
		effectConfig.dispose();
	}

	@Override
	public final void goBack() {
		// On the menu, back does nothing. On a GameScreen it calls c() without switching screens.
		// On a PauseScreen it switches back to levelSelectScreen's game screen and calls d() on
		// it.
		if (f() instanceof MenuScreen) {

		} else if (f() instanceof OptionsScreen) {
			switchScreen(menuScreen);
		} else if (f() instanceof OverScreen) {
			switchScreen(menuScreen);
		} else if (f() instanceof PassScreen) {
			switchScreen(menuScreen);
		} else if (f() instanceof GameScreen) {
			f().c();
		} else if (f() instanceof PauseScreen) {
			switchScreen(levelSelectScreen.getGameScreen());
			levelSelectScreen.getGameScreen().d();
		} else if (f() instanceof HelpScreen) {
			switchScreen(menuScreen);
		} else if (f() instanceof AdventureScreen) {
			switchScreen(menuScreen);
		}
	}

	public final boolean isMenuShowing() {
		return this.f() instanceof MenuScreen;
	}

}
