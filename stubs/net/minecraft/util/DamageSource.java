// Stand-in for Minecraft's DamageSource (1.10.2): the immediate entity and the one responsible.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class DamageSource
{
    private boolean projectile;
    private final Entity immediate, trueSource;

    private DamageSource(Entity immediate, Entity trueSource)
    {
        this.immediate = immediate;
        this.trueSource = trueSource;
    }

    /** A melee hit: the attacker is both the immediate and the true source. */
    public static DamageSource causeMobDamage(Entity attacker)
    {
        return new DamageSource(attacker, attacker);
    }

    public static DamageSource causeArrowDamage(Entity arrow, Entity shooter)
    {
        DamageSource source = new DamageSource(arrow, shooter);
        source.projectile = true;
        return source;
    }

    public Entity func_76346_g()
    {
        return trueSource;
    }

    public Entity func_76364_f()
    {
        return immediate;
    }

    public boolean func_76352_a()
    {
        return projectile;
    }

    /** Mob and arrow damage are never unblockable. */
    public boolean func_76363_c()
    {
        return false;
    }

    public Vec3d func_188404_v()
    {
        return immediate == null ? null : new Vec3d(immediate.field_70165_t, immediate.field_70163_u, immediate.field_70161_v);
    }
}
