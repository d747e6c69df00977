// Stand-in for the game's MessageHandler.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_7594(class_338 chatHud) {
	/**
	 * The game's delay, filter and narration steps are skipped.
	 */
	public void method_45748(class_7471 message, GameProfile sender, class_2556.class_7602 parameters) {
		chatHud.method_44811(parameters.decorate(class_2561.method_43470(message.method_44862())), null, null);
	}

	public void method_45746(class_2561 message, class_2556.class_7602 parameters) { chatHud.method_1812(parameters.decorate(message)); }

	public void method_44736(class_2561 message, boolean overlay) { chatHud.method_1812(message); }
}
