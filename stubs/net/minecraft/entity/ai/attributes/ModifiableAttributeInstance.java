// Stand-in for Minecraft's ModifiableAttributeInstance (1.10.2): an entity's value of one attribute.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance implements IAttributeInstance
{
    private final IAttribute attribute;
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute attribute)
    {
        this.attribute = attribute;
        this.baseValue = attribute.getDefaultValue();
    }

    /**
     * Clamped base only; Minecraft first applies the instance's modifiers.
     */
    public double func_111126_e()
    {
        return attribute.clampValue(baseValue);
    }

    public double func_111125_b()
    {
        return baseValue;
    }

    public void setBaseValue(double value)
    {
        baseValue = value;
    }
}
