// Stand-in for Minecraft's IAttributeInstance (1.10.2).
package net.minecraft.entity.ai.attributes;

/**
 * Omits the modifier methods.
 */
public interface IAttributeInstance
{
    double func_111126_e();

    double func_111125_b();

    void setBaseValue(double value);
}
