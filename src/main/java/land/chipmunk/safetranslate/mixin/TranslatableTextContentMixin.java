/*
 * Guards the update step method_11025 and both visit methods of the targeted class. Before
 * method_11025 runs, hasOversizedArgs checks the arguments: more than 32, any one over 512
 * characters as a string, or over 2048 characters combined. If any check fails, field_11877
 * becomes a one-element list built from method_11022's string and the update is skipped. Each
 * visit first calls method_11025 itself and, if that throws, hands the visitor method_11022's
 * string instead of running the normal visit. With safety off, all three injections return at
 * once.
 */
package land.chipmunk.safetranslate.mixin;

import java.util.List;
import java.util.Optional;

import land.chipmunk.safetranslate.SafeTranslate;

import net.minecraft.class_2583;
import net.minecraft.class_2588;
import net.minecraft.class_5348;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2588.class)
public abstract class TranslatableTextContentMixin {
    /**
     * Shadowed so the injection can overwrite the target's own list field directly.
     */
    @Shadow
    private List<class_5348> field_11877;

    private static final int MAX_TRANSLATION_ARGUMENTS = 32;

    private static final int MAX_TRANSLATION_ARGUMENT_STRING_LENGTH = 512;

    private static final int MAX_TRANSLATION_ARGUMENT_TOTAL_LENGTH = 2048;

    @Inject(method = "method_11025", at = @At("HEAD"), cancellable = true)
    private void safetranslate$skipOversizedTranslations(CallbackInfo ci) {
        if (SafeTranslate.isSafetyEnabled() && this.hasOversizedArgs()) {
            // Show the plain translation key instead of the formatted translation.
            this.field_11877 = List.of(class_5348.method_29430(this.method_11022()));
            // Cancelling after the assignment keeps the one-element list in place; without it, the
            // original body would then run on the oversized arguments.
            ci.cancel();
        }
    }

    /**
     * Shadowed so the visit injections can call it themselves and catch whatever it throws.
     */
    @Shadow abstract void method_11025();

    @Shadow public abstract String method_11022();

    @Shadow public abstract Object[] method_11023();

    @Inject(method = "method_27659", at = @At("HEAD"), cancellable = true)
    private void onVisit(class_5348.class_5245<?> visitor, CallbackInfoReturnable<Optional<?>> cir) {
        if (!SafeTranslate.isSafetyEnabled()) {
            return;
        }

        try {
            // If this returns normally, the injection does nothing more and the original visit
            // continues.
            this.method_11025();
        } catch (Throwable t) {
            // Setting a return value on the cancellable callback ends the visit with the visitor's
            // result for the key string.
            cir.setReturnValue(visitor.accept(this.method_11022()));
        }
    }

    @Inject(method = "method_27660", at = @At("HEAD"), cancellable = true)
    private void onVisitStyled(class_5348.class_5246<?> visitor, class_2583 style, CallbackInfoReturnable<Optional<?>> cir) {
        if (!SafeTranslate.isSafetyEnabled()) {
            return;
        }

        try {
            this.method_11025();
        } catch (Throwable t) {
            cir.setReturnValue(visitor.accept(style, this.method_11022()));
        }
    }

    private boolean hasOversizedArgs() {
        Object[] args;
        try {
            args = this.method_11023();
        } catch (Throwable t) {
            // Arguments that cannot be read count as oversized, so the key fallback is used.
            return true;
        }

        if (args.length > MAX_TRANSLATION_ARGUMENTS) {
            return true;
        }

        int totalLength = 0;
        for (Object arg : args) {
            int length;
            try {
                // String.valueOf turns null into "null", so a null argument counts as 4
                // characters; a toString that throws is treated as oversized.
                length = String.valueOf(arg).length();
            } catch (Throwable t) {
                return true;
            }

            if (length > MAX_TRANSLATION_ARGUMENT_STRING_LENGTH) {
                return true;
            }

            totalLength += length;
            // The total is checked inside the loop, so it stops at the first argument that crosses
            // 2048. For example, five 500-character arguments reach 2000 after the fourth and 2500
            // at the fifth, which returns true even though none exceeds 512 alone.
            if (totalLength > MAX_TRANSLATION_ARGUMENT_TOTAL_LENGTH) {
                return true;
            }
        }

        return false;
    }
}
