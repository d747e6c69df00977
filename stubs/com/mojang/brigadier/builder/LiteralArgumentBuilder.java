// Stand-in for the command library's literal builder, which is also the tree node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.*;

public class LiteralArgumentBuilder<S> {
	public final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
	public final String literal;
	public Command<S> command;

	private LiteralArgumentBuilder(String literal) { this.literal = literal; }

	public static <S> LiteralArgumentBuilder<S> literal(String literal) { return new LiteralArgumentBuilder<>(literal); }

	public LiteralArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }

	/**
	 * A repeated literal replaces the earlier child; the command library merges them.
	 */
	public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.put(child.literal, child); return this; }
}
