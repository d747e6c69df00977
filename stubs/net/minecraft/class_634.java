// Stand-in for the game's ClientPlayNetworkHandler.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_634(class_7594 messageHandler) {
	public void method_43595(class_7438 packet) {
		// Unlike the game, sender and signature go unchecked.
		messageHandler.method_45748(new class_7471(packet.comp_1102().comp_1090()), new GameProfile(packet.sender()), new class_2556.class_7602(packet.sender()));
	}

	public void method_45724(class_7827 packet) { messageHandler.method_45746(packet.comp_1097(), new class_2556.class_7602(packet.sender())); }

	public void method_43596(class_7439 packet) { messageHandler.method_44736(packet.comp_763(), packet.overlay()); }
}
