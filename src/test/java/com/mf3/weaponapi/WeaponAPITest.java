package com.mf3.weaponapi;

import static org.junit.Assert.*;

import com.mf3.combat.MFCombat;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.Test;

/** The weapon API's rules for other mods' items. */
public class WeaponAPITest
{
    /** Armour of another mod: its weight, and its mobility modifier at a tenth of it. */
    static class Armour extends Item implements ICustomArmour
    {
        private final float weight;

        Armour(float weight)
        {
            this.weight = weight;
        }

        public float getWeightInKG(ItemStack item)
        {
            return weight;
        }

        public float getMobilityModifier(ItemStack item)
        {
            return weight / 10F;
        }
    }

    private EntityPlayer player;

    @Before
    public void startWorld() throws Exception
    {
        Loader.loadMod(MFCombat.class, Side.SERVER);
        player = new EntityPlayer(new World(false), "Steve");
    }

    @Test
    public void armourMobilityModifierNotWeightLowersMobility()
    {
        player.armour[2] = new ItemStack(new Armour(3F));
        player.armour[1] = new ItemStack(new Armour(4.5F));
        assertEquals(7.5F, WeaponAPI.getWornWeight(player), 0F);
        assertEquals(1F - 0.3F - 0.45F, WeaponAPI.getMobility(player), 1E-6F);
    }
}
