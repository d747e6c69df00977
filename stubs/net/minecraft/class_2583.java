// Stand-in for the game's Style.
package net.minecraft;

public class class_2583 {
	public static final class_2583 EMPTY = new class_2583();
}
