// Stand-in for the game's SignedMessage: only its signed content is kept.
package net.minecraft;

public record class_7471(String method_44862) {}
