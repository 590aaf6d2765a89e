// Stand-in for Forge's RenderGameOverlayEvent (Minecraft 1.10.2).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event
{
    public enum ElementType
    {
        /**
         * Only HOTBAR; Forge's ElementType has many more, such as ALL.
         */
        HOTBAR
    }

    private final ScaledResolution resolution;
    private final ElementType type;

    /**
     * No partial ticks, unlike Forge's event.
     */
    public RenderGameOverlayEvent(ScaledResolution resolution, ElementType type)
    {
        this.resolution = resolution;
        this.type = type;
    }

    public ScaledResolution getResolution()
    {
        return resolution;
    }

    public ElementType getType()
    {
        return type;
    }

    public static class Post extends RenderGameOverlayEvent
    {
        public Post(ScaledResolution resolution, ElementType type)
        {
            super(resolution, type);
        }
    }
}
