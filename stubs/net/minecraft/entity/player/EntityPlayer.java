// Stand-in for Minecraft's EntityPlayer (1.10.2): name, capabilities, attack attributes and the swing cooldown.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase
{
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int ticksSinceLastSwing;
    private final String name;

    /** Makes the player and puts it in the world. */
    public EntityPlayer(World world, String name)
    {
        // Unlike Minecraft, this constructor adds the player to the world's player list; in the
        // game, spawning does that.
        super(world);
        this.name = name;
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).setBaseValue(1.0D);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188790_f);
        world.playerEntities.add(this);
    }

    public String func_70005_c_()
    {
        return name;
    }

    public void func_184821_cY()
    {
        ticksSinceLastSwing = 0;
    }

    public float func_184825_o(float adjustTicks)
    {
        float cooldownPeriod = (float) (20D / func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e());
        return MathHelper.func_76131_a((ticksSinceLastSwing + adjustTicks) / cooldownPeriod, 0F, 1F);
    }
}
