// Stand-in for the game's options.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
