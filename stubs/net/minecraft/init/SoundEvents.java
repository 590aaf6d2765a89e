// Stand-in for Minecraft's SoundEvents (1.10.2): the two vanilla sounds the mod plays.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents
{
    public static final SoundEvent field_187928_hb = new SoundEvent(new ResourceLocation("block.anvil.land"));
    public static final SoundEvent field_187800_eb = new SoundEvent(new ResourceLocation("item.shield.block"));
}
