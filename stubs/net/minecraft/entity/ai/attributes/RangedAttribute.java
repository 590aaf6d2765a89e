// Stand-in for Minecraft's RangedAttribute (1.10.2): a named attribute with a default and a range.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute
{
    private final String name;
    private final double defaultValue, minimum, maximum;

    /**
     * Minecraft rejects bad ranges or defaults here; this stub checks nothing.
     */
    public RangedAttribute(IAttribute parent, String name, double defaultValue, double minimum, double maximum)
    {
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public String func_111108_a()
    {
        return name;
    }

    public double getDefaultValue()
    {
        return defaultValue;
    }

    public double clampValue(double value)
    {
        return Math.min(maximum, Math.max(minimum, value));
    }
}
