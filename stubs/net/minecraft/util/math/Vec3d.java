// Stand-in for Minecraft's Vec3d (1.10.2).
package net.minecraft.util.math;

public class Vec3d
{
    public final double field_72450_a, field_72448_b, field_72449_c;

    public Vec3d(double x, double y, double z)
    {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    /** The vector from this to v. */
    public Vec3d func_72444_a(Vec3d v)
    {
        return new Vec3d(v.field_72450_a - field_72450_a, v.field_72448_b - field_72448_b, v.field_72449_c - field_72449_c);
    }

    public Vec3d func_72432_b()
    {
        // Full double precision here; the game takes this length through a float square root.
        double length = Math.sqrt(func_72430_b(this));
        return length < 1.0E-4D ? new Vec3d(0, 0, 0) : new Vec3d(field_72450_a / length, field_72448_b / length, field_72449_c / length);
    }

    public double func_72430_b(Vec3d v)
    {
        return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
    }
}
