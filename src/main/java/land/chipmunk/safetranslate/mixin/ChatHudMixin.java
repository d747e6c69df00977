/*
 * Cancels method_1812 and method_44811 at their start when safety is on and the incoming message
 * measures longer than 400 characters, so the original bodies never run for it. Both injections
 * share isTooLong, which lets a null message through and treats any failure while measuring as too
 * long.
 */
package land.chipmunk.safetranslate.mixin;

import land.chipmunk.safetranslate.SafeTranslate;

import net.minecraft.class_2561;
import net.minecraft.class_338;
import net.minecraft.class_7469;
import net.minecraft.class_7591;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_338.class)
public abstract class ChatHudMixin
{
	private static final int MAX_CHAT_MESSAGE_LENGTH = 400;

	@Inject(method = "method_1812", at = @At("HEAD"), cancellable = true)
	private void safetranslate$ignoreLongSimpleMessage(class_2561 message, CallbackInfo ci)
	{
		if (SafeTranslate.isSafetyEnabled() && isTooLong(message))
		{
			ci.cancel();
		}
	}

	@Inject(method = "method_44811", at = @At("HEAD"), cancellable = true)
	private void safetranslate$ignoreLongSignedMessage(
			class_2561 message,
			class_7469 signature,
			class_7591 messageTag,
			CallbackInfo ci
	)
	{
		if (SafeTranslate.isSafetyEnabled() && isTooLong(message))
		{
			ci.cancel();
		}
	}

	private static boolean isTooLong(class_2561 message)
	{
		if (message == null)
		{
			return false;
		}

		try
		{
			// The argument 401 separates a result of exactly 400, which is kept, from anything
			// longer: a returned length of 401 exceeds 400 and cancels the call.
			return message.method_10858(MAX_CHAT_MESSAGE_LENGTH + 1).length() > MAX_CHAT_MESSAGE_LENGTH;
		}
		catch (Throwable throwable)
		{
			return true;
		}
	}
}
