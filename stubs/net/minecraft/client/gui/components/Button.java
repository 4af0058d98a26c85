// Stand-in for Minecraft's Button: a labelled widget that runs its action when pressed while active.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class Button {
    protected static final Object DEFAULT_NARRATION = null;
    private final int x;
    private final int y;
    private final OnPress onPress;
    private Component message;
    public boolean active = true;

    /**
     * Width, height and narration are dropped here.
     */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, Object narration) {
        this.x = x;
        this.y = y;
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress, 0, 0); }

    public int getX() { return x; }

    public int getY() { return y; }

    public Component getMessage() { return message; }

    public void setMessage(Component message) { this.message = message; }

    /**
     * Always false here, while the game's button tracks the mouse.
     */
    public boolean isHovered() { return false; }

    public boolean isFocused() { return false; }

    /** A click on the button. */
    public void onPress() {
        // An inactive button ignores the call here; in the game, being active is checked on the
        // input event instead.
        if (active) onPress.onPress(this);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractContents(graphics, mouseX, mouseY, partialTick);
    }

    protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {}

    protected void extractDefaultSprite(GuiGraphicsExtractor graphics) {}

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Component message, OnPress onPress, int x, int y) {
        public Builder bounds(int x, int y, int width, int height) { return new Builder(message, onPress, x, y); }

        public Button build() { return new Button(x, y, 0, 0, message, onPress, DEFAULT_NARRATION); }
    }
}
