// Stand-in for Minecraft's GuiScreen (1.10.2): an open screen.
package net.minecraft.client.gui;

public class GuiScreen {}
