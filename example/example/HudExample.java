/*
 * Renders one HUD frame from command-line arguments. It constructs DurabilityHUD, registers its
 * client handlers on a fresh bus, equips a player, posts one post-GUI render event and prints each
 * recorded draw call. The player must be on the client before the event is posted.
 */
package example;

import com.ixdator.DurabilityHUD;
import com.ixdator.client.DurabilityHUDClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/** Does the game's part for one frame and prints what the HUD draws. */
public class HudExample {
    public static void main(String[] args) {
        new DurabilityHUD();
        IEventBus bus = BusBuilder.builder().build();
        bus.register(DurabilityHUDClient.class);

        LocalPlayer player = new LocalPlayer();
        for (String arg : args) {
            // Arguments read slot=item[:maxDamage[:damage]], so head=helmet:100:75 gives HEAD,
            // item helmet, 75 of 100 used.
            String[] slotAndItem = arg.split("=", 2);
            String[] item = slotAndItem[1].split(":");
            // Missing numbers default to 0, which leaves the stack not damageable.
            int maxDamage = item.length > 1 ? Integer.parseInt(item[1]) : 0;
            int damage = item.length > 2 ? Integer.parseInt(item[2]) : 0;
            player.setItemSlot(EquipmentSlot.valueOf(slotAndItem[0].toUpperCase()),
                    new ItemStack(item[0], maxDamage, damage));
        }
        Minecraft.getInstance().player = player;

        GuiGraphicsExtractor guiGraphics = new GuiGraphicsExtractor();
        bus.post(new RenderGuiEvent.Post(guiGraphics));
        guiGraphics.drawn.forEach(System.out::println);
    }
}
