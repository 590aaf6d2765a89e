// Stand-in for Minecraft's ModelBiped (1.10.2): the arm poses.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase
{
    public ArmPose field_187075_l = ArmPose.EMPTY, field_187076_m = ArmPose.EMPTY;

    public enum ArmPose
    {
        EMPTY, BLOCK
    }
}
