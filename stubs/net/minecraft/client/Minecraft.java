// Stand-in for the game client, with the integrated server's side of its player.
package net.minecraft.client;

import dev.architectury.event.events.client.ClientTickEvent;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static Minecraft instance;
    public final Gui gui;
    public LocalPlayer player;
    public ClientLevel level;
    public HitResult hitResult;
    public ServerPlayer integratedPlayer;

    public Minecraft(int guiWidth) {
        instance = this;
        gui = new Gui(this, guiWidth, 240);
    }

    public static Minecraft getInstance() { return instance; }

    /**
     * Only the open screen and the end-of-tick listeners run here, unlike the game's full client
     * tick.
     */
    public void tick() {
        if (gui.screen != null) gui.screen.tick();
        ClientTickEvent.CLIENT_POST.listeners.forEach(listener -> listener.tick(this));
    }
}
