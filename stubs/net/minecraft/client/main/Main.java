// Stand-in for the game client: reads commands and server messages from standard input.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.Arrays;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.minecraft.*;

public class Main {
	/**
	 * args are ignored here, while the game's Main parses them as launch options.
	 */
	public static void main(String[] args) throws Exception {
		class_338 chatHud = new class_338();
		class_634 networkHandler = new class_634(new class_7594(chatHud));
		CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, new class_7157()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.split(" ", 3), all = line.split(" ");
			if (line.startsWith("/")) {
				try {
					dispatcher.execute(line.substring(1), chatHud::method_1812);
				} catch (IllegalArgumentException e) {
					chatHud.method_1812(class_2561.method_43470(e.getMessage()));
				}
			} else switch (words[0]) {
				case "chat" -> networkHandler.method_43595(new class_7438(words[1], new class_7438.Body(words[2])));
				case "say" -> networkHandler.method_45724(new class_7827(words[1], class_2561.method_43470(words[2])));
				case "game" -> networkHandler.method_43596(new class_7439(class_2561.method_43470(line.substring(5)), false));
				case "tr" -> networkHandler.method_43596(new class_7439(class_2561.translatable(all[1], (Object[]) Arrays.copyOfRange(all, 2, all.length)), false));
			}
		}
	}
}
