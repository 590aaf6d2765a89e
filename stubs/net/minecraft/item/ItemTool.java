// Stand-in for Minecraft's ItemTool (1.10.2): an item kind.
package net.minecraft.item;

public class ItemTool extends Item {}
