// Stand-in for Minecraft's EntityEquipmentSlot (1.10.2).
package net.minecraft.inventory;

public enum EntityEquipmentSlot
{
    MAINHAND, OFFHAND
}
