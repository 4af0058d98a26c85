/*
 * Shows a client panel where the player picks inventory slots to send into the saved furnace area,
 * then sends one packet naming those slots. The static open method checks that an area is
 * confirmed, in range and holds furnaces before it builds the screen. The choice lives in one bit
 * mask, one bit per slot index, which the slot buttons, the matching button and submit all change.
 * Refresh runs after each click and every tick. It clears bits for empty slots and updates labels,
 * the summary and button states. The screen closes itself once the player, level, open menu or
 * confirmed area no longer match.
 */
package com.fenvaza.furnacedistributor.client;

import com.fenvaza.furnacedistributor.feedback.PlayerFeedback;
import com.fenvaza.furnacedistributor.logic.DistributionManager;
import com.fenvaza.furnacedistributor.logic.FurnaceArea;
import com.fenvaza.furnacedistributor.logic.InventorySelection;
import com.fenvaza.furnacedistributor.network.BulkDistributePacket;
import com.fenvaza.furnacedistributor.network.ModNetworking;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.ARGB;
import net.minecraft.util.Util;
import net.minecraft.world.item.ItemStack;

public final class BulkDistributionScreen extends Screen {

    private final BlockPos first;
    private final BlockPos second;
    private final ClientLevel level;
    private final LocalPlayer player;
    /**
     * Indexed by inventory slot, not by grid position, so the hotbar buttons sit at indices 0-8
     * even though they are drawn last.
     */
    private final SlotButton[] slots = new SlotButton[InventorySelection.SLOTS];
    private final UiTransition entrance = new UiTransition();
    /**
     * Bit n set means inventory slot n is chosen.
     */
    private long selected;
    /**
     * Last slot clicked, or -1 before any click; the matching button stays inactive while this is
     * -1 or that slot's cached stack is empty.
     */
    private int anchor = -1;
    private int furnaceCount;
    private int left;
    private int top;
    private int panelWidth;
    private int panelHeight;
    private Button matching;
    private Button confirm;
    private Component summary = Component.empty();
    /**
     * Both start at -1, a value real totals never take, so the first refresh always builds the
     * summary.
     */
    private long lastTotal = -1L;
    private int lastStacks = -1;

    public static void open(Minecraft mc) {
        // Opening is refused while an area is still being picked or none has been confirmed.
        if (!FurnaceSelectionHandler.hasConfirmedArea() || FurnaceSelectionHandler.isInSelectionMode()) {
            PlayerFeedback.actionBar(mc.player, Component.translatable("message.furnacedistributor.no_saved_area").withStyle(ChatFormatting.YELLOW));
            return;
        }
        BlockPos first = FurnaceSelectionHandler.getLastConfirmedFirstPos();
        BlockPos second = FurnaceSelectionHandler.getLastConfirmedSecondPos();
        if (!FurnaceArea.bounds(first, second).isWithinDistance(mc.player.getX(), mc.player.getY(), mc.player.getZ(), DistributionManager.MAX_DISTANCE)) {
            PlayerFeedback.actionBar(mc.player, Component.translatable("message.furnacedistributor.area_too_far", DistributionManager.MAX_DISTANCE));
            return;
        }
        int count = SelectionPreview.validate(mc, first, second);
        // A negative count returns without a message here; only zero reports that no furnaces were
        // found.
        if (count <= 0) {
            if (count == 0) {
                PlayerFeedback.actionBar(mc.player, Component.translatable("message.furnacedistributor.no_furnaces"));
            }
            return;
        }
        mc.gui.setScreen(new BulkDistributionScreen(mc, first, second, count));
    }

    private BulkDistributionScreen(Minecraft mc, BlockPos first, BlockPos second, int count) {
        super(Component.translatable("bulk.furnacedistributor.title"));
        // Immutable positions keep validContext comparing against the corners seen when the screen
        // opened.
        this.first = first.immutable();
        this.second = second.immutable();
        this.level = mc.level;
        this.player = mc.player;
        this.furnaceCount = count;
    }

    @Override
    protected void init() {
        // The panel is at most 300 wide with 8 pixels of margin per side; each wrapped hint line
        // adds 9 pixels, so a hint that wraps to 2 lines gives a height of 216 and puts the grid
        // at top + 64.
        panelWidth = Math.min(300, width - 16);
        int wrappedHint = font.split(Component.translatable("bulk.furnacedistributor.hint"), panelWidth - 16).size() * 9;
        panelHeight = 198 + wrappedHint;
        left = (width - panelWidth) / 2;
        // Clamped so a panel taller than the window starts 4 pixels from the top instead of above
        // it.
        top = Math.max(4, (height - panelHeight) / 2);
        int gridTop = top + 46 + wrappedHint;
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 9; column++) {
                // The hotbar (slots 0-8) is drawn as the last row, slightly apart from the main inventory.
                int slot = row == 3 ? column : 9 + row * 9 + column;
                // Nine 20-pixel columns span 180 pixels, centred by starting at width / 2 - 90;
                // for example, row 1, column 2 maps to slot 9 + 9 + 2 = 20.
                slots[slot] = addRenderableWidget(new SlotButton(
                        slot,
                        width / 2 - 90 + column * 20,
                        gridTop + row * 20 + (row == 3 ? 4 : 0)));
            }
        }
        // The mask becomes whatever InventorySelection.matching derives from it, the anchor and a
        // lookup of live stacks, and refresh then drops any empty slots.
        matching = addRenderableWidget(Button.builder(Component.translatable("bulk.furnacedistributor.matching"), button -> {
            selected = InventorySelection.matching(selected, anchor, player.getInventory().getNonEquipmentItems()::get);
            refresh();
        }).bounds(left + 8, gridTop + 90, panelWidth - 16, 20).build());
        // With a width of 300 each button is 140 wide: confirm sits at left + 8, cancel at left +
        // 152, leaving a 4-pixel gap and an 8-pixel right margin.
        int buttonWidth = (panelWidth - 20) / 2;
        confirm = addRenderableWidget(Button.builder(Component.translatable("bulk.furnacedistributor.confirm"), button -> submit())
                .bounds(left + 8, gridTop + 114, buttonWidth, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("gui.cancel"), button -> onClose())
                .bounds(left + 12 + buttonWidth, gridTop + 114, buttonWidth, 20).build());
        // Refresh must come after the buttons exist, because it sets confirm.active and
        // matching.active.
        refresh();
    }

    /**
     * Any failed check here makes tick and submit close the screen instead of acting on a stale
     * player, level or area.
     */
    private boolean validContext() {
        return minecraft.level == level && minecraft.player == player && player.isAlive()
                && !player.isSpectator() && player.containerMenu == player.inventoryMenu
                && FurnaceSelectionHandler.hasConfirmedArea()
                && first.equals(FurnaceSelectionHandler.getLastConfirmedFirstPos())
                && second.equals(FurnaceSelectionHandler.getLastConfirmedSecondPos());
    }

    private void submit() {
        if (!validContext()) {
            onClose();
            return;
        }
        // Refresh first, so the mask and cached stacks reflect the inventory at this moment, then
        // recount the furnaces, since blocks may have changed since the screen opened.
        refresh();
        int count = SelectionPreview.validate(minecraft, first, second);
        if (count <= 0) {
            onClose();
            return;
        }
        // A second pass removes bits for slots whose freshly cached stack is empty; if nothing
        // remains, the screen stays open rather than sending an empty request.
        long intent = selected;
        for (int slot = 0; slot < slots.length; slot++) {
            if (slots[slot].stack.isEmpty()) intent &= ~(1L << slot);
        }
        if (intent == 0) {
            refresh();
            return;
        }
        // Confirm is disabled before sending; the packet carries both corners, the mask and the
        // level's dimension identifier.
        confirm.active = false;
        ModNetworking.sendBulk(new BulkDistributePacket(first, second, intent, level.dimension().identifier()));
        onClose();
    }

    private void refresh() {
        long total = 0;
        int stackCount = 0;
        for (int slot = 0; slot < slots.length; slot++) {
            ItemStack stack = player.getInventory().getNonEquipmentItems().get(slot);
            if (stack.isEmpty()) selected &= ~(1L << slot);
            SlotButton button = slots[slot];
            boolean checked = (selected & (1L << slot)) != 0L;
            // Rebuilding only when the slot was never set up, its stack changed or its choice
            // flipped keeps the copy and the label work off the every-tick path.
            if (!button.initialized || !ItemStack.matches(stack, button.stack) || checked != button.chosen) {
                // On the first pass the highlight jumps straight to its state, so slots do not
                // animate in when the screen opens.
                if (!button.initialized) button.highlight.snap(checked ? 1.0F : 0.0F);
                button.initialized = true;
                // A copy is stored so a later change to the live stack fails ItemStack.matches and
                // triggers a rebuild.
                button.stack = stack.copy();
                button.chosen = checked;
                // The label shows the slot as one-based, so slot 0 reads as 1.
                button.setMessage(Component.translatable("bulk.furnacedistributor.slot", slot + 1,
                        stack.isEmpty() ? Component.translatable("bulk.furnacedistributor.empty") : stack.getHoverName(),
                        stack.getCount(), Component.translatable(checked ? "bulk.furnacedistributor.selected" : "bulk.furnacedistributor.unselected")));
            }
            button.active = !stack.isEmpty();
            // Only chosen, non-empty slots count; slot 0 with 64 items and slot 5 with 12, both
            // chosen, give a total of 76 across 2 stacks.
            if (checked && !stack.isEmpty()) {
                total += stack.getCount();
                stackCount++;
            }
        }
        if (total != lastTotal || stackCount != lastStacks) {
            summary = Component.translatable("bulk.furnacedistributor.summary", total, stackCount, furnaceCount);
            lastTotal = total;
            lastStacks = stackCount;
        }
        // Confirm needs at least one item among the chosen slots.
        confirm.active = total > 0L;
        matching.active = anchor >= 0 && !slots[anchor].stack.isEmpty();
    }

    @Override
    public void tick() {
        if (!validContext()) {
            onClose();
            return;
        }
        // Refreshing every tick picks up inventory changes made while the screen is open.
        refresh();
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running while this screen is open.
        return false;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // The panel fades in over 180 ms with ease-out, or at once when animations are off; only
        // the two fills take this alpha, not the text.
        float progress = entrance.update(1.0F, Util.getMillis(), ClientConfig.get().enableUiAnimations ? 180 : 0, true);
        graphics.fill(left, top, left + panelWidth, top + panelHeight, ARGB.multiplyAlpha(0xE0202020, progress));
        graphics.fill(left, top, left + 2, top + panelHeight, ARGB.multiplyAlpha(0xFF55FF55, progress));
        graphics.centeredText(font, title, width / 2, top + 8, 0xFFFFFFFF);
        graphics.textWithWordWrap(font, summary, left + 8, top + 23, panelWidth - 16, 0xFFDDDDDD);
        graphics.textWithWordWrap(font, Component.translatable("bulk.furnacedistributor.hint"), left + 8, top + 44, panelWidth - 16, 0xFFAAAAAA);
        // The no-selection note sits at the panel's bottom edge and shows only while confirm is
        // inactive.
        if (!confirm.active) {
            graphics.centeredText(font, Component.translatable("bulk.furnacedistributor.no_selection"), width / 2, top + panelHeight - 13, 0xFFAAAAAA);
        }
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Holds the stack snapshot and choice flag that refresh writes and rendering reads.
     */
    private final class SlotButton extends Button {
        private ItemStack stack = ItemStack.EMPTY;
        private boolean chosen;
        private boolean initialized;
        private final UiTransition highlight = new UiTransition();

        SlotButton(int slot, int x, int y) {
            super(x, y, 20, 20, Component.empty(), button -> {
                // XOR toggles the slot's bit, and the anchor moves to this slot whether it was
                // added or removed.
                selected ^= 1L << slot;
                anchor = slot;
                refresh();
            }, DEFAULT_NARRATION);
        }

        @Override
        protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
            extractDefaultSprite(graphics);
            // The highlight eases in and out over 160 ms toward 1 when chosen and toward 0
            // otherwise.
            float amount = highlight.update(chosen ? 1.0F : 0.0F, Util.getMillis(), ClientConfig.get().enableUiAnimations ? 160 : 0, false);
            if (amount > 0.0F) graphics.fill(getX() + 1, getY() + 1, getX() + 19, getY() + 19, ARGB.multiplyAlpha(0x8055FF55, amount));
            if (!stack.isEmpty()) {
                graphics.item(stack, getX() + 2, getY() + 2);
                graphics.itemDecorations(font, stack, getX() + 2, getY() + 2);
                if (isHovered() || isFocused()) graphics.setTooltipForNextFrame(font, stack, mouseX, mouseY);
            }
            // The corner mark is drawn at full opacity whenever the slot is chosen, regardless of
            // the highlight's progress.
            if (chosen) graphics.fill(getX() + 1, getY() + 1, getX() + 4, getY() + 4, 0xFF55FF55);
        }
    }
}
