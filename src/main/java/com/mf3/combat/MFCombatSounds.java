/*
 * Creates and registers the mod's sound events; WOOD_PARRY stays null until registerSounds runs
 * during mod initialisation.
 */
package com.mf3.combat;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class MFCombatSounds
{
    public static SoundEvent WOOD_PARRY;

    public static void registerSounds()
    {
        WOOD_PARRY = registerSound("wood_parry");
    }

    private static SoundEvent registerSound(String soundName)
    {
        final ResourceLocation soundID = new ResourceLocation(MFCombat.MODID,soundName);
        return GameRegistry.register(new SoundEvent(soundID).setRegistryName(soundID));
    }
    
}
