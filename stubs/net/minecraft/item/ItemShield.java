// Stand-in for Minecraft's ItemShield (1.10.2): an item kind.
package net.minecraft.item;

public class ItemShield extends Item {}
