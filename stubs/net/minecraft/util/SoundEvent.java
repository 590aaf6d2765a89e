// Stand-in for Minecraft's SoundEvent (1.10.2).
package net.minecraft.util;

public class SoundEvent
{
    public final ResourceLocation soundName;
    private ResourceLocation registryName;

    public SoundEvent(ResourceLocation soundName)
    {
        this.soundName = soundName;
    }

    public SoundEvent setRegistryName(ResourceLocation name)
    {
        // Forge throws if a name is already set; this overwrites it.
        registryName = name;
        return this;
    }

    public ResourceLocation getRegistryName()
    {
        return registryName;
    }
}
