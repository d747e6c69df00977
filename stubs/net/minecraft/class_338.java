// Stand-in for the game's ChatHud.
package net.minecraft;

import java.util.*;

public class class_338 {
	public final List<String> lines = new ArrayList<>();

	public void method_1812(class_2561 message) { method_44811(message, null, null); }

	public void method_44811(class_2561 message, class_7469 signature, class_7591 tag) {
		StringBuilder line = new StringBuilder();
		message.method_27660((style, string) -> {
			line.append(string);
			return Optional.empty();
		}, class_2583.EMPTY);
		// Lines never wrap or drop, unlike the game's.
		lines.add(line.toString());
		System.out.println("[CHAT] " + line);
	}
}
