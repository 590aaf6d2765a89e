/*
 * Checks the client-side effects that ClientManager has once ClientProxy registers it: field of
 * view, third-person arm poses and the first-person modelview matrix. Each test posts the matching
 * Forge event and reads the result from the event, a fresh ModelBiped or the GL modelview matrix.
 * The display is created once for the class, and each test restarts single player with the
 * client's player in combat mode holding an iron sword.
 */
package com.mf3.combat.client;

import static org.junit.Assert.*;

import com.mf3.combat.MFCombat;
import com.mf3.example.Example;
import com.mf3.weaponapi.TacticalManager;
import com.mf3.weaponapi.TacticalManager.Stance;

import java.nio.FloatBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBiped.ArmPose;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/** Field of view, arm poses and the first-person hand, as ClientProxy registers ClientManager. */
public class ClientManagerTest
{
    private static final Minecraft mc = Minecraft.func_71410_x();
    private EntityPlayer player;

    @BeforeClass
    public static void openDisplay()
    {
        mc.createDisplay();
    }

    /** The client's player in combat mode with an iron sword and a full parry. */
    @Before
    public void startSinglePlayer() throws Exception
    {
        Loader.loadMod(MFCombat.class, Side.CLIENT);
        mc.startSinglePlayer("Steve");
        player = mc.field_71439_g;
        TacticalManager.setCombatMode(player, true);
        player.mainHand = new ItemStack(new ItemSword(Item.ToolMaterial.IRON));
    }

    @Test
    public void fieldOfViewNarrowsOnlyInCombatMode()
    {
        FOVUpdateEvent event = new FOVUpdateEvent(player, 1.1F);
        MinecraftForge.EVENT_BUS.post(event);
        // In combat mode the 1.1 input comes back as 0.85; with combat mode off it is left
        // unchanged.
        assertEquals(0.85F, event.getNewfov(), 0F);
        TacticalManager.setCombatMode(player, false);
        event = new FOVUpdateEvent(player, 1.1F);
        MinecraftForge.EVENT_BUS.post(event);
        assertEquals(1.1F, event.getNewfov(), 0F);
    }

    private ModelBiped render()
    {
        // A new model for each render keeps the pose from one assertion out of the next.
        ModelBiped model = new ModelBiped();
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(player, new RenderLivingBase(model)));
        return model;
    }

    @Test
    public void armPosesFollowTheStance()
    {
        assertEquals(Stance.FINESSE, TacticalManager.getStance(player));
        // In FINESSE with the right hand as primary, the left arm (field_187075_l) is EMPTY and
        // the right arm (field_187076_m) is BLOCK.
        assertEquals(ArmPose.EMPTY, render().field_187075_l);
        assertEquals(ArmPose.BLOCK, render().field_187076_m);
        // Switching the primary hand to the left swaps the two poses.
        player.primaryHand = EnumHandSide.LEFT;
        assertEquals(ArmPose.BLOCK, render().field_187075_l);
        assertEquals(ArmPose.EMPTY, render().field_187076_m);
        player.sneaking = true;
        // The primary hand stays left here, yet sneaking puts the right arm in BLOCK.
        assertEquals(ArmPose.BLOCK, render().field_187076_m);
        player.sneaking = false;
        player.mainHand = new ItemStack(new Example.Greatsword());
        // The heavy Greatsword gives the BESERK stance, which puts both arms in BLOCK.
        assertEquals(Stance.BESERK, TacticalManager.getStance(player));
        assertEquals(ArmPose.BLOCK, render().field_187075_l);
        assertEquals(ArmPose.BLOCK, render().field_187076_m);
    }

    /** The modelview matrix after RenderHandEvent, from the identity. */
    private float[] renderHand()
    {
        // Starting from identity means the matrix read back holds only what the handler applied;
        // GL stores it column-major, so entries 12 and 13 are the x and y translation.
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        MinecraftForge.EVENT_BUS.post(new RenderHandEvent());
        FloatBuffer buffer = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloatv(GL11.GL_MODELVIEW_MATRIX, buffer);
        float[] matrix = new float[16];
        buffer.get(matrix);
        return matrix;
    }

    @Test
    public void firstPersonHandTurnsByStanceAndPrimaryHand()
    {
        player.sneaking = true;
        float[] right = renderHand();
        // Sneaking with the right hand as primary shifts the hand by 0.5 along the direction at 80
        // degrees: x = 0.5 cos 80, y = 0.5 sin 80.
        assertEquals(0.5F * (float) Math.cos(Math.toRadians(80)), right[12], 1E-5F);
        assertEquals(0.5F * (float) Math.sin(Math.toRadians(80)), right[13], 1E-5F);
        player.primaryHand = EnumHandSide.LEFT;
        // With the left hand as primary, the x shift is mirrored.
        assertEquals(-right[12], renderHand()[12], 1E-5F);
        player.mainHand = new ItemStack(new Item());
        player.offHand = new ItemStack(new ItemShield());
        float[] shieldWall = renderHand();
        // The shield wall shifts x by 0.5 and y by 0.25 cos 10, even with the left hand as
        // primary.
        assertEquals(0.5F, shieldWall[12], 1E-5F);
        assertEquals(0.25F * (float) Math.cos(Math.toRadians(10)), shieldWall[13], 1E-5F);
    }

    @Test
    public void hurtTimeSwitchesTheHandBetweenParryAndFinesseStances()
    {
        // Without field_70737_aN the first matrix entry is 1, so no turn is applied to the first
        // axis.
        assertEquals(1F, renderHand()[0], 0F);
        player.field_70737_aN = 5;
        // With field_70737_aN at 5 and the player not sneaking, the first entry drops to 0, the
        // cosine of a quarter turn.
        assertEquals(0F, renderHand()[0], 1E-5F);
        player.sneaking = true;
        // Sneaking returns the first entry to 1 even with field_70737_aN still set.
        assertEquals(1F, renderHand()[0], 0F);
    }
}
