// Stand-in for Minecraft's client (1.10.2): single player with a client and a server world, keys and the GL context.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

public class Minecraft
{
    private static Minecraft instance;
    public EntityPlayer field_71439_g;
    public final TextureManager field_71446_o = new TextureManager();
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public World clientWorld, serverWorld;
    /** The integrated server's object of the same player. */
    public EntityPlayer serverPlayer;

    public static Minecraft func_71410_x()
    {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** Opens the game's GL context: a hidden window, made current. */
    public void createDisplay()
    {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: no display");
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        long window = GLFW.glfwCreateWindow(64, 64, "", 0, 0);
        GLFW.glfwMakeContextCurrent(window);
        GL.createCapabilities();
    }

    /** Starts single player: a server world and a remote client world, each with its object of the player. */
    public void startSinglePlayer(String playerName)
    {
        serverWorld = new WorldServer();
        clientWorld = new World(true);
        serverPlayer = new EntityPlayer(serverWorld, playerName);
        field_71439_g = new EntityPlayer(clientWorld, playerName);
        field_71462_r = null;
    }

    /** One game tick: both worlds tick, then the server player's synced values reach the client's player. */
    public void runTick()
    {
        clientWorld.tick();
        serverWorld.tick();
        serverPlayer.func_184212_Q().copyTo(field_71439_g.func_184212_Q());
    }

    /** A key goes down: the bindings with its code are pressed once, then KeyInputEvent is posted. */
    public void pressKey(int keyCode)
    {
        for (KeyBinding key : ClientRegistry.keyBindings)
        {
            if (key.keyCode == keyCode) key.pressTime++;
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }
}
