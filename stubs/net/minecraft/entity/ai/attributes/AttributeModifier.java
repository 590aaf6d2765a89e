// Stand-in for Minecraft's AttributeModifier (1.10.2).
package net.minecraft.entity.ai.attributes;

public class AttributeModifier
{
    private final String name;
    private final double amount;

    public AttributeModifier(String name, double amount)
    {
        this.name = name;
        this.amount = amount;
    }

    public double func_111164_d()
    {
        return amount;
    }
}
