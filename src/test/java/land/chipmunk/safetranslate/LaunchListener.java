package land.chipmunk.safetranslate;

import net.fabricmc.loader.Launcher;
import org.junit.platform.launcher.*;

/** Weaves the mixins and starts the mod before any test loads a game class. */
public class LaunchListener implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Launcher.launch();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
