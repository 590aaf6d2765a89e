// Stand-in for Forge's RenderHandEvent (Minecraft 1.10.2): posted before the first-person hand is drawn.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderHandEvent extends Event {}
