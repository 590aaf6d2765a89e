// Stand-in for Minecraft's EnumHandSide (1.10.2).
package net.minecraft.util;

public enum EnumHandSide
{
    LEFT, RIGHT
}
