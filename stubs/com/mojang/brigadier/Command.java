// Stand-in for the command library's Command.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

public interface Command<S> {
	int run(CommandContext<S> context);
}
