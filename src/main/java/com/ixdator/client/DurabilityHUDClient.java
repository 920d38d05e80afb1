/*
 * Draws, after the GUI has rendered, the player's worn armor to the left of the hotbar and held
 * items to the right, each with its remaining durability as coloured text. onRenderGui gathers the
 * stacks, computes screen-space anchors and hands them to two render helpers. Each helper scales
 * the pose by 0.8, divides its anchor by that scale so the anchor stays in screen coordinates, and
 * draws every stack through renderItemWithDurability. Each helper pushes and pops the pose matrix
 * around its drawing so the scale does not carry over to later rendering.
 */
package com.ixdator.client;

import java.util.ArrayList;
import java.util.List;

import com.ixdator.DurabilityHUD;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import org.joml.Matrix3x2fStack;

@EventBusSubscriber(modid = DurabilityHUD.MOD_ID, value = Dist.CLIENT)
public class DurabilityHUDClient {

    private static final int ARMOR_X_OFFSET = -60;
    private static final int ARMOR_Y_OFFSET = 4;

    private static final int HAND_X_OFFSET = 4;
    private static final int HAND_Y_OFFSET = -2;

    private static final float SCALE = 0.8f;
    /**
     * Used only to raise the armor column's start by 14 per piece; the render helpers step between
     * rows by their own local spacing of 17 in scaled units.
     */
    private static final int LINE_SPACING = 14;
    private static final int TEXT_OFFSET_RIGHT = 17;
    private static final int TEXT_OFFSET_Y = 5;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;

        // Skips drawing when no player exists yet or when the GUI is hidden.
        if (player == null || mc.options.hideGui) {
            return;
        }

        List<ItemStack> armorItems = getArmorItems(player);
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();

        // armorItems already has empty slots removed, so this returns only when nothing at all
        // would be drawn.
        if (armorItems.isEmpty() && mainHand.isEmpty() && offHand.isEmpty()) {
            return;
        }

        GuiGraphicsExtractor guiGraphics = event.getGuiGraphics();
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        // Armor sits to the left of the hotbar, hand items to the right
        int armorStartX = screenWidth / 2 - 95 + ARMOR_X_OFFSET;
        // With a 320x240 scaled screen and four armor pieces, the column starts at x = 160 - 95 -
        // 60 = 5 and y = 240 - 2 - 56 + 4 = 186.
        int armorStartY = screenHeight - 2 - (armorItems.size() * LINE_SPACING) + ARMOR_Y_OFFSET;
        renderArmorItems(guiGraphics, armorItems, armorStartX, armorStartY);

        // On a screen 240 high this gives 240 - 2 - 28 + 4 - 2 = 212, independent of how many hand
        // items exist.
        int handStartY = screenHeight - 2 - 28 + 4 + HAND_Y_OFFSET;
        renderHandItems(guiGraphics, mainHand, offHand, screenWidth, handStartY);
    }

    private static List<ItemStack> getArmorItems(LocalPlayer player) {
        List<ItemStack> armor = new ArrayList<>();

        armor.add(player.getItemBySlot(EquipmentSlot.HEAD));
        armor.add(player.getItemBySlot(EquipmentSlot.CHEST));
        armor.add(player.getItemBySlot(EquipmentSlot.LEGS));
        armor.add(player.getItemBySlot(EquipmentSlot.FEET));

        // Dropping empty slots packs the column with no gaps while keeping head-to-feet order.
        armor.removeIf(ItemStack::isEmpty);

        return armor;
    }

    private static void renderArmorItems(GuiGraphicsExtractor guiGraphics, List<ItemStack> armorItems, int x, int y) {
        Matrix3x2fStack pose = guiGraphics.pose();

        pose.pushMatrix();

        pose.scale(SCALE, SCALE);

        // Undo the scale on the start position so it stays in screen coordinates
        float scaledX = x / SCALE;
        float scaledY = y / SCALE;
        int lineSpacing = 17;

        for (int i = 0; i < armorItems.size(); i++) {
            ItemStack stack = armorItems.get(i);
            // A step of 17 scaled units is 13.6 screen pixels once the 0.8 scale applies; the cast
            // truncates each row's position.
            int currentY = (int)(scaledY + (i * lineSpacing));

            renderItemWithDurability(guiGraphics, stack, (int)scaledX, currentY);
        }

        // Restores the pose pushed above so the 0.8 scale ends here.
        pose.popMatrix();
    }

    private static void renderHandItems(GuiGraphicsExtractor guiGraphics, ItemStack mainHand, ItemStack offHand,
                                        int screenWidth, int y) {
        Matrix3x2fStack pose = guiGraphics.pose();

        int handX = screenWidth / 2 + 95 + HAND_X_OFFSET;

        pose.pushMatrix();

        pose.scale(SCALE, SCALE);

        float scaledX = handX / SCALE;
        float scaledY = y / SCALE;

        int lineSpacing = 17;

        // Off hand takes the top row and main hand the row below; the main hand keeps that lower
        // row even when the off hand is empty.
        if (!offHand.isEmpty()) {
            renderItemWithDurability(guiGraphics, offHand, (int)scaledX, (int)scaledY);
        }

        if (!mainHand.isEmpty()) {
            int mainHandY = (int)(scaledY + lineSpacing);
            renderItemWithDurability(guiGraphics, mainHand, (int)scaledX, mainHandY);
        }

        pose.popMatrix();
    }

    private static void renderItemWithDurability(GuiGraphicsExtractor guiGraphics, ItemStack stack, int x, int y) {
        Minecraft mc = Minecraft.getInstance();

        guiGraphics.item(stack, x, y);

        // Non-damageable stacks get only their icon, with no number.
        if (stack.isDamageableItem()) {
            int maxDurability = stack.getMaxDamage();
            int currentDurability = maxDurability - stack.getDamageValue();
            // For a stack with max damage 250 and damage 200, current is 50 and the percent is 20,
            // which picks red.
            float durabilityPercent = (float) currentDurability / maxDurability * 100;

            // Green, yellow below 50%, red below 25%
            int color = 0xFF00FF00;
            // Exactly 25% is yellow and exactly 50% is green, since both checks are strict.
            if (durabilityPercent < 25) {
                color = 0xFFFF0000;
            } else if (durabilityPercent < 50) {
                color = 0xFFFFFF00;
            }

            String durabilityText = String.valueOf(currentDurability);

            // Coordinates are in the caller's scaled space, so the 17 and 5 offsets also shrink by
            // 0.8 on screen.
            int textX = x + TEXT_OFFSET_RIGHT;
            guiGraphics.text(mc.font, durabilityText, textX, y + TEXT_OFFSET_Y, color, false);
        }
    }
}
