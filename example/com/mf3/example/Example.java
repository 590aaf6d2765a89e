/*
 * Runs a scripted single-player session against the combat mod and prints what it does at each
 * step, so the output can be read like a demo. main creates the display, loads the mod on the
 * client side and lists the channel messages, event handlers, key binding and sound it registered.
 * It then starts a world and runs combat, client and weaponApi in that order. All three change the
 * same server and client players, so each later step inherits the combat mode, stamina and held
 * items left by the earlier ones. The nested Armour and Greatsword classes stand in for another
 * mod's items that use the API interfaces.
 */
package com.mf3.example;

import com.mf3.combat.MFCombat;
import com.mf3.combat.MFCombatSounds;
import com.mf3.combat.client.ClientProxy;
import com.mf3.weaponapi.ICustomArmour;
import com.mf3.weaponapi.ICustomWeapon;
import com.mf3.weaponapi.Stamina;
import com.mf3.weaponapi.TacticalManager;
import com.mf3.weaponapi.WeaponAPI;

import java.nio.FloatBuffer;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHandSide;
import net.minecraft.world.World;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Plays the game's part in single player: opens the GL context, loads the mod for the client,
 * starts the worlds and prints what the mod does.
 */
public class Example
{
    /**
     * Each phase leaves state on the players that the next phase reads, so the calls below must
     * keep their order.
     */
    public static void main(String[] args) throws Exception
    {
        Minecraft mc = Minecraft.func_71410_x();
        mc.createDisplay();
        Loader.loadMod(MFCombat.class, Side.CLIENT);
        System.out.println("== Loading (client side)");
        // The channel is looked up by the mod's name "mfcombat", and its message table is printed
        // as is.
        System.out.println("channel mfcombat, messages: " + NetworkRegistry.INSTANCE.channels.get("mfcombat").messages);
        // Each listener entry is an array holding the handler object at index 0 and, as the cast
        // shows, its reflected Method at index 1.
        for (Object[] listener : MinecraftForge.EVENT_BUS.listeners)
        {
            System.out.println("event handler: " + listener[0].getClass().getSimpleName() + "." + ((java.lang.reflect.Method) listener[1]).getName());
        }
        System.out.println("key binding: " + ClientProxy.toggleCM.keyDescription + ", key " + ClientProxy.toggleCM.keyCode + ", " + ClientProxy.toggleCM.keyCategory);
        System.out.println("sound: " + MFCombatSounds.WOOD_PARRY.getRegistryName());

        // Starting single player creates both players: mc.serverPlayer on the server side and
        // field_71439_g on the client side, and both are printed.
        mc.startSinglePlayer("Steve");
        System.out.println("== New player");
        printStats("server", mc.serverPlayer);
        printStats("client", mc.field_71439_g);

        // combat presses the combat key three times, so combat mode is on when client and
        // weaponApi start.
        combat(mc);
        client(mc);
        weaponApi(mc);
    }

    /** Another mod's armour, handed in through ICustomArmour. */
    public static class Armour extends Item implements ICustomArmour
    {
        /**
         * Both values are set once per instance, so every stack of the same Armour object reports
         * the same weight and mobility.
         */
        private final float weightInKG, mobilityModifier;

        public Armour(float weightInKG, float mobilityModifier)
        {
            this.weightInKG = weightInKG;
            this.mobilityModifier = mobilityModifier;
        }

        /**
         * The stack argument is ignored, so a stack's damage or NBT never changes the result.
         */
        public float getWeightInKG(ItemStack item)
        {
            return weightInKG;
        }

        public float getMobilityModifier(ItemStack item)
        {
            return mobilityModifier;
        }
    }

    /** What the mod makes of another mod's heavy weapon and armour in play. */
    static void weaponApi(Minecraft mc)
    {
        // The server's player is used, because damage is only resolved on the server side.
        EntityPlayer player = mc.serverPlayer;
        System.out.println("== Weapon API: another mod's greatsword and armour (server's player, combat mode " + TacticalManager.isCombatMode(player) + ")");
        // The off hand is left empty so that the style and stance come only from the heavy
        // main-hand weapon.
        player.mainHand = new ItemStack(new Greatsword());
        System.out.println("greatsword, empty off hand: style " + TacticalManager.getWeaponStyle(player) + ", stance " + TacticalManager.getStance(player)
                + ", parry threshold " + WeaponAPI.getParryThreshold(player) + ", parry arc " + WeaponAPI.getParryArc(player));
        player.sneaking = true;
        // The mob is built in the player's own world so that its sounds land in the list that
        // strike clears and prints.
        EntityLivingBase mob = new EntityLivingBase(player.field_70170_p);
        // With z set to 2 the mob stands in front of the player at the origin, inside the parry
        // arc.
        mob.field_70161_v = 2;
        strike("sneaking: stance " + TacticalManager.getStance(player) + ", mob strikes for 10", mob, player, 10F);
        // Sneaking is cleared again before the armour readout so that the stance does not affect
        // it.
        player.sneaking = false;
        // Slots 2 and 1 of the player's armour array receive the two pieces; the other slots stay
        // as they were.
        player.armour[2] = new ItemStack(new Armour(3F, 0.1F));
        player.armour[1] = new ItemStack(new Armour(4.5F, 0.15F));
        System.out.println("wearing armour of 3 kg (mobility modifier 0.1) and 4.5 kg (0.15): worn weight " + WeaponAPI.getWornWeight(player)
                + ", stamina cost modifier " + Stamina.getCostModifier(player) + ", mobility " + WeaponAPI.getMobility(player));
    }

    /** Another mod's heavy weapon, handed in through ICustomWeapon. */
    public static class Greatsword extends ItemSword implements ICustomWeapon
    {
        public Greatsword()
        {
            // Iron is only the base material; parry behaviour comes from the ICustomWeapon methods
            // below.
            super(Item.ToolMaterial.IRON);
        }

        /**
         * In the parry tests the blocked hit loses the threshold, so a hit of 10 parried here
         * would cost 10 - 8 = 2 health.
         */
        public float getParryThreshold(ItemStack item)
        {
            return 8F;
        }

        public float getParryArc(ItemStack stack)
        {
            return 45F;
        }

        /**
         * ClientManagerTest expects a main hand holding this weapon to put the player in the
         * BESERK stance.
         */
        public boolean isWeaponHeavy(ItemStack item)
        {
            return true;
        }
    }

    /** On the client: field of view, arm poses, first-person hand and the stamina HUD. */
    static void client(Minecraft mc)
    {
        // The client's player is used because field of view, rendering and HUD handlers run on the
        // client.
        EntityPlayer player = mc.field_71439_g;
        System.out.println("== Field of view (client's player, combat mode " + TacticalManager.isCombatMode(player) + ")");
        for (boolean combatMode : new boolean[] {true, false})
        {
            TacticalManager.setCombatMode(player, combatMode);
            // The event starts at fov 1.0; the handler may replace it, and getNewfov reads the
            // result after the post.
            FOVUpdateEvent fov = new FOVUpdateEvent(player, 1.0F);
            MinecraftForge.EVENT_BUS.post(fov);
            System.out.println("combat mode " + combatMode + ": fov 1.0 -> " + fov.getNewfov());
        }
        TacticalManager.setCombatMode(player, true);

        System.out.println("== Arm poses (third person)");
        player.mainHand = new ItemStack(new ItemSword(Item.ToolMaterial.IRON));
        // The four renders are: iron sword in the right primary hand, the same in the left, the
        // sword while sneaking, and the greatsword.
        renderArms(player);
        player.primaryHand = EnumHandSide.LEFT;
        renderArms(player);
        player.primaryHand = EnumHandSide.RIGHT;
        player.sneaking = true;
        renderArms(player);
        player.sneaking = false;
        player.mainHand = new ItemStack(new Greatsword());
        renderArms(player);

        System.out.println("== First-person hand (modelview matrix after RenderHandEvent)");
        // First-person cases: sneaking with a sword in each primary hand, then an empty main hand
        // with a shield in the off hand.
        player.sneaking = true;
        player.mainHand = new ItemStack(new ItemSword(Item.ToolMaterial.IRON));
        renderHand(player);
        player.primaryHand = EnumHandSide.LEFT;
        renderHand(player);
        player.primaryHand = EnumHandSide.RIGHT;
        player.mainHand = new ItemStack(new Item());
        player.offHand = new ItemStack(new ItemShield());
        renderHand(player);
        player.sneaking = false;
        // The shield is removed so the HUD section starts with an empty off hand.
        player.offHand = null;

        System.out.println("== Stamina HUD (427x240)");
        // At 12 of the default 20 stamina, the HUD should have a partial bar to draw.
        Stamina.setStaminaValue(player, 12F);
        renderHud(mc, "in combat mode, 12 stamina");
        // Setting field_71462_r to an open GuiInventory shows how the HUD reacts while a screen is
        // open; it is cleared right after.
        mc.field_71462_r = new GuiInventory();
        renderHud(mc, "with the inventory open");
        mc.field_71462_r = null;
        // The "creative mode" case is this capabilities flag; it is reset before the last case.
        player.field_71075_bZ.field_75098_d = true;
        renderHud(mc, "in creative mode");
        player.field_71075_bZ.field_75098_d = false;
        TacticalManager.setCombatMode(player, false);
        // The last case combines combat mode off with full stamina, and combat mode is turned back
        // on afterwards.
        Stamina.setStaminaValue(player, 20F);
        renderHud(mc, "outside combat mode at full stamina");
        TacticalManager.setCombatMode(player, true);
    }

    static void renderArms(EntityPlayer player)
    {
        // A new model for each call keeps poses from one render from leaking into the next.
        ModelBiped model = new ModelBiped();
        // Posting the Pre event lets the mod's handler set the arm poses on this model before they
        // are printed.
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(player, new RenderLivingBase(model)));
        System.out.println(TacticalManager.getStance(player) + ", primary hand " + player.func_184591_cq() + ": left arm " + model.field_187075_l + ", right arm " + model.field_187076_m);
    }

    static void renderHand(EntityPlayer player)
    {
        // The modelview matrix is reset to identity so that the printed matrix holds only what the
        // RenderHandEvent handler applied.
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        MinecraftForge.EVENT_BUS.post(new RenderHandEvent());
        FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloatv(GL11.GL_MODELVIEW_MATRIX, matrix);
        StringBuilder text = new StringBuilder();
        // GL returns the matrix in column-major order, so each " | " starts a new column; entries
        // 12 to 14 are the translation.
        for (int i = 0; i < 16; i++) text.append(String.format(i % 4 == 0 ? " | %.2f" : " %.2f", matrix.get(i)));
        System.out.println(TacticalManager.getStance(player) + ", primary hand " + player.func_184591_cq() + ":" + text);
    }

    static void renderHud(Minecraft mc, String when)
    {
        // The recorded rectangles, text and bound texture are cleared first so the line shows only
        // what this one HOTBAR overlay post drew.
        Gui.drawnRects.clear();
        mc.field_71466_p.drawnText.clear();
        mc.field_71446_o.boundTexture = null;
        // The scaled resolution is fixed at 427 by 240, so the rectangle positions printed stay
        // the same from run to run.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new ScaledResolution(427, 240), RenderGameOverlayEvent.ElementType.HOTBAR));
        System.out.print(when + ": texture " + mc.field_71446_o.boundTexture + ", rectangles (x, y, u, v, width, height)");
        for (int[] rect : Gui.drawnRects) System.out.print(" " + Arrays.toString(rect));
        System.out.println(", text " + mc.field_71466_p.drawnText);
    }

    /** Toggle, dodge, damage, parry, shields, spent arrows and regeneration. */
    static void combat(Minecraft mc)
    {
        // client and server are separate players for one person, and the test checks that their
        // combat mode and stamina stay in sync.
        EntityPlayer client = mc.field_71439_g, server = mc.serverPlayer;
        System.out.println("== Combat key (19)");
        // Key 19 is the combat key; the toggle reaches the server only at the next tick, so each
        // press is followed by runTick.
        mc.pressKey(19);
        mc.runTick();
        System.out.println("pressed: combat mode on server " + TacticalManager.isCombatMode(server) + ", on client " + TacticalManager.isCombatMode(client));
        mc.pressKey(19);
        mc.runTick();
        System.out.println("pressed again: combat mode on server " + TacticalManager.isCombatMode(server) + ", on client " + TacticalManager.isCombatMode(client));
        // The third press leaves combat mode on, which the dodge and the fights below need.
        mc.pressKey(19);
        mc.runTick();

        System.out.println("== Dodge: jump while strafing left");
        // A strafe of 1 is a strafe to the left; CommandTest expects it to produce a leap of 0.75
        // along x.
        client.field_70702_br = 1F;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(client));
        mc.runTick();
        printMotion(server, client);
        // At 4 stamina, below the 5 that CommandTest requires, this second jump should not dodge.
        Stamina.setStaminaValue(server, 4F);
        // Motion is zeroed on both sides so that any x motion printed after the second jump comes
        // only from that jump.
        server.motionX = client.motionX = 0;
        mc.runTick();
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(client));
        mc.runTick();
        System.out.print("again with 4 stamina: ");
        printMotion(server, client);
        // Strafe is cleared so later jumps or ticks do not carry the sideways input.
        client.field_70702_br = 0F;

        World world = mc.serverWorld;
        EntityLivingBase mob = new EntityLivingBase(world);
        // The mob is 2 ahead on z, inside the parry arc of a player at the origin.
        mob.field_70161_v = 2;
        // The player is set on the ground and sneaking with an iron sword, which
        // CombatMechanicsTest parries with a threshold of 5 and no lunge.
        server.field_70122_E = true;
        server.sneaking = true;
        server.mainHand = new ItemStack(new ItemSword(Item.ToolMaterial.IRON));
        // Stamina is refilled after the dodge so the parry is not weakened by exhaustion.
        Stamina.setStaminaValue(server, 20F);
        mc.runTick();
        System.out.println("== Fight: the server's player (sneaking, in combat mode) and a mob 2 ahead");
        // CombatMechanicsTest expects 20 - (10 - 5) = 15 health from this, plus the metal parry
        // sound.
        strike("mob strikes for 10, parried with an iron sword", mob, server, 10F);
        System.out.println("  iron sword damage " + server.mainHand.itemDamage);
        // A parry sets the next parry 10 ticks ahead, so ten ticks must pass before the wooden
        // sword can parry again.
        for (int i = 0; i < 10; i++) mc.runTick();
        server.mainHand = new ItemStack(new ItemSword(Item.ToolMaterial.WOOD));
        // The wooden sword's threshold in the tests is 3, so this should leave 20 - (10 - 3) = 13.
        strike("mob strikes for 10, parried with a wooden sword", mob, server, 10F);
        for (int i = 0; i < 10; i++) mc.runTick();
        server.sneaking = false;
        // At 0 stamina the player's own attack is halved, so a hit of 10 should take less than 10
        // from the mob.
        Stamina.setStaminaValue(server, 0F);
        strike("exhausted player strikes the mob for 10", server, mob, 10F);
        System.out.println("  player stamina " + Stamina.getStaminaValue(server));

        server.sneaking = true;
        server.mainHand = new ItemStack(new Item());
        // Sneaking with an empty main hand and a shield in the off hand is the shield-wall case,
        // which halves a hit from the front: 10 becomes 5.
        server.offHand = new ItemStack(new ItemShield());
        strike("stance " + TacticalManager.getStance(server) + ", mob strikes for 10", mob, server, 10F);
        server.sneaking = false;
        server.blocking = true;
        // The modifier is set for the OFFHAND slot; a raised shield then takes 20 * 0.33 - 4 = 2.6
        // damage, leaving 17.4.
        server.offHand.addAttributeModifier(WeaponAPI.SHIELD_THRESHOLD.func_111108_a(), new AttributeModifier("Shield", 4D), EntityEquipmentSlot.OFFHAND);
        strike("shield with SHIELD_THRESHOLD 4 raised, mob strikes for 20", mob, server, 20F);
        server.blocking = false;
        // The shield is removed so the arrow below meets the sword parry instead.
        server.offHand = null;

        server.sneaking = true;
        server.mainHand = new ItemStack(new ItemSword(Item.ToolMaterial.IRON));
        // A living entity one block ahead stands in as the arrow, because causeArrowDamage only
        // needs its position and shooter.
        EntityLivingBase arrow = new EntityLivingBase(world);
        arrow.field_70161_v = 1;
        // Health is reset here because strike, which normally resets it, is not used for the
        // arrow.
        server.health = 20F;
        // A parried ranged hit returns false because the attack event is cancelled, and health
        // stays at 20.
        boolean hit = server.func_70097_a(DamageSource.causeArrowDamage(arrow, mob), 4F);
        System.out.println("arrow for 4, parried: hit " + hit + " (attack event cancelled: " + !hit + "), health " + server.health);

        System.out.println("== Regeneration (" + TacticalManager.getStance(server) + ", " + Stamina.getRegenSpeed(server) + " a second)");
        // Regeneration starts just below the 20 maximum so that the rise and its stop at full can
        // both be seen within nine ticks.
        Stamina.setStaminaValue(server, 19F);
        for (int i = 1; i <= 9; i++)
        {
            mc.runTick();
            // Stamina is printed only every third tick, three times in all.
            if (i % 3 == 0) System.out.println("after " + i + " ticks: stamina " + Stamina.getStaminaValue(server));
        }
        // The player is left standing with an empty main hand for weaponApi, which sets its own
        // weapon.
        server.sneaking = false;
        server.mainHand = null;
    }

    static void strike(String what, EntityLivingBase attacker, EntityLivingBase hit, float damage)
    {
        // Health is reset to 20 before each hit, so the printed health shows only the effect of
        // this one hit.
        hit.health = 20F;
        // Sounds are cleared from the hit entity's world so that only the sounds this hit played
        // are printed.
        hit.field_70170_p.sounds.clear();
        hit.func_70097_a(DamageSource.causeMobDamage(attacker), damage);
        System.out.println(what + ": health " + hit.health + ", sounds " + hit.field_70170_p.sounds);
    }

    static void printMotion(EntityPlayer server, EntityPlayer client)
    {
        // The server values are printed before the client values, so the two lines show whether a
        // dodge reached both sides.
        System.out.printf("server stamina %s, motion x %.2f z %.2f; client stamina %s, motion x %.2f z %.2f%n", Stamina.getStaminaValue(server),
                server.motionX, server.motionZ, Stamina.getStaminaValue(client), client.motionX, client.motionZ);
    }

    static void printStats(String side, EntityPlayer player)
    {
        // The name comes from func_70005_c_, and the stamina values are read through the API the
        // same way on both sides.
        System.out.println(side + " " + player.func_70005_c_() + ": combat mode " + TacticalManager.isCombatMode(player)
                + ", stamina " + Stamina.getStaminaValue(player) + " of " + Stamina.getStaminaMax(player)
                + ", modifier " + Stamina.getStaminaModifier(player));
    }
}
