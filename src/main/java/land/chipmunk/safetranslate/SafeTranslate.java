/*
 * Registers a client command that reads or changes one static on/off flag, and exposes that flag
 * through isSafetyEnabled so every mixin in this package can skip its checks when it is off. The
 * flag starts true and is held only in memory, so each client start begins with safety on.
 * "/safetranslate" alone and "status" report the flag, while "on", "off" and "toggle" set it and
 * echo the new state.
 */
package land.chipmunk.safetranslate;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SafeTranslate implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("safetranslate");
	/**
	 * Static so the command handlers and every mixin instance read and write the same value.
	 */
	private static boolean safetyEnabled = true;

	@Override
	public void onInitialize() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
				dispatcher.register(ClientCommandManager.literal("safetranslate")
						.executes(context -> sendStatus(context.getSource()))
						.then(ClientCommandManager.literal("status")
								.executes(context -> sendStatus(context.getSource())))
						.then(ClientCommandManager.literal("on")
								.executes(context -> setSafety(context.getSource(), true)))
						.then(ClientCommandManager.literal("off")
								.executes(context -> setSafety(context.getSource(), false)))
						.then(ClientCommandManager.literal("toggle")
								.executes(context -> setSafety(context.getSource(), !safetyEnabled)))));

		LOGGER.info("SafeTranslate initialized. Protecting you from translation crashes!");
	}

	public static boolean isSafetyEnabled() {
		return safetyEnabled;
	}

	private static int sendStatus(FabricClientCommandSource source) {
		source.sendFeedback(class_2561.method_43470("SafeTranslate safety is " + (safetyEnabled ? "ON" : "OFF")));
		// Returning 1 tells the Brigadier dispatcher that the command succeeded; setSafety does
		// the same after its update.
		return 1;
	}

	private static int setSafety(FabricClientCommandSource source, boolean enabled) {
		safetyEnabled = enabled;
		source.sendFeedback(class_2561.method_43470("SafeTranslate safety turned " + (safetyEnabled ? "ON" : "OFF")));
		return 1;
	}
}
