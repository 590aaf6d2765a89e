// Stand-in for Minecraft's RenderLivingBase (1.10.2): a renderer and its main model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;

public class RenderLivingBase
{
    private final ModelBase mainModel;

    public RenderLivingBase(ModelBase mainModel)
    {
        this.mainModel = mainModel;
    }

    public ModelBase func_177087_b()
    {
        return mainModel;
    }
}
