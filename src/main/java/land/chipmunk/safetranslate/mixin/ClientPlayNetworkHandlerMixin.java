/*
 * Cancels three packet-handling methods, method_43595, method_45724 and method_43596, before they
 * run whenever safety is on and the text taken from the packet is over 200 characters. Each
 * injection pulls the text through its own packet accessors and hands it to isTooLong. Unlike the
 * other message mixins, this one measures the full getString() result and has no try/catch.
 */
package land.chipmunk.safetranslate.mixin;

import land.chipmunk.safetranslate.SafeTranslate;

import net.minecraft.class_2561;
import net.minecraft.class_634;
import net.minecraft.class_7438;
import net.minecraft.class_7439;
import net.minecraft.class_7827;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin 
{
    /**
     * Lower than the 400 used in the other message mixins: a 300-character text is cancelled here
     * but would pass their checks.
     */
    private static final int MAX_CHAT_MESSAGE_LENGTH = 200;

	@Inject(method = "method_43595", at = @At("HEAD"), cancellable = true)
	private void safetranslate$ignoreLongChatMessage(class_7438 packet, CallbackInfo ci) 
    {
		// The chat packet's text is reached through two accessors, comp_1102 then comp_1090, while
		// the other two packets expose it with a single call.
		if (SafeTranslate.isSafetyEnabled() && isTooLong(packet.comp_1102().comp_1090())) 
        {
			ci.cancel();
		}
	}

    @Inject(method = "method_45724", at = @At("HEAD"), cancellable = true)
    private void safetranslate$ignoreLongProfilelessChatMessage(class_7827 packet, CallbackInfo ci) 
    {
		if (SafeTranslate.isSafetyEnabled() && isTooLong(packet.comp_1097())) 
        {
			ci.cancel();
		}
	}

	@Inject(method = "method_43596", at = @At("HEAD"), cancellable = true)
    private void safetranslate$ignoreLongGameMessage(class_7439 packet, CallbackInfo ci) 
    {
		if (SafeTranslate.isSafetyEnabled() && isTooLong(packet.comp_763())) 
        {
			ci.cancel();
		}
	}

	private static boolean isTooLong(class_2561 text) 
    {
		// A null text counts as short, so the original handler still runs for it.
		return text != null && isTooLong(text.getString());
	}

	private static boolean isTooLong(String message) 
    {
		// The comparison is strict: exactly 200 characters passes and 201 is cancelled.
		return message != null && message.length() > MAX_CHAT_MESSAGE_LENGTH;
	}
}
