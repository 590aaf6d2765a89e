// Stand-in for Minecraft's IAttribute (1.10.2).
package net.minecraft.entity.ai.attributes;

/**
 * Omits getShouldWatch and getParent.
 */
public interface IAttribute
{
    String func_111108_a();

    double getDefaultValue();

    double clampValue(double value);
}
