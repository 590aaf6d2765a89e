// Stand-in for FML's GameRegistry (Minecraft 1.10.2): keeps registered sounds by registry name.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.SoundEvent;

public class GameRegistry
{
    public static final Map<String, SoundEvent> SOUNDS = new HashMap<>();

    public static SoundEvent register(SoundEvent sound)
    {
        SOUNDS.put(sound.getRegistryName().toString(), sound);
        return sound;
    }
}
