// Stand-in for Minecraft's GuiInventory (1.10.2): the inventory screen.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;

public class GuiInventory extends GuiScreen {}
