// Stand-in for Minecraft's EntityLivingBase (1.10.2): health, hands, armour, attributes and the attack and hurt passes.
package net.minecraft.entity;

import java.util.Arrays;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class EntityLivingBase extends Entity
{
    public float health = 20;
    public ItemStack mainHand, offHand;
    public final ItemStack[] armour = new ItemStack[4];
    public EntityLivingBase attackingEntity;
    public boolean blocking;
    public int itemInUseCount;
    public EnumHand swingingHand;
    public EnumHandSide primaryHand = EnumHandSide.RIGHT;
    public float field_70701_bs, field_70702_br;
    public int field_70737_aN;
    // Made on first use: EntityConstructing registers attributes before this class's fields are set.
    private AbstractAttributeMap attributeMap;

    public EntityLivingBase(World world)
    {
        super(world);
    }

    public ItemStack func_184614_ca()
    {
        return mainHand;
    }

    public ItemStack func_184592_cb()
    {
        return offHand;
    }

    public Iterable<ItemStack> func_184209_aF()
    {
        return Arrays.asList(mainHand, offHand, armour[0], armour[1], armour[2], armour[3]);
    }

    public AbstractAttributeMap func_110140_aT()
    {
        if (attributeMap == null) attributeMap = new AbstractAttributeMap();
        return attributeMap;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute)
    {
        return func_110140_aT().func_111151_a(attribute);
    }

    /**
     * This gives a flat look vector from yaw alone; Minecraft also uses pitch and partialTicks.
     */
    public Vec3d func_70676_i(float partialTicks)
    {
        float yaw = field_70177_z * (float) Math.PI / 180F;
        return new Vec3d(-MathHelper.func_76126_a(yaw), 0, MathHelper.func_76134_b(yaw));
    }

    public boolean func_184585_cz()
    {
        return blocking;
    }

    public int func_184605_cv()
    {
        return itemInUseCount;
    }

    public void func_184609_a(EnumHand hand)
    {
        swingingHand = hand;
    }

    public EnumHandSide func_184591_cq()
    {
        return primaryHand;
    }

    public EntityLivingBase func_94060_bK()
    {
        return attackingEntity;
    }

    /** LivingAttackEvent first (cancelled: no hit), then LivingHurtEvent, whose amount is taken off health. */
    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Minecraft also applies invulnerability, armour and a cancelled LivingHurtEvent; here the
        // event's amount comes straight off health.
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(hurt);
        health -= hurt.getAmount();
        return true;
    }
}
