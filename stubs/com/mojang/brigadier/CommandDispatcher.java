// Stand-in for the command library's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) {
		LiteralArgumentBuilder<S> node = root;
		for (String word : input.split(" ")) {
			node = node.children.get(word);
			// Errors here are IllegalArgumentException; the command library throws
			// CommandSyntaxException instead.
			if (node == null) throw new IllegalArgumentException("Unknown command: " + input);
		}
		if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
		return node.command.run(new CommandContext<>(source));
	}
}
