// Stand-in for Minecraft's ItemBow (1.10.2): an item kind.
package net.minecraft.item;

public class ItemBow extends Item {}
