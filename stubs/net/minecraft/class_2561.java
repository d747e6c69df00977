// Stand-in for the game's Text.
package net.minecraft;

import java.util.Optional;

public class class_2561 implements class_5348 {
	private final class_5348 content;

	private class_2561(class_5348 content) { this.content = content; }

	public static class_2561 method_43470(String string) { return new class_2561(class_5348.method_29430(string)); }

	public static class_2561 translatable(String key, Object... args) { return new class_2561(new class_2588(key, args)); }

	public <T> Optional<T> method_27659(class_5245<T> visitor) { return content.method_27659(visitor); }

	public <T> Optional<T> method_27660(class_5246<T> visitor, class_2583 style) { return content.method_27660(visitor, style); }

	public String getString() { return method_10858(Integer.MAX_VALUE); }

	public String method_10858(int length) {
		StringBuilder text = new StringBuilder();
		method_27659(string -> {
			text.append(string, 0, Math.min(string.length(), length - text.length()));
			return text.length() < length ? Optional.empty() : Optional.of(text);
		});
		return text.toString();
	}

	/**
	 * toString gives the plain text here; the game's mutable text prints its content, style and
	 * siblings instead.
	 */
	public String toString() { return getString(); }
}
