// Stand-in for the Fabric loader: weaves the mixins, starts the mods, then the client.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.main.Main;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;

public class Launcher {
	private static boolean launched;

	public static synchronized void launch() throws Exception {
		if (launched) return;
		launched = true;
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
				JsonObject mod = new JsonParser().parse(reader).getAsJsonObject();
				mods.add(mod);
				// Each mixins entry must be a string here; the Fabric loader also accepts objects
				// with a config field.
				for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
				String className = name.replace('/', '.');
				try {
					return className.startsWith("net.minecraft.") ? MixinService.transformer.transformClassBytes(className, className, bytes) : null;
				} catch (Throwable error) { // else the JVM loads the class unwoven
					error.printStackTrace();
					Runtime.getRuntime().halt(1);
					return null;
				}
			}
		});
		for (JsonObject mod : mods) {
			// Only main entrypoints run; the Fabric loader also runs client entrypoints on the
			// client.
			for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
				((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
			}
		}
	}

	public static void main(String[] args) throws Exception {
		launch();
		Main.main(args);
	}
}
