/*
 * Handles distribute requests on the server. The main-hand entry wraps the held stack as a single
 * group, and the bulk entry turns a slot bitset into groups of matching stacks; both go through
 * one shared routine. That routine resolves the box to accessible furnaces with furnaces(), which
 * CollectionManager also calls. It then runs spread() once per group, sharing the set of furnaces
 * that received anything and the list of moved stacks, and ends with one action-bar summary.
 */
package com.fenvaza.furnacedistributor.logic;

import com.fenvaza.furnacedistributor.feedback.PlayerFeedback;
import com.fenvaza.furnacedistributor.furnace.FurnaceAccessRegistry;
import com.fenvaza.furnacedistributor.furnace.FurnaceRecipes;
import com.fenvaza.furnacedistributor.furnace.FurnaceTarget;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Spreads the player's items over the furnaces of an area. */
public final class DistributionManager {
    /**
     * Measured in blocks from the player's position to the nearest point of the box, and compared
     * as a squared distance in FurnaceArea.isWithinDistance.
     */
    public static final int MAX_DISTANCE = 128;

    /** Spreads the main-hand stack. */
    public static void distribute(ServerPlayer player, BlockPos pos1, BlockPos pos2) {
        var hand = player.getMainHandItem();
        // An empty hand gives no groups, so after the area checks the run ends with the
        // distributed_none message.
        distribute(player, pos1, pos2, hand.isEmpty() ? List.of() : List.of(List.of(hand)));
    }

    /** Spreads the chosen inventory slots, one group per kind of stack. */
    public static void distributeBulk(ServerPlayer player, BlockPos pos1, BlockPos pos2, long slots, Identifier dimension) {
        // The corners name blocks of the client's dimension.
        if (!player.level().dimension().identifier().equals(dimension)) return;
        // The groups hold the inventory list's own stacks, which are passed as sources to
        // FurnaceTransfer.insert.
        var items = player.getInventory().getNonEquipmentItems();
        distribute(player, pos1, pos2, InventorySelection.groups(slots, items::get).stream()
                .map(group -> group.stream().map(items::get).toList()).toList());
    }

    /** Spreads each group of sources in turn and reports the whole run. */
    private static void distribute(ServerPlayer player, BlockPos pos1, BlockPos pos2, List<List<ItemStack>> groups) {
        var furnaces = furnaces(player, pos1, pos2);
        if (furnaces == null) return;
        // The same FurnaceTarget objects from the one furnaces list are added across groups, so
        // the set counts each furnace once in used.size().
        var used = new HashSet<FurnaceTarget>();
        var moved = new ArrayList<ItemStack>();
        for (var sources : groups) spread(player, furnaces, sources, used, moved);
        if (moved.isEmpty()) {
            PlayerFeedback.actionBar(player, Component.translatable("message.furnacedistributor.distributed_none"));
            return;
        }
        MutableComponent items = Component.empty();
        for (var stack : moved) {
            // The separator goes before every entry except the first, giving text such as "10 Raw
            // Iron, 10 Coal".
            if (!items.getSiblings().isEmpty()) items.append(", ");
            items.append(Component.literal(stack.getCount() + " ").append(stack.getHoverName()));
        }
        PlayerFeedback.actionBar(player, Component.translatable("message.furnacedistributor.distributed_items", items, used.size()));
    }

    /** The area's furnaces that the player may use, or null once the player was told why not. */
    static List<FurnaceTarget> furnaces(ServerPlayer player, BlockPos pos1, BlockPos pos2) {
        var area = FurnaceArea.bounds(pos1, pos2);
        var level = player.level();
        // Checks run in the order size, distance, loaded, and only the first failure is reported.
        // Size comes first, so a huge box is never scanned for chunks or positions.
        Component refusal = area.blocks() > FurnaceArea.MAX_BLOCKS
                ? Component.translatable("message.furnacedistributor.area_too_large", FurnaceArea.MAX_BLOCKS)
                : !area.isWithinDistance(player.getX(), player.getY(), player.getZ(), MAX_DISTANCE)
                ? Component.translatable("message.furnacedistributor.area_too_far", MAX_DISTANCE)
                : !area.isLoaded(level) ? Component.translatable("message.furnacedistributor.area_not_loaded") : null;
        if (refusal != null) {
            PlayerFeedback.actionBar(player, refusal);
            return null;
        }
        var furnaces = new ArrayList<FurnaceTarget>();
        for (var pos : area.positions()) {
            // Blocks that find does not recognise give null and are skipped, as are furnaces the
            // player may not access.
            var target = FurnaceAccessRegistry.find(level.getBlockEntity(pos));
            if (target != null && target.access().canAccess(target.entity(), player)) furnaces.add(target);
        }
        return furnaces;
    }

    /** Splits the sources' total over the furnaces' room and moves the shares. */
    private static void spread(ServerPlayer player, List<FurnaceTarget> furnaces, List<ItemStack> sources,
                               Set<FurnaceTarget> used, List<ItemStack> moved) {
        // The first source decides fuel and recipe for the whole group. Its copy keeps the item
        // even if inserting later shrinks the source, and it labels the moved total.
        var stack = sources.getFirst().copy();
        boolean fuel = player.level().fuelValues().isFuel(stack);
        var recipes = new FurnaceRecipes(player.level(), stack);
        // Each furnace's room for this item is measured before any insertion in this group, so the
        // plan reflects the state at the start of the group.
        var inputs = new FurnaceTransfer.Inputs[furnaces.size()];
        var capacities = new int[furnaces.size()];
        for (int i = 0; i < inputs.length; i++) {
            inputs[i] = FurnaceTransfer.inputs(furnaces.get(i), stack, fuel, recipes);
            capacities[i] = inputs[i].capacity();
        }
        // An even split within the capacities: for example, 64 raw iron over three furnaces with
        // room for at least 22 each gives 22/21/21.
        var shares = DistributionPlan.allocate(sources.stream().mapToInt(ItemStack::getCount).sum(), capacities, true);
        int total = 0;
        for (int i = 0; i < shares.length; i++) {
            if (shares[i] == 0) continue;
            // A single source uses the stack overload. Several sources are passed by index, so one
            // furnace's share can be drawn across several stacks.
            int count = sources.size() == 1
                    ? FurnaceTransfer.insert(furnaces.get(i), inputs[i], shares[i], sources.getFirst(), recipes)
                    : FurnaceTransfer.insert(furnaces.get(i), inputs[i], shares[i], sources::get, sources.size(), recipes);
            if (count > 0) used.add(furnaces.get(i));
            // Adds what was actually inserted, which may be less than the planned share.
            total += count;
        }
        if (total > 0) moved.add(stack.copyWithCount(total));
    }

    private DistributionManager() {}
}
