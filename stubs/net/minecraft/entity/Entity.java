// Stand-in for Minecraft's Entity (1.10.2): position, facing, motion and data; constructing posts EntityConstructing.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity
{
    public double field_70165_t, field_70163_u, field_70161_v;
    public double motionX, motionY, motionZ;
    public float field_70177_z;
    public boolean field_70122_E;
    public boolean sneaking;
    public World field_70170_p;
    private final EntityDataManager dataManager = new EntityDataManager();
    private final NBTTagCompound entityData = new NBTTagCompound();

    public Entity(World world)
    {
        this.field_70170_p = world;
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    /**
     * Minecraft also marks the entity airborne here; this stub only adds motion.
     */
    public void func_70024_g(double x, double y, double z)
    {
        motionX += x;
        motionY += y;
        motionZ += z;
    }

    /** Heard on the server: the world records the sound id, volume and pitch. */
    public void func_184185_a(SoundEvent sound, float volume, float pitch)
    {
        // Minecraft skips silent entities here; this stub has no silence check.
        if (!field_70170_p.field_72995_K) field_70170_p.sounds.add(sound.soundName + " " + volume + " " + pitch);
    }

    public EntityDataManager func_184212_Q()
    {
        return dataManager;
    }

    public boolean func_70093_af()
    {
        return sneaking;
    }

    public float func_70032_d(Entity other)
    {
        double x = field_70165_t - other.field_70165_t, y = field_70163_u - other.field_70163_u, z = field_70161_v - other.field_70161_v;
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public NBTTagCompound getEntityData()
    {
        return entityData;
    }
}
