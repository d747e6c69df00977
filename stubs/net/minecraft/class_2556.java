// Stand-in for the game's MessageType.
package net.minecraft;

public class class_2556 {
	public record class_7602(String sender) {
		public class_2561 decorate(class_2561 content) { return class_2561.translatable("<%s> %s", sender, content); }
	}
}
