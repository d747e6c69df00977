// Stand-in for the game's profileless chat packet.
package net.minecraft;

public record class_7827(String sender, class_2561 comp_1097) {}
