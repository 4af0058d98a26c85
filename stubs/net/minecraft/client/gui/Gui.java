// Stand-in for the client's gui: its size, font, Hud and open screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private final Minecraft minecraft;
    public final int width;
    public final int height;
    public final Font font = new Font();
    public final Hud hud = new Hud(font);
    public Screen screen;

    public Gui(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
    }

    public void setScreen(Screen screen) {
        // The old screen gets no removed() call here, unlike the game's setScreen.
        this.screen = screen;
        if (screen != null) screen.init(minecraft, width, height);
    }
}
