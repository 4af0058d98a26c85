package com.fenvaza.furnacedistributor.feedback;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/** Results shown to the player above the hotbar. */
public final class PlayerFeedback {
    public static void actionBar(Player player, Component message) {
        player.displayClientMessage(message, true);
    }

    private PlayerFeedback() {}
}
