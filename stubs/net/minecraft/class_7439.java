// Stand-in for the game's game message packet.
package net.minecraft;

public record class_7439(class_2561 comp_763, boolean overlay) {}
