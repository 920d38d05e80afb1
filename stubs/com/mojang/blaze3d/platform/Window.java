// Stand-in for the game's window: 427 by 240 GUI pixels unless set.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed here; the game computes it from the window and GUI scale.
     */
    public int guiScaledWidth = 427;
    public int guiScaledHeight = 240;

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }
}
