package com.mf3.combat.client;

import com.mf3.combat.CombatMechanics;
import com.mf3.combat.packet.Packet01CombatCommand;
import com.mf3.combat.packet.Packet02DodgeCommand;
import com.mf3.combat.packet.PacketManager;
import com.mf3.weaponapi.TacticalManager;
import com.mf3.weaponapi.TacticalManager.Stance;
import com.mf3.weaponapi.WeaponAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Handles mechanics involved strictly on the client side.
 *
 */
@SideOnly(Side.CLIENT)
public class ClientManager 
{
    //TODO: reimplement animations with custom solution
    /**
     * When ENTITIES are rendered, apply different item animations if they are parrying
     */
    @SubscribeEvent
    public void renderLiving(RenderLivingEvent.Pre e)
    {
        RenderLivingBase render = e.getRenderer();
        EntityLivingBase user = e.getEntity();
        // Only biped models have arm poses to set.
        if (render.func_177087_b() instanceof ModelBiped)
        {
            Stance stance = TacticalManager.getStance(user);
            ModelBiped biped = (ModelBiped) render.func_177087_b();
            // parrying
            if (stance == Stance.FINESSE) {
                // FINESSE poses a single arm, picked by the side check.
                if (user.func_184591_cq() == EnumHandSide.LEFT)
                {
                    biped.field_187075_l = ModelBiped.ArmPose.BLOCK;
                }
                else biped.field_187076_m = ModelBiped.ArmPose.BLOCK;
            }
            // beserker
            if (stance == Stance.BESERK) {biped.field_187075_l = biped.field_187076_m = ModelBiped.ArmPose.BLOCK;}
            // parrying
            if (stance.inDefense)
            {
                // Runs last, so a defensive stance overrides the FINESSE single-arm pose.
                biped.field_187075_l = biped.field_187076_m = ModelBiped.ArmPose.BLOCK;
            }
        }
    }

    /**
     * applies custom effects to the FIRST person hand, if using a modified render
     */
    @SubscribeEvent
    public void renderFPHand(RenderHandEvent e)
    {
        // in combat mode? - only in 1st person, for a different mode or 3rd person we have to manually render
        Minecraft mc = Minecraft.func_71410_x();
        Stance stance = TacticalManager.getStance(mc.field_71439_g);
        // && binds tighter than ||: parry stances turn the hand only while that counter is 0 or
        // less, FINESSE and BESERK only while it is above 0.
        if ((stance == Stance.PARRY || stance == Stance.HVYPARRY) && mc.field_71439_g.field_70737_aN <= 0
         || ((stance == Stance.FINESSE || stance == Stance.BESERK) && mc.field_71439_g.field_70737_aN > 0))

        {
            // Left and right differ only in the sign of the 90 rotation, mirroring the pose.
            if (mc.field_71439_g.func_184591_cq() == EnumHandSide.RIGHT)
            {
                GL11.glRotatef(90, 0, 1, 0);
                GL11.glRotatef(-80, 1, 0, 0);
                GL11.glTranslatef(0, 0, .5f);
            }
            else
            {
                GL11.glRotatef(-90, 0, 1, 0);
                GL11.glRotatef(-80, 1, 0, 0);
                GL11.glTranslatef(0, 0, .5f);
            }
        }
        // Separate from the check above; these transforms add to the current matrix.
        if (stance == Stance.SHIELDWALL)
        {
            GL11.glRotatef(-10, 1,0,0);
            GL11.glTranslatef(.5f,.25f,0);
        }
    }

    /**
     * On fov setting, return a fov that is lowered in combat mode.
     * @param event
     */
    @SubscribeEvent
    public void getFOV(FOVUpdateEvent event)
    {
        if (TacticalManager.isCombatMode(event.getEntity()))
        {
            // A fixed 0.85 replaces whatever FOV was computed.
            event.setNewfov(0.85f);
        }
    }

    /**
     * On toggling a button, put yourself in combat mode
     */
    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event)
    {
        if (ClientProxy.toggleCM.func_151468_f())
        {
            EntityPlayer user = Minecraft.func_71410_x().field_71439_g;
            // Only the server is told; nothing changes locally here.
            PacketManager.network.sendToServer(new Packet01CombatCommand(user));
        }
    }

    /* ==========================
                DODGE
       ========================== */

    /**
     * On jumping, simulate a quick dodge
     */
    @SubscribeEvent
    public void onJump(LivingEvent.LivingJumpEvent event)
    {
        if (event.getEntity() instanceof EntityPlayer)
        {
            tryDodge((EntityPlayer) event.getEntity());
        }
    }

    /**
     * leap based on what direction the player is going
     */
    private void tryDodge(EntityPlayer user)
    {
        if (TacticalManager.isCombatMode(user))
        {
            // Strafe is checked first, so a diagonal jump strafes; a forward or still jump does
            // not dodge.
            float forward = user.field_70701_bs;
            float side = user.field_70702_br;

            // strafe left or right
            if (side > 0) {commandDodge(user,1);}
            else if (side < 0) {commandDodge(user, -1);}

            else
            {
                // backward dodge
                if (forward < 0)
                {
                    commandDodge(user,0);
                }
            }
        }
    }

    /**
     * Applies mechanics if dodge is possible
     * @param user
     * @param action 0 = backwards, -1 = right; 1 = left
     */
    private void commandDodge(EntityPlayer user, int action)
    {
        float mobility = WeaponAPI.getMobility(user);
        // cannot dodge if mobility is too low
        if (mobility > .2f)
        {
            // Sent to the server and applied locally, so the client moves at once.
            PacketManager.network.sendToServer(new Packet02DodgeCommand(user, action));
            CombatMechanics.initDodge(user,(byte) action);
        }
    }

    /* ===========================
                 RENDERER
       =========================== */

    private static final CombatHud hud = new CombatHud();

    /**
     * Renders the custom hud for the combat expansion
     */
    @SubscribeEvent
    public void postRenderOverlay(RenderGameOverlayEvent.Post event)
    {
        // Drawn once per frame, after the hotbar.
        if (event.getType() == RenderGameOverlayEvent.ElementType.HOTBAR)
        {
            hud.renderGameOverlay(event.getResolution());
        }
    }

}
