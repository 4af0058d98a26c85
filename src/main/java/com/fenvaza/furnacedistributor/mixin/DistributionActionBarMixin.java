/*
 * Intercepts the HUD's overlay-message draw call and lets every message through unchanged except
 * the two distribution-result translations. When one of those is wider than the GUI width minus 40
 * pixels, it is split by the font's line splitter into styled lines. Each line is then drawn
 * through the same wrapped call, centred on x = 0 and stacked upwards so that the last line keeps
 * the original y.
 */
package com.fenvaza.furnacedistributor.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.contents.TranslatableContents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Hud.class)
public abstract class DistributionActionBarMixin {
    @WrapOperation(method = "extractOverlayMessage", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;textWithBackdrop(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;IIII)V"))
    private void wrapDistributionResult(GuiGraphicsExtractor graphics, Font font, Component message, int x, int y, int width, int color, Operation<Void> original) {
        // The floor of 1 keeps the splitter from getting a zero or negative width on very narrow
        // screens; for example, a GUI width of 30 gives 1 rather than -10.
        int available = Math.max(1, graphics.guiWidth() - 40);
        if (!isDistributionResult(message) || width <= available) {
            original.call(graphics, font, message, x, y, width, color);
            return;
        }
        // Too wide for the screen: draw the message as wrapped lines stacked upwards from y
        List<Component> lines = lines(font, message, available);
        for (int i = 0; i < lines.size(); i++) {
            Component line = lines.get(i);
            int lineWidth = font.width(line);
            // Lines step 12 pixels apart, counted back from the last line: with 3 lines, i = 0
            // draws at y - 24, i = 1 at y - 12 and i = 2 at y.
            original.call(graphics, font, line, -lineWidth / 2, y - (lines.size() - 1 - i) * 12, lineWidth, color);
        }
    }

    /**
     * Only the root contents are checked, so literal text or any other translation key is drawn by
     * the original call.
     */
    private static boolean isDistributionResult(Component message) {
        return message.getContents() instanceof TranslatableContents text
                && (text.getKey().equals("message.furnacedistributor.distributed_items") || text.getKey().equals("message.furnacedistributor.distributed_none"));
    }

    /**
     * splitLines yields formatted-text pieces rather than components, so each piece is rebuilt as
     * a component before it can go back into the draw call.
     */
    private static List<Component> lines(Font font, Component message, int width) {
        return font.getSplitter()
                .splitLines(message, width, Style.EMPTY)
                .stream()
                .<Component>map(part -> {
                    MutableComponent line = Component.empty();
                    // Each styled segment is appended with its own style, which keeps colours
                    // across the split; returning an empty Optional lets the visit run to the end
                    // of the piece.
                    part.visit((style, text) -> {
                        line.append(Component.literal(text).setStyle(style));
                        return Optional.empty();
                    }, Style.EMPTY);
                    return line;
                })
                .toList();
    }
}
