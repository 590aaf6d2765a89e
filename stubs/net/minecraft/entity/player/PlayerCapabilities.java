// Stand-in for Minecraft's PlayerCapabilities (1.10.2).
package net.minecraft.entity.player;

public class PlayerCapabilities
{
    public boolean field_75098_d;
}
