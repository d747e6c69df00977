// Stand-in for the command library's CommandContext.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {}
