// Stand-in for the game's GUI drawing: it records what it would draw, and where on screen.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public final List<String> drawn = new ArrayList<>();

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void item(ItemStack stack, int x, int y) {
        drawn.add("item " + stack + " at " + onScreen(x, y));
    }

    /**
     * Ignores font and dropShadow, which the game uses for glyph layout and a shadow.
     */
    public void text(Font font, String text, int x, int y, int color, boolean dropShadow) {
        drawn.add("text " + text + " at " + onScreen(x, y) + String.format(" colour %08X", color));
    }

    private String onScreen(int x, int y) {
        Vector2f position = pose.transformPosition(x, y, new Vector2f());
        return String.format("%.1f,%.1f", position.x, position.y);
    }
}
