// Stand-in for Minecraft's EnumHand (1.10.2).
package net.minecraft.util;

public enum EnumHand
{
    MAIN_HAND
}
