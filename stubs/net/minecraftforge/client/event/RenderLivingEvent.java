// Stand-in for Forge's RenderLivingEvent (Minecraft 1.10.2).
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderLivingEvent extends Event
{
    private final EntityLivingBase entity;
    private final RenderLivingBase renderer;

    /**
     * No render position x, y, z, which Forge's event carries.
     */
    public RenderLivingEvent(EntityLivingBase entity, RenderLivingBase renderer)
    {
        this.entity = entity;
        this.renderer = renderer;
    }

    public EntityLivingBase getEntity()
    {
        return entity;
    }

    public RenderLivingBase getRenderer()
    {
        return renderer;
    }

    public static class Pre extends RenderLivingEvent
    {
        public Pre(EntityLivingBase entity, RenderLivingBase renderer)
        {
            super(entity, renderer);
        }
    }
}
