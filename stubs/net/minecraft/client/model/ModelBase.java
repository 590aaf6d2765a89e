// Stand-in for Minecraft's ModelBase (1.10.2).
package net.minecraft.client.model;

public class ModelBase {}
