/*
 * Cancels three message-handler methods at their start when safety is on and the message is over
 * 400 characters. One takes a signed message with a profile, one a bare message, and one a message
 * with an overlay flag. The bare and overlay messages go through isTooLong, which measures with
 * method_10858 and a bound of 401. The signed message goes through signedMessageTooLong, which
 * compares method_44862's whole string. Both helpers let null through and treat any Throwable
 * while measuring as too long.
 */
package land.chipmunk.safetranslate.mixin;

import com.mojang.authlib.GameProfile;

import land.chipmunk.safetranslate.SafeTranslate;

import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_7471;
import net.minecraft.class_7594;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7594.class)
public abstract class MessageHandlerMixin {
	private static final int MAX_CHAT_MESSAGE_LENGTH = 400;

	@Inject(method = "method_45748", at = @At("HEAD"), cancellable = true)
	private void safetranslate$ignoreLongSignedMessage(
			class_7471 signedMessage,
			GameProfile gameProfile,
			class_2556.class_7602 parameters,
			CallbackInfo ci
	) {
		// The GameProfile and parameters are not consulted; only the measured length of the signed
		// message decides.
		if (SafeTranslate.isSafetyEnabled() && signedMessageTooLong(signedMessage)) {
			ci.cancel();
		}
	}

	@Inject(method = "method_45746", at = @At("HEAD"), cancellable = true)
	private void safetranslate$ignoreLongProfilelessMessage(
			class_2561 message,
			class_2556.class_7602 parameters,
			CallbackInfo ci
	) {
		if (SafeTranslate.isSafetyEnabled() && isTooLong(message)) {
			ci.cancel();
		}
	}

	@Inject(method = "method_44736", at = @At("HEAD"), cancellable = true)
	private void safetranslate$ignoreLongGameMessage(class_2561 message, boolean overlay, CallbackInfo ci) {
		if (SafeTranslate.isSafetyEnabled() && isTooLong(message)) {
			ci.cancel();
		}
	}

	private static boolean isTooLong(class_2561 message) {
		if (message == null) {
			return false;
		}

		try {
			// With the bound set to 401, a 400-character result is kept and 401 or more cancels
			// the call.
			return message.method_10858(MAX_CHAT_MESSAGE_LENGTH + 1).length() > MAX_CHAT_MESSAGE_LENGTH;
		} catch (Throwable throwable) {
			return true;
		}
	}

	private static boolean signedMessageTooLong(class_7471 signedMessage) {
		if (signedMessage == null) {
			return false;
		}

		try {
			// method_44862 takes no limit, so its returned string is compared as a whole against
			// 400.
			return signedMessage.method_44862().length() > MAX_CHAT_MESSAGE_LENGTH;
		} catch (Throwable throwable) {
			return true;
		}
	}
}
