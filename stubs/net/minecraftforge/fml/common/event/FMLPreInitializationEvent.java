// Stand-in for FML's pre-initialization event (Minecraft 1.10.2).
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {}
