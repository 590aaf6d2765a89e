// Stand-in for Minecraft's AttributeModifier (1.10.2): only its amount is read; the name is the game's label.
package net.minecraft.entity.ai.attributes;

public class AttributeModifier
{
    private final double amount;

    public AttributeModifier(String name, double amount)
    {
        this.amount = amount;
    }

    public double func_111164_d()
    {
        return amount;
    }
}
