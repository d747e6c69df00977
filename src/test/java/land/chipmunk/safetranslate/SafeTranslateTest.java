/*
 * Checks the mod's safety switch: a network handler feeds a message handler, which feeds a chat
 * HUD that also receives command feedback, and each test compares the strings in chatHud.lines.
 * Safety is switched back on after each test.
 */
package land.chipmunk.safetranslate;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import java.util.*;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class SafeTranslateTest {
	class_338 chatHud = new class_338();
	class_7594 messageHandler = new class_7594(chatHud);
	class_634 networkHandler = new class_634(messageHandler);
	CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();

	SafeTranslateTest() {
		// Fills this test's own dispatcher by replaying each registration listener into it.
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(callback -> callback.register(dispatcher, new class_7157()));
	}

	/**
	 * The method reference serves as the command source, so command feedback goes into
	 * chatHud.lines.
	 */
	void run(String command) { dispatcher.execute(command, chatHud::method_1812); }

	static class_2561 text(int length) { return class_2561.method_43470("a".repeat(length)); }

	@AfterEach
	void turnSafetyBackOn() { run("safetranslate on"); }

	@Test
	void commandsShowAndSwitchSafety() {
		for (String command : List.of("", " off", " toggle", " status")) run("safetranslate" + command);
		// Strips a fixed 21-character prefix, leaving the state word; the bare command only
		// reports status.
		assertEquals(List.of("is ON", "turned OFF", "turned ON", "is ON"), chatHud.lines.stream().map(line -> line.substring(21)).toList());
	}

	@Test
	void chatHudDropsOver400OnlyWhileSafetyIsOn() {
		chatHud.method_1812(text(401));
		chatHud.method_44811(text(401), null, null);
		assertTrue(chatHud.lines.isEmpty());
		run("safetranslate off");
		chatHud.method_1812(text(401));
		// Index 1, because index 0 holds the feedback of the off command.
		assertEquals(401, chatHud.lines.get(1).length());
	}

	@Test
	void networkHandlerDropsOver200OnlyWhileSafetyIsOn() {
		for (String command : List.of("on", "off")) {
			run("safetranslate " + command);
			for (int length : new int[] {200, 201}) {
				networkHandler.method_43595(new class_7438("A", new class_7438.Body("a".repeat(length))));
				networkHandler.method_45724(new class_7827("A", text(length)));
				networkHandler.method_43596(new class_7439(text(length), false));
			}
		}
		// The on feedback is 30 long; at length 200 the two decorated lines are 204 and the plain
		// one 200, while every 201 message is dropped; after the off feedback (31), 201 passes as
		// 205, 205, 201.
		assertEquals(List.of(30, 204, 204, 200, 31, 204, 204, 200, 205, 205, 201), chatHud.lines.stream().map(String::length).toList());
	}

	@Test
	void messageHandlerDropsOver400WhileSafetyIsOn() {
		// Over 512 the sender decoration shows its short key, which the chat HUD lets through.
		String content = "a".repeat(513);
		messageHandler.method_45748(new class_7471(content), new GameProfile("A"), new class_2556.class_7602("A"));
		messageHandler.method_45746(class_2561.method_43470(content), new class_2556.class_7602("A"));
		messageHandler.method_44736(class_2561.method_43470(content), false);
		assertTrue(chatHud.lines.isEmpty());
	}

	@Test
	void oversizedTranslationArgumentsShowTheKey() {
		assertEquals("k%s", class_2561.translatable("k%s", (Object[]) new String[33]).getString());
		assertEquals("k%s", class_2561.translatable("k%s", "a".repeat(513)).getString());
		assertEquals("k%s", class_2561.translatable("k%s", Collections.nCopies(5, "a".repeat(500)).toArray()).getString());
		// Plain %s takes the next argument and %2$s the second, so normal formatting still gives
		// a+b.
		assertEquals("a+b", class_2561.translatable("%s+%2$s", "a", "b").getString());
	}

	@Test
	void failingTranslationShowsTheKeyOnlyWhileSafetyIsOn() {
		class_2561 text = class_2561.translatable("%3$s", "a");
		// Index 3 is past the single argument, so formatting fails; with safety on, the key is
		// shown instead.
		assertEquals("%3$s", text.getString());
		chatHud.method_1812(text);
		assertEquals(List.of("%3$s"), chatHud.lines);
		run("safetranslate off");
		assertThrows(ArrayIndexOutOfBoundsException.class, text::getString);
	}
}
