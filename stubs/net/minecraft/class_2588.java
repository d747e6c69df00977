// Stand-in for the game's TranslatableTextContent; the key is its own format.
package net.minecraft;

import java.util.*;
import java.util.function.Function;
import java.util.regex.*;

public class class_2588 implements class_5348 {
	private static final Pattern ARGUMENT = Pattern.compile("%(?:(\\d+)\\$)?s");
	private final String key;
	private final Object[] args;
	private List<class_5348> field_11877;

	public class_2588(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	public String method_11022() { return key; }

	public Object[] method_11023() { return args; }

	void method_11025() {
		List<class_5348> parts = new ArrayList<>();
		Matcher matcher = ARGUMENT.matcher(key);
		int end = 0, next = 0;
		while (matcher.find()) {
			parts.add(class_5348.method_29430(key.substring(end, matcher.start())));
			// An index past the arguments throws ArrayIndexOutOfBoundsException here; the game
			// catches format errors and shows the key as plain text.
			Object arg = args[matcher.group(1) == null ? next++ : Integer.parseInt(matcher.group(1)) - 1];
			parts.add(arg instanceof class_5348 visitable ? visitable : class_5348.method_29430(String.valueOf(arg)));
			end = matcher.end();
		}
		parts.add(class_5348.method_29430(key.substring(end)));
		field_11877 = parts;
	}

	public <T> Optional<T> method_27659(class_5245<T> visitor) { return visit(part -> part.method_27659(visitor)); }

	public <T> Optional<T> method_27660(class_5246<T> visitor, class_2583 style) { return visit(part -> part.method_27660(visitor, style)); }

	private <T> Optional<T> visit(Function<class_5348, Optional<T>> visitPart) {
		method_11025();
		for (class_5348 part : field_11877) {
			Optional<T> result = visitPart.apply(part);
			if (result.isPresent()) return result;
		}
		return Optional.empty();
	}
}
