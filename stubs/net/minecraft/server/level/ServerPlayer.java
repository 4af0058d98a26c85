// Stand-in for Minecraft's ServerPlayer: the integrated server's side of the player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, Inventory inventory) { super(level, inventory); }

    @Override public ServerLevel level() { return (ServerLevel) super.level(); }
}
