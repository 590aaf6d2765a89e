// Stand-in for Forge's LivingEvent (Minecraft 1.10.2).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Lacks LivingUpdateEvent, which the game posts each entity tick.
 */
public class LivingEvent extends EntityEvent
{
    public LivingEvent(EntityLivingBase entity)
    {
        super(entity);
    }

    public EntityLivingBase getEntityLiving()
    {
        return (EntityLivingBase) getEntity();
    }

    public static class LivingJumpEvent extends LivingEvent
    {
        public LivingJumpEvent(EntityLivingBase entity)
        {
            super(entity);
        }
    }
}
