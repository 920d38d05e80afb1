/*
 * Checks the HUD end to end: each test posts post-GUI render events on its own bus carrying
 * DurabilityHUDClient's handlers, then compares the recorded draw strings or the captured log. The
 * player, the hidden-GUI flag and the dist are shared statics, so they are reset after each test.
 */
package com.ixdator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import com.ixdator.client.DurabilityHUDClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DurabilityHUDTest {
    private final Minecraft mc = Minecraft.getInstance();
    private final LocalPlayer player = new LocalPlayer();
    private final IEventBus bus = BusBuilder.builder().build();

    /**
     * JUnit builds a new instance per test, so each test gets a fresh bus and registration.
     */
    DurabilityHUDTest() {
        new DurabilityHUD();
        bus.register(DurabilityHUDClient.class);
    }

    @AfterEach
    void reset() {
        mc.player = null;
        mc.options.hideGui = false;
        FMLEnvironment.dist = Dist.CLIENT;
    }

    /**
     * A fresh recorder per frame starts with an empty list and pose stack.
     */
    private List<String> frame() {
        GuiGraphicsExtractor guiGraphics = new GuiGraphicsExtractor();
        bus.post(new RenderGuiEvent.Post(guiGraphics));
        return guiGraphics.drawn;
    }

    /**
     * The slot name doubles as the item name, so expected lines show which slot was drawn.
     */
    private void equip(EquipmentSlot slot, int maxDamage, int damage) {
        player.setItemSlot(slot, new ItemStack(slot.name(), maxDamage, damage));
    }

    @Test
    void drawsArmourLeftAndHandsRightWithDurability() {
        equip(EquipmentSlot.FEET, 100, 0);
        equip(EquipmentSlot.LEGS, 100, 50);
        equip(EquipmentSlot.HEAD, 100, 75);
        equip(EquipmentSlot.MAINHAND, 100, 76);
        mc.player = player;
        // Text is max minus damage, so 100-75 gives 25 in yellow and 100-76 gives 24 in red.
        // Armour rows step 13.6 down, with text 13.6 right and 4.0 below each item. Empty CHEST
        // leaves no gap.
        assertEquals(List.of(
                "item HEAD at 57.6,200.0", "text 25 at 71.2,204.0 colour FFFFFF00",
                "item LEGS at 57.6,213.6", "text 50 at 71.2,217.6 colour FF00FF00",
                "item FEET at 57.6,227.2", "text 100 at 71.2,231.2 colour FF00FF00",
                "item MAINHAND at 312.0,225.6", "text 24 at 325.6,229.6 colour FFFF0000"), frame());

        // A zero-max offhand is drawn without text, one row (13.6) above the main hand.
        equip(EquipmentSlot.OFFHAND, 0, 0);
        assertEquals(List.of("item OFFHAND at 312.0,212.0", "item MAINHAND at 312.0,225.6"), frame().subList(6, 8));
    }

    @Test
    void drawsNothingWithoutPlayerWithHiddenGuiOrWithNothingHeld() {
        assertEquals(List.of(), frame());
        mc.player = player;
        // Player present but nothing equipped.
        assertEquals(List.of(), frame());
        equip(EquipmentSlot.HEAD, 100, 0);
        // Something equipped, but the GUI is hidden.
        mc.options.hideGui = true;
        assertEquals(List.of(), frame());
    }

    @Test
    void logsTheClientLineOnlyOnTheClient() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        new DurabilityHUD();
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        new DurabilityHUD();
        System.setErr(err);
        // (?s) lets .* cross line breaks: the client run logs initialized! then registering HUD,
        // and the server run's initialized! must end the log.
        assertTrue(log.toString().matches("(?s).*initialized!.*registering HUD.*initialized!\\R"));
    }

    @Test
    void idIsUnderTheModNamespace() {
        assertEquals("ixdator:hud", DurabilityHUD.id("hud").toString());
    }
}
