// Stand-in for the game's chat packet.
package net.minecraft;

public record class_7438(String sender, Body comp_1102) {
	public record Body(String comp_1090) {}
}
