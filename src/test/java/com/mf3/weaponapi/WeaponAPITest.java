/*
 * Checks the weapon API's values for items from other mods. Parry threshold and arc fall back from
 * a custom weapon's own value to a stack attribute modifier and then to a default. Parry type
 * follows material or item kind, the parry cooldown comes from attack speed, and mobility comes
 * from worn armour. Every test uses a fresh server-side player with empty hands.
 */
package com.mf3.weaponapi;

import static org.junit.Assert.*;

import com.mf3.combat.MFCombat;
import com.mf3.example.Example;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.Test;

/** The weapon API's rules for other mods' items. */
public class WeaponAPITest
{
    private EntityPlayer player;

    @Before
    public void startWorld() throws Exception
    {
        Loader.loadMod(MFCombat.class, Side.SERVER);
        player = new EntityPlayer(new World(false), "Steve");
    }

    /**
     * Gives a new iron sword one main-hand modifier keyed by the attribute's name, so the API can
     * find it among the stack's modifiers.
     */
    private static ItemStack ironSwordWith(IAttribute attribute, double amount)
    {
        ItemStack sword = new ItemStack(new ItemSword(Item.ToolMaterial.IRON));
        sword.addAttributeModifier(attribute.func_111108_a(), new AttributeModifier("Test", amount), EntityEquipmentSlot.MAINHAND);
        return sword;
    }

    @Test
    public void thresholdFallsBackFromCustomWeaponToAttributeToAttackDamage()
    {
        assertEquals(8F, WeaponAPI.getThresholdForItem(new ItemStack(new Example.Greatsword())), 0F);
        assertEquals(6F, WeaponAPI.getThresholdForItem(ironSwordWith(WeaponAPI.PARRY_THRESHOLD, 6D)), 0F);
        // A modifier of 0 counts as unset, so the iron sword falls through to 5; the empty-handed
        // player gets 1, its attack damage base value.
        assertEquals(5F, WeaponAPI.getThresholdForItem(ironSwordWith(WeaponAPI.PARRY_THRESHOLD, 0D)), 0F);
        assertEquals(1F, WeaponAPI.getParryThreshold(player), 0F);
    }

    @Test
    public void arcFallsBackFromCustomWeaponToAttributeToThirtyForSwordsAndTwentyOtherwise()
    {
        assertEquals(45F, WeaponAPI.getArcForItem(new ItemStack(new Example.Greatsword())), 0F);
        assertEquals(60F, WeaponAPI.getArcForItem(ironSwordWith(WeaponAPI.PARRY_ARC, 60D)), 0F);
        // A zero arc falls through to 30 for a sword, while a non-sword tool and an empty hand
        // both get 20.
        assertEquals(30F, WeaponAPI.getArcForItem(ironSwordWith(WeaponAPI.PARRY_ARC, 0D)), 0F);
        assertEquals(20F, WeaponAPI.getArcForItem(new ItemStack(new ItemTool())), 0F);
        assertEquals(20F, WeaponAPI.getParryArc(player), 0F);
    }

    @Test
    public void parryTypeFollowsMaterial()
    {
        assertEquals(WeaponAPI.ParryType.WOOD, WeaponAPI.getParryType(new ItemStack(new ItemSword(Item.ToolMaterial.STONE))));
        assertEquals(WeaponAPI.ParryType.METAL, WeaponAPI.getParryType(new ItemStack(new ItemSword(Item.ToolMaterial.GOLD))));
        assertEquals(WeaponAPI.ParryType.WOOD, WeaponAPI.getParryType(new ItemStack(new ItemBow())));
        assertEquals(WeaponAPI.ParryType.NULL, WeaponAPI.getParryType(new ItemStack(new Item())));
        // Stone counts as WOOD and gold as METAL; a plain item has no parry type, while a null
        // stack is a bare fist.
        assertEquals(WeaponAPI.ParryType.FIST, WeaponAPI.getParryType(null));
    }

    @Test
    public void parryCooldownIsFortyOverAttackSpeed()
    {
        assertEquals(10, WeaponAPI.getParryCooldown(player));
        player.func_110148_a(SharedMonsterAttributes.field_188790_f).setBaseValue(1.5D);
        // 40 / 4 (the default attack speed) = 10, and 40 / 1.5 = 26.67 is cut down to 26; a bare
        // living entity has no attack speed attribute and gets 40.
        assertEquals(26, WeaponAPI.getParryCooldown(player));
        assertEquals(40, WeaponAPI.getParryCooldown(new EntityLivingBase(player.field_70170_p)));
    }

    @Test
    public void armourMobilityModifierNotWeightLowersMobility()
    {
        player.armour[2] = new ItemStack(new Example.Armour(3F, 0.1F));
        player.armour[1] = new ItemStack(new Example.Armour(4.5F, 0.15F));
        assertEquals(7.5F, WeaponAPI.getWornWeight(player), 0F);
        // Worn weight is 3 + 4.5 = 7.5, but mobility is 1 − (0.1 + 0.15) = 0.75, so it comes from
        // the armour's second values and not from the weight.
        assertEquals(0.75F, WeaponAPI.getMobility(player), 1E-6F);
    }
}
