// Stand-in for the game's StringVisitable.
package net.minecraft;

import java.util.Optional;

public interface class_5348 {
	<T> Optional<T> method_27659(class_5245<T> visitor);

	<T> Optional<T> method_27660(class_5246<T> visitor, class_2583 style);

	static class_5348 method_29430(String string) {
		return new class_5348() {
			public <T> Optional<T> method_27659(class_5245<T> visitor) { return visitor.accept(string); }

			public <T> Optional<T> method_27660(class_5246<T> visitor, class_2583 style) { return visitor.accept(style, string); }
		};
	}

	interface class_5245<T> { Optional<T> accept(String string); }

	interface class_5246<T> { Optional<T> accept(class_2583 style, String string); }
}
